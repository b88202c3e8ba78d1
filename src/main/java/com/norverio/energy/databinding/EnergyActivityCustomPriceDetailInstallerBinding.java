/*
 * Gives typed access to the views of the energy_activity_custom_price_detail_installer layout. Its
 * ConstraintLayout root holds a state layout, a title bar, a refresh layout, two RecyclerViews and
 * three text views. The inflate overloads inflate that layout and pass the root to bind. bind
 * checks the eight required IDs in order and constructs the object only when all are found; after
 * that, each access is a plain field read.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.ConstraintStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EnergyActivityCustomPriceDetailInstallerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout only after all eight lookups
   * pass, so a root of another view type fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintStateLayout layoutStatus;

  /**
   * Holds the included title bar as its own binding, giving access to that bar's child views
   * rather than just its outer View.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvElectricPriceCompose;

  @NonNull
  public final RecyclerView rvGridPriceCompose;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvElectricPriceComposeTip;

  @NonNull
  public final AppCompatTextView tvGridPriceComposeTip;

  @NonNull
  public final AppCompatTextView tvUpdate;

  private EnergyActivityCustomPriceDetailInstallerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvElectricPriceCompose, @NonNull RecyclerView rvGridPriceCompose,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvElectricPriceComposeTip,
      @NonNull AppCompatTextView tvGridPriceComposeTip, @NonNull AppCompatTextView tvUpdate) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvElectricPriceCompose = rvElectricPriceCompose;
    this.rvGridPriceCompose = rvGridPriceCompose;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvElectricPriceComposeTip = tvElectricPriceComposeTip;
    this.tvGridPriceComposeTip = tvGridPriceComposeTip;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so layout_* attributes on the root are not resolved; the caller
   * supplies LayoutParams when it adds the view.
   */
  @NonNull
  public static EnergyActivityCustomPriceDetailInstallerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityCustomPriceDetailInstallerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams, because attach is fixed to false; the
    // optional attach happens next.
    View root = inflater.inflate(R.layout.energy_activity_custom_price_detail_installer, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view tree and throws if any of the eight IDs cannot be found under rootView.
   */
  @NonNull
  public static EnergyActivityCustomPriceDetailInstallerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing ID is reported below.
    int id;
    // Each failed check breaks out of this block to the throw below, leaving id set to the failed
    // ID.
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
      // Wraps the found title bar view in its nested binding before the remaining IDs are checked.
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

      // Example: if only tv_update is absent, the seven earlier lookups pass and the thrown
      // message names tv_update, the last ID checked.
      id = R.id.tv_update;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Only reached after every lookup has returned a view.
      return new EnergyActivityCustomPriceDetailInstallerBinding((ConstraintLayout) rootView,
          layoutStatus, binding_layoutTitle, rvElectricPriceCompose, rvGridPriceCompose,
          smartRefreshLayout, tvElectricPriceComposeTip, tvGridPriceComposeTip, tvUpdate);
    }
    // Builds a message that uses the full package:type/entry resource name rather than the numeric
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though it reports a layout that does not match the
    // expected IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
