/*
 * Binds the energy_layout_peaking_price form, seventeen children in all under a LinearLayout root.
 * It has three AppCompatEditText inputs for fixed, peaking power and transmission price, a
 * question icon and tip text for each, paired unit labels, and high and low time labels. Callers
 * obtain it through inflate, which creates the tree and calls bind, or call bind on an existing
 * root. bind resolves the children one by one, and the first id not found aborts construction with
 * a NullPointerException naming that id. Code holding an instance can therefore use any field
 * without a null check.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyLayoutPeakingPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declaration order puts the fixed price input with the icons and tips, then the other two
   * inputs. The constructor and bind follow this same order rather than grouping by price.
   */
  @NonNull
  public final AppCompatEditText etFixedPrice;

  @NonNull
  public final AppCompatImageView ivQuesFixedPrice;

  @NonNull
  public final AppCompatImageView ivQuesPeakingPowerPrice;

  @NonNull
  public final AppCompatImageView ivQuesTransmissionPrice;

  @NonNull
  public final AppCompatTextView tvFixedPriceTip;

  @NonNull
  public final AppCompatTextView tvPeakingPowerPriceTip;

  @NonNull
  public final AppCompatTextView tvTransmissionPriceTip;

  @NonNull
  public final AppCompatEditText etPeakingPowerPrice;

  @NonNull
  public final AppCompatEditText etTransmissionPrice;

  /**
   * The peaking power price, peaking price and transmission price each have two unit labels, named
   * with and without a trailing 2. Both must exist in the layout or bind throws.
   */
  @NonNull
  public final AppCompatTextView tvPeakingPowerPriceUnit;

  @NonNull
  public final AppCompatTextView tvPeakingPowerPriceUnit2;

  @NonNull
  public final AppCompatTextView tvPeakingPriceUnit;

  @NonNull
  public final AppCompatTextView tvPeakingPriceUnit2;

  @NonNull
  public final AppCompatTextView tvTimeHigh;

  @NonNull
  public final AppCompatTextView tvTimeLow;

  @NonNull
  public final AppCompatTextView tvTransmissionPriceUnit;

  @NonNull
  public final AppCompatTextView tvTransmissionPriceUnit2;

  /**
   * Eighteen positional parameters with long runs of the same type. The compiler cannot catch a
   * swap between, for example, tvTimeHigh and tvTimeLow, so any change must keep this list, the
   * assignments and the call in bind in step.
   */
  private EnergyLayoutPeakingPriceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etFixedPrice,
      @NonNull AppCompatImageView ivQuesFixedPrice,
      @NonNull AppCompatImageView ivQuesPeakingPowerPrice,
      @NonNull AppCompatImageView ivQuesTransmissionPrice,
      @NonNull AppCompatTextView tvFixedPriceTip,
      @NonNull AppCompatTextView tvPeakingPowerPriceTip,
      @NonNull AppCompatTextView tvTransmissionPriceTip,
      @NonNull AppCompatEditText etPeakingPowerPrice,
      @NonNull AppCompatEditText etTransmissionPrice,
      @NonNull AppCompatTextView tvPeakingPowerPriceUnit,
      @NonNull AppCompatTextView tvPeakingPowerPriceUnit2,
      @NonNull AppCompatTextView tvPeakingPriceUnit,
      @NonNull AppCompatTextView tvPeakingPriceUnit2,
      @NonNull AppCompatTextView tvTimeHigh,
      @NonNull AppCompatTextView tvTimeLow,
      @NonNull AppCompatTextView tvTransmissionPriceUnit,
      @NonNull AppCompatTextView tvTransmissionPriceUnit2) {
    this.rootView = rootView;
    this.etFixedPrice = etFixedPrice;
    this.ivQuesFixedPrice = ivQuesFixedPrice;
    this.ivQuesPeakingPowerPrice = ivQuesPeakingPowerPrice;
    this.ivQuesTransmissionPrice = ivQuesTransmissionPrice;
    this.tvFixedPriceTip = tvFixedPriceTip;
    this.tvPeakingPowerPriceTip = tvPeakingPowerPriceTip;
    this.tvTransmissionPriceTip = tvTransmissionPriceTip;
    this.etPeakingPowerPrice = etPeakingPowerPrice;
    this.etTransmissionPrice = etTransmissionPrice;
    this.tvPeakingPowerPriceUnit = tvPeakingPowerPriceUnit;
    this.tvPeakingPowerPriceUnit2 = tvPeakingPowerPriceUnit2;
    this.tvPeakingPriceUnit = tvPeakingPriceUnit;
    this.tvPeakingPriceUnit2 = tvPeakingPriceUnit2;
    this.tvTimeHigh = tvTimeHigh;
    this.tvTimeLow = tvTimeLow;
    this.tvTransmissionPriceUnit = tvTransmissionPriceUnit;
    this.tvTransmissionPriceUnit2 = tvTransmissionPriceUnit2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyLayoutPeakingPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, producing a root that is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyLayoutPeakingPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. With true the inflater would
    // return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.energy_layout_peaking_price, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyLayoutPeakingPriceBinding bind(@NonNull View rootView) {
    // id is written before every lookup and read only after the labeled block, which gives the
    // exception the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups run in constructor order and stop early: a missing et_fixed_price is reported
      // immediately, and none of the later sixteen ids is searched.
      id = R.id.et_fixed_price;
      AppCompatEditText etFixedPrice = ViewBindings.findChildViewById(rootView, id);
      if (etFixedPrice == null) {
        break missingId;
      }

      id = R.id.iv_ques_fixed_price;
      AppCompatImageView ivQuesFixedPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivQuesFixedPrice == null) {
        break missingId;
      }

      id = R.id.iv_ques_peaking_power_price;
      AppCompatImageView ivQuesPeakingPowerPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivQuesPeakingPowerPrice == null) {
        break missingId;
      }

      id = R.id.iv_ques_transmission_price;
      AppCompatImageView ivQuesTransmissionPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivQuesTransmissionPrice == null) {
        break missingId;
      }

      id = R.id.tv_fixed_price_tip;
      AppCompatTextView tvFixedPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedPriceTip == null) {
        break missingId;
      }

      id = R.id.tv_peaking_power_price_tip;
      AppCompatTextView tvPeakingPowerPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakingPowerPriceTip == null) {
        break missingId;
      }

      id = R.id.tv_transmission_price_tip;
      AppCompatTextView tvTransmissionPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTransmissionPriceTip == null) {
        break missingId;
      }

      id = R.id.et_peaking_power_price;
      AppCompatEditText etPeakingPowerPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPeakingPowerPrice == null) {
        break missingId;
      }

      id = R.id.et_transmission_price;
      AppCompatEditText etTransmissionPrice = ViewBindings.findChildViewById(rootView, id);
      if (etTransmissionPrice == null) {
        break missingId;
      }

      id = R.id.tv_peaking_power_price_unit;
      AppCompatTextView tvPeakingPowerPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakingPowerPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_peaking_power_price_unit2;
      AppCompatTextView tvPeakingPowerPriceUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakingPowerPriceUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_peaking_price_unit;
      AppCompatTextView tvPeakingPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakingPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_peaking_price_unit2;
      AppCompatTextView tvPeakingPriceUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakingPriceUnit2 == null) {
        break missingId;
      }

      // tv_time_high and tv_time_low are separate required ids. If either is absent, bind fails at
      // that one even when the other resolved.
      id = R.id.tv_time_high;
      AppCompatTextView tvTimeHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHigh == null) {
        break missingId;
      }

      id = R.id.tv_time_low;
      AppCompatTextView tvTimeLow = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLow == null) {
        break missingId;
      }

      id = R.id.tv_transmission_price_unit;
      AppCompatTextView tvTransmissionPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTransmissionPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_transmission_price_unit2;
      AppCompatTextView tvTransmissionPriceUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTransmissionPriceUnit2 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null; the cast requires rootView to
      // be a LinearLayout.
      return new EnergyLayoutPeakingPriceBinding((LinearLayout) rootView, etFixedPrice, ivQuesFixedPrice, ivQuesPeakingPowerPrice, ivQuesTransmissionPrice, tvFixedPriceTip, tvPeakingPowerPriceTip, tvTransmissionPriceTip, etPeakingPowerPrice, etTransmissionPrice, tvPeakingPowerPriceUnit, tvPeakingPowerPriceUnit2, tvPeakingPriceUnit, tvPeakingPriceUnit2, tvTimeHigh, tvTimeLow, tvTransmissionPriceUnit, tvTransmissionPriceUnit2);
    }
    // Example: if the first fourteen ids resolve but tv_time_low does not, id equals
    // R.id.tv_time_low here. The message is then the prefix followed by its package:id/tv_time_low
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
