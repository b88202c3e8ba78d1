/*
 * Holds typed references to the views of the plant_layout_meter_detail layout: a LinearLayout
 * root, two RecyclerViews and a nested PlantLayoutPowerDataListBinding for an included section.
 * inflate produces the tree and passes it to bind, which finds each child by id in a fixed order,
 * wraps the included view in its own binding, and only then builds the instance. getRoot returns
 * the root of this tree.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantLayoutMeterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included view rather than storing it directly; its own views are reached through
   * this binding.
   */
  @NonNull
  public final PlantLayoutPowerDataListBinding layoutPowerData;

  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final RecyclerView rvInfo;

  private PlantLayoutMeterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PlantLayoutPowerDataListBinding layoutPowerData, @NonNull RecyclerView rvChart,
      @NonNull RecyclerView rvInfo) {
    this.rootView = rootView;
    this.layoutPowerData = layoutPowerData;
    this.rvChart = rvChart;
    this.rvInfo = rvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutMeterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutMeterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching happens below and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.plant_layout_meter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutMeterDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.layout_power_data;
      // Found as a plain View, because its typed wrapper is built by the nested binding below.
      View layoutPowerData = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerData == null) {
        break missingId;
      }
      // Runs before rv_chart and rv_info are checked, so any error raised by this call comes
      // before the checks below.
      PlantLayoutPowerDataListBinding binding_layoutPowerData = PlantLayoutPowerDataListBinding.bind(layoutPowerData);

      id = R.id.rv_chart;
      RecyclerView rvChart = ViewBindings.findChildViewById(rootView, id);
      if (rvChart == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      return new PlantLayoutMeterDetailBinding((LinearLayout) rootView, binding_layoutPowerData,
          rvChart, rvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only lookups in this method reach here. Example: if rv_info is missing, the message names
    // rv_info.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
