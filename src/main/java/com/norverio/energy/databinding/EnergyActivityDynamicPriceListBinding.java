/*
 * Gives typed access to the child views of the energy_activity_dynamic_price_list layout, whose
 * root must be a LinearLayout. Both inflate methods end in bind, and callers that already hold an
 * inflated root can call bind directly. bind finds every required child by id, stops at the first
 * one it cannot find and throws a NullPointerException naming that id, so any binding it returns
 * has all seventeen public fields non-null. The fields are final and set once in the private
 * constructor, so each binding stays tied to the single view tree it was built from.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EnergyActivityDynamicPriceListBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectArea;

  @NonNull
  public final ConstraintLayout clTaxRate;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ConstraintLayout layoutDate;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Holds a binding rather than a view: bind finds the included title bar by its id and wraps it,
   * so inner title views are reached through this object.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvGridPrice;

  @NonNull
  public final AppCompatTextView tvTaxRate;

  @NonNull
  public final AppCompatTextView tvTaxRateTips;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvUpdate;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is ever null here;
   * the references are stored as given.
   */
  private EnergyActivityDynamicPriceListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSelectArea, @NonNull ConstraintLayout clTaxRate,
      @NonNull ImageView ivSelect, @NonNull ConstraintLayout layoutDate,
      @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvPrice,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvArea,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvGridPrice, @NonNull AppCompatTextView tvTaxRate,
      @NonNull AppCompatTextView tvTaxRateTips, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvUpdate) {
    this.rootView = rootView;
    this.clSelectArea = clSelectArea;
    this.clTaxRate = clTaxRate;
    this.ivSelect = ivSelect;
    this.layoutDate = layoutDate;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.rvPrice = rvPrice;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvArea = tvArea;
    this.tvDate = tvDate;
    this.tvEdit = tvEdit;
    this.tvGridPrice = tvGridPrice;
    this.tvTaxRate = tvTaxRate;
    this.tvTaxRateTips = tvTaxRateTips;
    this.tvTips = tvTips;
    this.tvUpdate = tvUpdate;
  }

  /**
   * Returns the same LinearLayout passed to bind; this is the view a caller places on screen or
   * into a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params built from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static EnergyActivityDynamicPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityDynamicPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done by hand on the next lines so that bind works on exactly this root.
    View root = inflater.inflate(R.layout.energy_activity_dynamic_price_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree that has these ids below the root and whose root is a LinearLayout;
   * the cast at the end throws ClassCastException otherwise.
   */
  @NonNull
  public static EnergyActivityDynamicPriceListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The only normal exit from this block is the return at its end; each break skips that return
    // and falls through to the throw below with id still set.
    missingId: {
      id = R.id.cl_select_area;
      ConstraintLayout clSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (clSelectArea == null) {
        break missingId;
      }

      id = R.id.cl_tax_rate;
      ConstraintLayout clTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (clTaxRate == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_date;
      ConstraintLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The title bar is looked up as a plain View because only its binding, built on the next
      // line, is kept.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      // The check order decides which id is reported: if both smart_refresh_layout and tv_area are
      // absent, the error names smart_refresh_layout, since it is checked first.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_grid_price;
      AppCompatTextView tvGridPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGridPrice == null) {
        break missingId;
      }

      id = R.id.tv_tax_rate;
      AppCompatTextView tvTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxRate == null) {
        break missingId;
      }

      id = R.id.tv_tax_rate_tips;
      AppCompatTextView tvTaxRateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxRateTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_update;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new EnergyActivityDynamicPriceListBinding((LinearLayout) rootView, clSelectArea,
          clTaxRate, ivSelect, layoutDate, layoutStatus, binding_layoutTitle, rvContent, rvPrice,
          smartRefreshLayout, tvArea, tvDate, tvEdit, tvGridPrice, tvTaxRate, tvTaxRateTips, tvTips,
          tvUpdate);
    }
    // id still holds the id that failed; with tv_update missing and every earlier view found, the
    // message becomes "Missing required view with ID: " followed by the package-qualified name
    // ending in id/tv_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
