/*
 * Binds energy_layout_heat_set_power_price: a LinearLayout root containing twelve required
 * children. They include buy, sell and set price ConstraintLayouts, a currency CardView,
 * can-select and no-can icons and rows, and four text views. Each inflate path produces the root
 * view and passes it to bind. bind walks the ids in a fixed order, keeps the one being resolved in
 * id, and either builds the binding or throws. Every public field is final and points into the
 * same view tree that getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyLayoutHeatSetPowerPriceBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match getRoot's covariant return, and kept private so the root is
   * reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBuyPrice;

  @NonNull
  public final ConstraintLayout clSellPrice;

  @NonNull
  public final ConstraintLayout clSetPrice;

  @NonNull
  public final CardView cvCurrency;

  @NonNull
  public final AppCompatImageView ivCanSelect;

  @NonNull
  public final AppCompatImageView ivNoCan;

  @NonNull
  public final LinearLayout llCanSelect;

  @NonNull
  public final LinearLayout llNoCanSelect;

  @NonNull
  public final AppCompatTextView tvBuySet;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvSellSet;

  /**
   * Parameters are positional and several share a type. Swapping two ConstraintLayout or
   * AppCompatTextView arguments in the call from bind would still compile but wire fields to the
   * wrong views.
   */
  private EnergyLayoutHeatSetPowerPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBuyPrice,
      @NonNull ConstraintLayout clSellPrice,
      @NonNull ConstraintLayout clSetPrice,
      @NonNull CardView cvCurrency,
      @NonNull AppCompatImageView ivCanSelect,
      @NonNull AppCompatImageView ivNoCan,
      @NonNull LinearLayout llCanSelect,
      @NonNull LinearLayout llNoCanSelect,
      @NonNull AppCompatTextView tvBuySet,
      @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvSellSet) {
    this.rootView = rootView;
    this.clBuyPrice = clBuyPrice;
    this.clSellPrice = clSellPrice;
    this.clSetPrice = clSetPrice;
    this.cvCurrency = cvCurrency;
    this.ivCanSelect = ivCanSelect;
    this.ivNoCan = ivNoCan;
    this.llCanSelect = llCanSelect;
    this.llNoCanSelect = llNoCanSelect;
    this.tvBuySet = tvBuySet;
    this.tvCurrency = tvCurrency;
    this.tvQuestion = tvQuestion;
    this.tvSellSet = tvSellSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyLayoutHeatSetPowerPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent; the caller is responsible for adding
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyLayoutHeatSetPowerPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.energy_layout_heat_set_power_price, parent, false);
    // Adding the root after inflation, rather than inflating with attach true, keeps the returned
    // View equal to the layout root. With attach true the inflater would return parent, and the
    // LinearLayout cast in bind could fail. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyLayoutHeatSetPowerPriceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks out past the
    // constructor call. Only the path where all twelve lookups succeed returns.
    missingId: {
      id = R.id.cl_buy_price;
      ConstraintLayout clBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (clBuyPrice == null) {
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

      id = R.id.iv_can_select;
      AppCompatImageView ivCanSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCanSelect == null) {
        break missingId;
      }

      id = R.id.iv_no_can;
      AppCompatImageView ivNoCan = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCan == null) {
        break missingId;
      }

      id = R.id.ll_can_select;
      LinearLayout llCanSelect = ViewBindings.findChildViewById(rootView, id);
      if (llCanSelect == null) {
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

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_sell_set;
      AppCompatTextView tvSellSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSellSet == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameter order, which here is also the lookup
      // order.
      return new EnergyLayoutHeatSetPowerPriceBinding((LinearLayout) rootView, clBuyPrice, clSellPrice, clSetPrice, cvCurrency, ivCanSelect, ivNoCan, llCanSelect, llNoCanSelect, tvBuySet, tvCurrency, tvQuestion, tvSellSet);
    }
    // Example: if cl_buy_price through ll_no_can_select all resolve but tv_buy_set does not, id
    // still holds tv_buy_set. The message then ends with its package:id/tv_buy_set name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
