/*
 * Binds layout view_store_battery_set_acid_lib, exposing its LinearLayout root and twenty required
 * children. Ten are MyLimitEditText inputs and ten are AppCompatTextView views whose names share
 * the same suffixes, such as etFloatVoltageAcid and tvFloatVoltageAcid. Both inflate overloads end
 * in bind, which looks up every id in a fixed order. It either passes all twenty views to the
 * private constructor or throws a NullPointerException naming the first id absent, so no field is
 * null on a constructed binding.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

/**
 * View binding for view_store_battery_set_acid_lib.
 */
public final class ViewStoreBatterySetAcidLibBinding implements ViewBinding {
  /**
   * The same object bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ten et fields are typed MyLimitEditText, so a view of any other class under one of these
   * ids fails in bind with a ClassCastException, not the missing-view error.
   */
  @NonNull
  public final MyLimitEditText etBatCapacityAcid;

  @NonNull
  public final MyLimitEditText etBatteryUnderVoltageRecoveryPointAcid;

  @NonNull
  public final MyLimitEditText etChargingCurrentLimitAcid;

  @NonNull
  public final MyLimitEditText etDischargeCurrentLimitAcid;

  @NonNull
  public final MyLimitEditText etEqualizingImpulseVoltageAcid;

  @NonNull
  public final MyLimitEditText etFloatVoltageAcid;

  @NonNull
  public final MyLimitEditText etGridConnectedDischargeCutoffVoltageAcid;

  @NonNull
  public final MyLimitEditText etOffGridDischargeCutoffVoltageAcid;

  @NonNull
  public final MyLimitEditText etOverVoltageProtectionPointAcid;

  @NonNull
  public final MyLimitEditText etUnderVoltageProtectionPointAcid;

  /**
   * Each tv field carries the same suffix as one et field; the binding links them only by name and
   * keeps no mapping between them.
   */
  @NonNull
  public final AppCompatTextView tvBatCapacityAcid;

  @NonNull
  public final AppCompatTextView tvBatteryUnderVoltageRecoveryPointAcid;

  @NonNull
  public final AppCompatTextView tvChargingCurrentLimitAcid;

  @NonNull
  public final AppCompatTextView tvDischargeCurrentLimitAcid;

  @NonNull
  public final AppCompatTextView tvEqualizingImpulseVoltageAcid;

  @NonNull
  public final AppCompatTextView tvFloatVoltageAcid;

  @NonNull
  public final AppCompatTextView tvGridConnectedDischargeCutoffVoltageAcid;

  @NonNull
  public final AppCompatTextView tvOffGridDischargeCutoffVoltageAcid;

  @NonNull
  public final AppCompatTextView tvOverVoltageProtectionPointAcid;

  @NonNull
  public final AppCompatTextView tvUnderVoltageProtectionPointAcid;

