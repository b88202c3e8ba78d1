/*
 * Gives typed access to the license-number layout. It holds a title bar, text inputs for a car
 * number, model, battery capacity and charge power, titles for the capacity and charge power
 * fields, a selectable row with its icon, and a save text. bind walks the ten required children in
 * declaration order and stops at the first one missing, throwing with its resource name. Only when
 * all are found does it call the private constructor, so no field of a returned binding is null.
 * The inflate overloads create the view tree and hand it to bind.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_license_number.
 */
public final class PlantActivityLicenseNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included title bar, created from the view under layout_title.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatEditText etCarNum;

  @NonNull
  public final AppCompatEditText etModel;

  @NonNull
  public final AppCompatTextView tvCapacityTitle;

  @NonNull
  public final AppCompatEditText etBatteryCapacity;

  @NonNull
  public final AppCompatTextView tvChargePowerTitle;

  @NonNull
  public final AppCompatEditText etChargePower;

  /**
   * The row container and its icon are bound as separate fields, each looked up from the root.
   */
  @NonNull
  public final ConstraintLayout clSelected;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvSave;

  private PlantActivityLicenseNumberBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatEditText etCarNum, @NonNull AppCompatEditText etModel, @NonNull AppCompatTextView tvCapacityTitle, @NonNull AppCompatEditText etBatteryCapacity, @NonNull AppCompatTextView tvChargePowerTitle, @NonNull AppCompatEditText etChargePower, @NonNull ConstraintLayout clSelected, @NonNull AppCompatImageView ivSelected, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.etCarNum = etCarNum;
    this.etModel = etModel;
    this.tvCapacityTitle = tvCapacityTitle;
    this.etBatteryCapacity = etBatteryCapacity;
    this.tvChargePowerTitle = tvChargePowerTitle;
    this.etChargePower = etChargePower;
    this.clSelected = clSelected;
    this.ivSelected = ivSelected;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityLicenseNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityLicenseNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below. With attach set to false, the inflater returns the
    // inflated root itself, which bind needs. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.plant_activity_license_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityLicenseNumberBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path after the block knows which view
    // was missing.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title bar gets its own binding; its inner views are resolved there, not here.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.et_car_num;
      AppCompatEditText etCarNum = ViewBindings.findChildViewById(rootView, id);
      if (etCarNum == null) {
        break missingId;
      }

      id = R.id.et_model;
      AppCompatEditText etModel = ViewBindings.findChildViewById(rootView, id);
      if (etModel == null) {
        break missingId;
      }

      id = R.id.tv_capacity_title;
      AppCompatTextView tvCapacityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityTitle == null) {
        break missingId;
      }

      id = R.id.et_battery_capacity;
      AppCompatEditText etBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (etBatteryCapacity == null) {
        break missingId;
      }

      id = R.id.tv_charge_power_title;
      AppCompatTextView tvChargePowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChargePowerTitle == null) {
        break missingId;
      }

      id = R.id.et_charge_power;
      AppCompatEditText etChargePower = ViewBindings.findChildViewById(rootView, id);
      if (etChargePower == null) {
        break missingId;
      }

      id = R.id.cl_selected;
      ConstraintLayout clSelected = ViewBindings.findChildViewById(rootView, id);
      if (clSelected == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the field type, or this cast throws
      // ClassCastException.
      return new PlantActivityLicenseNumberBinding((LinearLayout) rootView, binding_layoutTitle, etCarNum, etModel, tvCapacityTitle, etBatteryCapacity, tvChargePowerTitle, etChargePower, clSelected, ivSelected, tvSave);
    }
    // Example: if et_model is absent, id was set to R.id.et_model just before the failing lookup.
    // The message then ends in id/et_model, and the seven later views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
