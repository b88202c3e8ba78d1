/*
 * Builds the charge plan dialog's view tree, rooted at a ConstraintLayout, and holds final typed
 * references to its two edit fields, its text views, two lines and one inner container. inflate
 * creates the tree and hands its root to bind. bind looks up each child in field order and either
 * returns a filled instance or throws on the first missing one. Apart from these references, set
 * once in the constructor, the class keeps no state, and the root doubles as layoutBg.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantAiPlanChargeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  /**
   * Both edit fields are typed AppCompatEditText, so a layout view with one of these IDs must be
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etBatteryCapacity;

  @NonNull
  public final AppCompatEditText etBatterySoc;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvBatteryCapacityTip;

  @NonNull
  public final AppCompatTextView tvBatteryCapacityUnit;

  @NonNull
  public final AppCompatTextView tvBatterySocTip;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCarNum;

  @NonNull
  public final AppCompatTextView tvCarNumTip;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvPlanTime;

  @NonNull
  public final AppCompatTextView tvPlanTimeTip;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The two lines are typed as plain View, so any view class with their IDs satisfies the lookup.
   */
  @NonNull
  public final View vDividerLine;

  @NonNull
  public final View vMiddleLine;

  private PlantAiPlanChargeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull AppCompatEditText etBatteryCapacity,
      @NonNull AppCompatEditText etBatterySoc, @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatTextView tvBatteryCapacityTip,
      @NonNull AppCompatTextView tvBatteryCapacityUnit,
      @NonNull AppCompatTextView tvBatterySocTip, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvCarNum, @NonNull AppCompatTextView tvCarNumTip,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvPlanTime,
      @NonNull AppCompatTextView tvPlanTimeTip, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle, @NonNull View vDividerLine, @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.clData = clData;
    this.etBatteryCapacity = etBatteryCapacity;
    this.etBatterySoc = etBatterySoc;
    this.layoutBg = layoutBg;
    this.tvBatteryCapacityTip = tvBatteryCapacityTip;
    this.tvBatteryCapacityUnit = tvBatteryCapacityUnit;
    this.tvBatterySocTip = tvBatterySocTip;
    this.tvCancel = tvCancel;
    this.tvCarNum = tvCarNum;
    this.tvCarNumTip = tvCarNumTip;
    this.tvConfirm = tvConfirm;
    this.tvPlanTime = tvPlanTime;
    this.tvPlanTimeTip = tvPlanTimeTip;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vDividerLine = vDividerLine;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as layoutBg, since both come from rootView.
    return rootView;
  }

  @NonNull
  public static PlantAiPlanChargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantAiPlanChargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the call returns the layout root, not the parent. The parent,
    // which must be non-null when attachToParent is true, gets the root added below.
    View root = inflater.inflate(R.layout.plant_ai_plan_charge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantAiPlanChargeDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its ID.
    int id;
    // Each lookup first stores its ID in id, so a break carries the failing ID out. For example,
    // if et_battery_soc is missing, cl_data and et_battery_capacity have already been found, the
    // break fires with id set to R.id.et_battery_soc, and no later view is checked.
    missingId: {
      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.et_battery_capacity;
      AppCompatEditText etBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (etBatteryCapacity == null) {
        break missingId;
      }

      id = R.id.et_battery_soc;
      AppCompatEditText etBatterySoc = ViewBindings.findChildViewById(rootView, id);
      if (etBatterySoc == null) {
        break missingId;
      }

      // layoutBg is the root view itself rather than a child, so it needs no lookup and cannot be
      // missing; it and getRoot yield one object.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_battery_capacity_tip;
      AppCompatTextView tvBatteryCapacityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCapacityTip == null) {
        break missingId;
      }

      id = R.id.tv_battery_capacity_unit;
      AppCompatTextView tvBatteryCapacityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCapacityUnit == null) {
        break missingId;
      }

      id = R.id.tv_battery_soc_tip;
      AppCompatTextView tvBatterySocTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterySocTip == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_car_num;
      AppCompatTextView tvCarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNum == null) {
        break missingId;
      }

      id = R.id.tv_car_num_tip;
      AppCompatTextView tvCarNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumTip == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      AppCompatTextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_plan_time_tip;
      AppCompatTextView tvPlanTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = R.id.v_middle_line;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; another root type throws ClassCastException
      // before any instance exists.
      return new PlantAiPlanChargeDialogBinding((ConstraintLayout) rootView, clData,
          etBatteryCapacity, etBatterySoc, layoutBg, tvBatteryCapacityTip, tvBatteryCapacityUnit,
          tvBatterySocTip, tvCancel, tvCarNum, tvCarNumTip, tvConfirm, tvPlanTime, tvPlanTimeTip,
          tvTips, tvTitle, vDividerLine, vMiddleLine);
    }
    // Only reached by a break; getResourceName gives the ID's package:type/entry name for the
    // message, and the NullPointerException means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
