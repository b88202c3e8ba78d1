/*
 * Gives typed access to the plant_layout_business_device_diagnosis_data layout: a LinearLayout
 * root with nineteen required children. The children are clDataTop with ivIcon and ivDown, then
 * clData, then four groups of fields for PV, grid, load and battery, each starting with a
 * ConstraintLayout. inflate creates the tree and passes the root to bind, which finds the nineteen
 * ids in declaration order and throws a NullPointerException naming the first one absent. The PV,
 * grid and load groups each have a total-power text and a RecyclerView, while the battery group
 * has four text views and no list.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_business_device_diagnosis_data.
 */
public final class PlantLayoutBusinessDeviceDiagnosisDataBinding implements ViewBinding {
  /**
   * Stored privately and returned by getRoot; it is the same object passed to bind, cast to
   * LinearLayout once all nineteen children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDataTop;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final ConstraintLayout clData;

  /**
   * The PV group has four fields, one more than grid and load, because it adds tvAllPv beside the
   * total and the list.
   */
  @NonNull
  public final ConstraintLayout clPvData;

  @NonNull
  public final AppCompatTextView tvTotalPvPower;

  @NonNull
  public final AppCompatTextView tvAllPv;

  @NonNull
  public final RecyclerView rvPv;

  /**
   * The grid group's container id is cl_grid, without the _data suffix used by the PV, load and
   * battery containers.
   */
  @NonNull
  public final ConstraintLayout clGrid;

  @NonNull
  public final AppCompatTextView tvTotalGridPower;

  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final ConstraintLayout clLoadData;

  @NonNull
  public final AppCompatTextView tvTotalLoadPower;

  @NonNull
  public final RecyclerView rvLoad;

  /**
   * The battery group holds four text views and no RecyclerView, so unlike PV, grid and load there
   * is no list here to attach an adapter to.
   */
  @NonNull
  public final ConstraintLayout clBatteryData;

  @NonNull
  public final AppCompatTextView tvTotalBatteryPower;

  @NonNull
  public final AppCompatTextView tvBatteryStatus;

  @NonNull
  public final AppCompatTextView tvBatterySoc;

  @NonNull
  public final AppCompatTextView tvBatteryPower;

