/*
 * Binds the inflated inverter detail layout to typed references: one LinearLayout root, eleven
 * nested item-layout bindings and four direct views. Callers either use inflate, which inflates
 * the layout resource and then calls bind, or call bind on an existing root. bind looks up each
 * required id in a fixed order and wraps each included layout in its own binding. Every field is
 * therefore set once in the constructor and never changes. The first absent id stops bind with a
 * NullPointerException that names it.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantFragmentAcCouplingInverterDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. Its type is fixed by the cast in bind, so a
   * root of another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlantLayoutItemPvMeterInfoListBinding layoutAcPvMeterInfo;

  @NonNull
  public final PlantLayoutItemAlarmsBinding layoutAlarms;

  /**
   * Shares its binding class with layoutChargingPilePvMeterInfo. Each field wraps a different
   * included view, found under its own id in bind.
   */
  @NonNull
  public final PlantLayoutItemRstNameInfoListBinding layoutAntiCurrentMeterInfo;

  /**
   * One of four fields typed PlantLayoutItemInfoListBinding, together with layoutGridInfo,
   * layoutGridInverterInfo and layoutLoadInfo. Only the id used in bind tells them apart.
   */
  @NonNull
  public final PlantLayoutItemInfoListBinding layoutBatteryInfo;

  @NonNull
  public final PlantLayoutItemRstNameInfoListBinding layoutChargingPilePvMeterInfo;

  /**
   * Same binding class as layoutLoad; the two differ only by the id each was found under.
   */
  @NonNull
  public final PlantLayoutItemStatisticsBinding layoutEnergy;

  @NonNull
  public final PlantLayoutItemInfoListBinding layoutGridInfo;

  @NonNull
  public final PlantLayoutItemInfoListBinding layoutGridInverterInfo;

  @NonNull
  public final PlantLayoutItemStatisticsBinding layoutLoad;

  @NonNull
  public final PlantLayoutItemInfoListBinding layoutLoadInfo;

  /**
   * Uses a separate binding class, not a second PlantLayoutItemInfoListBinding like
   * layoutLoadInfo.
   */
  @NonNull
  public final PlantLayoutItemLoadInfoListBinding layoutLoadInfo2;

  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private PlantFragmentAcCouplingInverterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PlantLayoutItemPvMeterInfoListBinding layoutAcPvMeterInfo,
      @NonNull PlantLayoutItemAlarmsBinding layoutAlarms,
      @NonNull PlantLayoutItemRstNameInfoListBinding layoutAntiCurrentMeterInfo,
      @NonNull PlantLayoutItemInfoListBinding layoutBatteryInfo,
      @NonNull PlantLayoutItemRstNameInfoListBinding layoutChargingPilePvMeterInfo,
      @NonNull PlantLayoutItemStatisticsBinding layoutEnergy,
      @NonNull PlantLayoutItemInfoListBinding layoutGridInfo,
      @NonNull PlantLayoutItemInfoListBinding layoutGridInverterInfo,
      @NonNull PlantLayoutItemStatisticsBinding layoutLoad,
      @NonNull PlantLayoutItemInfoListBinding layoutLoadInfo,
      @NonNull PlantLayoutItemLoadInfoListBinding layoutLoadInfo2, @NonNull RecyclerView rvChart,
      @NonNull RecyclerView rvInfo, @NonNull RecyclerView rvStatus,
      @NonNull AppCompatTextView tvUpdateTime) {
    this.rootView = rootView;
    this.layoutAcPvMeterInfo = layoutAcPvMeterInfo;
    this.layoutAlarms = layoutAlarms;
    this.layoutAntiCurrentMeterInfo = layoutAntiCurrentMeterInfo;
    this.layoutBatteryInfo = layoutBatteryInfo;
    this.layoutChargingPilePvMeterInfo = layoutChargingPilePvMeterInfo;
    this.layoutEnergy = layoutEnergy;
    this.layoutGridInfo = layoutGridInfo;
    this.layoutGridInverterInfo = layoutGridInverterInfo;
    this.layoutLoad = layoutLoad;
    this.layoutLoadInfo = layoutLoadInfo;
    this.layoutLoadInfo2 = layoutLoadInfo2;
    this.rvChart = rvChart;
    this.rvInfo = rvInfo;
    this.rvStatus = rvStatus;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so it gets no layout params from a
   * container until the caller attaches it.
   */
  @NonNull
  public static PlantFragmentAcCouplingInverterDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantFragmentAcCouplingInverterDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because with true the inflater would
    // return the parent rather than the layout's own root, which bind needs. The parent still
    // supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.plant_fragment_ac_coupling_inverter_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants hold all fifteen ids. Each nested item binding is built
   * right after its own lookup, before the next id is tried.
   */
  @NonNull
  public static PlantFragmentAcCouplingInverterDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned just before each lookup, so a break leaves the failing id in it. For
    // example, with rv_info absent, rv_chart passes, id becomes R.id.rv_info, the lookup returns
    // null, and the break carries that id to the throw below.
    missingId: {
      id = R.id.layout_ac_pv_meter_info;
      View layoutAcPvMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcPvMeterInfo == null) {
        break missingId;
      }
      // The included view is wrapped in its binding class right away. The local reaches its field
      // only through the constructor call at the end.
      PlantLayoutItemPvMeterInfoListBinding binding_layoutAcPvMeterInfo = PlantLayoutItemPvMeterInfoListBinding.bind(layoutAcPvMeterInfo);

      id = R.id.layout_alarms;
      View layoutAlarms = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarms == null) {
        break missingId;
      }
      PlantLayoutItemAlarmsBinding binding_layoutAlarms = PlantLayoutItemAlarmsBinding.bind(layoutAlarms);

      id = R.id.layout_anti_current_meter_info;
      View layoutAntiCurrentMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAntiCurrentMeterInfo == null) {
        break missingId;
      }
      PlantLayoutItemRstNameInfoListBinding binding_layoutAntiCurrentMeterInfo = PlantLayoutItemRstNameInfoListBinding.bind(layoutAntiCurrentMeterInfo);

      id = R.id.layout_battery_info;
      View layoutBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryInfo == null) {
        break missingId;
      }
      PlantLayoutItemInfoListBinding binding_layoutBatteryInfo = PlantLayoutItemInfoListBinding.bind(layoutBatteryInfo);

      id = R.id.layout_charging_pile_pv_meter_info;
      View layoutChargingPilePvMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargingPilePvMeterInfo == null) {
        break missingId;
      }
      PlantLayoutItemRstNameInfoListBinding binding_layoutChargingPilePvMeterInfo = PlantLayoutItemRstNameInfoListBinding.bind(layoutChargingPilePvMeterInfo);

      id = R.id.layout_energy;
      View layoutEnergy = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnergy == null) {
        break missingId;
      }
      PlantLayoutItemStatisticsBinding binding_layoutEnergy = PlantLayoutItemStatisticsBinding.bind(layoutEnergy);

      id = R.id.layout_grid_info;
      View layoutGridInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridInfo == null) {
        break missingId;
      }
      PlantLayoutItemInfoListBinding binding_layoutGridInfo = PlantLayoutItemInfoListBinding.bind(layoutGridInfo);

      id = R.id.layout_grid_inverter_info;
      View layoutGridInverterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridInverterInfo == null) {
        break missingId;
      }
      PlantLayoutItemInfoListBinding binding_layoutGridInverterInfo = PlantLayoutItemInfoListBinding.bind(layoutGridInverterInfo);

      id = R.id.layout_load;
      View layoutLoad = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoad == null) {
        break missingId;
      }
      PlantLayoutItemStatisticsBinding binding_layoutLoad = PlantLayoutItemStatisticsBinding.bind(layoutLoad);

      id = R.id.layout_load_info;
      View layoutLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadInfo == null) {
        break missingId;
      }
      PlantLayoutItemInfoListBinding binding_layoutLoadInfo = PlantLayoutItemInfoListBinding.bind(layoutLoadInfo);

      id = R.id.layout_load_info2;
      View layoutLoadInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadInfo2 == null) {
        break missingId;
      }
      PlantLayoutItemLoadInfoListBinding binding_layoutLoadInfo2 = PlantLayoutItemLoadInfoListBinding.bind(layoutLoadInfo2);

      // findChildViewById is generic, so assigning its result to a RecyclerView casts at this
      // line. A view of another class under this id fails with ClassCastException rather than the
      // missing-view error.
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

      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      AppCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast assumes the layout's root is a
      // LinearLayout.
      return new PlantFragmentAcCouplingInverterDetailBinding((LinearLayout) rootView,
          binding_layoutAcPvMeterInfo, binding_layoutAlarms, binding_layoutAntiCurrentMeterInfo,
          binding_layoutBatteryInfo, binding_layoutChargingPilePvMeterInfo, binding_layoutEnergy,
          binding_layoutGridInfo, binding_layoutGridInverterInfo, binding_layoutLoad,
          binding_layoutLoadInfo, binding_layoutLoadInfo2, rvChart, rvInfo, rvStatus, tvUpdateTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
