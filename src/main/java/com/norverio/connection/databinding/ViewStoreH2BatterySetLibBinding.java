/*
 * Binds the view tree inflated from R.layout.view_store_h2_battery_set_lib to typed, final fields,
 * so callers reach its MyLimitEditText inputs, switch, image views, text views and containers
 * without looking up ids themselves. Callers either use one of the two inflate methods, which both
 * end in bind, or call bind on a tree they already hold. bind resolves every required child by id
 * in a fixed order, stops at the first absent one and throws with that id's resource name. The
 * private constructor runs only once all are found, so a built instance never holds a null field.
 * The root must be a LinearLayoutCompat and is stored both as the root and as layoutH2Battery.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.connection.widget.ParentLinearLayout;

/**
 * Holds one reference per id-bearing view of the layout. Each is named after its id in camel case,
 * as R.id.et_batchg_capacity_h gives etBatchgCapacityH. The constructor is private and the class
 * is final, so every instance has passed bind's checks.
 */
public final class ViewStoreH2BatterySetLibBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; it is the same object as layoutH2Battery,
   * so either reference reaches the whole tree.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The MyLimitEditText inputs run from here to etLowerLimitOfBatteryGridConnectedDischarge, each
   * found below the root by its et_ id. The declared type must match the layout's view, or bind
   * fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final MyLimitEditText etBatchgCapacityH;

  @NonNull
  public final MyLimitEditText etBatchgCapacityL;

  @NonNull
  public final MyLimitEditText etBattery;

  @NonNull
  public final MyLimitEditText etBatteryRechargePower;

  @NonNull
  public final MyLimitEditText etBatterySocRetention;

  @NonNull
  public final MyLimitEditText etBatteryVoltageLowError;

  @NonNull
  public final MyLimitEditText etChargeCurr;

  @NonNull
  public final MyLimitEditText etDischargeCurr;

  @NonNull
  public final MyLimitEditText etDischargeMinimumVoltage;

  @NonNull
  public final MyLimitEditText etFloatChargeVoltage;

  @NonNull
  public final MyLimitEditText etFloatVoltage;

  @NonNull
  public final MyLimitEditText etLowerLimitOfBatteryGridConnectedDischarge;

  /**
   * Image views, all typed AppCompatImageView and resolved from the iv_ ids; bind requires each
   * one to exist in the inflated tree.
   */
  @NonNull
  public final AppCompatImageView ivAutoQuestionWakeUp;

  @NonNull
  public final AppCompatImageView ivGridLimit;

  @NonNull
  public final AppCompatImageView ivQuestionSocRetention;

  @NonNull
  public final AppCompatImageView ivQuestionWakeUp;

  @NonNull
  public final AppCompatImageView ivQuestionWakeUpYafeila;

  /**
   * Six containers are typed ParentLinearLayout: this one, layoutBatteryWakeup, layoutCapacity,
   * layoutDcdcReset, llParamGroup and llParamGroup2. Only the declared type is cast, so changing
   * one of these classes in the layout means changing the field, the constructor parameter and the
   * local in bind together.
   */
  @NonNull
  public final ParentLinearLayout layoutAutoBatteryWakeup;

  /**
   * Plain LinearLayout rows found by the layout_ ids; the ll_ fields further down are separate
   * views with their own ids, not second references to these.
   */
  @NonNull
  public final LinearLayout layoutBatchgCapacityH;

  @NonNull
  public final LinearLayout layoutBatchgCapacityL;

  @NonNull
  public final LinearLayout layoutBatterySocRechargePower;

  @NonNull
  public final LinearLayout layoutBatterySocRetention;

  @NonNull
  public final LinearLayout layoutBatteryVoltError;

  @NonNull
  public final ParentLinearLayout layoutBatteryWakeup;

  @NonNull
  public final LinearLayout layoutBatteryWakeupYafeila;

  @NonNull
  public final ParentLinearLayout layoutCapacity;

  @NonNull
  public final ParentLinearLayout layoutDcdcReset;

  @NonNull
  public final LinearLayout layoutDischargeMinVolt;

  @NonNull
  public final LinearLayout layoutExpertCharge;

  @NonNull
  public final LinearLayout layoutExpertDischarge;

  @NonNull
  public final LinearLayout layoutFloatChargeVolt;

  @NonNull
  public final LinearLayout layoutFloatVolt;

  /**
   * Not found by id: bind fills this by casting the root, so it is the very object held in
   * rootView and returned by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat layoutH2Battery;

  /**
   * A LinearLayoutCompat found by R.id.layout_param_group_2; it is a different view from
   * llParamGroup2, which has its own id and the type ParentLinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat layoutParamGroup2;

  /**
   * LinearLayout containers resolved from the ll_ ids; each has a fixed type that the view in the
   * layout must match or subclass.
   */
  @NonNull
  public final LinearLayout llBatchgCapacityH;

  @NonNull
  public final LinearLayout llBatchgCapacityL;

  @NonNull
  public final LinearLayout llBatteryContent;

  @NonNull
  public final LinearLayout llBatterySocRechargePower;

  @NonNull
  public final LinearLayout llBatterySocRetention;

  @NonNull
  public final LinearLayout llExpertCharge;

  @NonNull
  public final LinearLayout llExpertDischarge;

  @NonNull
  public final LinearLayout llFloatVoltage;

  @NonNull
  public final ParentLinearLayout llParamGroup;

  @NonNull
  public final ParentLinearLayout llParamGroup2;

  /**
   * Declared as LinearLayout, and that declared type, not the id's prefix, is what bind casts the
   * found view to.
   */
  @NonNull
  public final LinearLayout rlBatteryHeatMode;

  /**
   * The only Switch here, the framework android.widget class, so the view at
   * sw_auto_battery_wake_up must be a Switch or a subclass of it.
   */
  @NonNull
  public final Switch swAutoBatteryWakeUp;

  /**
   * Text views resolved from the tv_ ids. Most are declared as plain TextView, which any TextView
   * subclass in the layout satisfies; tvDcdcReset and tvManualWakeUp are narrowed to
   * AppCompatTextView.
   */
  @NonNull
  public final TextView tvAutoBatteryWakeUp;

  @NonNull
  public final TextView tvBatchgCapacityGrid;

  @NonNull
  public final TextView tvBatchgCapacityH;

  @NonNull
  public final TextView tvBatchgCapacityL;

  @NonNull
  public final TextView tvBatteryCapacityRange;

  @NonNull
  public final TextView tvBatteryCapacityUnit;

  @NonNull
  public final TextView tvBatteryHeatMode;

  @NonNull
  public final TextView tvBatteryHeatModeTip;

  @NonNull
  public final TextView tvBatteryName;

  @NonNull
  public final TextView tvBatterySocRechargePower;

  @NonNull
  public final TextView tvBatterySocRetention;

  @NonNull
  public final TextView tvBatteryVoltageLowError;

  @NonNull
  public final TextView tvBatteryVoltageLowErrorRange;

  @NonNull
  public final TextView tvBatteryWakeUp;

  @NonNull
  public final TextView tvBatteryWakeUpYafeila;

  /**
   * Declared as AppCompatTextView, so a plain framework TextView at tv_dcdc_reset would fail the
   * cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvDcdcReset;

  @NonNull
  public final TextView tvDischargeMinimumVoltage;

  @NonNull
  public final TextView tvExpertCharge;

  @NonNull
  public final TextView tvExpertDischarge;

  @NonNull
  public final TextView tvFloatChargeVolt;

  @NonNull
  public final TextView tvFloatVoltage;

  /**
   * Also narrowed to AppCompatTextView, with the same cast requirement on tv_manual_wake_up as
   * tvDcdcReset.
   */
  @NonNull
  public final AppCompatTextView tvManualWakeUp;

  /**
   * Resolved from the tv_range_ ids. Field names follow the id spelling exactly, as
   * tvRangeDischargeLimmit comes from tv_range_discharge_limmit, so a rename has to be made in the
   * layout and here together.
   */
  @NonNull
  public final TextView tvRangeBatchgCapacityH;

  @NonNull
  public final TextView tvRangeBatchgCapacityL;

  @NonNull
  public final TextView tvRangeBatteryRechargePower;

  @NonNull
  public final TextView tvRangeBatterySocRetention;

  @NonNull
  public final TextView tvRangeCharge;

  @NonNull
  public final TextView tvRangeDischarge;

  @NonNull
  public final TextView tvRangeDischargeLimmit;

  @NonNull
  public final TextView tvRangeDischargeMinimumVoltage;

  @NonNull
  public final TextView tvRangeFloatChargeVoltage;

  @NonNull
  public final TextView tvRangeFloatVoltage;

  /**
   * The last field and the last id bind checks; it is typed LinearLayout, and the view_ prefix of
   * its id has no effect on the cast.
   */
  @NonNull
  public final LinearLayout viewDischargeDepth;

  /**
   * Private so only bind can build an instance, and bind calls it only after every lookup has
   * returned non-null. The parameter order follows the field order, which matches bind's locals
   * and the argument list at the end of bind.
   */
  private ViewStoreH2BatterySetLibBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyLimitEditText etBatchgCapacityH, @NonNull MyLimitEditText etBatchgCapacityL,
      @NonNull MyLimitEditText etBattery, @NonNull MyLimitEditText etBatteryRechargePower,
      @NonNull MyLimitEditText etBatterySocRetention,
      @NonNull MyLimitEditText etBatteryVoltageLowError, @NonNull MyLimitEditText etChargeCurr,
      @NonNull MyLimitEditText etDischargeCurr, @NonNull MyLimitEditText etDischargeMinimumVoltage,
      @NonNull MyLimitEditText etFloatChargeVoltage, @NonNull MyLimitEditText etFloatVoltage,
      @NonNull MyLimitEditText etLowerLimitOfBatteryGridConnectedDischarge,
      @NonNull AppCompatImageView ivAutoQuestionWakeUp, @NonNull AppCompatImageView ivGridLimit,
      @NonNull AppCompatImageView ivQuestionSocRetention,
      @NonNull AppCompatImageView ivQuestionWakeUp,
      @NonNull AppCompatImageView ivQuestionWakeUpYafeila,
      @NonNull ParentLinearLayout layoutAutoBatteryWakeup,
      @NonNull LinearLayout layoutBatchgCapacityH, @NonNull LinearLayout layoutBatchgCapacityL,
      @NonNull LinearLayout layoutBatterySocRechargePower,
      @NonNull LinearLayout layoutBatterySocRetention, @NonNull LinearLayout layoutBatteryVoltError,
      @NonNull ParentLinearLayout layoutBatteryWakeup,
      @NonNull LinearLayout layoutBatteryWakeupYafeila,
      @NonNull ParentLinearLayout layoutCapacity, @NonNull ParentLinearLayout layoutDcdcReset,
      @NonNull LinearLayout layoutDischargeMinVolt, @NonNull LinearLayout layoutExpertCharge,
      @NonNull LinearLayout layoutExpertDischarge, @NonNull LinearLayout layoutFloatChargeVolt,
      @NonNull LinearLayout layoutFloatVolt, @NonNull LinearLayoutCompat layoutH2Battery,
      @NonNull LinearLayoutCompat layoutParamGroup2, @NonNull LinearLayout llBatchgCapacityH,
      @NonNull LinearLayout llBatchgCapacityL, @NonNull LinearLayout llBatteryContent,
      @NonNull LinearLayout llBatterySocRechargePower, @NonNull LinearLayout llBatterySocRetention,
      @NonNull LinearLayout llExpertCharge, @NonNull LinearLayout llExpertDischarge,
      @NonNull LinearLayout llFloatVoltage, @NonNull ParentLinearLayout llParamGroup,
      @NonNull ParentLinearLayout llParamGroup2, @NonNull LinearLayout rlBatteryHeatMode,
      @NonNull Switch swAutoBatteryWakeUp, @NonNull TextView tvAutoBatteryWakeUp,
      @NonNull TextView tvBatchgCapacityGrid, @NonNull TextView tvBatchgCapacityH,
      @NonNull TextView tvBatchgCapacityL, @NonNull TextView tvBatteryCapacityRange,
      @NonNull TextView tvBatteryCapacityUnit, @NonNull TextView tvBatteryHeatMode,
      @NonNull TextView tvBatteryHeatModeTip, @NonNull TextView tvBatteryName,
      @NonNull TextView tvBatterySocRechargePower, @NonNull TextView tvBatterySocRetention,
      @NonNull TextView tvBatteryVoltageLowError, @NonNull TextView tvBatteryVoltageLowErrorRange,
      @NonNull TextView tvBatteryWakeUp, @NonNull TextView tvBatteryWakeUpYafeila,
      @NonNull AppCompatTextView tvDcdcReset, @NonNull TextView tvDischargeMinimumVoltage,
      @NonNull TextView tvExpertCharge, @NonNull TextView tvExpertDischarge,
      @NonNull TextView tvFloatChargeVolt, @NonNull TextView tvFloatVoltage,
      @NonNull AppCompatTextView tvManualWakeUp, @NonNull TextView tvRangeBatchgCapacityH,
      @NonNull TextView tvRangeBatchgCapacityL, @NonNull TextView tvRangeBatteryRechargePower,
      @NonNull TextView tvRangeBatterySocRetention, @NonNull TextView tvRangeCharge,
      @NonNull TextView tvRangeDischarge, @NonNull TextView tvRangeDischargeLimmit,
      @NonNull TextView tvRangeDischargeMinimumVoltage,
      @NonNull TextView tvRangeFloatChargeVoltage, @NonNull TextView tvRangeFloatVoltage,
      @NonNull LinearLayout viewDischargeDepth) {
    // Plain reference stores with no checks and no copies; the non-null guarantee behind every
    // @NonNull field comes from bind alone.
    this.rootView = rootView;
    this.etBatchgCapacityH = etBatchgCapacityH;
    this.etBatchgCapacityL = etBatchgCapacityL;
    this.etBattery = etBattery;
    this.etBatteryRechargePower = etBatteryRechargePower;
    this.etBatterySocRetention = etBatterySocRetention;
    this.etBatteryVoltageLowError = etBatteryVoltageLowError;
    this.etChargeCurr = etChargeCurr;
    this.etDischargeCurr = etDischargeCurr;
    this.etDischargeMinimumVoltage = etDischargeMinimumVoltage;
    this.etFloatChargeVoltage = etFloatChargeVoltage;
    this.etFloatVoltage = etFloatVoltage;
    this.etLowerLimitOfBatteryGridConnectedDischarge = etLowerLimitOfBatteryGridConnectedDischarge;
    this.ivAutoQuestionWakeUp = ivAutoQuestionWakeUp;
    this.ivGridLimit = ivGridLimit;
    this.ivQuestionSocRetention = ivQuestionSocRetention;
    this.ivQuestionWakeUp = ivQuestionWakeUp;
    this.ivQuestionWakeUpYafeila = ivQuestionWakeUpYafeila;
    this.layoutAutoBatteryWakeup = layoutAutoBatteryWakeup;
    this.layoutBatchgCapacityH = layoutBatchgCapacityH;
    this.layoutBatchgCapacityL = layoutBatchgCapacityL;
    this.layoutBatterySocRechargePower = layoutBatterySocRechargePower;
    this.layoutBatterySocRetention = layoutBatterySocRetention;
    this.layoutBatteryVoltError = layoutBatteryVoltError;
    this.layoutBatteryWakeup = layoutBatteryWakeup;
    this.layoutBatteryWakeupYafeila = layoutBatteryWakeupYafeila;
    this.layoutCapacity = layoutCapacity;
    this.layoutDcdcReset = layoutDcdcReset;
    this.layoutDischargeMinVolt = layoutDischargeMinVolt;
    this.layoutExpertCharge = layoutExpertCharge;
    this.layoutExpertDischarge = layoutExpertDischarge;
    this.layoutFloatChargeVolt = layoutFloatChargeVolt;
    this.layoutFloatVolt = layoutFloatVolt;
    // Receives the same object as rootView, because bind passes the cast root for both parameters.
    this.layoutH2Battery = layoutH2Battery;
    this.layoutParamGroup2 = layoutParamGroup2;
    this.llBatchgCapacityH = llBatchgCapacityH;
    this.llBatchgCapacityL = llBatchgCapacityL;
    this.llBatteryContent = llBatteryContent;
    this.llBatterySocRechargePower = llBatterySocRechargePower;
    this.llBatterySocRetention = llBatterySocRetention;
    this.llExpertCharge = llExpertCharge;
    this.llExpertDischarge = llExpertDischarge;
    this.llFloatVoltage = llFloatVoltage;
    this.llParamGroup = llParamGroup;
    this.llParamGroup2 = llParamGroup2;
    this.rlBatteryHeatMode = rlBatteryHeatMode;
    this.swAutoBatteryWakeUp = swAutoBatteryWakeUp;
    this.tvAutoBatteryWakeUp = tvAutoBatteryWakeUp;
    this.tvBatchgCapacityGrid = tvBatchgCapacityGrid;
    this.tvBatchgCapacityH = tvBatchgCapacityH;
    this.tvBatchgCapacityL = tvBatchgCapacityL;
    this.tvBatteryCapacityRange = tvBatteryCapacityRange;
    this.tvBatteryCapacityUnit = tvBatteryCapacityUnit;
    this.tvBatteryHeatMode = tvBatteryHeatMode;
    this.tvBatteryHeatModeTip = tvBatteryHeatModeTip;
    this.tvBatteryName = tvBatteryName;
    this.tvBatterySocRechargePower = tvBatterySocRechargePower;
    this.tvBatterySocRetention = tvBatterySocRetention;
    this.tvBatteryVoltageLowError = tvBatteryVoltageLowError;
    this.tvBatteryVoltageLowErrorRange = tvBatteryVoltageLowErrorRange;
    this.tvBatteryWakeUp = tvBatteryWakeUp;
    this.tvBatteryWakeUpYafeila = tvBatteryWakeUpYafeila;
    this.tvDcdcReset = tvDcdcReset;
    this.tvDischargeMinimumVoltage = tvDischargeMinimumVoltage;
    this.tvExpertCharge = tvExpertCharge;
    this.tvExpertDischarge = tvExpertDischarge;
    this.tvFloatChargeVolt = tvFloatChargeVolt;
    this.tvFloatVoltage = tvFloatVoltage;
    this.tvManualWakeUp = tvManualWakeUp;
    this.tvRangeBatchgCapacityH = tvRangeBatchgCapacityH;
    this.tvRangeBatchgCapacityL = tvRangeBatchgCapacityL;
    this.tvRangeBatteryRechargePower = tvRangeBatteryRechargePower;
    this.tvRangeBatterySocRetention = tvRangeBatterySocRetention;
    this.tvRangeCharge = tvRangeCharge;
    this.tvRangeDischarge = tvRangeDischarge;
    this.tvRangeDischargeLimmit = tvRangeDischargeLimmit;
    this.tvRangeDischargeMinimumVoltage = tvRangeDischargeMinimumVoltage;
    this.tvRangeFloatChargeVoltage = tvRangeFloatChargeVoltage;
    this.tvRangeFloatVoltage = tvRangeFloatVoltage;
    // After this last store every public field is set; none is reassigned later because all are
    // final.
    this.viewDischargeDepth = viewDischargeDepth;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayoutCompat return type, so callers can use the
   * root as that type without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the stored reference each time; no view is created or looked up here.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a container
   * and nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewStoreH2BatterySetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the three-argument path never
    // reaches its addView call.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then resolves all children through bind. A null
   * parent is accepted only when attachToParent is false, because the attach step calls addView on
   * parent.
   */
  @NonNull
  public static ViewStoreH2BatterySetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies LayoutParams for the
    // root, and inflate returns the new root rather than the parent. Passing attachToParent
    // straight through would hand the parent to bind, which would then search the wrong tree and
    // cast the wrong view as the root.
    View root = inflater.inflate(R.layout.view_store_h2_battery_set_lib, parent, false);
    // Attaching happens before bind, so the root is already in parent's hierarchy when the lookups
    // begin. The lookups only search below root, so parent's other children can never match an id.
    if (attachToParent) {
      // Adding by hand after inflation keeps root as the inflated LinearLayoutCompat, which is
      // what bind needs as its argument.
      parent.addView(root);
    }
    // Hands the inflated root, not the parent, to bind, which does every id lookup from it.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree, whether just inflated or supplied by the caller.
   * rootView must be a LinearLayoutCompat with every required id somewhere beneath it, or this
   * throws.
   */
  @NonNull
  public static ViewStoreH2BatterySetLibBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw below with id
    // still set; the return inside the block is the only exit on success.
    missingId: {
      // id is reassigned before every lookup, so at a break it holds exactly the id that was not
      // found.
      id = R.id.et_batchg_capacity_h;
      // findChildViewById searches the views below rootView and returns null when nothing matches.
      // The result is cast to the local's declared type at this assignment, so a view of the wrong
      // class raises ClassCastException here instead of taking the break.
      MyLimitEditText etBatchgCapacityH = ViewBindings.findChildViewById(rootView, id);
      // A null result is the only trigger for the missing-view path; nothing else about the found
      // view, such as its visibility or enabled state, is checked.
      if (etBatchgCapacityH == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, which decides which view is
      // reported when several are missing. For example, if et_batchg_capacity_h is found but
      // et_batchg_capacity_l is not, id is R.id.et_batchg_capacity_l at the break, and no later id
      // is tried.
      id = R.id.et_batchg_capacity_l;
      MyLimitEditText etBatchgCapacityL = ViewBindings.findChildViewById(rootView, id);
      if (etBatchgCapacityL == null) {
        break missingId;
      }

      id = R.id.et_battery;
      MyLimitEditText etBattery = ViewBindings.findChildViewById(rootView, id);
      if (etBattery == null) {
        break missingId;
      }

      id = R.id.et_battery_recharge_power;
      MyLimitEditText etBatteryRechargePower = ViewBindings.findChildViewById(rootView, id);
      if (etBatteryRechargePower == null) {
        break missingId;
      }

      id = R.id.et_battery_soc_retention;
      MyLimitEditText etBatterySocRetention = ViewBindings.findChildViewById(rootView, id);
      if (etBatterySocRetention == null) {
        break missingId;
      }

      id = R.id.et_battery_voltage_low_error;
      MyLimitEditText etBatteryVoltageLowError = ViewBindings.findChildViewById(rootView, id);
      if (etBatteryVoltageLowError == null) {
        break missingId;
      }

      id = R.id.et_charge_curr;
      MyLimitEditText etChargeCurr = ViewBindings.findChildViewById(rootView, id);
      if (etChargeCurr == null) {
        break missingId;
      }

      id = R.id.et_discharge_curr;
      MyLimitEditText etDischargeCurr = ViewBindings.findChildViewById(rootView, id);
      if (etDischargeCurr == null) {
        break missingId;
      }

      id = R.id.et_discharge_minimum_voltage;
      MyLimitEditText etDischargeMinimumVoltage = ViewBindings.findChildViewById(rootView, id);
      if (etDischargeMinimumVoltage == null) {
        break missingId;
      }

      id = R.id.et_float_charge_voltage;
      MyLimitEditText etFloatChargeVoltage = ViewBindings.findChildViewById(rootView, id);
      if (etFloatChargeVoltage == null) {
        break missingId;
      }

      id = R.id.et_float_voltage;
      MyLimitEditText etFloatVoltage = ViewBindings.findChildViewById(rootView, id);
      if (etFloatVoltage == null) {
        break missingId;
      }

      // The same pattern holds for long ids: the local, the field and the constructor parameter
      // all carry the camel-case form of the id.
      id = R.id.et_lower_limit_of_battery_grid_connected_discharge;
      MyLimitEditText etLowerLimitOfBatteryGridConnectedDischarge = ViewBindings.findChildViewById(rootView, id);
      if (etLowerLimitOfBatteryGridConnectedDischarge == null) {
        break missingId;
      }

      id = R.id.iv_auto_question_wake_up;
      AppCompatImageView ivAutoQuestionWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoQuestionWakeUp == null) {
        break missingId;
      }

      id = R.id.iv_grid_limit;
      AppCompatImageView ivGridLimit = ViewBindings.findChildViewById(rootView, id);
      if (ivGridLimit == null) {
        break missingId;
      }

      id = R.id.iv_question_soc_retention;
      AppCompatImageView ivQuestionSocRetention = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionSocRetention == null) {
        break missingId;
      }

      id = R.id.iv_question_wake_up;
      AppCompatImageView ivQuestionWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionWakeUp == null) {
        break missingId;
      }

      id = R.id.iv_question_wake_up_yafeila;
      AppCompatImageView ivQuestionWakeUpYafeila = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionWakeUpYafeila == null) {
        break missingId;
      }

      // The first lookup typed ParentLinearLayout. The lookup method is generic and adapts to each
      // local's declared type, so the pattern is identical for every container class.
      id = R.id.layout_auto_battery_wakeup;
      ParentLinearLayout layoutAutoBatteryWakeup = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoBatteryWakeup == null) {
        break missingId;
      }

      id = R.id.layout_batchg_capacity_h;
      LinearLayout layoutBatchgCapacityH = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatchgCapacityH == null) {
        break missingId;
      }

      id = R.id.layout_batchg_capacity_l;
      LinearLayout layoutBatchgCapacityL = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatchgCapacityL == null) {
        break missingId;
      }

      id = R.id.layout_battery_soc_recharge_power;
      LinearLayout layoutBatterySocRechargePower = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatterySocRechargePower == null) {
        break missingId;
      }

      id = R.id.layout_battery_soc_retention;
      LinearLayout layoutBatterySocRetention = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatterySocRetention == null) {
        break missingId;
      }

      id = R.id.layout_battery_volt_error;
      LinearLayout layoutBatteryVoltError = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryVoltError == null) {
        break missingId;
      }

      id = R.id.layout_battery_wakeup;
      ParentLinearLayout layoutBatteryWakeup = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryWakeup == null) {
        break missingId;
      }

      id = R.id.layout_battery_wakeup_yafeila;
      LinearLayout layoutBatteryWakeupYafeila = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryWakeupYafeila == null) {
        break missingId;
      }

      id = R.id.layout_capacity;
      ParentLinearLayout layoutCapacity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCapacity == null) {
        break missingId;
      }

      id = R.id.layout_dcdc_reset;
      ParentLinearLayout layoutDcdcReset = ViewBindings.findChildViewById(rootView, id);
      if (layoutDcdcReset == null) {
        break missingId;
      }

      id = R.id.layout_discharge_min_volt;
      LinearLayout layoutDischargeMinVolt = ViewBindings.findChildViewById(rootView, id);
      if (layoutDischargeMinVolt == null) {
        break missingId;
      }

      id = R.id.layout_expert_charge;
      LinearLayout layoutExpertCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpertCharge == null) {
        break missingId;
      }

      id = R.id.layout_expert_discharge;
      LinearLayout layoutExpertDischarge = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpertDischarge == null) {
        break missingId;
      }

      id = R.id.layout_float_charge_volt;
      LinearLayout layoutFloatChargeVolt = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatChargeVolt == null) {
        break missingId;
      }

      id = R.id.layout_float_volt;
      LinearLayout layoutFloatVolt = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatVolt == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id, because the lookup searches only the root's
      // children and their descendants and would not match the root itself. A root of any other
      // class fails here with ClassCastException, before the remaining lookups run.
      LinearLayoutCompat layoutH2Battery = (LinearLayoutCompat) rootView;

      // layout_param_group_2 is read into a LinearLayoutCompat, unlike ll_param_group_2 below,
      // which is read as a ParentLinearLayout; the two ids name distinct views.
      id = R.id.layout_param_group_2;
      LinearLayoutCompat layoutParamGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutParamGroup2 == null) {
        break missingId;
      }

      id = R.id.ll_batchg_capacity_h;
      LinearLayout llBatchgCapacityH = ViewBindings.findChildViewById(rootView, id);
      if (llBatchgCapacityH == null) {
        break missingId;
      }

      id = R.id.ll_batchg_capacity_l;
      LinearLayout llBatchgCapacityL = ViewBindings.findChildViewById(rootView, id);
      if (llBatchgCapacityL == null) {
        break missingId;
      }

      id = R.id.ll_battery_content;
      LinearLayout llBatteryContent = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryContent == null) {
        break missingId;
      }

      id = R.id.ll_battery_soc_recharge_power;
      LinearLayout llBatterySocRechargePower = ViewBindings.findChildViewById(rootView, id);
      if (llBatterySocRechargePower == null) {
        break missingId;
      }

      id = R.id.ll_battery_soc_retention;
      LinearLayout llBatterySocRetention = ViewBindings.findChildViewById(rootView, id);
      if (llBatterySocRetention == null) {
        break missingId;
      }

      id = R.id.ll_expert_charge;
      LinearLayout llExpertCharge = ViewBindings.findChildViewById(rootView, id);
      if (llExpertCharge == null) {
        break missingId;
      }

      id = R.id.ll_expert_discharge;
      LinearLayout llExpertDischarge = ViewBindings.findChildViewById(rootView, id);
      if (llExpertDischarge == null) {
        break missingId;
      }

      id = R.id.ll_float_voltage;
      LinearLayout llFloatVoltage = ViewBindings.findChildViewById(rootView, id);
      if (llFloatVoltage == null) {
        break missingId;
      }

      // ll_param_group and ll_param_group_2 both resolve to ParentLinearLayout, matching their
      // field declarations.
      id = R.id.ll_param_group;
      ParentLinearLayout llParamGroup = ViewBindings.findChildViewById(rootView, id);
      if (llParamGroup == null) {
        break missingId;
      }

      id = R.id.ll_param_group_2;
      ParentLinearLayout llParamGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (llParamGroup2 == null) {
        break missingId;
      }

      id = R.id.rl_battery_heat_mode;
      LinearLayout rlBatteryHeatMode = ViewBindings.findChildViewById(rootView, id);
      if (rlBatteryHeatMode == null) {
        break missingId;
      }

      // The Switch gets the same null test and nothing more; its checked state is neither read nor
      // set here, so any initial state comes from the layout or from callers.
      id = R.id.sw_auto_battery_wake_up;
      Switch swAutoBatteryWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (swAutoBatteryWakeUp == null) {
        break missingId;
      }

      id = R.id.tv_auto_battery_wake_up;
      TextView tvAutoBatteryWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoBatteryWakeUp == null) {
        break missingId;
      }

      id = R.id.tv_batchg_capacity_grid;
      TextView tvBatchgCapacityGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchgCapacityGrid == null) {
        break missingId;
      }

      id = R.id.tv_batchg_capacity_h;
      TextView tvBatchgCapacityH = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchgCapacityH == null) {
        break missingId;
      }

      id = R.id.tv_batchg_capacity_l;
      TextView tvBatchgCapacityL = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchgCapacityL == null) {
        break missingId;
      }

      id = R.id.tv_battery_capacity_range;
      TextView tvBatteryCapacityRange = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCapacityRange == null) {
        break missingId;
      }

      id = R.id.tv_battery_capacity_unit;
      TextView tvBatteryCapacityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCapacityUnit == null) {
        break missingId;
      }

      id = R.id.tv_battery_heat_mode;
      TextView tvBatteryHeatMode = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryHeatMode == null) {
        break missingId;
      }

      id = R.id.tv_battery_heat_mode_tip;
      TextView tvBatteryHeatModeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryHeatModeTip == null) {
        break missingId;
      }

      id = R.id.tv_battery_name;
      TextView tvBatteryName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryName == null) {
        break missingId;
      }

      id = R.id.tv_battery_soc_recharge_power;
      TextView tvBatterySocRechargePower = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterySocRechargePower == null) {
        break missingId;
      }

      id = R.id.tv_battery_soc_retention;
      TextView tvBatterySocRetention = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterySocRetention == null) {
        break missingId;
      }

      id = R.id.tv_battery_voltage_low_error;
      TextView tvBatteryVoltageLowError = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryVoltageLowError == null) {
        break missingId;
      }

      id = R.id.tv_battery_voltage_low_error_range;
      TextView tvBatteryVoltageLowErrorRange = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryVoltageLowErrorRange == null) {
        break missingId;
      }

      id = R.id.tv_battery_wake_up;
      TextView tvBatteryWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryWakeUp == null) {
        break missingId;
      }

      id = R.id.tv_battery_wake_up_yafeila;
      TextView tvBatteryWakeUpYafeila = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryWakeUpYafeila == null) {
        break missingId;
      }

      // Cast to AppCompatTextView at this assignment; a framework TextView at this id throws
      // ClassCastException rather than being reported as missing.
      id = R.id.tv_dcdc_reset;
      AppCompatTextView tvDcdcReset = ViewBindings.findChildViewById(rootView, id);
      if (tvDcdcReset == null) {
        break missingId;
      }

      id = R.id.tv_discharge_minimum_voltage;
      TextView tvDischargeMinimumVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargeMinimumVoltage == null) {
        break missingId;
      }

      id = R.id.tv_expert_charge;
      TextView tvExpertCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertCharge == null) {
        break missingId;
      }

      id = R.id.tv_expert_discharge;
      TextView tvExpertDischarge = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertDischarge == null) {
        break missingId;
      }

      id = R.id.tv_float_charge_volt;
      TextView tvFloatChargeVolt = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatChargeVolt == null) {
        break missingId;
      }

      id = R.id.tv_float_voltage;
      TextView tvFloatVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatVoltage == null) {
        break missingId;
      }

      id = R.id.tv_manual_wake_up;
      AppCompatTextView tvManualWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvManualWakeUp == null) {
        break missingId;
      }

      id = R.id.tv_range_batchg_capacity_h;
      TextView tvRangeBatchgCapacityH = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeBatchgCapacityH == null) {
        break missingId;
      }

      id = R.id.tv_range_batchg_capacity_l;
      TextView tvRangeBatchgCapacityL = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeBatchgCapacityL == null) {
        break missingId;
      }

      id = R.id.tv_range_battery_recharge_power;
      TextView tvRangeBatteryRechargePower = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeBatteryRechargePower == null) {
        break missingId;
      }

      id = R.id.tv_range_battery_soc_retention;
      TextView tvRangeBatterySocRetention = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeBatterySocRetention == null) {
        break missingId;
      }

      id = R.id.tv_range_charge;
      TextView tvRangeCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeCharge == null) {
        break missingId;
      }

      id = R.id.tv_range_discharge;
      TextView tvRangeDischarge = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeDischarge == null) {
        break missingId;
      }

      id = R.id.tv_range_discharge_limmit;
      TextView tvRangeDischargeLimmit = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeDischargeLimmit == null) {
        break missingId;
      }

      id = R.id.tv_range_discharge_minimum_voltage;
      TextView tvRangeDischargeMinimumVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeDischargeMinimumVoltage == null) {
        break missingId;
      }

      id = R.id.tv_range_float_charge_voltage;
      TextView tvRangeFloatChargeVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeFloatChargeVoltage == null) {
        break missingId;
      }

      id = R.id.tv_range_float_voltage;
      TextView tvRangeFloatVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeFloatVoltage == null) {
        break missingId;
      }

      // The final required id. Once this check passes every local is non-null, which is what lets
      // the constructor's @NonNull fields hold.
      id = R.id.view_discharge_depth;
      LinearLayout viewDischargeDepth = ViewBindings.findChildViewById(rootView, id);
      if (viewDischargeDepth == null) {
        break missingId;
      }

      // The cast root is passed first and layoutH2Battery, the same object, is passed again in its
      // field position, so rootView and layoutH2Battery end up identical.
      return new ViewStoreH2BatterySetLibBinding((LinearLayoutCompat) rootView, etBatchgCapacityH,
          etBatchgCapacityL, etBattery, etBatteryRechargePower, etBatterySocRetention,
          etBatteryVoltageLowError, etChargeCurr, etDischargeCurr, etDischargeMinimumVoltage,
          etFloatChargeVoltage, etFloatVoltage, etLowerLimitOfBatteryGridConnectedDischarge,
          ivAutoQuestionWakeUp, ivGridLimit, ivQuestionSocRetention, ivQuestionWakeUp,
          ivQuestionWakeUpYafeila, layoutAutoBatteryWakeup, layoutBatchgCapacityH,
          layoutBatchgCapacityL, layoutBatterySocRechargePower, layoutBatterySocRetention,
          layoutBatteryVoltError, layoutBatteryWakeup, layoutBatteryWakeupYafeila, layoutCapacity,
          layoutDcdcReset, layoutDischargeMinVolt, layoutExpertCharge, layoutExpertDischarge,
          layoutFloatChargeVolt, layoutFloatVolt, layoutH2Battery, layoutParamGroup2,
          llBatchgCapacityH, llBatchgCapacityL, llBatteryContent, llBatterySocRechargePower,
          llBatterySocRetention, llExpertCharge, llExpertDischarge, llFloatVoltage, llParamGroup,
          llParamGroup2, rlBatteryHeatMode, swAutoBatteryWakeUp, tvAutoBatteryWakeUp,
          tvBatchgCapacityGrid, tvBatchgCapacityH, tvBatchgCapacityL, tvBatteryCapacityRange,
          tvBatteryCapacityUnit, tvBatteryHeatMode, tvBatteryHeatModeTip, tvBatteryName,
          tvBatterySocRechargePower, tvBatterySocRetention, tvBatteryVoltageLowError,
          tvBatteryVoltageLowErrorRange, tvBatteryWakeUp, tvBatteryWakeUpYafeila, tvDcdcReset,
          tvDischargeMinimumVoltage, tvExpertCharge, tvExpertDischarge, tvFloatChargeVolt,
          tvFloatVoltage, tvManualWakeUp, tvRangeBatchgCapacityH, tvRangeBatchgCapacityL,
          tvRangeBatteryRechargePower, tvRangeBatterySocRetention, tvRangeCharge, tvRangeDischarge,
          tvRangeDischargeLimmit, tvRangeDischargeMinimumVoltage, tvRangeFloatChargeVoltage,
          tvRangeFloatVoltage, viewDischargeDepth);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, such as one ending in id/et_batchg_capacity_l, so the message names
    // the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException carrying that name, so no partly built binding
    // ever reaches callers of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
