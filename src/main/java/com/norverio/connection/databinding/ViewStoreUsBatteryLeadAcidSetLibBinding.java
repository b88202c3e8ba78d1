/*
 * Gives typed access to the views of the view_store_us_battery_lead_acid_set_lib layout, whose
 * root is a LinearLayout. Callers either inflate the layout with one of the inflate methods or
 * hand an already inflated root to bind. Both paths end in bind, which looks up every child by its
 * R.id constant in a fixed order. It throws for the first id it cannot find, and otherwise passes
 * every reference to the private constructor. The instance only holds those references:
 * MyLimitEditText inputs, AppCompatTextView text views, three Switch controls and one inner
 * LinearLayout. getRoot returns the root for the caller to put on screen.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

/**
 * View binding for view_store_us_battery_lead_acid_set_lib.
 */
public final class ViewStoreUsBatteryLeadAcidSetLibBinding implements ViewBinding {
  /**
   * The layout root itself rather than a child found by id. bind casts the view it receives to
   * LinearLayout and stores that same object here, and getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each et field is a MyLimitEditText that bind finds through the R.id constant spelled like the
   * field in snake case, for example etBatCapacityUs through R.id.et_bat_capacity_us. Every one is
   * required, so removing or renaming one of these ids in the layout makes bind throw.
   */
  @NonNull
  public final MyLimitEditText etBatCapacityUs;

  @NonNull
  public final MyLimitEditText etChargeVoltageCutoffUs;

  @NonNull
  public final MyLimitEditText etChargingCurrentLimitUs;

  @NonNull
  public final MyLimitEditText etDischargeCurrentLimitUs;

  @NonNull
  public final MyLimitEditText etEqualizingImpulseVoltageUs;

  @NonNull
  public final MyLimitEditText etFloatVoltageUs;

  @NonNull
  public final MyLimitEditText etForcedAverageChargingPower;

  @NonNull
  public final MyLimitEditText etGridConnectedDischargeCutoffVoltageUs;

  @NonNull
  public final MyLimitEditText etLowVoltageAlarmPointUs;

  @NonNull
  public final MyLimitEditText etMaintenanceChargingCurrentUs;

  @NonNull
  public final MyLimitEditText etMaintenanceCycleUs;

  @NonNull
  public final MyLimitEditText etMaintenanceDischargeCurrentUs;

  @NonNull
  public final MyLimitEditText etOffGridDischargeCutoffVoltageUs;

  @NonNull
  public final MyLimitEditText etOverVoltageProtectionPointUs;

  @NonNull
  public final MyLimitEditText etVoltageTemperatureCompensationCoefficientUs;

  /**
   * The only LinearLayout bound besides the root. It is looked up and null-checked like every
   * other child, so being a container does not make it optional.
   */
  @NonNull
  public final LinearLayout layoutVoltageTemperatureCompensationCoefficientUs;

  @NonNull
  public final Switch swAutoManualUs;

  @NonNull
  public final Switch swBatteryMaintenanceUs;

  @NonNull
  public final Switch swVoltageTemperatureCompensationUs;

  /**
   * Text view fields are typed AppCompatTextView, and bind casts each lookup result to that type.
   * The layout must therefore declare these views with that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvBatCapacityUs;

  @NonNull
  public final AppCompatTextView tvChargeVoltageCutoffUs;

  @NonNull
  public final AppCompatTextView tvChargingCurrentLimitUs;

  @NonNull
  public final AppCompatTextView tvDischargeCurrentLimitUs;

  @NonNull
  public final AppCompatTextView tvEqualizingImpulseVoltageUs;

  @NonNull
  public final AppCompatTextView tvFloatVoltageUs;

  @NonNull
  public final AppCompatTextView tvForcedAverageChargingPower;

  @NonNull
  public final AppCompatTextView tvGridConnectedDischargeCutoffVoltageUs;

  @NonNull
  public final AppCompatTextView tvLowVoltageAlarmPointUs;

  @NonNull
  public final AppCompatTextView tvMaintenanceChargingCurrentUs;

  @NonNull
  public final AppCompatTextView tvMaintenanceCycleUs;

  @NonNull
  public final AppCompatTextView tvMaintenanceDischargeCurrentUs;

  @NonNull
  public final AppCompatTextView tvOffGridDischargeCutoffVoltageUs;

  @NonNull
  public final AppCompatTextView tvOverVoltageProtectionPointUs;

  /**
   * Range text views exist for eleven of the fifteen inputs. The maintenance charging current,
   * maintenance cycle, maintenance discharge current and voltage temperature compensation
   * coefficient inputs have no tvRange field in this binding.
   */
  @NonNull
  public final AppCompatTextView tvRangeBatCapacityUs;

