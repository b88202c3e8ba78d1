/*
 * Holds typed references to the views of the fragment_ble_ac_power_control_lib layout. inflate
 * builds the view tree and passes its root to bind. bind finds each required child by id, wraps
 * the two included sections in their own binding objects, and keeps the SwipeRefreshLayout as a
 * plain view. It returns an instance only when all three are found; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * A view binding class for the layout file R.layout.fragment_ble_ac_power_control_lib.
 */
public final class FragmentBleAcPowerControlLibBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to LinearLayout, and getRoot hands it to ViewBinding
   * callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBleAcPowerSetLibBinding layoutContent;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBleAcPowerControlLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBleAcPowerSetLibBinding layoutContent, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleAcPowerControlLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleAcPowerControlLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it; attaching is done next, only on request. If attachToParent is true
    // while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ble_ac_power_control_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleAcPowerControlLibBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path. Because id
    // holds the last id tried, the message names the first missing view, e.g. layout_title when
    // layout_content exists but layout_title does not.
    missingId: {
      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so any exception it raises surfaces
      // before layout_title is checked.
      ViewBleAcPowerSetLibBinding binding_layoutContent = ViewBleAcPowerSetLibBinding.bind(layoutContent);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new FragmentBleAcPowerControlLibBinding((LinearLayout) rootView, binding_layoutContent,
          binding_layoutTitle, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
