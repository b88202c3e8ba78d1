/*
 * Binds the views of the plant_activity_add_inverter layout to typed fields, so callers need no id
 * lookups of their own. Both inflate overloads end in bind, and a caller holding an already
 * inflated root can call bind directly. bind checks, in a fixed order, that each required child id
 * is present. It throws on the first one that is missing; otherwise it passes every found view to
 * the private constructor. The finished object holds only final references into that view tree, as
 * the tree stood when bind ran.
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
 * Each field is assigned once in the private constructor, and only bind calls it, so every
 * instance has passed the full set of lookups.
 */
public final class PlantActivityAddInverterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCapacity;

  @NonNull
  public final AppCompatEditText etCapacityPower;

  @NonNull
  public final AppCompatEditText etComponentPower;

  @NonNull
  public final AppCompatEditText etDeviceAlias;

  @NonNull
  public final AppCompatEditText etInverterSn;

  @NonNull
  public final AppCompatImageView ivComponentPower;

  @NonNull
  public final AppCompatImageView ivPlantPower;

  @NonNull
  public final AppCompatImageView ivScan;

  /**
   * A nested binding that bind builds from the layout_title child, not the child view itself.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvCapacityTip;

  @NonNull
  public final AppCompatTextView tvComponentPowerTip;

  @NonNull
  public final AppCompatTextView tvDeviceAliasTip;

  @NonNull
  public final AppCompatTextView tvInverterSnTip;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTip2;

  @NonNull
  public final AppCompatTextView tvTip3;

  private PlantActivityAddInverterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCapacity, @NonNull AppCompatEditText etCapacityPower,
      @NonNull AppCompatEditText etComponentPower, @NonNull AppCompatEditText etDeviceAlias,
      @NonNull AppCompatEditText etInverterSn, @NonNull AppCompatImageView ivComponentPower,
      @NonNull AppCompatImageView ivPlantPower, @NonNull AppCompatImageView ivScan,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvCapacityTip,
      @NonNull AppCompatTextView tvComponentPowerTip, @NonNull AppCompatTextView tvDeviceAliasTip,
      @NonNull AppCompatTextView tvInverterSnTip, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvTip1, @NonNull AppCompatTextView tvTip2,
      @NonNull AppCompatTextView tvTip3) {
    this.rootView = rootView;
    this.clCapacity = clCapacity;
    this.etCapacityPower = etCapacityPower;
    this.etComponentPower = etComponentPower;
    this.etDeviceAlias = etDeviceAlias;
    this.etInverterSn = etInverterSn;
    this.ivComponentPower = ivComponentPower;
    this.ivPlantPower = ivPlantPower;
    this.ivScan = ivScan;
    this.layoutTitle = layoutTitle;
    this.tvCapacityTip = tvCapacityTip;
    this.tvComponentPowerTip = tvComponentPowerTip;
    this.tvDeviceAliasTip = tvDeviceAliasTip;
    this.tvInverterSnTip = tvInverterSnTip;
    this.tvSave = tvSave;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityAddInverterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from XML are not turned into LayoutParams;
    // the caller decides where the returned root goes, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityAddInverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its XML
    // attributes. attachToRoot stays false so inflate returns the layout's own root rather than
    // the parent, and any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.plant_activity_add_inverter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; addView places the root after the
      // parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout whose descendants carry every id checked below. A
   * root of another type fails with ClassCastException at the final cast, but only after all
   * lookups have succeeded.
   */
  @NonNull
  public static PlantActivityAddInverterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the id that failed;
    // the block can only end by breaking or returning. Example: if et_device_alias is absent, the
    // three earlier lookups succeed, id becomes R.id.et_device_alias, the lookup returns null, and
    // every later lookup is skipped, so only that id is reported even if later ones are missing
    // too.
    missingId: {
      id = R.id.cl_capacity;
      // The result type is inferred from the variable, so a view of another class under this id
      // raises ClassCastException here instead of being reported as missing.
      ConstraintLayout clCapacity = ViewBindings.findChildViewById(rootView, id);
      if (clCapacity == null) {
        break missingId;
      }

      id = R.id.et_capacity_power;
      AppCompatEditText etCapacityPower = ViewBindings.findChildViewById(rootView, id);
      if (etCapacityPower == null) {
        break missingId;
      }

      id = R.id.et_component_power;
      AppCompatEditText etComponentPower = ViewBindings.findChildViewById(rootView, id);
      if (etComponentPower == null) {
        break missingId;
      }

      id = R.id.et_device_alias;
      AppCompatEditText etDeviceAlias = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceAlias == null) {
        break missingId;
      }

      id = R.id.et_inverter_sn;
      AppCompatEditText etInverterSn = ViewBindings.findChildViewById(rootView, id);
      if (etInverterSn == null) {
        break missingId;
      }

      id = R.id.iv_component_power;
      AppCompatImageView ivComponentPower = ViewBindings.findChildViewById(rootView, id);
      if (ivComponentPower == null) {
        break missingId;
      }

      id = R.id.iv_plant_power;
      AppCompatImageView ivPlantPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPlantPower == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Held as a plain View because its type only matters to CommonTitleBarBinding.bind below.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and any exception it throws passes
      // straight out rather than becoming this layout's missing-id error.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_capacity_tip;
      AppCompatTextView tvCapacityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityTip == null) {
        break missingId;
      }

      id = R.id.tv_component_power_tip;
      AppCompatTextView tvComponentPowerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentPowerTip == null) {
        break missingId;
      }

      id = R.id.tv_device_alias_tip;
      AppCompatTextView tvDeviceAliasTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAliasTip == null) {
        break missingId;
      }

      id = R.id.tv_inverter_sn_tip;
      AppCompatTextView tvInverterSnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterSnTip == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      AppCompatTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      AppCompatTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      return new PlantActivityAddInverterBinding((LinearLayout) rootView, clCapacity,
          etCapacityPower, etComponentPower, etDeviceAlias, etInverterSn, ivComponentPower,
          ivPlantPower, ivScan, binding_layoutTitle, tvCapacityTip, tvComponentPowerTip,
          tvDeviceAliasTip, tvInverterSnTip, tvSave, tvTip1, tvTip2, tvTip3);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
