/*
 * Typed view holder for the energy_layout_set_power_price layout, exposing twenty-six named child
 * views plus the LinearLayout root. It follows the same path as the other binding classes: inflate
 * creates the tree from the layout, and bind resolves each required id in declaration order. bind
 * builds the holder only if all views are found and otherwise throws, naming the first missing
 * one. Compared with EnergyLayoutSetPowerPrice2Binding it has no price review views and adds
 * deal-related views, including the only two AppCompatEditText fields, etDealPower and
 * etDealPrice.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyLayoutSetPowerPriceBinding implements ViewBinding {
  /**
   * The inflated root; kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBuyPrice;

  @NonNull
  public final ConstraintLayout clDeal;

  @NonNull
  public final ConstraintLayout clDealData;

  @NonNull
  public final ConstraintLayout clSellPrice;

  @NonNull
  public final ConstraintLayout clSetPrice;

  @NonNull
  public final CardView cvCurrency;

  /**
   * One of the two AppCompatEditText fields. This class never sets its text; it only holds the
   * reference found by bind.
   */
  @NonNull
  public final AppCompatEditText etDealPower;

  @NonNull
  public final AppCompatEditText etDealPrice;

  @NonNull
  public final AppCompatImageView ivCanDealSelect;

  @NonNull
  public final AppCompatImageView ivCanSelect;

  @NonNull
  public final AppCompatImageView ivDealTip;

  @NonNull
  public final AppCompatImageView ivNoCan;

  @NonNull
  public final AppCompatImageView ivNoCanDeal;

  /**
   * The children whose names start with ll are looked up by id like the others and are distinct
   * from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout llCanDealSelect;

  @NonNull
  public final LinearLayout llCanSelect;

  @NonNull
  public final LinearLayout llLastStep;

  @NonNull
  public final LinearLayout llNoCanDealSelect;

  @NonNull
  public final LinearLayout llNoCanSelect;

  @NonNull
  public final AppCompatTextView tvBuySet;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvDealCurrency;

  @NonNull
  public final AppCompatTextView tvDealTime;

  @NonNull
  public final AppCompatTextView tvPowerHint;

  @NonNull
  public final AppCompatTextView tvPriceHint;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvSellSet;

  /**
   * Takes views in the same order bind finds them. It is private, so every instance comes from
   * bind with all twenty-six views present.
   */
  private EnergyLayoutSetPowerPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBuyPrice,
      @NonNull ConstraintLayout clDeal,
      @NonNull ConstraintLayout clDealData,
      @NonNull ConstraintLayout clSellPrice,
      @NonNull ConstraintLayout clSetPrice,
      @NonNull CardView cvCurrency,
      @NonNull AppCompatEditText etDealPower,
      @NonNull AppCompatEditText etDealPrice,
      @NonNull AppCompatImageView ivCanDealSelect,
      @NonNull AppCompatImageView ivCanSelect,
      @NonNull AppCompatImageView ivDealTip,
      @NonNull AppCompatImageView ivNoCan,
      @NonNull AppCompatImageView ivNoCanDeal,
      @NonNull LinearLayout llCanDealSelect,
      @NonNull LinearLayout llCanSelect,
      @NonNull LinearLayout llLastStep,
      @NonNull LinearLayout llNoCanDealSelect,
      @NonNull LinearLayout llNoCanSelect,
      @NonNull AppCompatTextView tvBuySet,
      @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvDealCurrency,
      @NonNull AppCompatTextView tvDealTime,
      @NonNull AppCompatTextView tvPowerHint,
      @NonNull AppCompatTextView tvPriceHint,
      @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvSellSet) {
    // Plain assignments with no checks, relying on bind having rejected any missing view.
    this.rootView = rootView;
    this.clBuyPrice = clBuyPrice;
    this.clDeal = clDeal;
    this.clDealData = clDealData;
    this.clSellPrice = clSellPrice;
    this.clSetPrice = clSetPrice;
    this.cvCurrency = cvCurrency;
    this.etDealPower = etDealPower;
    this.etDealPrice = etDealPrice;
    this.ivCanDealSelect = ivCanDealSelect;
    this.ivCanSelect = ivCanSelect;
    this.ivDealTip = ivDealTip;
    this.ivNoCan = ivNoCan;
    this.ivNoCanDeal = ivNoCanDeal;
    this.llCanDealSelect = llCanDealSelect;
    this.llCanSelect = llCanSelect;
    this.llLastStep = llLastStep;
    this.llNoCanDealSelect = llNoCanDealSelect;
    this.llNoCanSelect = llNoCanSelect;
    this.tvBuySet = tvBuySet;
    this.tvCurrency = tvCurrency;
    this.tvDealCurrency = tvDealCurrency;
    this.tvDealTime = tvDealTime;
    this.tvPowerHint = tvPowerHint;
    this.tvPriceHint = tvPriceHint;
    this.tvQuestion = tvQuestion;
    this.tvSellSet = tvSellSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that was cast in bind; never null for a constructed holder.
    return rootView;
  }

  @NonNull
  public static EnergyLayoutSetPowerPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyLayoutSetPowerPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater whatever attachToParent says, so the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.energy_layout_set_power_price, parent, false);
    if (attachToParent) {
      // Manual attach after inflation. parent must be non-null when attachToParent is true, or
      // this call throws.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static EnergyLayoutSetPowerPriceBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it always names the view being searched for.
    int id;
    // Any failed check breaks out of this labelled block to the error path below; only complete
    // success returns from inside it.
    missingId: {
      id = R.id.cl_buy_price;
      // Each lookup searches for the id under rootView and yields null when no such view exists,
      // which is what the checks test for.
      ConstraintLayout clBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (clBuyPrice == null) {
        break missingId;
      }

      id = R.id.cl_deal;
      ConstraintLayout clDeal = ViewBindings.findChildViewById(rootView, id);
      if (clDeal == null) {
        break missingId;
      }

      id = R.id.cl_deal_data;
      ConstraintLayout clDealData = ViewBindings.findChildViewById(rootView, id);
      if (clDealData == null) {
        break missingId;
      }

      id = R.id.cl_sell_price;
      ConstraintLayout clSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (clSellPrice == null) {
        break missingId;
      }

      id = R.id.cl_set_price;
      ConstraintLayout clSetPrice = ViewBindings.findChildViewById(rootView, id);
      if (clSetPrice == null) {
        break missingId;
      }

      id = R.id.cv_currency;
      CardView cvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (cvCurrency == null) {
        break missingId;
      }

      // Lookups run in field order, so if both are missing, an absent cl_deal is reported before
      // an absent et_deal_power.
      id = R.id.et_deal_power;
      AppCompatEditText etDealPower = ViewBindings.findChildViewById(rootView, id);
      if (etDealPower == null) {
        break missingId;
      }

      // et_deal_price is required like the rest; a tree lacking it cannot be bound by this class.
      id = R.id.et_deal_price;
      AppCompatEditText etDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (etDealPrice == null) {
        break missingId;
      }

      id = R.id.iv_can_deal_select;
      AppCompatImageView ivCanDealSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCanDealSelect == null) {
        break missingId;
      }

      id = R.id.iv_can_select;
      AppCompatImageView ivCanSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCanSelect == null) {
        break missingId;
      }

      id = R.id.iv_deal_tip;
      AppCompatImageView ivDealTip = ViewBindings.findChildViewById(rootView, id);
      if (ivDealTip == null) {
        break missingId;
      }

      id = R.id.iv_no_can;
      AppCompatImageView ivNoCan = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCan == null) {
        break missingId;
      }

      id = R.id.iv_no_can_deal;
      AppCompatImageView ivNoCanDeal = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCanDeal == null) {
        break missingId;
      }

      id = R.id.ll_can_deal_select;
      LinearLayout llCanDealSelect = ViewBindings.findChildViewById(rootView, id);
      if (llCanDealSelect == null) {
        break missingId;
      }

      id = R.id.ll_can_select;
      LinearLayout llCanSelect = ViewBindings.findChildViewById(rootView, id);
      if (llCanSelect == null) {
        break missingId;
      }

      id = R.id.ll_last_step;
      LinearLayout llLastStep = ViewBindings.findChildViewById(rootView, id);
      if (llLastStep == null) {
        break missingId;
      }

      id = R.id.ll_no_can_deal_select;
      LinearLayout llNoCanDealSelect = ViewBindings.findChildViewById(rootView, id);
      if (llNoCanDealSelect == null) {
        break missingId;
      }

      id = R.id.ll_no_can_select;
      LinearLayout llNoCanSelect = ViewBindings.findChildViewById(rootView, id);
      if (llNoCanSelect == null) {
        break missingId;
      }

      id = R.id.tv_buy_set;
      AppCompatTextView tvBuySet = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySet == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_deal_currency;
      AppCompatTextView tvDealCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvDealCurrency == null) {
        break missingId;
      }

      id = R.id.tv_deal_time;
      AppCompatTextView tvDealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTime == null) {
        break missingId;
      }

      id = R.id.tv_power_hint;
      AppCompatTextView tvPowerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerHint == null) {
        break missingId;
      }

      id = R.id.tv_price_hint;
      AppCompatTextView tvPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The last of the twenty-six lookups; a failure here means all the earlier views were found.
      id = R.id.tv_sell_set;
      AppCompatTextView tvSellSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSellSet == null) {
        break missingId;
      }

      // All twenty-six children were found. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout's root is another view type.
      return new EnergyLayoutSetPowerPriceBinding((LinearLayout) rootView, clBuyPrice, clDeal, clDealData, clSellPrice, clSetPrice, cvCurrency, etDealPower, etDealPrice, ivCanDealSelect, ivCanSelect, ivDealTip, ivNoCan, ivNoCanDeal, llCanDealSelect, llCanSelect, llLastStep, llNoCanDealSelect, llNoCanSelect, tvBuySet, tvCurrency, tvDealCurrency, tvDealTime, tvPowerHint, tvPriceHint, tvQuestion, tvSellSet);
    }
    // For example, if all lookups through tv_deal_time succeed and tv_power_hint fails, id is
    // R.id.tv_power_hint here, and getResourceName returns its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with that name appended to a fixed prefix,
    // never as a holder with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
