/*
 * Binds a car-management list item: thirteen child views plus the root, which doubles as layoutBg,
 * are collected into public final fields. Inflation goes through one of the inflate overloads and
 * always ends in bind, and bind may also be called directly on a view inflated elsewhere. Lookups
 * run in a fixed order, and the first missing id stops the process with an exception that names
 * it, so a returned binding never lacks a child. The root must be a ConstraintLayout for both
 * getRoot and layoutBg.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemCarManagementBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCapacityData;

  @NonNull
  public final ConstraintLayout clChargePowerData;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEdit;

  /**
   * Holds the same reference as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvBatteryCapacity;

  @NonNull
  public final AppCompatTextView tvBatteryCapacityUnit;

  @NonNull
  public final AppCompatTextView tvCapacityTitle;

  @NonNull
  public final AppCompatTextView tvCarNo;

  @NonNull
  public final AppCompatTextView tvChargePower;

  @NonNull
  public final AppCompatTextView tvChargePowerTitle;

  @NonNull
  public final AppCompatTextView tvChargePowerUnit;

  @NonNull
  public final AppCompatTextView tvDefault;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private PlantItemCarManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCapacityData, @NonNull ConstraintLayout clChargePowerData,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivEdit,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvBatteryCapacity,
      @NonNull AppCompatTextView tvBatteryCapacityUnit, @NonNull AppCompatTextView tvCapacityTitle,
      @NonNull AppCompatTextView tvCarNo, @NonNull AppCompatTextView tvChargePower,
      @NonNull AppCompatTextView tvChargePowerTitle, @NonNull AppCompatTextView tvChargePowerUnit,
      @NonNull AppCompatTextView tvDefault, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clCapacityData = clCapacityData;
    this.clChargePowerData = clChargePowerData;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.layoutBg = layoutBg;
    this.tvBatteryCapacity = tvBatteryCapacity;
    this.tvBatteryCapacityUnit = tvBatteryCapacityUnit;
    this.tvCapacityTitle = tvCapacityTitle;
    this.tvCarNo = tvCarNo;
    this.tvChargePower = tvChargePower;
    this.tvChargePowerTitle = tvChargePowerTitle;
    this.tvChargePowerUnit = tvChargePowerUnit;
    this.tvDefault = tvDefault;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemCarManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params, and the view is attached by addView
   * afterwards. attachToParent true with a null parent therefore ends in a NullPointerException.
   */
  @NonNull
  public static PlantItemCarManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_item_car_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemCarManagementBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // id is rewritten before each lookup and read after the block, so it names the last id
    // attempted when a break leaves.
    missingId: {
      id = R.id.cl_capacity_data;
      ConstraintLayout clCapacityData = ViewBindings.findChildViewById(rootView, id);
      if (clCapacityData == null) {
        break missingId;
      }

      id = R.id.cl_charge_power_data;
      ConstraintLayout clChargePowerData = ViewBindings.findChildViewById(rootView, id);
      if (clChargePowerData == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // Filled by casting the root after four lookups. A root of another type with iv_edit absent
      // reports iv_edit rather than throwing ClassCastException.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_battery_capacity;
      AppCompatTextView tvBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCapacity == null) {
        break missingId;
      }

      id = R.id.tv_battery_capacity_unit;
      AppCompatTextView tvBatteryCapacityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCapacityUnit == null) {
        break missingId;
      }

      id = R.id.tv_capacity_title;
      AppCompatTextView tvCapacityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityTitle == null) {
        break missingId;
      }

      id = R.id.tv_car_no;
      AppCompatTextView tvCarNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNo == null) {
        break missingId;
      }

      id = R.id.tv_charge_power;
      AppCompatTextView tvChargePower = ViewBindings.findChildViewById(rootView, id);
      if (tvChargePower == null) {
        break missingId;
      }

      id = R.id.tv_charge_power_title;
      AppCompatTextView tvChargePowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChargePowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_charge_power_unit;
      AppCompatTextView tvChargePowerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChargePowerUnit == null) {
        break missingId;
      }

      id = R.id.tv_default;
      AppCompatTextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. Many adjacent parameters share
      // AppCompatTextView, so the argument order must track the constructor exactly.
      return new PlantItemCarManagementBinding((ConstraintLayout) rootView, clCapacityData,
          clChargePowerData, ivDelete, ivEdit, layoutBg, tvBatteryCapacity, tvBatteryCapacityUnit,
          tvCapacityTitle, tvCarNo, tvChargePower, tvChargePowerTitle, tvChargePowerUnit, tvDefault,
          tvTitle);
    }
    // Converts the stored id to its full resource name; for a missing tv_car_no the message ends
    // in id/tv_car_no.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing tv_default is reported even if tv_title is absent too, because lookups stop at the
    // first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
