/*
 * Gives typed access to the views of the plant_layout_check_device layout, so callers can set
 * text, images and visibility without their own id lookups. Control runs from inflate to bind to
 * the private constructor. inflate builds the view tree, and bind finds each required child by id.
 * The constructor then stores those references in public final fields. Because the fields are
 * final, a binding keeps the views it found at bind time and never searches the tree again. A view
 * replaced later under the same id is not seen through an existing binding.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantLayoutCheckDeviceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot. bind casts whatever view it receives to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies a visibility or elevation change to all the views it
   * references at once. Callers can show or hide that set of views with one call instead of
   * touching each one.
   */
  @NonNull
  public final Group groupParallel;

  /**
   * The image views from here on are declared as AppCompatImageView. The generic lookup in bind is
   * cast at assignment, so a layout that puts another class at one of these ids fails in bind with
   * ClassCastException, not later.
   */
  @NonNull
  public final AppCompatImageView ivBattery;

  @NonNull
  public final AppCompatImageView ivGrid;

  @NonNull
  public final AppCompatImageView ivInverter;

  @NonNull
  public final AppCompatImageView ivLoad;

  @NonNull
  public final AppCompatImageView ivMeter;

  @NonNull
  public final AppCompatImageView ivModule;

  @NonNull
  public final AppCompatImageView ivOfflineLoad;

  @NonNull
  public final AppCompatImageView ivParallelInverter;

  @NonNull
  public final AppCompatImageView ivParallelMeter;

  @NonNull
  public final AppCompatImageView ivPv;

  /**
   * Held as LinearLayout, so callers can reach its children and orientation through this field
   * without casting.
   */
  @NonNull
  public final LinearLayout llPvMeter;

  /**
   * Text views from here on are AppCompatTextView, so callers set their content with setText and
   * do not need a cast.
   */
  @NonNull
  public final AppCompatTextView tvBatterySoc;

  @NonNull
  public final AppCompatTextView tvBatteryTemp;

  @NonNull
  public final AppCompatTextView tvBatteryTitle;

  @NonNull
  public final AppCompatTextView tvBatteryVap;

  @NonNull
  public final AppCompatTextView tvBatteryVapValue;

  @NonNull
  public final AppCompatTextView tvGridMeterR;

  @NonNull
  public final AppCompatTextView tvGridMeterS;

  @NonNull
  public final AppCompatTextView tvGridMeterT;

  @NonNull
  public final AppCompatTextView tvLoadR;

  @NonNull
  public final AppCompatTextView tvLoadS;

  @NonNull
  public final AppCompatTextView tvLoadT;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvModuleQuality;

  @NonNull
  public final AppCompatTextView tvOfflineLoadR;

  @NonNull
  public final AppCompatTextView tvOfflineLoadS;

  @NonNull
  public final AppCompatTextView tvOfflineLoadT;

  @NonNull
  public final AppCompatTextView tvParallelMeter;

  @NonNull
  public final AppCompatTextView tvPvMeterR;

  @NonNull
  public final AppCompatTextView tvPvMeterS;

  @NonNull
  public final AppCompatTextView tvPvMeterT;

  @NonNull
  public final AppCompatTextView tvSolarPv;

  /**
   * The remaining children are typed as plain View. Only View methods such as setVisibility or
   * setBackground are available on them without a cast, and any view class in the layout at these
   * ids will bind.
   */
  @NonNull
  public final View viewBattery1;

  @NonNull
  public final View viewBattery2;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewGrid;

  @NonNull
  public final View viewInverter1;

  @NonNull
  public final View viewLoad;

  @NonNull
  public final View viewMeter;

  @NonNull
  public final View viewModule;

  @NonNull
  public final View viewOfflineLoad1;

  @NonNull
  public final View viewOfflineLoad2;

  @NonNull
  public final View viewOfflineLoad3;

  @NonNull
  public final View viewParallel1;

  @NonNull
  public final View viewParallel2;

  @NonNull
  public final View viewParallel3;

  @NonNull
  public final View viewPv1;

  @NonNull
  public final View viewPv2;

  private PlantLayoutCheckDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupParallel, @NonNull AppCompatImageView ivBattery,
      @NonNull AppCompatImageView ivGrid, @NonNull AppCompatImageView ivInverter,
      @NonNull AppCompatImageView ivLoad, @NonNull AppCompatImageView ivMeter,
      @NonNull AppCompatImageView ivModule, @NonNull AppCompatImageView ivOfflineLoad,
      @NonNull AppCompatImageView ivParallelInverter, @NonNull AppCompatImageView ivParallelMeter,
      @NonNull AppCompatImageView ivPv, @NonNull LinearLayout llPvMeter,
      @NonNull AppCompatTextView tvBatterySoc, @NonNull AppCompatTextView tvBatteryTemp,
      @NonNull AppCompatTextView tvBatteryTitle, @NonNull AppCompatTextView tvBatteryVap,
      @NonNull AppCompatTextView tvBatteryVapValue, @NonNull AppCompatTextView tvGridMeterR,
      @NonNull AppCompatTextView tvGridMeterS, @NonNull AppCompatTextView tvGridMeterT,
      @NonNull AppCompatTextView tvLoadR, @NonNull AppCompatTextView tvLoadS,
      @NonNull AppCompatTextView tvLoadT, @NonNull AppCompatTextView tvMode,
      @NonNull AppCompatTextView tvModuleQuality, @NonNull AppCompatTextView tvOfflineLoadR,
      @NonNull AppCompatTextView tvOfflineLoadS, @NonNull AppCompatTextView tvOfflineLoadT,
      @NonNull AppCompatTextView tvParallelMeter, @NonNull AppCompatTextView tvPvMeterR,
      @NonNull AppCompatTextView tvPvMeterS, @NonNull AppCompatTextView tvPvMeterT,
      @NonNull AppCompatTextView tvSolarPv, @NonNull View viewBattery1,
      @NonNull View viewBattery2, @NonNull View viewCenter, @NonNull View viewGrid,
      @NonNull View viewInverter1, @NonNull View viewLoad, @NonNull View viewMeter,
      @NonNull View viewModule, @NonNull View viewOfflineLoad1, @NonNull View viewOfflineLoad2,
      @NonNull View viewOfflineLoad3, @NonNull View viewParallel1, @NonNull View viewParallel2,
      @NonNull View viewParallel3, @NonNull View viewPv1, @NonNull View viewPv2) {
    // Plain field stores in parameter order; no view is created, copied or checked here.
    this.rootView = rootView;
    this.groupParallel = groupParallel;
    this.ivBattery = ivBattery;
    this.ivGrid = ivGrid;
    this.ivInverter = ivInverter;
    this.ivLoad = ivLoad;
    this.ivMeter = ivMeter;
    this.ivModule = ivModule;
    this.ivOfflineLoad = ivOfflineLoad;
    this.ivParallelInverter = ivParallelInverter;
    this.ivParallelMeter = ivParallelMeter;
    this.ivPv = ivPv;
    this.llPvMeter = llPvMeter;
    this.tvBatterySoc = tvBatterySoc;
    this.tvBatteryTemp = tvBatteryTemp;
    this.tvBatteryTitle = tvBatteryTitle;
    this.tvBatteryVap = tvBatteryVap;
    this.tvBatteryVapValue = tvBatteryVapValue;
    this.tvGridMeterR = tvGridMeterR;
    this.tvGridMeterS = tvGridMeterS;
    this.tvGridMeterT = tvGridMeterT;
    this.tvLoadR = tvLoadR;
    this.tvLoadS = tvLoadS;
    this.tvLoadT = tvLoadT;
    this.tvMode = tvMode;
    this.tvModuleQuality = tvModuleQuality;
    this.tvOfflineLoadR = tvOfflineLoadR;
    this.tvOfflineLoadS = tvOfflineLoadS;
    this.tvOfflineLoadT = tvOfflineLoadT;
    this.tvParallelMeter = tvParallelMeter;
    this.tvPvMeterR = tvPvMeterR;
    this.tvPvMeterS = tvPvMeterS;
    this.tvPvMeterT = tvPvMeterT;
    this.tvSolarPv = tvSolarPv;
    this.viewBattery1 = viewBattery1;
    this.viewBattery2 = viewBattery2;
    this.viewCenter = viewCenter;
    this.viewGrid = viewGrid;
    this.viewInverter1 = viewInverter1;
    this.viewLoad = viewLoad;
    this.viewMeter = viewMeter;
    this.viewModule = viewModule;
    this.viewOfflineLoad1 = viewOfflineLoad1;
    this.viewOfflineLoad2 = viewOfflineLoad2;
    this.viewOfflineLoad3 = viewOfflineLoad3;
    this.viewParallel1 = viewParallel1;
    this.viewParallel2 = viewParallel2;
    this.viewParallel3 = viewParallel3;
    this.viewPv1 = viewPv1;
    this.viewPv2 = viewPv2;
  }

  /**
   * Required by ViewBinding; returns the same root object on every call, with the narrower
   * ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater builds no parent-specific layout
   * params for the root in that case, so any layout_ attributes on the root are not applied until
   * the caller adds it to a container.
   */
  @NonNull
  public static PlantLayoutCheckDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build layout params for the root from the XML, whether
   * or not the root is attached. attachToParent only decides whether the root is added to parent.
   */
  @NonNull
  public static PlantLayoutCheckDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. With true, LayoutInflater
    // returns the parent instead of the layout's root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.plant_layout_check_device, parent, false);
    // With attachToParent true and parent null, parent.addView throws NullPointerException. The
    // root is already inflated by then and is never bound.
    if (attachToParent) {
      // addView uses the layout params the inflater set on root from the parent, so the root is
      // added with the sizes from its XML.
      parent.addView(root);
    }
    // Binding runs after any attach. The lookups search only below root, so attaching first does
    // not change which views are found.
    return bind(root);
  }

  /**
   * Used both by inflate and directly by callers that already have the view tree.
   * ViewBindings.findChildViewById searches the children of rootView and their subtrees. If
   * rootView is not a ViewGroup, every lookup returns null and the first id, group_parallel, is
   * reported.
   */
  @NonNull
  public static PlantLayoutCheckDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept in "id" for the error message.
    int id;
    // Labeled block used as a forward jump. Every break lands just past the block on the error
    // path. The return at the end of the block is the only normal exit, so reaching the throw
    // means some lookup returned null.
    missingId: {
      // Lookups run in this fixed order, which decides which id is reported when several are
      // missing. For example, if both iv_grid and tv_mode are absent, id still holds R.id.iv_grid
      // when the block is left. Only that one is named, and tv_mode is never looked up.
      id = R.id.group_parallel;
      Group groupParallel = ViewBindings.findChildViewById(rootView, id);
      if (groupParallel == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_grid;
      AppCompatImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid == null) {
        break missingId;
      }

      id = R.id.iv_inverter;
      AppCompatImageView ivInverter = ViewBindings.findChildViewById(rootView, id);
      if (ivInverter == null) {
        break missingId;
      }

      id = R.id.iv_load;
      AppCompatImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.iv_meter;
      AppCompatImageView ivMeter = ViewBindings.findChildViewById(rootView, id);
      if (ivMeter == null) {
        break missingId;
      }

      id = R.id.iv_module;
      AppCompatImageView ivModule = ViewBindings.findChildViewById(rootView, id);
      if (ivModule == null) {
        break missingId;
      }

      id = R.id.iv_offline_load;
      AppCompatImageView ivOfflineLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineLoad == null) {
        break missingId;
      }

      id = R.id.iv_parallel_inverter;
      AppCompatImageView ivParallelInverter = ViewBindings.findChildViewById(rootView, id);
      if (ivParallelInverter == null) {
        break missingId;
      }

      id = R.id.iv_parallel_meter;
      AppCompatImageView ivParallelMeter = ViewBindings.findChildViewById(rootView, id);
      if (ivParallelMeter == null) {
        break missingId;
      }

      id = R.id.iv_pv;
      AppCompatImageView ivPv = ViewBindings.findChildViewById(rootView, id);
      if (ivPv == null) {
        break missingId;
      }

      // The null check covers a missing id, not a wrong type. A LinearLayout subclass at
      // ll_pv_meter binds fine, while any other class throws ClassCastException here.
      id = R.id.ll_pv_meter;
      LinearLayout llPvMeter = ViewBindings.findChildViewById(rootView, id);
      if (llPvMeter == null) {
        break missingId;
      }

      id = R.id.tv_battery_soc;
      AppCompatTextView tvBatterySoc = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterySoc == null) {
        break missingId;
      }

      id = R.id.tv_battery_temp;
      AppCompatTextView tvBatteryTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTemp == null) {
        break missingId;
      }

      id = R.id.tv_battery_title;
      AppCompatTextView tvBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTitle == null) {
        break missingId;
      }

      id = R.id.tv_battery_vap;
      AppCompatTextView tvBatteryVap = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryVap == null) {
        break missingId;
      }

      id = R.id.tv_battery_vap_value;
      AppCompatTextView tvBatteryVapValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryVapValue == null) {
        break missingId;
      }

      id = R.id.tv_grid_meter_r;
      AppCompatTextView tvGridMeterR = ViewBindings.findChildViewById(rootView, id);
      if (tvGridMeterR == null) {
        break missingId;
      }

      id = R.id.tv_grid_meter_s;
      AppCompatTextView tvGridMeterS = ViewBindings.findChildViewById(rootView, id);
      if (tvGridMeterS == null) {
        break missingId;
      }

      id = R.id.tv_grid_meter_t;
      AppCompatTextView tvGridMeterT = ViewBindings.findChildViewById(rootView, id);
      if (tvGridMeterT == null) {
        break missingId;
      }

      id = R.id.tv_load_r;
      AppCompatTextView tvLoadR = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadR == null) {
        break missingId;
      }

      id = R.id.tv_load_s;
      AppCompatTextView tvLoadS = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadS == null) {
        break missingId;
      }

      id = R.id.tv_load_t;
      AppCompatTextView tvLoadT = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadT == null) {
        break missingId;
      }

      // Same pattern as every step: id is set before the lookup. Each break therefore reports the
      // id just tried, not an earlier one.
      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_module_quality;
      AppCompatTextView tvModuleQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleQuality == null) {
        break missingId;
      }

      id = R.id.tv_offline_load_r;
      AppCompatTextView tvOfflineLoadR = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineLoadR == null) {
        break missingId;
      }

      id = R.id.tv_offline_load_s;
      AppCompatTextView tvOfflineLoadS = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineLoadS == null) {
        break missingId;
      }

      id = R.id.tv_offline_load_t;
      AppCompatTextView tvOfflineLoadT = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineLoadT == null) {
        break missingId;
      }

      id = R.id.tv_parallel_meter;
      AppCompatTextView tvParallelMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvParallelMeter == null) {
        break missingId;
      }

      id = R.id.tv_pv_meter_r;
      AppCompatTextView tvPvMeterR = ViewBindings.findChildViewById(rootView, id);
      if (tvPvMeterR == null) {
        break missingId;
      }

      id = R.id.tv_pv_meter_s;
      AppCompatTextView tvPvMeterS = ViewBindings.findChildViewById(rootView, id);
      if (tvPvMeterS == null) {
        break missingId;
      }

      id = R.id.tv_pv_meter_t;
      AppCompatTextView tvPvMeterT = ViewBindings.findChildViewById(rootView, id);
      if (tvPvMeterT == null) {
        break missingId;
      }

      id = R.id.tv_solar_pv;
      AppCompatTextView tvSolarPv = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarPv == null) {
        break missingId;
      }

      // Lookups typed as View accept any view at the id, so for these the only way bind can fail
      // is an absent id.
      id = R.id.view_battery1;
      View viewBattery1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBattery1 == null) {
        break missingId;
      }

      id = R.id.view_battery2;
      View viewBattery2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBattery2 == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_grid;
      View viewGrid = ViewBindings.findChildViewById(rootView, id);
      if (viewGrid == null) {
        break missingId;
      }

      id = R.id.view_inverter1;
      View viewInverter1 = ViewBindings.findChildViewById(rootView, id);
      if (viewInverter1 == null) {
        break missingId;
      }

      id = R.id.view_load;
      View viewLoad = ViewBindings.findChildViewById(rootView, id);
      if (viewLoad == null) {
        break missingId;
      }

      id = R.id.view_meter;
      View viewMeter = ViewBindings.findChildViewById(rootView, id);
      if (viewMeter == null) {
        break missingId;
      }

      id = R.id.view_module;
      View viewModule = ViewBindings.findChildViewById(rootView, id);
      if (viewModule == null) {
        break missingId;
      }

      id = R.id.view_offline_load1;
      View viewOfflineLoad1 = ViewBindings.findChildViewById(rootView, id);
      if (viewOfflineLoad1 == null) {
        break missingId;
      }

      id = R.id.view_offline_load2;
      View viewOfflineLoad2 = ViewBindings.findChildViewById(rootView, id);
      if (viewOfflineLoad2 == null) {
        break missingId;
      }

      id = R.id.view_offline_load3;
      View viewOfflineLoad3 = ViewBindings.findChildViewById(rootView, id);
      if (viewOfflineLoad3 == null) {
        break missingId;
      }

      id = R.id.view_parallel1;
      View viewParallel1 = ViewBindings.findChildViewById(rootView, id);
      if (viewParallel1 == null) {
        break missingId;
      }

      id = R.id.view_parallel2;
      View viewParallel2 = ViewBindings.findChildViewById(rootView, id);
      if (viewParallel2 == null) {
        break missingId;
      }

      id = R.id.view_parallel3;
      View viewParallel3 = ViewBindings.findChildViewById(rootView, id);
      if (viewParallel3 == null) {
        break missingId;
      }

      id = R.id.view_pv1;
      View viewPv1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPv1 == null) {
        break missingId;
      }

      // Last required child; once it passes, every local holds a non-null view.
      id = R.id.view_pv2;
      View viewPv2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPv2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child has been found. A layout with the
      // right children but another root type therefore fails here with ClassCastException, not
      // with the missing-view error. Arguments must stay in the constructor's parameter order.
      return new PlantLayoutCheckDeviceBinding((ConstraintLayout) rootView, groupParallel,
          ivBattery, ivGrid, ivInverter, ivLoad, ivMeter, ivModule, ivOfflineLoad,
          ivParallelInverter, ivParallelMeter, ivPv, llPvMeter, tvBatterySoc, tvBatteryTemp,
          tvBatteryTitle, tvBatteryVap, tvBatteryVapValue, tvGridMeterR, tvGridMeterS, tvGridMeterT,
          tvLoadR, tvLoadS, tvLoadT, tvMode, tvModuleQuality, tvOfflineLoadR, tvOfflineLoadS,
          tvOfflineLoadT, tvParallelMeter, tvPvMeterR, tvPvMeterS, tvPvMeterT, tvSolarPv,
          viewBattery1, viewBattery2, viewCenter, viewGrid, viewInverter1, viewLoad, viewMeter,
          viewModule, viewOfflineLoad1, viewOfflineLoad2, viewOfflineLoad3, viewParallel1,
          viewParallel2, viewParallel3, viewPv1, viewPv2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, package:id/entry form, so the message names the missing view rather than a bare
    // integer. For example, a missing iv_grid gives a message ending in id/iv_grid.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. A layout that lacks a
    // required view fails at the inflate or bind call instead of later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
