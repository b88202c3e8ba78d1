/*
 * Binds the storage_layout_timing_tab_view layout, a LinearLayout holding a single TextView, to a
 * typed field. inflate builds the views, optionally adds them to the parent, and then calls bind,
 * which requires the tv_tab child.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.storage.R;

public final class StorageLayoutTimingTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTab;

  private StorageLayoutTimingTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageLayoutTimingTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageLayoutTimingTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storage_layout_timing_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageLayoutTimingTabViewBinding bind(@NonNull View rootView) {
    // With only one required child, a plain null check replaces the labeled block used for layouts
    // with several children.
    int id = R.id.tv_tab;
    TextView tvTab = ViewBindings.findChildViewById(rootView, id);
    if (tvTab == null) {
      // The resource name of the missing ID goes into the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast expects the layout's root to be a LinearLayout.
    return new StorageLayoutTimingTabViewBinding((LinearLayout) rootView, tvTab);
  }
}
