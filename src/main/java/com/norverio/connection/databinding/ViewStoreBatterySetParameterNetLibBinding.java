/*
 * Gives typed access to every view in the view_store_battery_set_parameter_net_lib layout: input
 * fields, the row containers that hold them, their labels and range texts, and one switch. Either
 * inflate this layout through inflate, which hands the new root to bind, or call bind on a root
 * that was inflated elsewhere. bind looks up thirty-two ids one after another and constructs the
 * binding only when all are present. The first absent id ends the call with a NullPointerException
 * that carries the resource name. The resulting fields are final and all point into the single
 * LinearLayout returned by getRoot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.connection.widget.ParentLinearLayout;

/**
 * View binding for view_store_battery_set_parameter_net_lib.
 */
public final class ViewStoreBatterySetParameterNetLibBinding implements ViewBinding {
  /**
   * The tree every field below lives in. bind casts its argument to LinearLayout, so this layout's
   * outermost element must be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of six MyLimitEditText inputs. Like every public field here it is final, set once in the
   * constructor and already checked non-null by bind.
   */
  @NonNull
  public final MyLimitEditText etBatlowVolt;

  @NonNull
  public final MyLimitEditText etBatteryLowvolt;

  @NonNull
  public final MyLimitEditText etBatteryOvervolt;

  @NonNull
  public final MyLimitEditText etChargeCurr;

  @NonNull
  public final MyLimitEditText etDischargeDepth;

  @NonNull
  public final MyLimitEditText etFloatVoltage;

  /**
   * First of eight plain LinearLayout row containers. Each is found independently by id, so a
   * container nested inside another is still reachable directly through its own field.
   */
  @NonNull
  public final LinearLayout llBatteryLowvolt;

  @NonNull
  public final LinearLayout llBatteryOvervolt;

  @NonNull
  public final LinearLayout llBatteryTypeSet;

  @NonNull
  public final LinearLayout llDischargeDepth;

  @NonNull
  public final LinearLayout llExpertBatlowVolt;

  @NonNull
  public final LinearLayout llExpertCharge;

  @NonNull
  public final LinearLayout llFloatVoltage;

  @NonNull
  public final LinearLayout llSetBatteryCapacity;

  /**
   * The only ParentLinearLayout in this binding. The layout element with this id must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ParentLinearLayout llStoreParamGroup;

  /**
   * Typed as the platform Switch, so bind accepts only a Switch or a subclass for this id.
   */
  @NonNull
  public final Switch tbOpenWakeup;

  /**
   * This binding mixes AppCompatTextView and plain TextView fields. Each type must match the
   * layout element's class, because bind casts every lookup result to its field type.
   */
  @NonNull
  public final AppCompatTextView tvBatteryCapacity;

  @NonNull
  public final AppCompatTextView tvBatteryLowvolt;

  @NonNull
  public final AppCompatTextView tvBatteryLowvoltRange;

  @NonNull
  public final AppCompatTextView tvBatteryOvervolt;

  @NonNull
  public final AppCompatTextView tvBatteryOvervoltRange;

  @NonNull
  public final AppCompatTextView tvBatterySetType;

  @NonNull
  public final AppCompatTextView tvBatteryType;

  @NonNull
  public final AppCompatTextView tvDischargeDepth;

  @NonNull
  public final AppCompatTextView tvExpertBatlowVolt;

  /**
   * Plain TextView, so any TextView subclass in the layout satisfies it, unlike the
   * AppCompatTextView fields that require that class or a subclass.
   */
  @NonNull
  public final TextView tvExpertCharge;

  @NonNull
  public final TextView tvFloatVoltage;

  @NonNull
  public final AppCompatTextView tvRangeBatlowVolt;

  @NonNull
  public final TextView tvRangeCharge;

  @NonNull
  public final TextView tvRangeDischarge;

  @NonNull
  public final TextView tvRangeFloatVoltage;

  @NonNull
  public final AppCompatTextView tvShowBatteryCapacity;

