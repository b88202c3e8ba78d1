/*
 * Binds the energy_item_price_select_input layout: a LinearLayout root with an edit field, an
 * image view, four nested LinearLayouts, a RecyclerView and four text views, all published as
 * public final fields. The static factories are the only entry points, and both inflate overloads
 * end in bind. bind checks every required child in the order the fields are declared and then
 * calls the private constructor. Nothing here configures the RecyclerView; this class sets no
 * adapter or layout manager on it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyItemPriceSelectInputBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; layoutBg holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etPrice;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llPriceData;

  @NonNull
  public final LinearLayout llTimeUseData;

  @NonNull
  public final RecyclerView rvTimeUse;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPriceUnit;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvUnit;

  private EnergyItemPriceSelectInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etPrice, @NonNull AppCompatImageView ivNext,
      @NonNull LinearLayout layoutBg, @NonNull LinearLayout layoutSelect, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llPriceData, @NonNull LinearLayout llTimeUseData,
      @NonNull RecyclerView rvTimeUse, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPriceUnit, @NonNull AppCompatTextView tvSelect,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.ivNext = ivNext;
    this.layoutBg = layoutBg;
    this.layoutSelect = layoutSelect;
    this.llAdd = llAdd;
    this.llPriceData = llPriceData;
    this.llTimeUseData = llTimeUseData;
    this.rvTimeUse = rvTimeUse;
    this.tvName = tvName;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSelect = tvSelect;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemPriceSelectInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemPriceSelectInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive the root's layout params
    // from the parent type while attachment stays under control here.
    View root = inflater.inflate(R.layout.energy_item_price_select_input, parent, false);
    // Requires a non-null parent when true; a null parent reaches addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemPriceSelectInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.et_price;
      AppCompatEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // The root doubles as layoutBg, so this is a cast rather than a lookup and has no missing
      // case; a root of another type fails with ClassCastException.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.layout_select;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_price_data;
      LinearLayout llPriceData = ViewBindings.findChildViewById(rootView, id);
      if (llPriceData == null) {
        break missingId;
      }

      id = R.id.ll_time_use_data;
      LinearLayout llTimeUseData = ViewBindings.findChildViewById(rootView, id);
      if (llTimeUseData == null) {
        break missingId;
      }

      id = R.id.rv_time_use;
      // findChildViewById is generic, so this assignment casts the found view. A view with id
      // rv_time_use that is not a RecyclerView throws ClassCastException instead of taking the
      // missing-id path.
      RecyclerView rvTimeUse = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeUse == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      AppCompatTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, which is what lets every field be
      // declared @NonNull.
      return new EnergyItemPriceSelectInputBinding((LinearLayout) rootView, etPrice, ivNext,
          layoutBg, layoutSelect, llAdd, llPriceData, llTimeUseData, rvTimeUse, tvName, tvPriceUnit,
          tvSelect, tvUnit);
    }
    // id is the last value assigned before the break. For example, it is tv_select if every view
    // through tv_price_unit was found, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