  /**
   * Twenty parameters: the root, then the nineteen children in lookup order. Six ConstraintLayout,
   * three RecyclerView and eight AppCompatTextView arguments share types, so a swapped pair would
   * still compile.
   */
  private PlantLayoutBusinessDeviceDiagnosisDataBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clDataTop, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivDown, @NonNull ConstraintLayout clData, @NonNull ConstraintLayout clPvData, @NonNull AppCompatTextView tvTotalPvPower, @NonNull AppCompatTextView tvAllPv, @NonNull RecyclerView rvPv, @NonNull ConstraintLayout clGrid, @NonNull AppCompatTextView tvTotalGridPower, @NonNull RecyclerView rvGrid, @NonNull ConstraintLayout clLoadData, @NonNull AppCompatTextView tvTotalLoadPower, @NonNull RecyclerView rvLoad, @NonNull ConstraintLayout clBatteryData, @NonNull AppCompatTextView tvTotalBatteryPower, @NonNull AppCompatTextView tvBatteryStatus, @NonNull AppCompatTextView tvBatterySoc, @NonNull AppCompatTextView tvBatteryPower) {
    this.rootView = rootView;
    this.clDataTop = clDataTop;
    this.ivIcon = ivIcon;
    this.ivDown = ivDown;
    this.clData = clData;
    this.clPvData = clPvData;
    this.tvTotalPvPower = tvTotalPvPower;
    this.tvAllPv = tvAllPv;
    this.rvPv = rvPv;
    this.clGrid = clGrid;
    this.tvTotalGridPower = tvTotalGridPower;
    this.rvGrid = rvGrid;
    this.clLoadData = clLoadData;
    this.tvTotalLoadPower = tvTotalLoadPower;
    this.rvLoad = rvLoad;
    this.clBatteryData = clBatteryData;
    this.tvTotalBatteryPower = tvTotalBatteryPower;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvBatterySoc = tvBatterySoc;
    this.tvBatteryPower = tvBatteryPower;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutBusinessDeviceDiagnosisDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutBusinessDeviceDiagnosisDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's LinearLayout rather than parent;
    // parent is used only for layout params here.
    View root = inflater.inflate(R.layout.plant_layout_business_device_diagnosis_data, parent, false);
    // A true flag with a null parent would call addView on null, so parent must be given when
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutBusinessDeviceDiagnosisDataBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after this block with id set to that lookup's id;
    // reaching the return means all nineteen were found.
    missingId: {
      id = R.id.cl_data_top;
      ConstraintLayout clDataTop = ViewBindings.findChildViewById(rootView, id);
      if (clDataTop == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      // cl_data is the fourth lookup; a layout missing it fails even if every group view is
      // present, since the search stops at the first gap.
      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cl_pv_data;
      ConstraintLayout clPvData = ViewBindings.findChildViewById(rootView, id);
      if (clPvData == null) {
        break missingId;
      }

      id = R.id.tv_total_pv_power;
      AppCompatTextView tvTotalPvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPvPower == null) {
        break missingId;
      }

      id = R.id.tv_all_pv;
      AppCompatTextView tvAllPv = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPv == null) {
        break missingId;
      }

      id = R.id.rv_pv;
      RecyclerView rvPv = ViewBindings.findChildViewById(rootView, id);
      if (rvPv == null) {
        break missingId;
      }

      id = R.id.cl_grid;
      ConstraintLayout clGrid = ViewBindings.findChildViewById(rootView, id);
      if (clGrid == null) {
        break missingId;
      }

      id = R.id.tv_total_grid_power;
      AppCompatTextView tvTotalGridPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGridPower == null) {
        break missingId;
      }

      id = R.id.rv_grid;
      RecyclerView rvGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvGrid == null) {
        break missingId;
      }

      id = R.id.cl_load_data;
      ConstraintLayout clLoadData = ViewBindings.findChildViewById(rootView, id);
      if (clLoadData == null) {
        break missingId;
      }

      id = R.id.tv_total_load_power;
      AppCompatTextView tvTotalLoadPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLoadPower == null) {
        break missingId;
      }

      id = R.id.rv_load;
      RecyclerView rvLoad = ViewBindings.findChildViewById(rootView, id);
      if (rvLoad == null) {
        break missingId;
      }

      // Battery lookups are 15 to 19 of 19, so an error naming one of them means all PV, grid and
      // load views were found.
      id = R.id.cl_battery_data;
      ConstraintLayout clBatteryData = ViewBindings.findChildViewById(rootView, id);
      if (clBatteryData == null) {
        break missingId;
      }

      id = R.id.tv_total_battery_power;
      AppCompatTextView tvTotalBatteryPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBatteryPower == null) {
        break missingId;
      }

      id = R.id.tv_battery_status;
      AppCompatTextView tvBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryStatus == null) {
        break missingId;
      }

      id = R.id.tv_battery_soc;
      AppCompatTextView tvBatterySoc = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterySoc == null) {
        break missingId;
      }

      // Example: if only tv_battery_power is absent, eighteen searches succeed, this one returns
      // null, and the message names tv_battery_power.
      id = R.id.tv_battery_power;
      AppCompatTextView tvBatteryPower = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPower == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child is found, so a wrong root
      // type surfaces as ClassCastException.
      return new PlantLayoutBusinessDeviceDiagnosisDataBinding((LinearLayout) rootView, clDataTop, ivIcon, ivDown, clData, clPvData, tvTotalPvPower, tvAllPv, rvPv, clGrid, tvTotalGridPower, rvGrid, clLoadData, tvTotalLoadPower, rvLoad, clBatteryData, tvTotalBatteryPower, tvBatteryStatus, tvBatterySoc, tvBatteryPower);
    }
    // getResourceName gives the full package:id/name of the failed id; the exception type is
    // NullPointerException, not a resources error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
