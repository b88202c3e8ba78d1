/*
 * Binds the device real-time info screen by finding each required child of an inflated root by id
 * and passing the results to the private constructor. Included sub-layouts are wrapped in their
 * own binding types, and plain views are kept as they are. Both inflate overloads inflate the
 * layout resource and then call bind, so bind is the one place where the view tree is checked.
 * Once an instance exists, every public field is non-null and can be read directly. getRoot gives
 * the top LinearLayout for use as the activity content.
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
 * Only references are held, all final and set once, so each inflation of the layout needs its own
 * instance from bind or inflate.
 */
public final class ActivityDeviceRealTimeInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot as a LinearLayout; bind casts whatever root it
   * receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields typed as nested bindings stand for included layouts, and views inside those layouts are
   * reached through the nested object rather than directly.
   */
  @NonNull
  public final LayoutItemDeviceRstNameInfoListBinding layoutAntiCurrentMeterInfo;

  @NonNull
  public final LayoutItemDeviceInfoListBinding layoutBatteryInfo;

  @NonNull
  public final LayoutItemDeviceRstNameInfoListBinding layoutChargingPilePvMeterInfo;

  @NonNull
  public final LayoutItemDeviceInfoListBinding layoutGridInfo;

  /**
   * The grid meter and PV meter sections share this binding type, so a change to that included
   * layout affects both sections.
   */
  @NonNull
  public final LayoutItemDeviceRstInfoListBinding layoutGridMeterInfo;

  @NonNull
  public final LayoutItemDeviceInfoListBinding layoutLoadInfo;

  /**
   * Unlike layoutLoadInfo, this section uses a different binding type, so its inner views differ
   * from those of the other device info lists.
   */
  @NonNull
  public final PlantLayoutItemLoadInfoListBinding layoutLoadInfo2;

  @NonNull
  public final LayoutItemDeviceInfoListBinding layoutParallelEnergyInfo;

  @NonNull
  public final LayoutItemDeviceInfoListBinding layoutPowerInfo;

  @NonNull
  public final LayoutItemDeviceRstInfoListBinding layoutPvMeterInfo;

  @NonNull
  public final LayoutItemDeviceInfoListBinding layoutSingleMachineEnergyInfo;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * A plain LinearLayout rather than an included layout, so bind stores the view itself without
   * wrapping it.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so bind is the only way to build an instance, and it is reached only after every
   * lookup has succeeded.
   */
  private ActivityDeviceRealTimeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutItemDeviceRstNameInfoListBinding layoutAntiCurrentMeterInfo,
      @NonNull LayoutItemDeviceInfoListBinding layoutBatteryInfo,
      @NonNull LayoutItemDeviceRstNameInfoListBinding layoutChargingPilePvMeterInfo,
      @NonNull LayoutItemDeviceInfoListBinding layoutGridInfo,
      @NonNull LayoutItemDeviceRstInfoListBinding layoutGridMeterInfo,
      @NonNull LayoutItemDeviceInfoListBinding layoutLoadInfo,
      @NonNull PlantLayoutItemLoadInfoListBinding layoutLoadInfo2,
      @NonNull LayoutItemDeviceInfoListBinding layoutParallelEnergyInfo,
      @NonNull LayoutItemDeviceInfoListBinding layoutPowerInfo,
      @NonNull LayoutItemDeviceRstInfoListBinding layoutPvMeterInfo,
      @NonNull LayoutItemDeviceInfoListBinding layoutSingleMachineEnergyInfo,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout llData,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutAntiCurrentMeterInfo = layoutAntiCurrentMeterInfo;
    this.layoutBatteryInfo = layoutBatteryInfo;
    this.layoutChargingPilePvMeterInfo = layoutChargingPilePvMeterInfo;
    this.layoutGridInfo = layoutGridInfo;
    this.layoutGridMeterInfo = layoutGridMeterInfo;
    this.layoutLoadInfo = layoutLoadInfo;
    this.layoutLoadInfo2 = layoutLoadInfo2;
    this.layoutParallelEnergyInfo = layoutParallelEnergyInfo;
    this.layoutPowerInfo = layoutPowerInfo;
    this.layoutPvMeterInfo = layoutPvMeterInfo;
    this.layoutSingleMachineEnergyInfo = layoutSingleMachineEnergyInfo;
    this.layoutTitle = layoutTitle;
    this.llData = llData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceRealTimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout size attributes take effect only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceRealTimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done by hand
    // below, so the returned root is always the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_device_real_time_info, parent, false);
    // If attachToParent is true while parent is null, this call fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws even though the root may already be
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceRealTimeInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // The labeled block lets any failed lookup jump straight past the return, with id still
    // holding the id that failed.
    missingId: {
      // id is reassigned before each lookup, so when several views are absent the error names the
      // first missing one in this order.
      id = R.id.layout_anti_current_meter_info;
      View layoutAntiCurrentMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAntiCurrentMeterInfo == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw for one of them
      // before this method moves on.
      LayoutItemDeviceRstNameInfoListBinding binding_layoutAntiCurrentMeterInfo = LayoutItemDeviceRstNameInfoListBinding.bind(layoutAntiCurrentMeterInfo);

      id = R.id.layout_battery_info;
      View layoutBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryInfo == null) {
        break missingId;
      }
      LayoutItemDeviceInfoListBinding binding_layoutBatteryInfo = LayoutItemDeviceInfoListBinding.bind(layoutBatteryInfo);

      id = R.id.layout_charging_pile_pv_meter_info;
      View layoutChargingPilePvMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargingPilePvMeterInfo == null) {
        break missingId;
      }
      LayoutItemDeviceRstNameInfoListBinding binding_layoutChargingPilePvMeterInfo = LayoutItemDeviceRstNameInfoListBinding.bind(layoutChargingPilePvMeterInfo);

      id = R.id.layout_grid_info;
      View layoutGridInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridInfo == null) {
        break missingId;
      }
      LayoutItemDeviceInfoListBinding binding_layoutGridInfo = LayoutItemDeviceInfoListBinding.bind(layoutGridInfo);

      id = R.id.layout_grid_meter_info;
      View layoutGridMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridMeterInfo == null) {
        break missingId;
      }
      LayoutItemDeviceRstInfoListBinding binding_layoutGridMeterInfo = LayoutItemDeviceRstInfoListBinding.bind(layoutGridMeterInfo);

      id = R.id.layout_load_info;
      View layoutLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadInfo == null) {
        break missingId;
      }
      LayoutItemDeviceInfoListBinding binding_layoutLoadInfo = LayoutItemDeviceInfoListBinding.bind(layoutLoadInfo);

      id = R.id.layout_load_info2;
      View layoutLoadInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadInfo2 == null) {
        break missingId;
      }
      PlantLayoutItemLoadInfoListBinding binding_layoutLoadInfo2 = PlantLayoutItemLoadInfoListBinding.bind(layoutLoadInfo2);

      id = R.id.layout_parallel_energy_info;
      View layoutParallelEnergyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutParallelEnergyInfo == null) {
        break missingId;
      }
      LayoutItemDeviceInfoListBinding binding_layoutParallelEnergyInfo = LayoutItemDeviceInfoListBinding.bind(layoutParallelEnergyInfo);

      id = R.id.layout_power_info;
      View layoutPowerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerInfo == null) {
        break missingId;
      }
      LayoutItemDeviceInfoListBinding binding_layoutPowerInfo = LayoutItemDeviceInfoListBinding.bind(layoutPowerInfo);

      id = R.id.layout_pv_meter_info;
      View layoutPvMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPvMeterInfo == null) {
        break missingId;
      }
      LayoutItemDeviceRstInfoListBinding binding_layoutPvMeterInfo = LayoutItemDeviceRstInfoListBinding.bind(layoutPvMeterInfo);

      id = R.id.layout_single_machine_energy_info;
      View layoutSingleMachineEnergyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleMachineEnergyInfo == null) {
        break missingId;
      }
      LayoutItemDeviceInfoListBinding binding_layoutSingleMachineEnergyInfo = LayoutItemDeviceInfoListBinding.bind(layoutSingleMachineEnergyInfo);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_data;
      // The lookup is generic and the result is assigned to a LinearLayout, so a view of another
      // class that carries this id causes a ClassCastException here instead of the missing-view
      // error.
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a LinearLayout; any other root class fails
      // with ClassCastException.
      return new ActivityDeviceRealTimeInfoBinding((LinearLayout) rootView,
          binding_layoutAntiCurrentMeterInfo, binding_layoutBatteryInfo,
          binding_layoutChargingPilePvMeterInfo, binding_layoutGridInfo, binding_layoutGridMeterInfo,
          binding_layoutLoadInfo, binding_layoutLoadInfo2, binding_layoutParallelEnergyInfo,
          binding_layoutPowerInfo, binding_layoutPvMeterInfo, binding_layoutSingleMachineEnergyInfo,
          binding_layoutTitle, llData, swipeRefreshLayout);
    }
    // Turns the numeric id into its resource name, of the form package:id/ll_data, so the message
    // names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding, so callers need no null
    // checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
