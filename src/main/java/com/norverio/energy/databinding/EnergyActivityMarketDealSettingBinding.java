/*
 * Resolves the required child views of the energy_activity_market_deal_setting layout by resource
 * id and stores them in final public fields, including two editable text fields and a single
 * included title bar kept as its own binding. inflate builds the tree from that layout and passes
 * the root to bind; bind either returns a fully populated instance or throws naming the first id
 * it could not find. Nothing is shared between instances, and the fields never change after
 * construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

/**
 * Instances are fixed holders of view references; callers read the public fields and reach the
 * root through getRoot.
 */
public final class EnergyActivityMarketDealSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeal;

  @NonNull
  public final ConstraintLayout clDealData;

  /**
   * The two edit fields are typed AppCompatEditText, so callers read their text and attach
   * listeners without casting.
   */
  @NonNull
  public final AppCompatEditText etDealPower;

  @NonNull
  public final AppCompatEditText etDealPrice;

  @NonNull
  public final AppCompatImageView ivCanDealSelect;

  @NonNull
  public final AppCompatImageView ivDealTip;

  @NonNull
  public final AppCompatImageView ivNoCanDeal;

  /**
   * The only included layout on this screen, held as the title bar's own binding rather than as a
   * plain View.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llCanDealSelect;

  @NonNull
  public final LinearLayout llNoCanDealSelect;

  @NonNull
  public final AppCompatTextView tvDealCurrency;

  @NonNull
  public final AppCompatTextView tvDealPowerTitle;

  @NonNull
  public final AppCompatTextView tvDealPrice;

  @NonNull
  public final AppCompatTextView tvDealTime;

  @NonNull
  public final AppCompatTextView tvDealTimeTitle;

  @NonNull
  public final AppCompatTextView tvDealTitle;

  @NonNull
  public final AppCompatTextView tvPowerHint;

  @NonNull
  public final AppCompatTextView tvPriceHint;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Private: bind is the sole path to an instance, and it calls this only after all nineteen
   * required ids have resolved.
   */
  private EnergyActivityMarketDealSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeal, @NonNull ConstraintLayout clDealData,
      @NonNull AppCompatEditText etDealPower, @NonNull AppCompatEditText etDealPrice,
      @NonNull AppCompatImageView ivCanDealSelect, @NonNull AppCompatImageView ivDealTip,
      @NonNull AppCompatImageView ivNoCanDeal, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull LinearLayout llCanDealSelect, @NonNull LinearLayout llNoCanDealSelect,
      @NonNull AppCompatTextView tvDealCurrency, @NonNull AppCompatTextView tvDealPowerTitle,
      @NonNull AppCompatTextView tvDealPrice, @NonNull AppCompatTextView tvDealTime,
      @NonNull AppCompatTextView tvDealTimeTitle, @NonNull AppCompatTextView tvDealTitle,
      @NonNull AppCompatTextView tvPowerHint, @NonNull AppCompatTextView tvPriceHint,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.clDeal = clDeal;
    this.clDealData = clDealData;
    this.etDealPower = etDealPower;
    this.etDealPrice = etDealPrice;
    this.ivCanDealSelect = ivCanDealSelect;
    this.ivDealTip = ivDealTip;
    this.ivNoCanDeal = ivNoCanDeal;
    this.layoutTitle = layoutTitle;
    this.llCanDealSelect = llCanDealSelect;
    this.llNoCanDealSelect = llNoCanDealSelect;
    this.tvDealCurrency = tvDealCurrency;
    this.tvDealPowerTitle = tvDealPowerTitle;
    this.tvDealPrice = tvDealPrice;
    this.tvDealTime = tvDealTime;
    this.tvDealTimeTitle = tvDealTimeTitle;
    this.tvDealTitle = tvDealTitle;
    this.tvPowerHint = tvPowerHint;
    this.tvPriceHint = tvPriceHint;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the root's layout_ attributes have no parent to resolve
   * against, and the caller places getRoot() itself.
   */
  @NonNull
  public static EnergyActivityMarketDealSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent fails in parent.addView before bind runs.
   */
  @NonNull
  public static EnergyActivityMarketDealSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so the add below is an
    // explicit step and the inflater still returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.energy_activity_market_deal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw after the root was already added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Lookup order runs from cl_deal to tv_save as listed; if both et_deal_price and tv_save are
   * absent, only et_deal_price is reported, because the block is left at the first miss.
   */
  @NonNull
  public static EnergyActivityMarketDealSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every break out of this block comes right after id was set for the failed lookup, and the
    // success path returns from inside it, so the lines after the block run only when something is
    // missing.
    missingId: {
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

      id = R.id.et_deal_power;
      AppCompatEditText etDealPower = ViewBindings.findChildViewById(rootView, id);
      if (etDealPower == null) {
        break missingId;
      }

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

      id = R.id.iv_deal_tip;
      AppCompatImageView ivDealTip = ViewBindings.findChildViewById(rootView, id);
      if (ivDealTip == null) {
        break missingId;
      }

      id = R.id.iv_no_can_deal;
      AppCompatImageView ivNoCanDeal = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCanDeal == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar's own bind resolves the views inside the include, and it runs only after the
      // include's root passed the null check above.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_can_deal_select;
      LinearLayout llCanDealSelect = ViewBindings.findChildViewById(rootView, id);
      if (llCanDealSelect == null) {
        break missingId;
      }

      id = R.id.ll_no_can_deal_select;
      LinearLayout llNoCanDealSelect = ViewBindings.findChildViewById(rootView, id);
      if (llNoCanDealSelect == null) {
        break missingId;
      }

      id = R.id.tv_deal_currency;
      AppCompatTextView tvDealCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvDealCurrency == null) {
        break missingId;
      }

      id = R.id.tv_deal_power_title;
      AppCompatTextView tvDealPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealPowerTitle == null) {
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

      id = R.id.tv_deal_title;
      AppCompatTextView tvDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTitle == null) {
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

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All lookups have succeeded by this point; the cast requires the layout's top element to be
      // a ConstraintLayout.
      return new EnergyActivityMarketDealSettingBinding((ConstraintLayout) rootView, clDeal,
          clDealData, etDealPower, etDealPrice, ivCanDealSelect, ivDealTip, ivNoCanDeal,
          binding_layoutTitle, llCanDealSelect, llNoCanDealSelect, tvDealCurrency, tvDealPowerTitle,
          tvDealPrice, tvDealTime, tvDealTimeTitle, tvDealTitle, tvPowerHint, tvPriceHint, tvSave);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_save produces a message
    // ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
