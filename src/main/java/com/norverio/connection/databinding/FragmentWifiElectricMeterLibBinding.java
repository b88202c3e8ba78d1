/*
 * Builds a typed view holder for the fragment_wifi_electric_meter_lib layout: a LinearLayout root
 * containing four included layouts and a swipe layout. inflate creates the tree and passes its
 * root to bind. bind finds each included layout by ID and wraps it in its own binding class, so
 * nested views are reached through those bindings. The lookups run in a fixed order, and the first
 * ID not found ends bind with a NullPointerException that names it.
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

public final class FragmentWifiElectricMeterLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding. Views inside the export-limit include are reached through this object's
   * fields, not by searching from the root.
   */
  @NonNull
  public final ViewExportLimitationLibBinding layoutExportLimit;

  @NonNull
  public final WifiMeterSetLibBinding layoutMeterSet;

  @NonNull
  public final ViewSlaveInverterLibBinding layoutSlaveInverter;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentWifiElectricMeterLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewExportLimitationLibBinding layoutExportLimit,
      @NonNull WifiMeterSetLibBinding layoutMeterSet,
      @NonNull ViewSlaveInverterLibBinding layoutSlaveInverter,
      @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutExportLimit = layoutExportLimit;
    this.layoutMeterSet = layoutMeterSet;
    this.layoutSlaveInverter = layoutSlaveInverter;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiElectricMeterLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiElectricMeterLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false here lets bind run on the inflated root. The manual addView that follows
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wifi_electric_meter_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiElectricMeterLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label block works as a shared failure exit. Each lookup first stores its ID in id, so a
    // break carries that ID to the error below.
    missingId: {
      id = R.id.layout_export_limit;
      View layoutExportLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutExportLimit == null) {
        break missingId;
      }
      // The include's root view is passed to the included layout's own bind.
      ViewExportLimitationLibBinding binding_layoutExportLimit = ViewExportLimitationLibBinding.bind(layoutExportLimit);

      id = R.id.layout_meter_set;
      View layoutMeterSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeterSet == null) {
        break missingId;
      }
      WifiMeterSetLibBinding binding_layoutMeterSet = WifiMeterSetLibBinding.bind(layoutMeterSet);

      id = R.id.layout_slave_inverter;
      View layoutSlaveInverter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlaveInverter == null) {
        break missingId;
      }
      ViewSlaveInverterLibBinding binding_layoutSlaveInverter = ViewSlaveInverterLibBinding.bind(layoutSlaveInverter);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // The swipe layout is a child found by ID, not the root, because the root here is a
      // LinearLayout.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a LinearLayout. Otherwise a
      // ClassCastException is thrown.
      return new FragmentWifiElectricMeterLibBinding((LinearLayout) rootView,
          binding_layoutExportLimit, binding_layoutMeterSet, binding_layoutSlaveInverter,
          binding_layoutTitle, swipeRefreshLayout);
    }
    // Reached only through a break. Converts the stored numeric id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
