/*
 * Gives typed access to the views of the energy_item_energy_strategy layout, whose root is a
 * ConstraintLayout. Callers either call inflate, which builds the view tree from that layout and
 * passes it to bind, or call bind on a tree they already hold. bind looks up eighteen child IDs in
 * a fixed order and builds the object only once every one is found, so every public field is
 * non-null after construction. The first ID that cannot be found stops the lookups and is reported
 * by its resource name in a NullPointerException.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

/**
 * Implements ViewBinding so any caller can fetch the root through getRoot, while the public final
 * fields give direct references to each child view.
 */
public final class EnergyItemEnergyStrategyBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot, which returns it
   * typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the views it references; bind
   * still treats its ID as required like every other one.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final CardView cvExecutionStates;

  @NonNull
  public final ConstraintLayout cvIvBattery;

  @NonNull
  public final AppCompatImageView ivBattery;

  @NonNull
  public final AppCompatImageView ivBatteryLeft;

  @NonNull
  public final AppCompatImageView ivBatteryRight;

  @NonNull
  public final AppCompatImageView ivBatteryStates;

  @NonNull
  public final LinearLayout layoutPeakPrice;

  @NonNull
  public final AppCompatTextView tvBatteryNum;

  @NonNull
  public final AppCompatTextView tvBatteryStates;

  @NonNull
  public final AppCompatTextView tvExecutionStates;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvPeakPrice;

  @NonNull
  public final AppCompatTextView tvPeakPriceTip;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate, which has
   * already checked every argument for null.
   */
  private EnergyItemEnergyStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull ConstraintLayout clItem,
      @NonNull CardView cvExecutionStates, @NonNull ConstraintLayout cvIvBattery,
      @NonNull AppCompatImageView ivBattery, @NonNull AppCompatImageView ivBatteryLeft,
      @NonNull AppCompatImageView ivBatteryRight, @NonNull AppCompatImageView ivBatteryStates,
      @NonNull LinearLayout layoutPeakPrice, @NonNull AppCompatTextView tvBatteryNum,
      @NonNull AppCompatTextView tvBatteryStates, @NonNull AppCompatTextView tvExecutionStates,
      @NonNull AppCompatTextView tvMode, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvPeakPrice, @NonNull AppCompatTextView tvPeakPriceTip,
      @NonNull AppCompatTextView tvReason, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.clItem = clItem;
    this.cvExecutionStates = cvExecutionStates;
    this.cvIvBattery = cvIvBattery;
    this.ivBattery = ivBattery;
    this.ivBatteryLeft = ivBatteryLeft;
    this.ivBatteryRight = ivBatteryRight;
    this.ivBatteryStates = ivBatteryStates;
    this.layoutPeakPrice = layoutPeakPrice;
    this.tvBatteryNum = tvBatteryNum;
    this.tvBatteryStates = tvBatteryStates;
    this.tvExecutionStates = tvExecutionStates;
    this.tvMode = tvMode;
    this.tvMoney = tvMoney;
    this.tvPeakPrice = tvPeakPrice;
    this.tvPeakPriceTip = tvPeakPriceTip;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_* attributes are not resolved
   * against any container.
   */
  @NonNull
  public static EnergyItemEnergyStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemEnergyStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout attributes be resolved
    // against the parent's LayoutParams type, while attachment is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.energy_item_energy_strategy, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws, the inflated view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static EnergyItemEnergyStrategyBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that a break still leaves it holding the ID that
    // failed; for example, if tv_mode is absent, the lookups from barrier_bottom through
    // tv_execution_states succeed, id ends as R.id.tv_mode, and the message names that resource.
    int id;
    // The labeled block is the single failure exit: any break skips the constructor call and falls
    // through to the exception code after the block.
    missingId: {
      id = R.id.barrier_bottom;
      // findChildViewById searches the views below rootView, not rootView itself, so the root's
      // own ID cannot satisfy any of these lookups.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      // Lookups follow field order, and only the first absent ID is reported even when several are
      // absent.
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.cv_execution_states;
      CardView cvExecutionStates = ViewBindings.findChildViewById(rootView, id);
      if (cvExecutionStates == null) {
        break missingId;
      }

      id = R.id.cv_iv_battery;
      ConstraintLayout cvIvBattery = ViewBindings.findChildViewById(rootView, id);
      if (cvIvBattery == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_battery_left;
      AppCompatImageView ivBatteryLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryLeft == null) {
        break missingId;
      }

      id = R.id.iv_battery_right;
      AppCompatImageView ivBatteryRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryRight == null) {
        break missingId;
      }

      id = R.id.iv_battery_states;
      AppCompatImageView ivBatteryStates = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryStates == null) {
        break missingId;
      }

      id = R.id.layout_peak_price;
      LinearLayout layoutPeakPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeakPrice == null) {
        break missingId;
      }

      id = R.id.tv_battery_num;
      AppCompatTextView tvBatteryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryNum == null) {
        break missingId;
      }

      id = R.id.tv_battery_states;
      AppCompatTextView tvBatteryStates = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryStates == null) {
        break missingId;
      }

      id = R.id.tv_execution_states;
      AppCompatTextView tvExecutionStates = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionStates == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_peak_price;
      AppCompatTextView tvPeakPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakPrice == null) {
        break missingId;
      }

      id = R.id.tv_peak_price_tip;
      AppCompatTextView tvPeakPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakPriceTip == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException here, only after all eighteen lookups have passed.
      return new EnergyItemEnergyStrategyBinding((ConstraintLayout) rootView, barrierBottom, clItem,
          cvExecutionStates, cvIvBattery, ivBattery, ivBatteryLeft, ivBatteryRight, ivBatteryStates,
          layoutPeakPrice, tvBatteryNum, tvBatteryStates, tvExecutionStates, tvMode, tvMoney,
          tvPeakPrice, tvPeakPriceTip, tvReason, tvTime);
    }
    // Reached only through a break; getResourceName turns the numeric ID held in id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
