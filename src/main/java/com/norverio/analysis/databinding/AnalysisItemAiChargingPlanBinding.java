/*
 * Typed references to the views of the analysis_item_ai_charging_plan layout, whose root is a
 * LinearLayout holding two images, an inner LinearLayout and six text views. inflate creates the
 * tree and delegates to bind; bind can also wrap an existing tree. bind searches the nine children
 * in a fixed order and throws on the first one that is absent, so every field of a built instance
 * refers to a view. No field is looked up again after construction.
 */
package com.norverio.analysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.analysis.R;

public final class AnalysisItemAiChargingPlanBinding implements ViewBinding {
  /**
   * Inflated root returned by getRoot; unlike llExecution it is taken from the caller or the
   * inflater, not found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAiSaving;

  @NonNull
  public final AppCompatImageView ivBattery;

  @NonNull
  public final LinearLayout llExecution;

  @NonNull
  public final AppCompatTextView tvChargePower;

  @NonNull
  public final AppCompatTextView tvChargePowerUnit;

  @NonNull
  public final AppCompatTextView tvChargeStatus;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTips;

  private AnalysisItemAiChargingPlanBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAiSaving, @NonNull AppCompatImageView ivBattery,
      @NonNull LinearLayout llExecution, @NonNull AppCompatTextView tvChargePower,
      @NonNull AppCompatTextView tvChargePowerUnit, @NonNull AppCompatTextView tvChargeStatus,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.ivAiSaving = ivAiSaving;
    this.ivBattery = ivBattery;
    this.llExecution = llExecution;
    this.tvChargePower = tvChargePower;
    this.tvChargePowerUnit = tvChargePowerUnit;
    this.tvChargeStatus = tvChargeStatus;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisItemAiChargingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's XML layout params are dropped until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisItemAiChargingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so that bind receives this layout's root, not the parent; a
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.analysis_item_ai_charging_plan, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisItemAiChargingPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search, so when a search returns null the break leaves id set to
    // that view's ID.
    missingId: {
      id = R.id.iv_ai_saving;
      AppCompatImageView ivAiSaving = ViewBindings.findChildViewById(rootView, id);
      if (ivAiSaving == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ll_execution;
      // The inner LinearLayout is a searched child, distinct from the root, which is never
      // searched.
      LinearLayout llExecution = ViewBindings.findChildViewById(rootView, id);
      if (llExecution == null) {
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

      id = R.id.tv_charge_status;
      AppCompatTextView tvChargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is only cast here, so a root that is not a LinearLayout throws ClassCastException
      // after all nine searches succeed.
      return new AnalysisItemAiChargingPlanBinding((LinearLayout) rootView, ivAiSaving, ivBattery,
          llExecution, tvChargePower, tvChargePowerUnit, tvChargeStatus, tvStatus, tvTime, tvTips);
    }
    // Example: if tv_tips is missing, id equals R.id.tv_tips and the message ends with its
    // resource name "...:id/tv_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
