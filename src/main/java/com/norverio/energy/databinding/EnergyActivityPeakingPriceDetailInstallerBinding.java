/*
 * Holds typed references to the views of the installer variant of the peaking-price detail layout,
 * with the same nested peaking-price and title bar binding types but only five required ids.
 * inflate builds the tree from R.layout.energy_activity_peaking_price_detail_installer and calls
 * bind. bind checks the ids in order and either throws naming the first absent one or builds the
 * instance through the private constructor.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.ConstraintStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EnergyActivityPeakingPriceDetailInstallerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnergyLayoutPeakingPriceBinding layoutPeakinng;

  @NonNull
  public final ConstraintStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvUpdate;

  /**
   * Only stores its arguments, which bind has already resolved and null-checked; their order must
   * match the call at the end of bind.
   */
  private EnergyActivityPeakingPriceDetailInstallerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnergyLayoutPeakingPriceBinding layoutPeakinng,
      @NonNull ConstraintStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvUpdate) {
    this.rootView = rootView;
    this.layoutPeakinng = layoutPeakinng;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyActivityPeakingPriceDetailInstallerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added to it directly; with
   * false the parent only supplies the root's layout parameters.
   */
  @NonNull
  public static EnergyActivityPeakingPriceDetailInstallerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.energy_activity_peaking_price_detail_installer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be this layout's ConstraintLayout root; each of the five ids must resolve
   * under it, or a NullPointerException names the first one missing.
   */
  @NonNull
  public static EnergyActivityPeakingPriceDetailInstallerBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_peakinng;
      View layoutPeakinng = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeakinng == null) {
        break missingId;
      }
      // The peaking-price view is wrapped in its nested binding before layout_status is checked,
      // so that binding already exists even when a later lookup fails.
      EnergyLayoutPeakingPriceBinding binding_layoutPeakinng = EnergyLayoutPeakingPriceBinding.bind(layoutPeakinng);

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
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_update;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when all five ids resolved; the cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new EnergyActivityPeakingPriceDetailInstallerBinding((ConstraintLayout) rootView,
          binding_layoutPeakinng, layoutStatus, binding_layoutTitle, smartRefreshLayout, tvUpdate);
    }
    // Turns the failing numeric id into its package:type/entry resource name, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
