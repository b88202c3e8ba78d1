/*
 * Binds the views of the layout_activity_net_sec_detail_lib layout to typed fields. Either inflate
 * overload expands the layout and passes the root to bind. bind finds each required child by ID,
 * wraps the two included sub-layouts in their own binding objects, and builds an immutable holder.
 * Callers reach views through the public final fields and use getRoot as the screen's content
 * view. A missing child stops binding with a NullPointerException that names the resource, so the
 * layout file and this class must agree on IDs and view types.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LayoutActivityNetSecDetailLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEye;

  /**
   * Holds a nested binding for the included device-item layout rather than a bare view, so its
   * children are reached through this object's own fields.
   */
  @NonNull
  public final ViewDeviceSetItem22LibBinding layoutDeviceItem;

  @NonNull
  public final LinearLayout layoutTimeOfUseExportLimit;

  /**
   * Also a nested binding, built by ViewTitleBarLibBinding.bind from the included title view.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private LayoutActivityNetSecDetailLibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEye, @NonNull ViewDeviceSetItem22LibBinding layoutDeviceItem,
      @NonNull LinearLayout layoutTimeOfUseExportLimit, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.ivEye = ivEye;
    this.layoutDeviceItem = layoutDeviceItem;
    this.layoutTimeOfUseExportLimit = layoutTimeOfUseExportLimit;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityNetSecDetailLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityNetSecDetailLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout parameters for the
    // root, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.layout_activity_net_sec_detail_lib, parent, false);
    // attachToParent set to true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityNetSecDetailLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup. A break therefore leaves id naming the
    // first view not found, and later views are not checked.
    missingId: {
      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.layout_device_item;
      View layoutDeviceItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceItem == null) {
        break missingId;
      }
      // Binding the included layout checks its own children, so it can throw for a view missing
      // inside it before the remaining IDs here are looked up.
      ViewDeviceSetItem22LibBinding binding_layoutDeviceItem = ViewDeviceSetItem22LibBinding.bind(layoutDeviceItem);

      id = R.id.layout_time_of_use_export_limit;
      LinearLayout layoutTimeOfUseExportLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeOfUseExportLimit == null) {
        break missingId;
      }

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

      // The cast assumes the root is a LinearLayout; another root type fails with
      // ClassCastException rather than the missing-view message.
      return new LayoutActivityNetSecDetailLibBinding((LinearLayout) rootView, ivEye,
          binding_layoutDeviceItem, layoutTimeOfUseExportLimit, binding_layoutTitle,
          swipeRefreshLayout);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name, for example ending
    // in id/iv_eye, so the message points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
