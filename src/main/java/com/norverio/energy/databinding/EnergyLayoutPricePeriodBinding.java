/*
 * Binds the price-period layout, whose root is a LinearLayout: inflate builds the tree, and bind
 * finds six required children (a price edit text, an icon and four text views) and hands them to
 * the private constructor. Each field is final and set once. bind throws naming the first missing
 * id instead of returning a partial binding.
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

public final class EnergyLayoutPricePeriodBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the ConstraintLayout roots of the other bindings here, because bind
   * casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etPrice;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvKwh;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUnit;

  private EnergyLayoutPricePeriodBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etPrice, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvKwh, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.ivIcon = ivIcon;
    this.tvKwh = tvKwh;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyLayoutPricePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyLayoutPricePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching gives the root that parent's layout params
    // while keeping the return value the layout root.
    View root = inflater.inflate(R.layout.energy_layout_price_period, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyLayoutPricePeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six checks run top to bottom; if tv_status and tv_unit are both absent, id is tv_status when
    // the block is left, and tv_unit is never looked up.
    missingId: {
      id = R.id.et_price;
      AppCompatEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_kwh;
      AppCompatTextView tvKwh = ViewBindings.findChildViewById(rootView, id);
      if (tvKwh == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, such as when
      // bind is handed a view from another layout.
      return new EnergyLayoutPricePeriodBinding((LinearLayout) rootView, etPrice, ivIcon, tvKwh,
          tvStatus, tvTime, tvUnit);
    }
    // Converts the failed id to its package:type/name string; an id unknown to these resources
    // makes getResourceName throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
