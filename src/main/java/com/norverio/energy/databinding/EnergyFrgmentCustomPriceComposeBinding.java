/*
 * Holds typed references to the views of the energy_frgment_custom_price_compose layout, including
 * two RecyclerViews, three image views and the included title bar. inflate builds the layout and
 * passes its root to bind, and bind can also be called on a view already inflated from that
 * layout. bind looks up nine required children in a fixed order and wraps the included title bar
 * in its own binding. It then either returns an instance with all fields set or throws with the
 * first missing ID.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyFrgmentCustomPriceComposeBinding implements ViewBinding {
  /**
   * The root of this layout is a ConstraintLayout, so getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView energyAppcompattextview11;

  @NonNull
  public final AppCompatImageView ivAddGridPriceCompose;

  @NonNull
  public final AppCompatImageView ivAddTracePriceCompose;

  @NonNull
  public final AppCompatImageView ivTradeTip;

  /**
   * A LinearStateLayout here, unlike the tax rate screen's ConstraintStateLayout, so code shared
   * between screens cannot assume a single layoutStatus type.
   */
  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * Both lists are only referenced here; the caller must set an adapter and layout manager before
   * either shows any rows.
   */
  @NonNull
  public final RecyclerView rvElectricPriceCompose;

  @NonNull
  public final RecyclerView rvGridPriceCompose;

  @NonNull
  public final AppCompatTextView tvSave;

  private EnergyFrgmentCustomPriceComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView energyAppcompattextview11,
      @NonNull AppCompatImageView ivAddGridPriceCompose,
      @NonNull AppCompatImageView ivAddTracePriceCompose, @NonNull AppCompatImageView ivTradeTip,
      @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvElectricPriceCompose, @NonNull RecyclerView rvGridPriceCompose,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.energyAppcompattextview11 = energyAppcompattextview11;
    this.ivAddGridPriceCompose = ivAddGridPriceCompose;
    this.ivAddTracePriceCompose = ivAddTracePriceCompose;
    this.ivTradeTip = ivTradeTip;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvElectricPriceCompose = rvElectricPriceCompose;
    this.rvGridPriceCompose = rvGridPriceCompose;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyFrgmentCustomPriceComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyFrgmentCustomPriceComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root and not parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.energy_frgment_custom_price_compose, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyFrgmentCustomPriceComposeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its ID.
    int id;
    // Any failed check jumps past the return to the throw. The order of checks decides which ID is
    // named when several are missing, for example energyAppcompattextview11 is named before
    // tv_save.
    missingId: {
      id = R.id.energyAppcompattextview11;
      AppCompatTextView energyAppcompattextview11 = ViewBindings.findChildViewById(rootView, id);
      if (energyAppcompattextview11 == null) {
        break missingId;
      }

      id = R.id.iv_add_grid_price_compose;
      AppCompatImageView ivAddGridPriceCompose = ViewBindings.findChildViewById(rootView, id);
      if (ivAddGridPriceCompose == null) {
        break missingId;
      }

      id = R.id.iv_add_trace_price_compose;
      AppCompatImageView ivAddTracePriceCompose = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTracePriceCompose == null) {
        break missingId;
      }

      id = R.id.iv_trade_tip;
      AppCompatImageView ivTradeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeTip == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wraps the included title bar view, so its children are reached through layoutTitle.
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

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new EnergyFrgmentCustomPriceComposeBinding((ConstraintLayout) rootView,
          energyAppcompattextview11, ivAddGridPriceCompose, ivAddTracePriceCompose, ivTradeTip,
          layoutStatus, binding_layoutTitle, rvElectricPriceCompose, rvGridPriceCompose, tvSave);
    }
    // Converts the last assigned ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
