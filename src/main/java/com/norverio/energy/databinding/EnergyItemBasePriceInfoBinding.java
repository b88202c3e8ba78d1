/*
 * Binds the base-price info item layout, whose root is a ConstraintLayout holding five text views
 * for title, time, value, currency and unit. inflate inflates the layout and delegates to bind,
 * which checks each text view in a fixed order and builds an immutable holder. If any text view is
 * absent it throws instead of returning a partly filled binding. The layoutBg field is not a
 * separate child: it is the root view itself.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyItemBasePriceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, giving the background container a public name without a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvValue;

  private EnergyItemBasePriceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUnit, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvCurrency = tvCurrency;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemBasePriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemBasePriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so layout params come from parent if one is given, and
    // attaching happens only through addView below; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.energy_item_base_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemBasePriceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // The root is taken as layoutBg rather than searched for, because
      // ViewBindings.findChildViewById looks only below the root. This step cannot fail except by
      // ClassCastException if the root is another view type.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      // Checks run in this order, so when both tv_currency and tv_time are missing, the error
      // names tv_currency.
      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      // A child found under this id but of a class other than AppCompatTextView fails with
      // ClassCastException at assignment, not with the missing-view error.
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new EnergyItemBasePriceInfoBinding((ConstraintLayout) rootView, layoutBg, tvCurrency,
          tvTime, tvTitle, tvUnit, tvValue);
    }
    // id keeps the value of the failed lookup, so the message names the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
