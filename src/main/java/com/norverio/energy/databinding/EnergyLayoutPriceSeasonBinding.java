/*
 * Binds the season-price layout: inflate builds the view tree, bind resolves one price edit text
 * and four text views beneath the ConstraintLayout root, and the private constructor stores them
 * in final fields. Any absent id makes bind throw, so a returned binding always has all five
 * views.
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

public final class EnergyLayoutPriceSeasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etPrice;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvKwh;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUnit;

  private EnergyLayoutPriceSeasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etPrice, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvKwh, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.tvContent = tvContent;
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
  public static EnergyLayoutPriceSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the root comes back detached with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyLayoutPriceSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from returning the parent; attachment, if asked for, is done
    // separately below.
    View root = inflater.inflate(R.layout.energy_layout_price_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyLayoutPriceSeasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order et_price, tv_content, tv_kwh, tv_name, tv_unit decides which id is
    // reported: with tv_content and tv_name both missing, the message names tv_content.
    missingId: {
      id = R.id.et_price;
      AppCompatEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_kwh;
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

      // Runs only after all five lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new EnergyLayoutPriceSeasonBinding((ConstraintLayout) rootView, etPrice, tvContent,
          tvKwh, tvName, tvUnit);
    }
    // id is left at the value set before the failing lookup, so the message identifies exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
