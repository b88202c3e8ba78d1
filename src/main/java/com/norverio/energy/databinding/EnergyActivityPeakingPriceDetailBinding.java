/*
 * Holds typed references to the views of the peaking-price detail layout, including two nested
 * bindings: one for the included peaking-price layout and one for the title bar. Either inflate
 * overload builds the tree from R.layout.energy_activity_peaking_price_detail and passes it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind checks fourteen required
 * ids in field order and throws naming the first absent one. Otherwise it hands every view, with
 * the two nested bindings, to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.ConstraintStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EnergyActivityPeakingPriceDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts its argument to ConstraintLayout
   * before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView energyAppcompattextview5;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * A nested binding over the view found at R.id.layout_peakinng, built inside bind, so its inner
   * views are reached through this field and not by direct lookups.
   */
  @NonNull
  public final EnergyLayoutPeakingPriceBinding layoutPeakinng;

  @NonNull
  public final ConstraintStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvChangePriceOnly;

  @NonNull
  public final AppCompatTextView tvEditTax;

  @NonNull
  public final AppCompatTextView tvGridOperatorName;

  @NonNull
  public final AppCompatTextView tvGridOperatorNameTip;

  @NonNull
  public final AppCompatTextView tvPriceName;

  @NonNull
  public final AppCompatTextView tvPriceNameTip;

  @NonNull
  public final AppCompatTextView tvReconfigure;

  @NonNull
  public final AppCompatTextView tvTaxRate;

  /**
   * Only stores its arguments, since bind has already resolved and null-checked every view; the
   * argument order must match the call at the end of bind.
   */
  private EnergyActivityPeakingPriceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView energyAppcompattextview5, @NonNull LinearLayout layoutBottom,
      @NonNull EnergyLayoutPeakingPriceBinding layoutPeakinng,
      @NonNull ConstraintStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvChangePriceOnly, @NonNull AppCompatTextView tvEditTax,
      @NonNull AppCompatTextView tvGridOperatorName,
      @NonNull AppCompatTextView tvGridOperatorNameTip, @NonNull AppCompatTextView tvPriceName,
      @NonNull AppCompatTextView tvPriceNameTip, @NonNull AppCompatTextView tvReconfigure,
      @NonNull AppCompatTextView tvTaxRate) {
    this.rootView = rootView;
    this.energyAppcompattextview5 = energyAppcompattextview5;
    this.layoutBottom = layoutBottom;
    this.layoutPeakinng = layoutPeakinng;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvChangePriceOnly = tvChangePriceOnly;
    this.tvEditTax = tvEditTax;
    this.tvGridOperatorName = tvGridOperatorName;
    this.tvGridOperatorNameTip = tvGridOperatorNameTip;
    this.tvPriceName = tvPriceName;
    this.tvPriceNameTip = tvPriceNameTip;
    this.tvReconfigure = tvReconfigure;
    this.tvTaxRate = tvTaxRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent layout parameters until
   * the caller places it.
   */
  @NonNull
  public static EnergyActivityPeakingPriceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added to it directly after
   * inflation.
   */
  @NonNull
  public static EnergyActivityPeakingPriceDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false builds the root's layout parameters from that parent
    // without adding the root; the add below happens only on request.
    View root = inflater.inflate(R.layout.energy_activity_peaking_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be this layout's ConstraintLayout root; each required id must resolve
   * under it, or a NullPointerException names the first one missing.
   */
  @NonNull
  public static EnergyActivityPeakingPriceDetailBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id for the error below.
    int id;
    // Lookups run in field order with id reassigned before each. For example, if layout_status is
    // absent, the first three lookups succeed and the nested peaking-price binding is already
    // built; then the fourth lookup returns null and id reports R.id.layout_status.
    missingId: {
      id = R.id.energyAppcompattextview5;
      AppCompatTextView energyAppcompattextview5 = ViewBindings.findChildViewById(rootView, id);
      if (energyAppcompattextview5 == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_peakinng;
      View layoutPeakinng = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeakinng == null) {
        break missingId;
      }
      // Built right after its view is found and before the next id is checked, so the nested
      // binding exists even if a later lookup in this block fails.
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
      // The title bar view is wrapped the same way, and the resulting binding, not the view, is
      // what the constructor receives.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_change_price_only;
      AppCompatTextView tvChangePriceOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePriceOnly == null) {
        break missingId;
      }

      id = R.id.tv_edit_tax;
      AppCompatTextView tvEditTax = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTax == null) {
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

      id = R.id.tv_tax_rate;
      AppCompatTextView tvTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxRate == null) {
        break missingId;
      }

      // Reached only when all fourteen ids resolved; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new EnergyActivityPeakingPriceDetailBinding((ConstraintLayout) rootView,
          energyAppcompattextview5, layoutBottom, binding_layoutPeakinng, layoutStatus,
          binding_layoutTitle, smartRefreshLayout, tvChangePriceOnly, tvEditTax, tvGridOperatorName,
          tvGridOperatorNameTip, tvPriceName, tvPriceNameTip, tvReconfigure, tvTaxRate);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
