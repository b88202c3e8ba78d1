/*
 * Binds the seasonal price item, a ConstraintLayout root holding an editable price field next to
 * name, unit and kWh labels. inflate inflates the layout and calls bind, which resolves the four
 * children in turn and builds an immutable holder. The price field is an AppCompatEditText, so
 * callers read user input from it rather than only setting text.
 */
package com.norverio.energy.databinding;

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

import com.norverio.energy.R;

public final class EnergyItemCustomSeasonPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view in this item; its text is whatever the user typed and is not validated
   * here.
   */
  @NonNull
  public final AppCompatEditText etPrice;

  @NonNull
  public final AppCompatTextView tvKwh;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUnit;

  private EnergyItemCustomSeasonPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etPrice, @NonNull AppCompatTextView tvKwh,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.tvKwh = tvKwh;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemCustomSeasonPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemCustomSeasonPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so layout params come from parent if given, and attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.energy_item_custom_season_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemCustomSeasonPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.et_price;
      // If et_price refers to a view that is not an AppCompatEditText, the assignment throws
      // ClassCastException rather than the missing-view error.
      AppCompatEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tv_kwh;
      // Checked after et_price, so when both are missing the error names et_price.
      AppCompatTextView tvKwh = ViewBindings.findChildViewById(rootView, id);
      if (tvKwh == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new EnergyItemCustomSeasonPriceBinding((ConstraintLayout) rootView, etPrice, tvKwh,
          tvName, tvUnit);
    }
    // id still holds the failed lookup's id at this point, giving the exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