  @NonNull
  public final AppCompatTextView tvRangeChargeVoltageCutoffUs;

  @NonNull
  public final AppCompatTextView tvRangeChargingCurrentLimitUs;

  @NonNull
  public final AppCompatTextView tvRangeDischargeCurrentLimitUs;

  @NonNull
  public final AppCompatTextView tvRangeEqualizingImpulseVoltageUs;

  @NonNull
  public final AppCompatTextView tvRangeFloatVoltageUs;

  @NonNull
  public final AppCompatTextView tvRangeForcedAverageChargingPower;

  @NonNull
  public final AppCompatTextView tvRangeGridConnectedDischargeCutoffVoltageUs;

  @NonNull
  public final AppCompatTextView tvRangeLowVoltageAlarmPointUs;

  @NonNull
  public final AppCompatTextView tvRangeOffGridDischargeCutoffVoltageUs;

  @NonNull
  public final AppCompatTextView tvRangeOverVoltageProtectionPointUs;

  @NonNull
  public final AppCompatTextView tvVoltageTemperatureCompensationCoefficientUs;

  /**
   * Private, so instances come only from bind, which passes each child only after checking that it
   * is non-null. The constructor does no checks of its own.
   */
  private ViewStoreUsBatteryLeadAcidSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etBatCapacityUs, @NonNull MyLimitEditText etChargeVoltageCutoffUs,
      @NonNull MyLimitEditText etChargingCurrentLimitUs,
      @NonNull MyLimitEditText etDischargeCurrentLimitUs,
      @NonNull MyLimitEditText etEqualizingImpulseVoltageUs,
      @NonNull MyLimitEditText etFloatVoltageUs,
      @NonNull MyLimitEditText etForcedAverageChargingPower,
      @NonNull MyLimitEditText etGridConnectedDischargeCutoffVoltageUs,
      @NonNull MyLimitEditText etLowVoltageAlarmPointUs,
      @NonNull MyLimitEditText etMaintenanceChargingCurrentUs,
      @NonNull MyLimitEditText etMaintenanceCycleUs,
      @NonNull MyLimitEditText etMaintenanceDischargeCurrentUs,
      @NonNull MyLimitEditText etOffGridDischargeCutoffVoltageUs,
      @NonNull MyLimitEditText etOverVoltageProtectionPointUs,
      @NonNull MyLimitEditText etVoltageTemperatureCompensationCoefficientUs,
      @NonNull LinearLayout layoutVoltageTemperatureCompensationCoefficientUs,
      @NonNull Switch swAutoManualUs, @NonNull Switch swBatteryMaintenanceUs,
      @NonNull Switch swVoltageTemperatureCompensationUs,
      @NonNull AppCompatTextView tvBatCapacityUs,
      @NonNull AppCompatTextView tvChargeVoltageCutoffUs,
      @NonNull AppCompatTextView tvChargingCurrentLimitUs,
      @NonNull AppCompatTextView tvDischargeCurrentLimitUs,
      @NonNull AppCompatTextView tvEqualizingImpulseVoltageUs,
      @NonNull AppCompatTextView tvFloatVoltageUs,
      @NonNull AppCompatTextView tvForcedAverageChargingPower,
      @NonNull AppCompatTextView tvGridConnectedDischargeCutoffVoltageUs,
      @NonNull AppCompatTextView tvLowVoltageAlarmPointUs,
      @NonNull AppCompatTextView tvMaintenanceChargingCurrentUs,
      @NonNull AppCompatTextView tvMaintenanceCycleUs,
      @NonNull AppCompatTextView tvMaintenanceDischargeCurrentUs,
      @NonNull AppCompatTextView tvOffGridDischargeCutoffVoltageUs,
      @NonNull AppCompatTextView tvOverVoltageProtectionPointUs,
      @NonNull AppCompatTextView tvRangeBatCapacityUs,
      @NonNull AppCompatTextView tvRangeChargeVoltageCutoffUs,
      @NonNull AppCompatTextView tvRangeChargingCurrentLimitUs,
      @NonNull AppCompatTextView tvRangeDischargeCurrentLimitUs,
      @NonNull AppCompatTextView tvRangeEqualizingImpulseVoltageUs,
      @NonNull AppCompatTextView tvRangeFloatVoltageUs,
      @NonNull AppCompatTextView tvRangeForcedAverageChargingPower,
      @NonNull AppCompatTextView tvRangeGridConnectedDischargeCutoffVoltageUs,
      @NonNull AppCompatTextView tvRangeLowVoltageAlarmPointUs,
      @NonNull AppCompatTextView tvRangeOffGridDischargeCutoffVoltageUs,
      @NonNull AppCompatTextView tvRangeOverVoltageProtectionPointUs,
      @NonNull AppCompatTextView tvVoltageTemperatureCompensationCoefficientUs) {
    // Plain reference assignments: nothing is validated or wrapped, so the binding refers to the
    // very views living in the hierarchy under rootView.
    this.rootView = rootView;
    this.etBatCapacityUs = etBatCapacityUs;
    this.etChargeVoltageCutoffUs = etChargeVoltageCutoffUs;
    this.etChargingCurrentLimitUs = etChargingCurrentLimitUs;
    this.etDischargeCurrentLimitUs = etDischargeCurrentLimitUs;
    this.etEqualizingImpulseVoltageUs = etEqualizingImpulseVoltageUs;
    this.etFloatVoltageUs = etFloatVoltageUs;
    this.etForcedAverageChargingPower = etForcedAverageChargingPower;
    this.etGridConnectedDischargeCutoffVoltageUs = etGridConnectedDischargeCutoffVoltageUs;
    this.etLowVoltageAlarmPointUs = etLowVoltageAlarmPointUs;
    this.etMaintenanceChargingCurrentUs = etMaintenanceChargingCurrentUs;
    this.etMaintenanceCycleUs = etMaintenanceCycleUs;
    this.etMaintenanceDischargeCurrentUs = etMaintenanceDischargeCurrentUs;
    this.etOffGridDischargeCutoffVoltageUs = etOffGridDischargeCutoffVoltageUs;
    this.etOverVoltageProtectionPointUs = etOverVoltageProtectionPointUs;
    this.etVoltageTemperatureCompensationCoefficientUs = etVoltageTemperatureCompensationCoefficientUs;
    this.layoutVoltageTemperatureCompensationCoefficientUs = layoutVoltageTemperatureCompensationCoefficientUs;
    this.swAutoManualUs = swAutoManualUs;
    this.swBatteryMaintenanceUs = swBatteryMaintenanceUs;
    this.swVoltageTemperatureCompensationUs = swVoltageTemperatureCompensationUs;
    this.tvBatCapacityUs = tvBatCapacityUs;
    this.tvChargeVoltageCutoffUs = tvChargeVoltageCutoffUs;
    this.tvChargingCurrentLimitUs = tvChargingCurrentLimitUs;
    this.tvDischargeCurrentLimitUs = tvDischargeCurrentLimitUs;
    this.tvEqualizingImpulseVoltageUs = tvEqualizingImpulseVoltageUs;
    this.tvFloatVoltageUs = tvFloatVoltageUs;
    this.tvForcedAverageChargingPower = tvForcedAverageChargingPower;
    this.tvGridConnectedDischargeCutoffVoltageUs = tvGridConnectedDischargeCutoffVoltageUs;
    this.tvLowVoltageAlarmPointUs = tvLowVoltageAlarmPointUs;
    this.tvMaintenanceChargingCurrentUs = tvMaintenanceChargingCurrentUs;
    this.tvMaintenanceCycleUs = tvMaintenanceCycleUs;
    this.tvMaintenanceDischargeCurrentUs = tvMaintenanceDischargeCurrentUs;
    this.tvOffGridDischargeCutoffVoltageUs = tvOffGridDischargeCutoffVoltageUs;
    this.tvOverVoltageProtectionPointUs = tvOverVoltageProtectionPointUs;
    this.tvRangeBatCapacityUs = tvRangeBatCapacityUs;
    this.tvRangeChargeVoltageCutoffUs = tvRangeChargeVoltageCutoffUs;
    this.tvRangeChargingCurrentLimitUs = tvRangeChargingCurrentLimitUs;
    this.tvRangeDischargeCurrentLimitUs = tvRangeDischargeCurrentLimitUs;
    this.tvRangeEqualizingImpulseVoltageUs = tvRangeEqualizingImpulseVoltageUs;
    this.tvRangeFloatVoltageUs = tvRangeFloatVoltageUs;
    this.tvRangeForcedAverageChargingPower = tvRangeForcedAverageChargingPower;
    this.tvRangeGridConnectedDischargeCutoffVoltageUs = tvRangeGridConnectedDischargeCutoffVoltageUs;
    this.tvRangeLowVoltageAlarmPointUs = tvRangeLowVoltageAlarmPointUs;
    this.tvRangeOffGridDischargeCutoffVoltageUs = tvRangeOffGridDischargeCutoffVoltageUs;
    this.tvRangeOverVoltageProtectionPointUs = tvRangeOverVoltageProtectionPointUs;
    this.tvVoltageTemperatureCompensationCoefficientUs = tvVoltageTemperatureCompensationCoefficientUs;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get linear-layout methods
   * without a cast. Every call returns the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent ViewGroup and
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ViewStoreUsBatteryLeadAcidSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the attach branch of the
    // three-argument inflate is never taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root's layout attributes are turned into LayoutParams
   * suited to that parent. attachToRoot is always false, so the inflater returns the layout root
   * rather than the parent.
   */
  @NonNull
  public static ViewStoreUsBatteryLeadAcidSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_store_us_battery_lead_acid_set_lib, parent, false);
    // Attaching happens by hand after inflation. With attachToParent true the parent must be
    // non-null, since a null parent makes addView throw NullPointerException before any lookup
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a layout with a missing view throws while its root already
    // sits inside parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as that root is a LinearLayout whose subtree
   * holds every id checked below. The lookup order decides which id the error names when several
   * are missing.
   */
  @NonNull
  public static ViewStoreUsBatteryLeadAcidSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check jumps out of this labeled block to the same error path at the end, with
    // id still holding the identifier just searched. Reaching the return inside the block means
    // every lookup succeeded.
    missingId: {
      // id is set before each lookup so that a null result leaves it naming this view. For
      // example, if et_bat_capacity_us is absent, id stays R.id.et_bat_capacity_us and the break
      // skips every later lookup.
      id = R.id.et_bat_capacity_us;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but an incompatible class throws ClassCastException here instead of
      // reaching the null check.
      MyLimitEditText etBatCapacityUs = ViewBindings.findChildViewById(rootView, id);
      if (etBatCapacityUs == null) {
        break missingId;
      }

      id = R.id.et_charge_voltage_cutoff_us;
      MyLimitEditText etChargeVoltageCutoffUs = ViewBindings.findChildViewById(rootView, id);
      if (etChargeVoltageCutoffUs == null) {
        break missingId;
      }

      id = R.id.et_charging_current_limit_us;
      MyLimitEditText etChargingCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (etChargingCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.et_discharge_current_limit_us;
      MyLimitEditText etDischargeCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (etDischargeCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.et_equalizing_impulse_voltage_us;
      MyLimitEditText etEqualizingImpulseVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (etEqualizingImpulseVoltageUs == null) {
        break missingId;
      }

      // Order matters for the report. If both et_float_voltage_us and tv_float_voltage_us were
      // missing, only et_float_voltage_us would be named, because all edit texts are checked
      // before the text views.
      id = R.id.et_float_voltage_us;
      MyLimitEditText etFloatVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (etFloatVoltageUs == null) {
        break missingId;
      }

      // This id, unlike most of its neighbours, has no _us suffix.
      // ViewStoreUsBatteryLithiumSetLibBinding looks up the same R.id constant, but each binding
      // searches only below its own root.
      id = R.id.et_forced_average_charging_power;
      MyLimitEditText etForcedAverageChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (etForcedAverageChargingPower == null) {
        break missingId;
      }

      id = R.id.et_grid_connected_discharge_cutoff_voltage_us;
      MyLimitEditText etGridConnectedDischargeCutoffVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (etGridConnectedDischargeCutoffVoltageUs == null) {
        break missingId;
      }

      id = R.id.et_low_voltage_alarm_point_us;
      MyLimitEditText etLowVoltageAlarmPointUs = ViewBindings.findChildViewById(rootView, id);
      if (etLowVoltageAlarmPointUs == null) {
        break missingId;
      }

      id = R.id.et_maintenance_charging_current_us;
      MyLimitEditText etMaintenanceChargingCurrentUs = ViewBindings.findChildViewById(rootView, id);
      if (etMaintenanceChargingCurrentUs == null) {
        break missingId;
      }

      id = R.id.et_maintenance_cycle_us;
      MyLimitEditText etMaintenanceCycleUs = ViewBindings.findChildViewById(rootView, id);
      if (etMaintenanceCycleUs == null) {
        break missingId;
      }

      id = R.id.et_maintenance_discharge_current_us;
      MyLimitEditText etMaintenanceDischargeCurrentUs = ViewBindings.findChildViewById(rootView, id);
      if (etMaintenanceDischargeCurrentUs == null) {
        break missingId;
      }

      id = R.id.et_off_grid_discharge_cutoff_voltage_us;
      MyLimitEditText etOffGridDischargeCutoffVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (etOffGridDischargeCutoffVoltageUs == null) {
        break missingId;
      }

      id = R.id.et_over_voltage_protection_point_us;
      MyLimitEditText etOverVoltageProtectionPointUs = ViewBindings.findChildViewById(rootView, id);
      if (etOverVoltageProtectionPointUs == null) {
        break missingId;
      }

      id = R.id.et_voltage_temperature_compensation_coefficient_us;
      MyLimitEditText etVoltageTemperatureCompensationCoefficientUs = ViewBindings.findChildViewById(rootView, id);
      if (etVoltageTemperatureCompensationCoefficientUs == null) {
        break missingId;
      }

      // The container is checked after all fifteen inputs and before the switches. A layout
      // lacking both this container and any input reports the input.
      id = R.id.layout_voltage_temperature_compensation_coefficient_us;
      LinearLayout layoutVoltageTemperatureCompensationCoefficientUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoltageTemperatureCompensationCoefficientUs == null) {
        break missingId;
      }

      // Switch lookups are cast to android.widget.Switch, so the layout must use that class or a
      // subclass for these three ids.
      id = R.id.sw_auto_manual_us;
      Switch swAutoManualUs = ViewBindings.findChildViewById(rootView, id);
      if (swAutoManualUs == null) {
        break missingId;
      }

      id = R.id.sw_battery_maintenance_us;
      Switch swBatteryMaintenanceUs = ViewBindings.findChildViewById(rootView, id);
      if (swBatteryMaintenanceUs == null) {
        break missingId;
      }

      id = R.id.sw_voltage_temperature_compensation_us;
      Switch swVoltageTemperatureCompensationUs = ViewBindings.findChildViewById(rootView, id);
      if (swVoltageTemperatureCompensationUs == null) {
        break missingId;
      }

      // From here on the labels are checked, all fifteen non-range text views first and then the
      // range ones. Any of them missing aborts the whole binding just as a missing input would.
      id = R.id.tv_bat_capacity_us;
      AppCompatTextView tvBatCapacityUs = ViewBindings.findChildViewById(rootView, id);
      if (tvBatCapacityUs == null) {
        break missingId;
      }

      id = R.id.tv_charge_voltage_cutoff_us;
      AppCompatTextView tvChargeVoltageCutoffUs = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeVoltageCutoffUs == null) {
        break missingId;
      }

      id = R.id.tv_charging_current_limit_us;
      AppCompatTextView tvChargingCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.tv_discharge_current_limit_us;
      AppCompatTextView tvDischargeCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargeCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.tv_equalizing_impulse_voltage_us;
      AppCompatTextView tvEqualizingImpulseVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (tvEqualizingImpulseVoltageUs == null) {
        break missingId;
      }

      id = R.id.tv_float_voltage_us;
      AppCompatTextView tvFloatVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatVoltageUs == null) {
        break missingId;
      }

      id = R.id.tv_forced_average_charging_power;
      AppCompatTextView tvForcedAverageChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvForcedAverageChargingPower == null) {
        break missingId;
      }

      id = R.id.tv_grid_connected_discharge_cutoff_voltage_us;
      AppCompatTextView tvGridConnectedDischargeCutoffVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (tvGridConnectedDischargeCutoffVoltageUs == null) {
        break missingId;
      }

      id = R.id.tv_low_voltage_alarm_point_us;
      AppCompatTextView tvLowVoltageAlarmPointUs = ViewBindings.findChildViewById(rootView, id);
      if (tvLowVoltageAlarmPointUs == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_charging_current_us;
      AppCompatTextView tvMaintenanceChargingCurrentUs = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceChargingCurrentUs == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_cycle_us;
      AppCompatTextView tvMaintenanceCycleUs = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceCycleUs == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_discharge_current_us;
      AppCompatTextView tvMaintenanceDischargeCurrentUs = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceDischargeCurrentUs == null) {
        break missingId;
      }

      id = R.id.tv_off_grid_discharge_cutoff_voltage_us;
      AppCompatTextView tvOffGridDischargeCutoffVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (tvOffGridDischargeCutoffVoltageUs == null) {
        break missingId;
      }

      id = R.id.tv_over_voltage_protection_point_us;
      AppCompatTextView tvOverVoltageProtectionPointUs = ViewBindings.findChildViewById(rootView, id);
      if (tvOverVoltageProtectionPointUs == null) {
        break missingId;
      }

      // Range text views start here. Their ids carry a range_ segment after the tv_ prefix, for
      // example tv_range_bat_capacity_us beside tv_bat_capacity_us.
      id = R.id.tv_range_bat_capacity_us;
      AppCompatTextView tvRangeBatCapacityUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeBatCapacityUs == null) {
        break missingId;
      }

      id = R.id.tv_range_charge_voltage_cutoff_us;
      AppCompatTextView tvRangeChargeVoltageCutoffUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeChargeVoltageCutoffUs == null) {
        break missingId;
      }

      id = R.id.tv_range_charging_current_limit_us;
      AppCompatTextView tvRangeChargingCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeChargingCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.tv_range_discharge_current_limit_us;
      AppCompatTextView tvRangeDischargeCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeDischargeCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.tv_range_equalizing_impulse_voltage_us;
      AppCompatTextView tvRangeEqualizingImpulseVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeEqualizingImpulseVoltageUs == null) {
        break missingId;
      }

      id = R.id.tv_range_float_voltage_us;
      AppCompatTextView tvRangeFloatVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeFloatVoltageUs == null) {
        break missingId;
      }

      id = R.id.tv_range_forced_average_charging_power;
      AppCompatTextView tvRangeForcedAverageChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeForcedAverageChargingPower == null) {
        break missingId;
      }

      id = R.id.tv_range_grid_connected_discharge_cutoff_voltage_us;
      AppCompatTextView tvRangeGridConnectedDischargeCutoffVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeGridConnectedDischargeCutoffVoltageUs == null) {
        break missingId;
      }

      id = R.id.tv_range_low_voltage_alarm_point_us;
      AppCompatTextView tvRangeLowVoltageAlarmPointUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeLowVoltageAlarmPointUs == null) {
        break missingId;
      }

      id = R.id.tv_range_off_grid_discharge_cutoff_voltage_us;
      AppCompatTextView tvRangeOffGridDischargeCutoffVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeOffGridDischargeCutoffVoltageUs == null) {
        break missingId;
      }

      id = R.id.tv_range_over_voltage_protection_point_us;
      AppCompatTextView tvRangeOverVoltageProtectionPointUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeOverVoltageProtectionPointUs == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, control reaches the return and the error path after the block
      // never runs.
      id = R.id.tv_voltage_temperature_compensation_coefficient_us;
      AppCompatTextView tvVoltageTemperatureCompensationCoefficientUs = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltageTemperatureCompensationCoefficientUs == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // LinearLayout ends in ClassCastException rather than the missing-id message. The argument
      // order must match the constructor exactly, because most neighbouring parameters share a
      // type and a swap would still compile.
      return new ViewStoreUsBatteryLeadAcidSetLibBinding((LinearLayout) rootView, etBatCapacityUs,
          etChargeVoltageCutoffUs, etChargingCurrentLimitUs, etDischargeCurrentLimitUs,
          etEqualizingImpulseVoltageUs, etFloatVoltageUs, etForcedAverageChargingPower,
          etGridConnectedDischargeCutoffVoltageUs, etLowVoltageAlarmPointUs,
          etMaintenanceChargingCurrentUs, etMaintenanceCycleUs, etMaintenanceDischargeCurrentUs,
          etOffGridDischargeCutoffVoltageUs, etOverVoltageProtectionPointUs,
          etVoltageTemperatureCompensationCoefficientUs,
          layoutVoltageTemperatureCompensationCoefficientUs, swAutoManualUs, swBatteryMaintenanceUs,
          swVoltageTemperatureCompensationUs, tvBatCapacityUs, tvChargeVoltageCutoffUs,
          tvChargingCurrentLimitUs, tvDischargeCurrentLimitUs, tvEqualizingImpulseVoltageUs,
          tvFloatVoltageUs, tvForcedAverageChargingPower, tvGridConnectedDischargeCutoffVoltageUs,
          tvLowVoltageAlarmPointUs, tvMaintenanceChargingCurrentUs, tvMaintenanceCycleUs,
          tvMaintenanceDischargeCurrentUs, tvOffGridDischargeCutoffVoltageUs,
          tvOverVoltageProtectionPointUs, tvRangeBatCapacityUs, tvRangeChargeVoltageCutoffUs,
          tvRangeChargingCurrentLimitUs, tvRangeDischargeCurrentLimitUs,
          tvRangeEqualizingImpulseVoltageUs, tvRangeFloatVoltageUs,
          tvRangeForcedAverageChargingPower, tvRangeGridConnectedDischargeCutoffVoltageUs,
          tvRangeLowVoltageAlarmPointUs, tvRangeOffGridDischargeCutoffVoltageUs,
          tvRangeOverVoltageProtectionPointUs, tvVoltageTemperatureCompensationCoefficientUs);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, which ends in id/et_float_voltage_us for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException and no partial binding is returned,
    // so a caller can only get an instance from a complete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
