/*
 * Binds the plant_item_dialog_pv_home_optimizer layout, a ConstraintLayout root holding a nested
 * ConstraintLayout, an image view and four text views, to typed fields. The inflate overloads
 * expand the layout and delegate to bind, which resolves the six children one by one. Any missing
 * child aborts with a NullPointerException naming that child's resource id, so no partly filled
 * binding is returned.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemDialogPvHomeOptimizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by a child lookup rather than taken from rootView, so it is a separate view from the
   * root even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvPower;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatTextView tvTemperature;

  private PlantItemDialogPvHomeOptimizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvPower,
      @NonNull AppCompatTextView tvSn, @NonNull AppCompatTextView tvTemperature) {
    this.rootView = rootView;
    this.clData = clData;
    this.ivNext = ivNext;
    this.tvNoData = tvNoData;
    this.tvPower = tvPower;
    this.tvSn = tvSn;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemDialogPvHomeOptimizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemDialogPvHomeOptimizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attach false, the root gets the parent's layout params but stays
    // detached. With attachToParent true and a null parent, addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.plant_item_dialog_pv_home_optimizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemDialogPvHomeOptimizerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order here decides which id appears in the error. A layout missing both cl_data and
      // tv_power reports only cl_data, because the first break skips every later lookup.
      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_power;
      AppCompatTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      AppCompatTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // The root is cast only after every lookup passed, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      return new PlantItemDialogPvHomeOptimizerBinding((ConstraintLayout) rootView, clData, ivNext,
          tvNoData, tvPower, tvSn, tvTemperature);
    }
    // getResourceName turns the integer id into its package:type/entry form, which is what the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
