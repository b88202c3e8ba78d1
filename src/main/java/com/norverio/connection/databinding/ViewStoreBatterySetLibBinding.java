/*
 * Holds typed references to every view in the view_store_battery_set_lib layout, so callers reach
 * each input, label and container without repeating id lookups. An instance comes either from
 * inflate, which inflates the layout and passes its root to bind, or from bind called directly on
 * a root inflated elsewhere. bind resolves thirty-one ids in a fixed order and builds the object
 * only when every lookup succeeds. The first missing id aborts the whole bind with a
 * NullPointerException naming that resource. After construction every field points into the tree
 * returned by getRoot and none is ever reassigned.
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
 * View binding for view_store_battery_set_lib.
 */
public final class ViewStoreBatterySetLibBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever view it receives to LinearLayout, so the
   * layout's top element has to be a LinearLayout or bind throws ClassCastException, even after
   * all child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of ten MyLimitEditText fields. Every public field is final and has already passed bind's
   * null check, so it refers to a live view in this tree for as long as the binding exists and
   * needs no null test by callers.
   */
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
   * Field types here are the types bind assigns each lookup to. Changing an element's class in the
   * layout without changing the field type makes bind fail with ClassCastException instead of
   * reporting a missing view.
   */
  @NonNull
  public final AppCompatImageView ivQuestionSocRetention;

  @NonNull
  public final AppCompatImageView ivQuestionWakeUp;

  @NonNull
  public final ParentLinearLayout layoutBatteryWakeup;

  @NonNull
  public final LinearLayout layoutSocRetention;

  @NonNull
  public final ParentLinearLayout llBatteryCapacity;

  @NonNull
  public final ParentLinearLayout llParamGroup;

  /**
   * Typed as the platform Switch, so the layout element must be a Switch or a subclass of it for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final Switch swBatteryWakeUp;

  @NonNull
  public final TextView tvBatchgCapacityH;

  @NonNull
  public final TextView tvBatchgCapacityL;

  @NonNull
  public final TextView tvBatteryName;

  @NonNull
  public final TextView tvBatterySocRetention;

  @NonNull
  public final TextView tvBatteryVoltageLowError;

  /**
   * The only text view in this binding typed as AppCompatTextView. Its layout element must be that
   * class or a subclass, while the plain TextView fields around it accept any TextView.
   */
  @NonNull
  public final AppCompatTextView tvDischargeDepth;

  @NonNull
  public final TextView tvDischargeMinimumVoltage;

  @NonNull
  public final TextView tvExpertCharge;

  @NonNull
  public final TextView tvExpertDischarge;

  @NonNull
  public final TextView tvFloatVoltage;

  /**
   * Like every field of this class, the range text views are only located and stored; this class
   * sets no text, visibility or listener on any of them.
   */
  @NonNull
  public final TextView tvRangeBatchgCapacityH;

  @NonNull
  public final TextView tvRangeBatchgCapacityL;

  @NonNull
  public final TextView tvRangeBatterySocRetention;

  @NonNull
  public final TextView tvRangeDischarge;

  /**
   * Private, so instances come only from bind. Many parameters share a type, so the argument order
   * in bind's constructor call must match this list exactly; swapping two TextView arguments would
   * compile and silently put views in the wrong fields.
   */
  private ViewStoreBatterySetLibBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etBatchgCapacityH, @NonNull MyLimitEditText etBatchgCapacityL,
      @NonNull MyLimitEditText etBattery, @NonNull MyLimitEditText etBatterySocRetention,
      @NonNull MyLimitEditText etBatteryVoltageLowError, @NonNull MyLimitEditText etChargeCurr,
      @NonNull MyLimitEditText etDischargeCurr, @NonNull MyLimitEditText etDischargeDepth,
      @NonNull MyLimitEditText etDischargeMinimumVoltage, @NonNull MyLimitEditText etFloatVoltage,
      @NonNull AppCompatImageView ivQuestionSocRetention,
      @NonNull AppCompatImageView ivQuestionWakeUp, @NonNull ParentLinearLayout layoutBatteryWakeup,
      @NonNull LinearLayout layoutSocRetention, @NonNull ParentLinearLayout llBatteryCapacity,
      @NonNull ParentLinearLayout llParamGroup, @NonNull Switch swBatteryWakeUp,
      @NonNull TextView tvBatchgCapacityH, @NonNull TextView tvBatchgCapacityL,
      @NonNull TextView tvBatteryName, @NonNull TextView tvBatterySocRetention,
      @NonNull TextView tvBatteryVoltageLowError, @NonNull AppCompatTextView tvDischargeDepth,
      @NonNull TextView tvDischargeMinimumVoltage, @NonNull TextView tvExpertCharge,
      @NonNull TextView tvExpertDischarge, @NonNull TextView tvFloatVoltage,
      @NonNull TextView tvRangeBatchgCapacityH, @NonNull TextView tvRangeBatchgCapacityL,
      @NonNull TextView tvRangeBatterySocRetention, @NonNull TextView tvRangeDischarge) {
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
    this.layoutBatteryWakeup = layoutBatteryWakeup;
    this.layoutSocRetention = layoutSocRetention;
    this.llBatteryCapacity = llBatteryCapacity;
    this.llParamGroup = llParamGroup;
    this.swBatteryWakeUp = swBatteryWakeUp;
    this.tvBatchgCapacityH = tvBatchgCapacityH;
    this.tvBatchgCapacityL = tvBatchgCapacityL;
    this.tvBatteryName = tvBatteryName;
    this.tvBatterySocRetention = tvBatterySocRetention;
    this.tvBatteryVoltageLowError = tvBatteryVoltageLowError;
    this.tvDischargeDepth = tvDischargeDepth;
    this.tvDischargeMinimumVoltage = tvDischargeMinimumVoltage;
    this.tvExpertCharge = tvExpertCharge;
    this.tvExpertDischarge = tvExpertDischarge;
    this.tvFloatVoltage = tvFloatVoltage;
    this.tvRangeBatchgCapacityH = tvRangeBatchgCapacityH;
    this.tvRangeBatchgCapacityL = tvRangeBatchgCapacityL;
    this.tvRangeBatterySocRetention = tvRangeBatterySocRetention;
    this.tvRangeDischarge = tvRangeDischarge;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy, so adding or removing it moves
   * the tree that every field points into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot to a container
   * itself. With a null parent the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ViewStoreBatterySetLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's LayoutParams from it even when
   * attachToParent is false.
   */
  @NonNull
  public static ViewStoreBatterySetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Attaching here would make it return the parent instead
    // of the layout's own root, and bind needs the layout's root, so attachment is done separately
    // below.
    View root = inflater.inflate(R.layout.view_store_battery_set_lib, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as bind's NullPointerException, after the root has already been
    // added to the parent when attachment was requested.
    return bind(root);
  }

  /**
   * Can be called on a root inflated elsewhere. That root must be a LinearLayout that contains all
   * thirty-one ids, and each view must be of the class its field expects.
   */
  @NonNull
  public static ViewStoreBatterySetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the throw after the block. The return inside is the only way out on
    // success.
    missingId: {
      // id is assigned before every lookup, so when a break happens it still holds the id that was
      // not found.
      id = R.id.et_batchg_capacity_h;
      // findChildViewById returns null when no view under rootView has this id. Its generic result
      // is cast on assignment, so a view of the wrong class throws ClassCastException here rather
      // than yielding null.
      MyLimitEditText etBatchgCapacityH = ViewBindings.findChildViewById(rootView, id);
      if (etBatchgCapacityH == null) {
        break missingId;
      }

      // Lookups stop at the first gap. If et_batchg_capacity_h exists but et_batchg_capacity_l
      // does not, the error names et_batchg_capacity_l and none of the later ids are checked.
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

      id = R.id.layout_battery_wakeup;
      ParentLinearLayout layoutBatteryWakeup = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryWakeup == null) {
        break missingId;
      }

      id = R.id.layout_soc_retention;
      LinearLayout layoutSocRetention = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocRetention == null) {
        break missingId;
      }

      id = R.id.ll_battery_capacity;
      ParentLinearLayout llBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryCapacity == null) {
        break missingId;
      }

      id = R.id.ll_param_group;
      ParentLinearLayout llParamGroup = ViewBindings.findChildViewById(rootView, id);
      if (llParamGroup == null) {
        break missingId;
      }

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

      id = R.id.tv_battery_name;
      TextView tvBatteryName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryName == null) {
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

      id = R.id.tv_discharge_depth;
      AppCompatTextView tvDischargeDepth = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargeDepth == null) {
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

      id = R.id.tv_float_voltage;
      TextView tvFloatVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatVoltage == null) {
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

      id = R.id.tv_range_battery_soc_retention;
      TextView tvRangeBatterySocRetention = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeBatterySocRetention == null) {
        break missingId;
      }

      // Last lookup. Once it passes, all thirty-one views are known to be present and of their
      // expected types.
      id = R.id.tv_range_discharge;
      TextView tvRangeDischarge = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeDischarge == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only here, after every child was found. A
      // root of the wrong type is therefore reported as ClassCastException and not as a missing
      // id.
      return new ViewStoreBatterySetLibBinding((LinearLayout) rootView, etBatchgCapacityH,
          etBatchgCapacityL, etBattery, etBatterySocRetention, etBatteryVoltageLowError,
          etChargeCurr, etDischargeCurr, etDischargeDepth, etDischargeMinimumVoltage,
          etFloatVoltage, ivQuestionSocRetention, ivQuestionWakeUp, layoutBatteryWakeup,
          layoutSocRetention, llBatteryCapacity, llParamGroup, swBatteryWakeUp, tvBatchgCapacityH,
          tvBatchgCapacityL, tvBatteryName, tvBatterySocRetention, tvBatteryVoltageLowError,
          tvDischargeDepth, tvDischargeMinimumVoltage, tvExpertCharge, tvExpertDischarge,
          tvFloatVoltage, tvRangeBatchgCapacityH, tvRangeBatchgCapacityL,
          tvRangeBatterySocRetention, tvRangeDischarge);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/entry name; for example, if et_battery was the first view not found, that name
    // ends in id/et_battery.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the exception shows which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
