/*
 * Binds a charge-plan list item to its ConstraintLayout root, one image view and six text views.
 * The inflate overloads inflate the item layout and hand the result to bind, which looks up the
 * seven children in field order and throws on the first missing id. No field besides rootView
 * refers to the root, so it is reached only through getRoot.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemChargePlanListBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and cast to ConstraintLayout inside the constructor call;
   * that cast runs only after all seven lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChargePile;

  @NonNull
  public final AppCompatTextView tvChargeMode;

  @NonNull
  public final AppCompatTextView tvExecuting;

  @NonNull
  public final AppCompatTextView tvPlanPower;

  @NonNull
  public final AppCompatTextView tvPlanTime;

  @NonNull
  public final AppCompatTextView tvRepeatTime;

  @NonNull
  public final AppCompatTextView tvSource;

  /**
   * Private; bind supplies every argument after checking that it is non-null.
   */
  private PlantItemChargePlanListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChargePile, @NonNull AppCompatTextView tvChargeMode,
      @NonNull AppCompatTextView tvExecuting, @NonNull AppCompatTextView tvPlanPower,
      @NonNull AppCompatTextView tvPlanTime, @NonNull AppCompatTextView tvRepeatTime,
      @NonNull AppCompatTextView tvSource) {
    this.rootView = rootView;
    this.ivChargePile = ivChargePile;
    this.tvChargeMode = tvChargeMode;
    this.tvExecuting = tvExecuting;
    this.tvPlanPower = tvPlanPower;
    this.tvPlanTime = tvPlanTime;
    this.tvRepeatTime = tvRepeatTime;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static PlantItemChargePlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes attachToRoot false to the inflater and attaches with addView itself, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static PlantItemChargePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_item_charge_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemChargePlanListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // Each lookup overwrites id first, so after a break it holds the missing child's id. If
    // iv_charge_pile is absent, none of the text views is searched.
    missingId: {
      id = R.id.iv_charge_pile;
      AppCompatImageView ivChargePile = ViewBindings.findChildViewById(rootView, id);
      if (ivChargePile == null) {
        break missingId;
      }

      id = R.id.tv_charge_mode;
      AppCompatTextView tvChargeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeMode == null) {
        break missingId;
      }

      id = R.id.tv_executing;
      AppCompatTextView tvExecuting = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuting == null) {
        break missingId;
      }

      id = R.id.tv_plan_power;
      AppCompatTextView tvPlanPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPower == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      AppCompatTextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_repeat_time;
      AppCompatTextView tvRepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatTime == null) {
        break missingId;
      }

      id = R.id.tv_source;
      AppCompatTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // The root cast happens here, so a root of another type with every child present fails with
      // ClassCastException only at this step.
      return new PlantItemChargePlanListBinding((ConstraintLayout) rootView, ivChargePile,
          tvChargeMode, tvExecuting, tvPlanPower, tvPlanTime, tvRepeatTime, tvSource);
    }
    // Turns the integer id into a readable resource name for the message, such as one ending in
    // id/tv_source.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
