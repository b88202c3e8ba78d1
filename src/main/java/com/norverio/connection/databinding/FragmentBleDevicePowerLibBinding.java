/*
 * Holds typed references to the views of the fragment_ble_device_power_lib layout. inflate builds
 * the tree and calls bind. bind finds the power-detail and power-info sections, wraps each in its
 * own binding, and finds a SwipeRefreshLayout under the id swipeRefreshLayout1 inside the
 * LinearLayout root. Lookups run in a fixed order, and the first absent id stops binding with a
 * NullPointerException that names it.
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
 * A view binding class for the layout file R.layout.fragment_ble_device_power_lib.
 */
public final class FragmentBleDevicePowerLibBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout in bind; the refresh layout is a child of it, not
   * this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPowerInfoDetailLibBinding layoutPowerDetail;

  @NonNull
  public final ViewPowerInfoLibBinding layoutPowerInfo;

  /**
   * Named with the suffix 1 to match its layout id, swipeRefreshLayout1; code shared with the
   * other bindings that use swipeRefreshLayout must use this name here.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout1;

  private FragmentBleDevicePowerLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPowerInfoDetailLibBinding layoutPowerDetail,
      @NonNull ViewPowerInfoLibBinding layoutPowerInfo,
      @NonNull SwipeRefreshLayout swipeRefreshLayout1) {
    this.rootView = rootView;
    this.layoutPowerDetail = layoutPowerDetail;
    this.layoutPowerInfo = layoutPowerInfo;
    this.swipeRefreshLayout1 = swipeRefreshLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleDevicePowerLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleDevicePowerLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; attaching happens below when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_ble_device_power_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleDevicePowerLibBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still set to the id tried. For example, a
    // missing layout_power_info leaves the detail section already bound and reports
    // layout_power_info.
    missingId: {
      id = R.id.layout_power_detail;
      View layoutPowerDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerDetail == null) {
        break missingId;
      }
      // The detail section is bound before layout_power_info is looked up, so any exception from
      // this nested bind comes first.
      ViewPowerInfoDetailLibBinding binding_layoutPowerDetail = ViewPowerInfoDetailLibBinding.bind(layoutPowerDetail);

      id = R.id.layout_power_info;
      View layoutPowerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerInfo == null) {
        break missingId;
      }
      ViewPowerInfoLibBinding binding_layoutPowerInfo = ViewPowerInfoLibBinding.bind(layoutPowerInfo);

      id = R.id.swipeRefreshLayout1;
      SwipeRefreshLayout swipeRefreshLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new FragmentBleDevicePowerLibBinding((LinearLayout) rootView,
          binding_layoutPowerDetail, binding_layoutPowerInfo, swipeRefreshLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
