/*
 * Gives typed access to a TabLayout inside a status tab layout whose root is a LinearLayout.
 * inflate builds it and bind finds the tab view by id, throwing with its resource name when it is
 * absent.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import com.norverio.common.R;

/**
 * Holds the views of common_layout_status_tab: the tabs of running states.
 */
public final class CommonLayoutStatusTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout statusTab;

  private CommonLayoutStatusTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout statusTab) {
    this.rootView = rootView;
    this.statusTab = statusTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutStatusTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutStatusTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent, which bind
    // then casts.
    View root = inflater.inflate(R.layout.common_layout_status_tab, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutStatusTabBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // The single lookup either yields the TabLayout or breaks with id = R.id.status_tab for the
    // message.
    missingId: {
      id = R.id.status_tab;
      TabLayout statusTab = ViewBindings.findChildViewById(rootView, id);
      if (statusTab == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new CommonLayoutStatusTabBinding((LinearLayout) rootView, statusTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
