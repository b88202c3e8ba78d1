/*
 * Binds the section included as layout_elec_trade in the preference screen, rooted at a
 * ConstraintLayout, to typed fields for its barrier, group, price entry box, icons and text views.
 * It is built either by inflate, which inflates the section and forwards to bind, or by the
 * preference screen's bind, which passes the included section's root view straight here. bind
 * looks up each id below the root in a fixed order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

/**
 * Every public field is final and non-null, since the only constructor is private and bind calls
 * it only after all lookups succeed.
 */
public final class EnergyLayoutPreferenceJoinElecTradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views that sit in the view tree, so bind finds
   * them by id like any other view.
   */
  @NonNull
  public final Barrier barrierUnit;

  @NonNull
  public final AppCompatTextView energyAppcompattextview7;

  @NonNull
  public final AppCompatEditText etDealPrice;

  /**
   * Setting this Group's visibility changes the visibility of every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupTrade;

  @NonNull
  public final AppCompatImageView ivDealTip;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivEnable;

  @NonNull
  public final AppCompatTextView tvDealCurrency;

  @NonNull
  public final AppCompatTextView tvDealPrice;

  @NonNull
  public final AppCompatTextView tvDealTime;

  @NonNull
  public final AppCompatTextView tvDealTimeTitle;

  @NonNull
  public final AppCompatTextView tvPriceRange;

  @NonNull
  public final AppCompatTextView tvRequired;

  /**
   * Maps to tv_required_2; the preference screen has its own tv_required, which its bind finds
   * from its own root.
   */
  @NonNull
  public final AppCompatTextView tvRequired2;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores each reference in the order bind passes them; most parameters are AppCompatTextView, so
   * two swapped arguments would still compile but wire the wrong views.
   */
  private EnergyLayoutPreferenceJoinElecTradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierUnit, @NonNull AppCompatTextView energyAppcompattextview7,
      @NonNull AppCompatEditText etDealPrice, @NonNull Group groupTrade,
      @NonNull AppCompatImageView ivDealTip, @NonNull AppCompatImageView ivDown,
      @NonNull AppCompatImageView ivEnable, @NonNull AppCompatTextView tvDealCurrency,
      @NonNull AppCompatTextView tvDealPrice, @NonNull AppCompatTextView tvDealTime,
      @NonNull AppCompatTextView tvDealTimeTitle, @NonNull AppCompatTextView tvPriceRange,
      @NonNull AppCompatTextView tvRequired, @NonNull AppCompatTextView tvRequired2,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.barrierUnit = barrierUnit;
    this.energyAppcompattextview7 = energyAppcompattextview7;
    this.etDealPrice = etDealPrice;
    this.groupTrade = groupTrade;
    this.ivDealTip = ivDealTip;
    this.ivDown = ivDown;
    this.ivEnable = ivEnable;
    this.tvDealCurrency = tvDealCurrency;
    this.tvDealPrice = tvDealPrice;
    this.tvDealTime = tvDealTime;
    this.tvDealTimeTitle = tvDealTimeTitle;
    this.tvPriceRange = tvPriceRange;
    this.tvRequired = tvRequired;
    this.tvRequired2 = tvRequired2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the section root gets no LayoutParams from a container and is
   * attached nowhere.
   */
  @NonNull
  public static EnergyLayoutPreferenceJoinElecTradeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation; addView attaches afterwards, so bind
   * receives the section root, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static EnergyLayoutPreferenceJoinElecTradeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.energy_layout_preference_join_elec_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of field name, which decides the reported id when several
   * are absent: if both iv_down and tv_title are absent, iv_down is named.
   */
  @NonNull
  public static EnergyLayoutPreferenceJoinElecTradeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name after the block.
    int id;
    // Every break leads to the error path after the block; the only way out without an exception
    // is the return inside it.
    missingId: {
      id = R.id.barrier_unit;
      Barrier barrierUnit = ViewBindings.findChildViewById(rootView, id);
      if (barrierUnit == null) {
        break missingId;
      }

      id = R.id.energyAppcompattextview7;
      AppCompatTextView energyAppcompattextview7 = ViewBindings.findChildViewById(rootView, id);
      if (energyAppcompattextview7 == null) {
        break missingId;
      }

      id = R.id.et_deal_price;
      // The type comes from the generic return, so a view of another class under this id fails
      // with ClassCastException at this assignment.
      AppCompatEditText etDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (etDealPrice == null) {
        break missingId;
      }

      id = R.id.group_trade;
      Group groupTrade = ViewBindings.findChildViewById(rootView, id);
      if (groupTrade == null) {
        break missingId;
      }

      id = R.id.iv_deal_tip;
      AppCompatImageView ivDealTip = ViewBindings.findChildViewById(rootView, id);
      if (ivDealTip == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_enable;
      AppCompatImageView ivEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivEnable == null) {
        break missingId;
      }

      id = R.id.tv_deal_currency;
      AppCompatTextView tvDealCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvDealCurrency == null) {
        break missingId;
      }

      id = R.id.tv_deal_price;
      AppCompatTextView tvDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDealPrice == null) {
        break missingId;
      }

      id = R.id.tv_deal_time;
      AppCompatTextView tvDealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTime == null) {
        break missingId;
      }

      id = R.id.tv_deal_time_title;
      AppCompatTextView tvDealTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_range;
      AppCompatTextView tvPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRange == null) {
        break missingId;
      }

      id = R.id.tv_required;
      AppCompatTextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tv_required_2;
      AppCompatTextView tvRequired2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookups do not check the root's type, so a root that is not a ConstraintLayout fails only
      // at this cast, after every id was found.
      return new EnergyLayoutPreferenceJoinElecTradeBinding((ConstraintLayout) rootView, barrierUnit,
          energyAppcompattextview7, etDealPrice, groupTrade, ivDealTip, ivDown, ivEnable,
          tvDealCurrency, tvDealPrice, tvDealTime, tvDealTimeTitle, tvPriceRange, tvRequired,
          tvRequired2, tvTitle);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
