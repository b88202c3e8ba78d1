/*
 * Binds the fixed-price layout: inflate builds the tree and bind resolves one price edit text and
 * three text views below the ConstraintLayout root into final fields. layoutFixed is not looked
 * up; it is the root itself, so it and getRoot return the same object. bind either returns a fully
 * filled binding or throws naming the first missing id.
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

public final class EnergyLayoutPriceFixedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etPrice;

  @NonNull
  public final ConstraintLayout layoutFixed;

  @NonNull
  public final AppCompatTextView tvKwh;

  @NonNull
  public final AppCompatTextView tvPriceTip;

  @NonNull
  public final AppCompatTextView tvPriceUnit;

  private EnergyLayoutPriceFixedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etPrice, @NonNull ConstraintLayout layoutFixed,
      @NonNull AppCompatTextView tvKwh, @NonNull AppCompatTextView tvPriceTip,
      @NonNull AppCompatTextView tvPriceUnit) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.layoutFixed = layoutFixed;
    this.tvKwh = tvKwh;
    this.tvPriceTip = tvPriceTip;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyLayoutPriceFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a detached root with no parent layout params; the caller adds
    // it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyLayoutPriceFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the result is always the layout root
    // that bind expects, never the parent.
    View root = inflater.inflate(R.layout.energy_layout_price_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyLayoutPriceFixedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_price;
      AppCompatEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      // layoutFixed is the root cast to ConstraintLayout, so it needs no lookup and can never be
      // the reported missing id.
      ConstraintLayout layoutFixed = (ConstraintLayout) rootView;

      id = R.id.tv_kwh;
      AppCompatTextView tvKwh = ViewBindings.findChildViewById(rootView, id);
      if (tvKwh == null) {
        break missingId;
      }

      id = R.id.tv_price_tip;
      AppCompatTextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      AppCompatTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // Both the first argument and layoutFixed are the same root cast to ConstraintLayout; a root
      // of another class throws ClassCastException.
      return new EnergyLayoutPriceFixedBinding((ConstraintLayout) rootView, etPrice, layoutFixed,
          tvKwh, tvPriceTip, tvPriceUnit);
    }
    // id holds the id of the check that failed; for example, a missing tv_price_tip yields a
    // message ending in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
