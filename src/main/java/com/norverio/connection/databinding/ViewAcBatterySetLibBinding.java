/*
 * Binds a battery-settings form with a LinearLayout root and gives typed, final access to its ten
 * MyLimitEditText inputs, a wake-up Switch, two help icons, three grouping layouts and six labels.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing root
 * to bind, and both paths end in bind. bind resolves all twenty-two children by ID in a fixed
 * order, then casts the root and builds the instance. The first missing ID stops the search and is
 * reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.connection.widget.ParentLinearLayout;

/**
 * View binding for view_ac_battery_set_lib.
 */
public final class ViewAcBatterySetLibBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout because bind casts to it; a root of another type fails with
   * ClassCastException only after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyLimitEditText etBatchgCapacityH;

  @NonNull
  public final MyLimitEditText etBatchgCapacityL;

  @NonNull
  public final MyLimitEditText etBattery;

  @NonNull
  public final MyLimitEditText etBatterySocRetention;

  @NonNull
  public final MyLimitEditText etBatteryVoltageLowError;

  @NonNull
  public final MyLimitEditText etChargeCurr;

  @NonNull
  public final MyLimitEditText etDischargeCurr;

  @NonNull
  public final MyLimitEditText etDischargeDepth;

  @NonNull
  public final MyLimitEditText etDischargeMinimumVoltage;

  @NonNull
  public final MyLimitEditText etFloatVoltage;

  /**
   * ivQuestionSocRetention and ivQuestionWakeUp are plain image views with no listener set here,
   * so any click handling is attached by the caller.
   */
  @NonNull
  public final AppCompatImageView ivQuestionSocRetention;

  @NonNull
  public final AppCompatImageView ivQuestionWakeUp;

  /**
   * layoutBatterySocRetention is a plain LinearLayout, while layoutBatteryWakeup and
   * llAcParamGroup are the custom ParentLinearLayout type, so the layout must declare the matching
   * class for each of the three containers.
   */
  @NonNull
  public final LinearLayout layoutBatterySocRetention;

  @NonNull
  public final ParentLinearLayout layoutBatteryWakeup;

  @NonNull
  public final ParentLinearLayout llAcParamGroup;

  /**
   * swBatteryWakeUp is typed as android.widget.Switch, so the view under its ID must be assignable
   * to that class.
   */
  @NonNull
  public final Switch swBatteryWakeUp;

  @NonNull
  public final TextView tvBatchgCapacityH;

  @NonNull
  public final TextView tvBatchgCapacityL;

  @NonNull
  public final TextView tvBatterySocRetention;

  /**
   * tvDischargeDepth is the only label typed AppCompatTextView, while the other five labels are
   * plain TextView, so this view's XML tag must produce an AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvDischargeDepth;

  @NonNull
  public final TextView tvExpertCharge;

  @NonNull
  public final TextView tvExpertDischarge;

  /**
   * bind is the only caller and passes arguments in field declaration order, so adding a view
   * means updating the field list, this parameter list, these assignments and the call in bind
   * together.
   */
  private ViewAcBatterySetLibBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etBatchgCapacityH, @NonNull MyLimitEditText etBatchgCapacityL,
      @NonNull MyLimitEditText etBattery, @NonNull MyLimitEditText etBatterySocRetention,
      @NonNull MyLimitEditText etBatteryVoltageLowError, @NonNull MyLimitEditText etChargeCurr,
      @NonNull MyLimitEditText etDischargeCurr, @NonNull MyLimitEditText etDischargeDepth,
      @NonNull MyLimitEditText etDischargeMinimumVoltage, @NonNull MyLimitEditText etFloatVoltage,
      @NonNull AppCompatImageView ivQuestionSocRetention,
      @NonNull AppCompatImageView ivQuestionWakeUp, @NonNull LinearLayout layoutBatterySocRetention,
      @NonNull ParentLinearLayout layoutBatteryWakeup, @NonNull ParentLinearLayout llAcParamGroup,
      @NonNull Switch swBatteryWakeUp, @NonNull TextView tvBatchgCapacityH,
      @NonNull TextView tvBatchgCapacityL, @NonNull TextView tvBatterySocRetention,
      @NonNull AppCompatTextView tvDischargeDepth, @NonNull TextView tvExpertCharge,
      @NonNull TextView tvExpertDischarge) {
    this.rootView = rootView;
    this.etBatchgCapacityH = etBatchgCapacityH;
    this.etBatchgCapacityL = etBatchgCapacityL;
    this.etBattery = etBattery;
    this.etBatterySocRetention = etBatterySocRetention;
    this.etBatteryVoltageLowError = etBatteryVoltageLowError;
    this.etChargeCurr = etChargeCurr;
    this.etDischargeCurr = etDischargeCurr;
    this.etDischargeDepth = etDischargeDepth;
    this.etDischargeMinimumVoltage = etDischargeMinimumVoltage;
    this.etFloatVoltage = etFloatVoltage;
    this.ivQuestionSocRetention = ivQuestionSocRetention;
    this.ivQuestionWakeUp = ivQuestionWakeUp;
    this.layoutBatterySocRetention = layoutBatterySocRetention;
    this.layoutBatteryWakeup = layoutBatteryWakeup;
    this.llAcParamGroup = llAcParamGroup;
    this.swBatteryWakeUp = swBatteryWakeUp;
    this.tvBatchgCapacityH = tvBatchgCapacityH;
    this.tvBatchgCapacityL = tvBatchgCapacityL;
    this.tvBatterySocRetention = tvBatterySocRetention;
    this.tvDischargeDepth = tvDischargeDepth;
    this.tvExpertCharge = tvExpertCharge;
    this.tvExpertDischarge = tvExpertDischarge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAcBatterySetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not applied until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAcBatterySetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which is the view bind
    // expects; attaching follows through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_ac_battery_set_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAcBatterySetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is a single exit for all twenty-two checks: each check breaks out on
    // null, skipping the constructor call and landing on the exception below.
    missingId: {
      id = R.id.et_batchg_capacity_h;
      // findChildViewById takes its return type from the target, so a view that exists under this
      // ID but is not a MyLimitEditText throws ClassCastException here instead of taking the
      // missing-ID path.
      MyLimitEditText etBatchgCapacityH = ViewBindings.findChildViewById(rootView, id);
      if (etBatchgCapacityH == null) {
        break missingId;
      }

      // The order of these lookups decides which ID is reported when several are absent; the two
      // capacity inputs are checked before everything else.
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

      id = R.id.et_discharge_depth;
      MyLimitEditText etDischargeDepth = ViewBindings.findChildViewById(rootView, id);
      if (etDischargeDepth == null) {
        break missingId;
      }

      id = R.id.et_discharge_minimum_voltage;
      MyLimitEditText etDischargeMinimumVoltage = ViewBindings.findChildViewById(rootView, id);
      if (etDischargeMinimumVoltage == null) {
        break missingId;
      }

      id = R.id.et_float_voltage;
      MyLimitEditText etFloatVoltage = ViewBindings.findChildViewById(rootView, id);
      if (etFloatVoltage == null) {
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

      id = R.id.layout_battery_soc_retention;
      LinearLayout layoutBatterySocRetention = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatterySocRetention == null) {
        break missingId;
      }

      id = R.id.layout_battery_wakeup;
      ParentLinearLayout layoutBatteryWakeup = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryWakeup == null) {
        break missingId;
      }

      id = R.id.ll_ac_param_group;
      ParentLinearLayout llAcParamGroup = ViewBindings.findChildViewById(rootView, id);
      if (llAcParamGroup == null) {
        break missingId;
      }

      // This lookup runs only if every earlier view was found, so a missing view higher in the
      // list hides the absence of this one.
      id = R.id.sw_battery_wake_up;
      Switch swBatteryWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (swBatteryWakeUp == null) {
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

      id = R.id.tv_battery_soc_retention;
      TextView tvBatterySocRetention = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterySocRetention == null) {
        break missingId;
      }

      id = R.id.tv_discharge_depth;
      AppCompatTextView tvDischargeDepth = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargeDepth == null) {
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

      // The arguments follow the constructor's parameter order exactly; swapping two views of the
      // same type here would still compile but wire the wrong widget to a field.
      return new ViewAcBatterySetLibBinding((LinearLayout) rootView, etBatchgCapacityH,
          etBatchgCapacityL, etBattery, etBatterySocRetention, etBatteryVoltageLowError,
          etChargeCurr, etDischargeCurr, etDischargeDepth, etDischargeMinimumVoltage,
          etFloatVoltage, ivQuestionSocRetention, ivQuestionWakeUp, layoutBatterySocRetention,
          layoutBatteryWakeup, llAcParamGroup, swBatteryWakeUp, tvBatchgCapacityH,
          tvBatchgCapacityL, tvBatterySocRetention, tvDischargeDepth, tvExpertCharge,
          tvExpertDischarge);
    }
    // id still holds the value set just before the failed lookup, and getResourceName expands it
    // to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
