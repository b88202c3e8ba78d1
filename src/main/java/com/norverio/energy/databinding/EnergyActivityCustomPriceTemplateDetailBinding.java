/*
 * Gives typed access to the views of the energy_activity_custom_price_template_detail layout.
 * Unlike the price detail bindings, its root is a LinearLayout. The root holds a state layout, a
 * title bar, a refresh layout, three RecyclerViews and two text views. The inflate overloads
 * inflate that layout and pass the root to bind, which verifies the nine required IDs one by one
 * and creates the object only when all are present. The instance only keeps those view references.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.ConstraintStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EnergyActivityCustomPriceTemplateDetailBinding implements ViewBinding {
  /**
   * A LinearLayout here, so bind casts the root to LinearLayout; a root of another type throws
   * ClassCastException, but only after every lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintStateLayout layoutStatus;

  /**
   * Nested binding for the included title bar; its child views are reached through this object.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvElectricPriceCompose;

  @NonNull
  public final RecyclerView rvGridPriceCompose;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvElectricPriceComposeTip;

  @NonNull
  public final AppCompatTextView tvGridPriceComposeTip;

  @NonNull
  public final AppCompatTextView tvSave;

  private EnergyActivityCustomPriceTemplateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvElectricPriceCompose, @NonNull RecyclerView rvGridPriceCompose,
      @NonNull RecyclerView rvInfo, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvElectricPriceComposeTip,
      @NonNull AppCompatTextView tvGridPriceComposeTip, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvElectricPriceCompose = rvElectricPriceCompose;
    this.rvGridPriceCompose = rvGridPriceCompose;
    this.rvInfo = rvInfo;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvElectricPriceComposeTip = tvElectricPriceComposeTip;
    this.tvGridPriceComposeTip = tvGridPriceComposeTip;
    this.tvSave = tvSave;
  }

  /**
   * Returns the root as LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes have nothing to resolve against
   * until the caller adds the view with its own LayoutParams.
   */
  @NonNull
  public static EnergyActivityCustomPriceTemplateDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityCustomPriceTemplateDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so LayoutParams match it, but never attaches during inflation;
    // attaching is the explicit step below.
    View root = inflater.inflate(R.layout.energy_activity_custom_price_template_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that already exists; it throws unless all nine IDs are found beneath
   * rootView.
   */
  @NonNull
  public static EnergyActivityCustomPriceTemplateDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing ID is reported below.
    int id;
    // Breaking out of this label skips the constructor and reaches the throw with id still holding
    // the ID that failed.
    missingId: {
      id = R.id.layout_status;
      ConstraintStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar view is wrapped in its own binding before the later lookups run.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_electric_price_compose;
      RecyclerView rvElectricPriceCompose = ViewBindings.findChildViewById(rootView, id);
      if (rvElectricPriceCompose == null) {
        break missingId;
      }

      id = R.id.rv_grid_price_compose;
      RecyclerView rvGridPriceCompose = ViewBindings.findChildViewById(rootView, id);
      if (rvGridPriceCompose == null) {
        break missingId;
      }

      // Example: if rv_info is missing, the four lookups before it succeed, the message names
      // rv_info, and the four IDs after it are never checked.
      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_electric_price_compose_tip;
      AppCompatTextView tvElectricPriceComposeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPriceComposeTip == null) {
        break missingId;
      }

      id = R.id.tv_grid_price_compose_tip;
      AppCompatTextView tvGridPriceComposeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGridPriceComposeTip == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Runs only after all nine lookups have returned views.
      return new EnergyActivityCustomPriceTemplateDetailBinding((LinearLayout) rootView,
          layoutStatus, binding_layoutTitle, rvElectricPriceCompose, rvGridPriceCompose, rvInfo,
          smartRefreshLayout, tvElectricPriceComposeTip, tvGridPriceComposeTip, tvSave);
    }
    // Resolves the failed ID to its package:type/entry name, so the error points at the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so handlers that catch only other exception types let it
    // propagate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