  /**
   * Reachable only from bind. Because most parameters share a few types, bind must pass its locals
   * in exactly this order; a misordered pair of same-typed views would compile and bind the wrong
   * widgets.
   */
  private ViewStoreBatterySetParameterNetLibBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etBatlowVolt, @NonNull MyLimitEditText etBatteryLowvolt,
      @NonNull MyLimitEditText etBatteryOvervolt, @NonNull MyLimitEditText etChargeCurr,
      @NonNull MyLimitEditText etDischargeDepth, @NonNull MyLimitEditText etFloatVoltage,
      @NonNull LinearLayout llBatteryLowvolt, @NonNull LinearLayout llBatteryOvervolt,
      @NonNull LinearLayout llBatteryTypeSet, @NonNull LinearLayout llDischargeDepth,
      @NonNull LinearLayout llExpertBatlowVolt, @NonNull LinearLayout llExpertCharge,
      @NonNull LinearLayout llFloatVoltage, @NonNull LinearLayout llSetBatteryCapacity,
      @NonNull ParentLinearLayout llStoreParamGroup, @NonNull Switch tbOpenWakeup,
      @NonNull AppCompatTextView tvBatteryCapacity, @NonNull AppCompatTextView tvBatteryLowvolt,
      @NonNull AppCompatTextView tvBatteryLowvoltRange,
      @NonNull AppCompatTextView tvBatteryOvervolt,
      @NonNull AppCompatTextView tvBatteryOvervoltRange,
      @NonNull AppCompatTextView tvBatterySetType, @NonNull AppCompatTextView tvBatteryType,
      @NonNull AppCompatTextView tvDischargeDepth, @NonNull AppCompatTextView tvExpertBatlowVolt,
      @NonNull TextView tvExpertCharge, @NonNull TextView tvFloatVoltage,
      @NonNull AppCompatTextView tvRangeBatlowVolt, @NonNull TextView tvRangeCharge,
      @NonNull TextView tvRangeDischarge, @NonNull TextView tvRangeFloatVoltage,
      @NonNull AppCompatTextView tvShowBatteryCapacity) {
    this.rootView = rootView;
    this.etBatlowVolt = etBatlowVolt;
    this.etBatteryLowvolt = etBatteryLowvolt;
    this.etBatteryOvervolt = etBatteryOvervolt;
    this.etChargeCurr = etChargeCurr;
    this.etDischargeDepth = etDischargeDepth;
    this.etFloatVoltage = etFloatVoltage;
    this.llBatteryLowvolt = llBatteryLowvolt;
    this.llBatteryOvervolt = llBatteryOvervolt;
    this.llBatteryTypeSet = llBatteryTypeSet;
    this.llDischargeDepth = llDischargeDepth;
    this.llExpertBatlowVolt = llExpertBatlowVolt;
    this.llExpertCharge = llExpertCharge;
    this.llFloatVoltage = llFloatVoltage;
    this.llSetBatteryCapacity = llSetBatteryCapacity;
    this.llStoreParamGroup = llStoreParamGroup;
    this.tbOpenWakeup = tbOpenWakeup;
    this.tvBatteryCapacity = tvBatteryCapacity;
    this.tvBatteryLowvolt = tvBatteryLowvolt;
    this.tvBatteryLowvoltRange = tvBatteryLowvoltRange;
    this.tvBatteryOvervolt = tvBatteryOvervolt;
    this.tvBatteryOvervoltRange = tvBatteryOvervoltRange;
    this.tvBatterySetType = tvBatterySetType;
    this.tvBatteryType = tvBatteryType;
    this.tvDischargeDepth = tvDischargeDepth;
    this.tvExpertBatlowVolt = tvExpertBatlowVolt;
    this.tvExpertCharge = tvExpertCharge;
    this.tvFloatVoltage = tvFloatVoltage;
    this.tvRangeBatlowVolt = tvRangeBatlowVolt;
    this.tvRangeCharge = tvRangeCharge;
    this.tvRangeDischarge = tvRangeDischarge;
    this.tvRangeFloatVoltage = tvRangeFloatVoltage;
    this.tvShowBatteryCapacity = tvShowBatteryCapacity;
  }

  /**
   * Hands back the exact LinearLayout passed to bind, not a copy. Detaching it detaches every view
   * these fields refer to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent and without attaching. The caller must place getRoot
   * into a container, and with no parent the root gets no LayoutParams from its layout_
   * attributes.
   */
  @NonNull
  public static ViewStoreBatterySetParameterNetLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null. A parent given with attachToParent false
   * is used only to build the root's LayoutParams.
   */
  @NonNull
  public static ViewStoreBatterySetParameterNetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately left to the inflater's caller here: asking the inflater to attach
    // would make it return the parent, whereas bind must receive this layout's own root.
    View root = inflater.inflate(R.layout.view_store_battery_set_parameter_net_lib, parent, false);
    // The root is added to the parent before bind runs, so if bind then throws, the parent has
    // already been changed.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen inside bind; inflate itself never verifies that any view exists.
    return bind(root);
  }

  /**
   * Usable on any root of this layout, wherever it was inflated. Preconditions: the root is a
   * LinearLayout and holds all thirty-two ids with views of the expected classes.
   */
  @NonNull
  public static ViewStoreBatterySetParameterNetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result in any lookup breaks out of this block to the throw below it. Leaving the
    // block normally is impossible, because it ends in a return.
    missingId: {
      // Each step first stores its id in id, so after a break the variable names exactly the view
      // that was missing.
      id = R.id.et_batlow_volt;
      // findChildViewById yields null for an absent id. The cast to MyLimitEditText happens on
      // assignment, so a present view of another class throws ClassCastException instead.
      MyLimitEditText etBatlowVolt = ViewBindings.findChildViewById(rootView, id);
      if (etBatlowVolt == null) {
        break missingId;
      }

      // Checks run strictly in order and stop at the first absent id. If et_batlow_volt is found
      // but et_battery_lowvolt is missing, only et_battery_lowvolt is reported and the rest are
      // never searched.
      id = R.id.et_battery_lowvolt;
      MyLimitEditText etBatteryLowvolt = ViewBindings.findChildViewById(rootView, id);
      if (etBatteryLowvolt == null) {
        break missingId;
      }

      id = R.id.et_battery_overvolt;
      MyLimitEditText etBatteryOvervolt = ViewBindings.findChildViewById(rootView, id);
      if (etBatteryOvervolt == null) {
        break missingId;
      }

      // R.id constants are shared across all layouts of the package, so this id may also appear in
      // other layouts. The lookup searches only under rootView, so it returns this layout's view.
      id = R.id.et_charge_curr;
      MyLimitEditText etChargeCurr = ViewBindings.findChildViewById(rootView, id);
      if (etChargeCurr == null) {
        break missingId;
      }

      id = R.id.et_discharge_depth;
      MyLimitEditText etDischargeDepth = ViewBindings.findChildViewById(rootView, id);
      if (etDischargeDepth == null) {
        break missingId;
      }

      id = R.id.et_float_voltage;
      MyLimitEditText etFloatVoltage = ViewBindings.findChildViewById(rootView, id);
      if (etFloatVoltage == null) {
        break missingId;
      }

      id = R.id.ll_battery_lowvolt;
      LinearLayout llBatteryLowvolt = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryLowvolt == null) {
        break missingId;
      }

      id = R.id.ll_battery_overvolt;
      LinearLayout llBatteryOvervolt = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryOvervolt == null) {
        break missingId;
      }

      id = R.id.ll_battery_type_set;
      LinearLayout llBatteryTypeSet = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryTypeSet == null) {
        break missingId;
      }

      id = R.id.ll_discharge_depth;
      LinearLayout llDischargeDepth = ViewBindings.findChildViewById(rootView, id);
      if (llDischargeDepth == null) {
        break missingId;
      }

      id = R.id.ll_expert_batlow_volt;
      LinearLayout llExpertBatlowVolt = ViewBindings.findChildViewById(rootView, id);
      if (llExpertBatlowVolt == null) {
        break missingId;
      }

      id = R.id.ll_expert_charge;
      LinearLayout llExpertCharge = ViewBindings.findChildViewById(rootView, id);
      if (llExpertCharge == null) {
        break missingId;
      }

      id = R.id.ll_float_voltage;
      LinearLayout llFloatVoltage = ViewBindings.findChildViewById(rootView, id);
      if (llFloatVoltage == null) {
        break missingId;
      }

      id = R.id.ll_set_battery_capacity;
      LinearLayout llSetBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (llSetBatteryCapacity == null) {
        break missingId;
      }

      id = R.id.ll_store_param_group;
      ParentLinearLayout llStoreParamGroup = ViewBindings.findChildViewById(rootView, id);
      if (llStoreParamGroup == null) {
        break missingId;
      }

      // A view with this id that is not a Switch fails the assignment cast, even though the id
      // itself was found.
      id = R.id.tb_open_wakeup;
      Switch tbOpenWakeup = ViewBindings.findChildViewById(rootView, id);
      if (tbOpenWakeup == null) {
        break missingId;
      }

      id = R.id.tv_battery_capacity;
      AppCompatTextView tvBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCapacity == null) {
        break missingId;
      }

      id = R.id.tv_battery_lowvolt;
      AppCompatTextView tvBatteryLowvolt = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLowvolt == null) {
        break missingId;
      }

      id = R.id.tv_battery_lowvolt_range;
      AppCompatTextView tvBatteryLowvoltRange = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLowvoltRange == null) {
        break missingId;
      }

      id = R.id.tv_battery_overvolt;
      AppCompatTextView tvBatteryOvervolt = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryOvervolt == null) {
        break missingId;
      }

      id = R.id.tv_battery_overvolt_range;
      AppCompatTextView tvBatteryOvervoltRange = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryOvervoltRange == null) {
        break missingId;
      }

      id = R.id.tv_battery_set_type;
      AppCompatTextView tvBatterySetType = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterySetType == null) {
        break missingId;
      }

      id = R.id.tv_battery_type;
      AppCompatTextView tvBatteryType = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryType == null) {
        break missingId;
      }

      id = R.id.tv_discharge_depth;
      AppCompatTextView tvDischargeDepth = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargeDepth == null) {
        break missingId;
      }

      id = R.id.tv_expert_batlow_volt;
      AppCompatTextView tvExpertBatlowVolt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertBatlowVolt == null) {
        break missingId;
      }

      id = R.id.tv_expert_charge;
      TextView tvExpertCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertCharge == null) {
        break missingId;
      }

      id = R.id.tv_float_voltage;
      TextView tvFloatVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatVoltage == null) {
        break missingId;
      }

      id = R.id.tv_range_batlow_volt;
      AppCompatTextView tvRangeBatlowVolt = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeBatlowVolt == null) {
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

      id = R.id.tv_range_float_voltage;
      TextView tvRangeFloatVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeFloatVoltage == null) {
        break missingId;
      }

      // Final lookup. Once it passes, all thirty-two views are known to exist and to match their
      // field types.
      id = R.id.tv_show_battery_capacity;
      AppCompatTextView tvShowBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvShowBatteryCapacity == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all children were found. A
      // wrong root type therefore shows up as ClassCastException and never as a missing id.
      return new ViewStoreBatterySetParameterNetLibBinding((LinearLayout) rootView, etBatlowVolt,
          etBatteryLowvolt, etBatteryOvervolt, etChargeCurr, etDischargeDepth, etFloatVoltage,
          llBatteryLowvolt, llBatteryOvervolt, llBatteryTypeSet, llDischargeDepth,
          llExpertBatlowVolt, llExpertCharge, llFloatVoltage, llSetBatteryCapacity,
          llStoreParamGroup, tbOpenWakeup, tvBatteryCapacity, tvBatteryLowvolt,
          tvBatteryLowvoltRange, tvBatteryOvervolt, tvBatteryOvervoltRange, tvBatterySetType,
          tvBatteryType, tvDischargeDepth, tvExpertBatlowVolt, tvExpertCharge, tvFloatVoltage,
          tvRangeBatlowVolt, tvRangeCharge, tvRangeDischarge, tvRangeFloatVoltage,
          tvShowBatteryCapacity);
    }
    // Only reachable through a break. getResourceName converts the numeric id to its full
    // package:id/entry form; for example, a missing tv_range_charge produces a name ending in
    // id/tv_range_charge.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message joins the fixed prefix and that resource name, so the failure
    // identifies the first view the layout is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
