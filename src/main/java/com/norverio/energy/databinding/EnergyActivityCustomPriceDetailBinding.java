/*
 * Gives typed access to the views of the energy_activity_custom_price_detail layout. Its
 * ConstraintLayout root holds a state layout, a title bar, a refresh layout, two RecyclerViews, a
 * bottom LinearLayout and several text views. Either inflate overload inflates the layout and
 * hands the root to bind; bind can also be called directly on a view that is already inflated.
 * bind looks up every required ID and builds an instance only when all of them are found, so every
 * view field of a constructed object is non-null. The object only holds these references and keeps
 * no other state.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class EnergyActivityCustomPriceDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to ConstraintLayout only
   * after all lookups pass, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintStateLayout layoutStatus;

  /**
   * A nested binding object for the included title bar rather than a plain View, so callers reach
   * the title bar's own views through it.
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
  public final AppCompatTextView tvChangePriceOnly;

  @NonNull
  public final AppCompatTextView tvElectricPriceComposeTip;

  @NonNull
  public final AppCompatTextView tvGridOperatorName;

  @NonNull
  public final AppCompatTextView tvGridOperatorNameTip;

  @NonNull
  public final AppCompatTextView tvGridPriceComposeTip;

  @NonNull
  public final AppCompatTextView tvPriceName;

  @NonNull
  public final AppCompatTextView tvPriceNameTip;

  @NonNull
  public final AppCompatTextView tvReconfigure;

  private EnergyActivityCustomPriceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintStateLayout layoutStatus,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvElectricPriceCompose,
      @NonNull RecyclerView rvGridPriceCompose, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvChangePriceOnly,
      @NonNull AppCompatTextView tvElectricPriceComposeTip,
      @NonNull AppCompatTextView tvGridOperatorName,
      @NonNull AppCompatTextView tvGridOperatorNameTip,
      @NonNull AppCompatTextView tvGridPriceComposeTip, @NonNull AppCompatTextView tvPriceName,
      @NonNull AppCompatTextView tvPriceNameTip, @NonNull AppCompatTextView tvReconfigure) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvElectricPriceCompose = rvElectricPriceCompose;
    this.rvGridPriceCompose = rvGridPriceCompose;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvChangePriceOnly = tvChangePriceOnly;
    this.tvElectricPriceComposeTip = tvElectricPriceComposeTip;
    this.tvGridOperatorName = tvGridOperatorName;
    this.tvGridOperatorNameTip = tvGridOperatorNameTip;
    this.tvGridPriceComposeTip = tvGridPriceComposeTip;
    this.tvPriceName = tvPriceName;
    this.tvPriceNameTip = tvPriceNameTip;
    this.tvReconfigure = tvReconfigure;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes get no parent
   * to be resolved against; whoever adds the view later must supply LayoutParams.
   */
  @NonNull
  public static EnergyActivityCustomPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityCustomPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams that fit it, but
    // attach is always false here; attaching is done as a separate step below.
    View root = inflater.inflate(R.layout.energy_activity_custom_price_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException, so a parent
      // is required whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated view and returns a binding only if every required ID is present
   * beneath rootView; otherwise it throws.
   */
  @NonNull
  public static EnergyActivityCustomPriceDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing ID is reported below.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor call and falls
    // through to the error path with id still set to the ID that failed.
    missingId: {
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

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
      // The title bar is first found as a plain View and then wrapped in its own binding before
      // the remaining lookups continue.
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

      // Example: if the layout lacks tv_change_price_only, the six lookups before it succeed, id
      // is set to this ID, and the break means the seven later IDs are never checked.
      id = R.id.tv_change_price_only;
      AppCompatTextView tvChangePriceOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePriceOnly == null) {
        break missingId;
      }

      id = R.id.tv_electric_price_compose_tip;
      AppCompatTextView tvElectricPriceComposeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPriceComposeTip == null) {
        break missingId;
      }

      id = R.id.tv_grid_operator_name;
      AppCompatTextView tvGridOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvGridOperatorName == null) {
        break missingId;
      }

      id = R.id.tv_grid_operator_name_tip;
      AppCompatTextView tvGridOperatorNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGridOperatorNameTip == null) {
        break missingId;
      }

      id = R.id.tv_grid_price_compose_tip;
      AppCompatTextView tvGridPriceComposeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGridPriceComposeTip == null) {
        break missingId;
      }

      id = R.id.tv_price_name;
      AppCompatTextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tv_price_name_tip;
      AppCompatTextView tvPriceNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNameTip == null) {
        break missingId;
      }

      id = R.id.tv_reconfigure;
      AppCompatTextView tvReconfigure = ViewBindings.findChildViewById(rootView, id);
      if (tvReconfigure == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed.
      return new EnergyActivityCustomPriceDetailBinding((ConstraintLayout) rootView, layoutBottom,
          layoutStatus, binding_layoutTitle, rvElectricPriceCompose, rvGridPriceCompose,
          smartRefreshLayout, tvChangePriceOnly, tvElectricPriceComposeTip, tvGridOperatorName,
          tvGridOperatorNameTip, tvGridPriceComposeTip, tvPriceName, tvPriceNameTip, tvReconfigure);
    }
    // Turns the integer ID into its full resource name in package:type/entry form, so the message
    // names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch is raised as a NullPointerException, so a caller that catches only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
