/*
 * Binds the energy storage detail layout, rooted in a LinearLayout, to typed fields. These are a
 * refresh container and scroll view, the charge and discharge power texts with their unit texts,
 * and three includes of one power-data list layout. bind resolves the ids in a fixed order
 * (battery, input and output lists first, then title, scroll view, refresh layout and the four
 * texts) and throws a NullPointerException naming the first missing one. Each include is bound
 * from its own view, so the three list bindings hold different child views even though they share
 * a type.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for storage_activity_energy_storage_detail: the unit's totals above three lists of the
 * same included type (battery, inputs, outputs).
 */
public final class StorageActivityEnergyStorageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three fields of the same binding type; which list is which comes only from the include id each
   * was bound from.
   */
  @NonNull
  public final StorageLayoutPowerDataListBinding layoutBatteryData;

  @NonNull
  public final StorageLayoutPowerDataListBinding layoutInputData;

  @NonNull
  public final StorageLayoutPowerDataListBinding layoutOutputData;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Value and unit sit in separate text views, so callers set the number and the unit
   * independently.
   */
  @NonNull
  public final AppCompatTextView tvChargePower;

  @NonNull
  public final AppCompatTextView tvChargePowerUnit;

  @NonNull
  public final AppCompatTextView tvDischargePower;

  @NonNull
  public final AppCompatTextView tvDischargePowerUnit;

  /**
   * Private: instances come only from bind, which supplies every view non-null.
   */
  private StorageActivityEnergyStorageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull StorageLayoutPowerDataListBinding layoutBatteryData,
      @NonNull StorageLayoutPowerDataListBinding layoutInputData,
      @NonNull StorageLayoutPowerDataListBinding layoutOutputData,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull NestedScrollView nsvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvChargePower,
      @NonNull AppCompatTextView tvChargePowerUnit, @NonNull AppCompatTextView tvDischargePower,
      @NonNull AppCompatTextView tvDischargePowerUnit) {
    this.rootView = rootView;
    this.layoutBatteryData = layoutBatteryData;
    this.layoutInputData = layoutInputData;
    this.layoutOutputData = layoutOutputData;
    this.layoutTitle = layoutTitle;
    this.nsvContent = nsvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvChargePower = tvChargePower;
    this.tvChargePowerUnit = tvChargePowerUnit;
    this.tvDischargePower = tvDischargePower;
    this.tvDischargePowerUnit = tvDischargePowerUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivityEnergyStorageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivityEnergyStorageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.storage_activity_energy_storage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivityEnergyStorageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_battery_data;
      View layoutBatteryData = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryData == null) {
        break missingId;
      }
      // Bound from the include's own view, so its children are looked up inside that include only.
      StorageLayoutPowerDataListBinding binding_layoutBatteryData = StorageLayoutPowerDataListBinding.bind(layoutBatteryData);

      id = R.id.layout_input_data;
      View layoutInputData = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputData == null) {
        break missingId;
      }
      StorageLayoutPowerDataListBinding binding_layoutInputData = StorageLayoutPowerDataListBinding.bind(layoutInputData);

      id = R.id.layout_output_data;
      View layoutOutputData = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutputData == null) {
        break missingId;
      }
      StorageLayoutPowerDataListBinding binding_layoutOutputData = StorageLayoutPowerDataListBinding.bind(layoutOutputData);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // Refresh container from the scwang SmartRefreshLayout library, held as found with no
      // listener set here.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_charge_power;
      AppCompatTextView tvChargePower = ViewBindings.findChildViewById(rootView, id);
      if (tvChargePower == null) {
        break missingId;
      }

      id = R.id.tv_charge_power_unit;
      AppCompatTextView tvChargePowerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChargePowerUnit == null) {
        break missingId;
      }

      id = R.id.tv_discharge_power;
      AppCompatTextView tvDischargePower = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargePower == null) {
        break missingId;
      }

      id = R.id.tv_discharge_power_unit;
      AppCompatTextView tvDischargePowerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargePowerUnit == null) {
        break missingId;
      }

      // Reached only when all ten lookups passed. The root must be a LinearLayout here, not a
      // ConstraintLayout as in the other screens of this package.
      return new StorageActivityEnergyStorageDetailBinding((LinearLayout) rootView,
          binding_layoutBatteryData, binding_layoutInputData, binding_layoutOutputData,
          binding_layoutTitle, nsvContent, smartRefreshLayout, tvChargePower, tvChargePowerUnit,
          tvDischargePower, tvDischargePowerUnit);
    }
    // id names whichever lookup broke out of the block, so after a layout change the message
    // points to the view that went missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