  /**
   * There are twenty-one positional parameters, ten of one type and ten of another. Swapping two
   * same-typed arguments compiles yet wires a field to the wrong view; bind passes them in field
   * order.
   */
  private ViewStoreBatterySetAcidLibBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etBatCapacityAcid,
      @NonNull MyLimitEditText etBatteryUnderVoltageRecoveryPointAcid,
      @NonNull MyLimitEditText etChargingCurrentLimitAcid,
      @NonNull MyLimitEditText etDischargeCurrentLimitAcid,
      @NonNull MyLimitEditText etEqualizingImpulseVoltageAcid,
      @NonNull MyLimitEditText etFloatVoltageAcid,
      @NonNull MyLimitEditText etGridConnectedDischargeCutoffVoltageAcid,
      @NonNull MyLimitEditText etOffGridDischargeCutoffVoltageAcid,
      @NonNull MyLimitEditText etOverVoltageProtectionPointAcid,
      @NonNull MyLimitEditText etUnderVoltageProtectionPointAcid,
      @NonNull AppCompatTextView tvBatCapacityAcid,
      @NonNull AppCompatTextView tvBatteryUnderVoltageRecoveryPointAcid,
      @NonNull AppCompatTextView tvChargingCurrentLimitAcid,
      @NonNull AppCompatTextView tvDischargeCurrentLimitAcid,
      @NonNull AppCompatTextView tvEqualizingImpulseVoltageAcid,
      @NonNull AppCompatTextView tvFloatVoltageAcid,
      @NonNull AppCompatTextView tvGridConnectedDischargeCutoffVoltageAcid,
      @NonNull AppCompatTextView tvOffGridDischargeCutoffVoltageAcid,
      @NonNull AppCompatTextView tvOverVoltageProtectionPointAcid,
      @NonNull AppCompatTextView tvUnderVoltageProtectionPointAcid) {
    // Assignments only; the constructor does no checks and depends on bind having found every
    // view.
    this.rootView = rootView;
    this.etBatCapacityAcid = etBatCapacityAcid;
    this.etBatteryUnderVoltageRecoveryPointAcid = etBatteryUnderVoltageRecoveryPointAcid;
    this.etChargingCurrentLimitAcid = etChargingCurrentLimitAcid;
    this.etDischargeCurrentLimitAcid = etDischargeCurrentLimitAcid;
    this.etEqualizingImpulseVoltageAcid = etEqualizingImpulseVoltageAcid;
    this.etFloatVoltageAcid = etFloatVoltageAcid;
    this.etGridConnectedDischargeCutoffVoltageAcid = etGridConnectedDischargeCutoffVoltageAcid;
    this.etOffGridDischargeCutoffVoltageAcid = etOffGridDischargeCutoffVoltageAcid;
    this.etOverVoltageProtectionPointAcid = etOverVoltageProtectionPointAcid;
    this.etUnderVoltageProtectionPointAcid = etUnderVoltageProtectionPointAcid;
    this.tvBatCapacityAcid = tvBatCapacityAcid;
    this.tvBatteryUnderVoltageRecoveryPointAcid = tvBatteryUnderVoltageRecoveryPointAcid;
    this.tvChargingCurrentLimitAcid = tvChargingCurrentLimitAcid;
    this.tvDischargeCurrentLimitAcid = tvDischargeCurrentLimitAcid;
    this.tvEqualizingImpulseVoltageAcid = tvEqualizingImpulseVoltageAcid;
    this.tvFloatVoltageAcid = tvFloatVoltageAcid;
    this.tvGridConnectedDischargeCutoffVoltageAcid = tvGridConnectedDischargeCutoffVoltageAcid;
    this.tvOffGridDischargeCutoffVoltageAcid = tvOffGridDischargeCutoffVoltageAcid;
    this.tvOverVoltageProtectionPointAcid = tvOverVoltageProtectionPointAcid;
    this.tvUnderVoltageProtectionPointAcid = tvUnderVoltageProtectionPointAcid;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers get LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreBatterySetAcidLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the inflated root detached; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreBatterySetAcidLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent, which bind
    // needs. With attachToParent true a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_store_battery_set_acid_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewStoreBatterySetAcidLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching. A null result breaks out of this labeled block
    // with id naming that view, and every later lookup is skipped.
    missingId: {
      // All ten et ids are checked first, then the ten tv ids, each group in the alphabetical
      // order of the fields. A layout missing both et_float_voltage_acid and tv_bat_capacity_acid
      // therefore reports only et_float_voltage_acid.
      id = R.id.et_bat_capacity_acid;
      MyLimitEditText etBatCapacityAcid = ViewBindings.findChildViewById(rootView, id);
      if (etBatCapacityAcid == null) {
        break missingId;
      }

      id = R.id.et_battery_under_voltage_recovery_point_acid;
      MyLimitEditText etBatteryUnderVoltageRecoveryPointAcid = ViewBindings.findChildViewById(rootView, id);
      if (etBatteryUnderVoltageRecoveryPointAcid == null) {
        break missingId;
      }

      id = R.id.et_charging_current_limit_acid;
      MyLimitEditText etChargingCurrentLimitAcid = ViewBindings.findChildViewById(rootView, id);
      if (etChargingCurrentLimitAcid == null) {
        break missingId;
      }

      id = R.id.et_discharge_current_limit_acid;
      MyLimitEditText etDischargeCurrentLimitAcid = ViewBindings.findChildViewById(rootView, id);
      if (etDischargeCurrentLimitAcid == null) {
        break missingId;
      }

      id = R.id.et_equalizing_impulse_voltage_acid;
      MyLimitEditText etEqualizingImpulseVoltageAcid = ViewBindings.findChildViewById(rootView, id);
      if (etEqualizingImpulseVoltageAcid == null) {
        break missingId;
      }

      id = R.id.et_float_voltage_acid;
      MyLimitEditText etFloatVoltageAcid = ViewBindings.findChildViewById(rootView, id);
      if (etFloatVoltageAcid == null) {
        break missingId;
      }

      id = R.id.et_grid_connected_discharge_cutoff_voltage_acid;
      MyLimitEditText etGridConnectedDischargeCutoffVoltageAcid = ViewBindings.findChildViewById(rootView, id);
      if (etGridConnectedDischargeCutoffVoltageAcid == null) {
        break missingId;
      }

      id = R.id.et_off_grid_discharge_cutoff_voltage_acid;
      MyLimitEditText etOffGridDischargeCutoffVoltageAcid = ViewBindings.findChildViewById(rootView, id);
      if (etOffGridDischargeCutoffVoltageAcid == null) {
        break missingId;
      }

      id = R.id.et_over_voltage_protection_point_acid;
      MyLimitEditText etOverVoltageProtectionPointAcid = ViewBindings.findChildViewById(rootView, id);
      if (etOverVoltageProtectionPointAcid == null) {
        break missingId;
      }

      id = R.id.et_under_voltage_protection_point_acid;
      MyLimitEditText etUnderVoltageProtectionPointAcid = ViewBindings.findChildViewById(rootView, id);
      if (etUnderVoltageProtectionPointAcid == null) {
        break missingId;
      }

      // From here the AppCompatTextView ids are checked; reaching this line means all ten
      // MyLimitEditText views were found.
      id = R.id.tv_bat_capacity_acid;
      AppCompatTextView tvBatCapacityAcid = ViewBindings.findChildViewById(rootView, id);
      if (tvBatCapacityAcid == null) {
        break missingId;
      }

      id = R.id.tv_battery_under_voltage_recovery_point_acid;
      AppCompatTextView tvBatteryUnderVoltageRecoveryPointAcid = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryUnderVoltageRecoveryPointAcid == null) {
        break missingId;
      }

      id = R.id.tv_charging_current_limit_acid;
      AppCompatTextView tvChargingCurrentLimitAcid = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingCurrentLimitAcid == null) {
        break missingId;
      }

      id = R.id.tv_discharge_current_limit_acid;
      AppCompatTextView tvDischargeCurrentLimitAcid = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargeCurrentLimitAcid == null) {
        break missingId;
      }

      id = R.id.tv_equalizing_impulse_voltage_acid;
      AppCompatTextView tvEqualizingImpulseVoltageAcid = ViewBindings.findChildViewById(rootView, id);
      if (tvEqualizingImpulseVoltageAcid == null) {
        break missingId;
      }

      id = R.id.tv_float_voltage_acid;
      AppCompatTextView tvFloatVoltageAcid = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatVoltageAcid == null) {
        break missingId;
      }

      id = R.id.tv_grid_connected_discharge_cutoff_voltage_acid;
      AppCompatTextView tvGridConnectedDischargeCutoffVoltageAcid = ViewBindings.findChildViewById(rootView, id);
      if (tvGridConnectedDischargeCutoffVoltageAcid == null) {
        break missingId;
      }

      id = R.id.tv_off_grid_discharge_cutoff_voltage_acid;
      AppCompatTextView tvOffGridDischargeCutoffVoltageAcid = ViewBindings.findChildViewById(rootView, id);
      if (tvOffGridDischargeCutoffVoltageAcid == null) {
        break missingId;
      }

      id = R.id.tv_over_voltage_protection_point_acid;
      AppCompatTextView tvOverVoltageProtectionPointAcid = ViewBindings.findChildViewById(rootView, id);
      if (tvOverVoltageProtectionPointAcid == null) {
        break missingId;
      }

      // This is the final lookup; if only this view is absent, all nineteen earlier views were
      // found yet no binding is built.
      id = R.id.tv_under_voltage_protection_point_acid;
      AppCompatTextView tvUnderVoltageProtectionPointAcid = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderVoltageProtectionPointAcid == null) {
        break missingId;
      }

      // Reached only after twenty non-null lookups; the LinearLayout cast of rootView is the last
      // check and throws ClassCastException for another root type.
      return new ViewStoreBatterySetAcidLibBinding((LinearLayout) rootView, etBatCapacityAcid,
          etBatteryUnderVoltageRecoveryPointAcid, etChargingCurrentLimitAcid,
          etDischargeCurrentLimitAcid, etEqualizingImpulseVoltageAcid, etFloatVoltageAcid,
          etGridConnectedDischargeCutoffVoltageAcid, etOffGridDischargeCutoffVoltageAcid,
          etOverVoltageProtectionPointAcid, etUnderVoltageProtectionPointAcid, tvBatCapacityAcid,
          tvBatteryUnderVoltageRecoveryPointAcid, tvChargingCurrentLimitAcid,
          tvDischargeCurrentLimitAcid, tvEqualizingImpulseVoltageAcid, tvFloatVoltageAcid,
          tvGridConnectedDischargeCutoffVoltageAcid, tvOffGridDischargeCutoffVoltageAcid,
          tvOverVoltageProtectionPointAcid, tvUnderVoltageProtectionPointAcid);
    }
    // getResourceName maps the failing integer back to a name such as
    // package:id/tv_under_voltage_protection_point_acid when that is the only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning matches the @NonNull fields: a caller either gets all
    // twenty views or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
