/*
 * Exposes the views of the energy_activity_extra_charge_and_tax_rate layout under a LinearLayout
 * root: three edit texts, two image views, six LinearLayout groups, a RecyclerView, seven text
 * views and a title bar. bind resolves these twenty children in a fixed order and passes them,
 * plus the root, to the private constructor, which stores each one in a public final field. The
 * inflate methods only create the view tree and defer to bind, so both entry points share the same
 * checks and the same failure.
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

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyActivityExtraChargeAndTaxRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etAdditionalContent;

  @NonNull
  public final AppCompatEditText etBillContent;

  @NonNull
  public final AppCompatEditText etCostContent;

  @NonNull
  public final AppCompatImageView ivFixedEnable;

  @NonNull
  public final AppCompatImageView ivPeakTimeEnable;

  @NonNull
  public final LinearLayout layoutFixedSelect;

  @NonNull
  public final LinearLayout layoutPeakTimeSelect;

  /**
   * This field is a nested binding built from the view found under layout_title, not a view
   * itself.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llFixedData;

  @NonNull
  public final LinearLayout llPeakTimeData;

  @NonNull
  public final LinearLayout llPriceData;

  @NonNull
  public final RecyclerView rvTimeUse;

  @NonNull
  public final AppCompatTextView tvCostPriceUnit;

  @NonNull
  public final AppCompatTextView tvFixedSelect;

  @NonNull
  public final AppCompatTextView tvFixedTitle;

  @NonNull
  public final AppCompatTextView tvPeakTimeSelect;

  @NonNull
  public final AppCompatTextView tvPeakTimeTitle;

  @NonNull
  public final AppCompatTextView tvPriceValue;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Parameters follow the same order as the lookups in bind, which is alphabetical by id name.
   * Swapping two arguments of the same type, such as two of the EditTexts, would still compile, so
   * this order must match the field assignments.
   */
  private EnergyActivityExtraChargeAndTaxRateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etAdditionalContent,
      @NonNull AppCompatEditText etBillContent,
      @NonNull AppCompatEditText etCostContent,
      @NonNull AppCompatImageView ivFixedEnable,
      @NonNull AppCompatImageView ivPeakTimeEnable,
      @NonNull LinearLayout layoutFixedSelect,
      @NonNull LinearLayout layoutPeakTimeSelect,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llFixedData,
      @NonNull LinearLayout llPeakTimeData,
      @NonNull LinearLayout llPriceData,
      @NonNull RecyclerView rvTimeUse,
      @NonNull AppCompatTextView tvCostPriceUnit,
      @NonNull AppCompatTextView tvFixedSelect,
      @NonNull AppCompatTextView tvFixedTitle,
      @NonNull AppCompatTextView tvPeakTimeSelect,
      @NonNull AppCompatTextView tvPeakTimeTitle,
      @NonNull AppCompatTextView tvPriceValue,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.etAdditionalContent = etAdditionalContent;
    this.etBillContent = etBillContent;
    this.etCostContent = etCostContent;
    this.ivFixedEnable = ivFixedEnable;
    this.ivPeakTimeEnable = ivPeakTimeEnable;
    this.layoutFixedSelect = layoutFixedSelect;
    this.layoutPeakTimeSelect = layoutPeakTimeSelect;
    this.layoutTitle = layoutTitle;
    this.llAdd = llAdd;
    this.llFixedData = llFixedData;
    this.llPeakTimeData = llPeakTimeData;
    this.llPriceData = llPriceData;
    this.rvTimeUse = rvTimeUse;
    this.tvCostPriceUnit = tvCostPriceUnit;
    this.tvFixedSelect = tvFixedSelect;
    this.tvFixedTitle = tvFixedTitle;
    this.tvPeakTimeSelect = tvPeakTimeSelect;
    this.tvPeakTimeTitle = tvPeakTimeTitle;
    this.tvPriceValue = tvPriceValue;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is returned as LinearLayout, so callers get the concrete type without a cast.
    return rootView;
  }

  @NonNull
  public static EnergyActivityExtraChargeAndTaxRateBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityExtraChargeAndTaxRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, if requested, is done separately below with addView on parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.energy_activity_extra_charge_and_tax_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyActivityExtraChargeAndTaxRateBinding bind(@NonNull View rootView) {
    int id;
    // Twenty lookups run in sequence inside this labeled block. Each one sets id before searching,
    // so the shared failure path below always knows which view was missing.
    missingId: {
      // The three edit texts are checked first, so a layout missing any of them fails before the
      // title or the lists are examined.
      id = R.id.et_additional_content;
      AppCompatEditText etAdditionalContent = ViewBindings.findChildViewById(rootView, id);
      if (etAdditionalContent == null) {
        break missingId;
      }

      id = R.id.et_bill_content;
      AppCompatEditText etBillContent = ViewBindings.findChildViewById(rootView, id);
      if (etBillContent == null) {
        break missingId;
      }

      id = R.id.et_cost_content;
      AppCompatEditText etCostContent = ViewBindings.findChildViewById(rootView, id);
      if (etCostContent == null) {
        break missingId;
      }

      id = R.id.iv_fixed_enable;
      AppCompatImageView ivFixedEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivFixedEnable == null) {
        break missingId;
      }

      id = R.id.iv_peak_time_enable;
      AppCompatImageView ivPeakTimeEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivPeakTimeEnable == null) {
        break missingId;
      }

      // layout_fixed_select and layout_peak_time_select are typed LinearLayout. The views with
      // these ids must be LinearLayouts, or the assignment from findChildViewById fails with a
      // ClassCastException.
      id = R.id.layout_fixed_select;
      LinearLayout layoutFixedSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutFixedSelect == null) {
        break missingId;
      }

      id = R.id.layout_peak_time_select;
      LinearLayout layoutPeakTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeakTimeSelect == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title is bound partway through the sequence. If a later lookup such as ll_add fails,
      // this nested binding is discarded with the rest.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_fixed_data;
      LinearLayout llFixedData = ViewBindings.findChildViewById(rootView, id);
      if (llFixedData == null) {
        break missingId;
      }

      id = R.id.ll_peak_time_data;
      LinearLayout llPeakTimeData = ViewBindings.findChildViewById(rootView, id);
      if (llPeakTimeData == null) {
        break missingId;
      }

      id = R.id.ll_price_data;
      LinearLayout llPriceData = ViewBindings.findChildViewById(rootView, id);
      if (llPriceData == null) {
        break missingId;
      }

      id = R.id.rv_time_use;
      RecyclerView rvTimeUse = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeUse == null) {
        break missingId;
      }

      id = R.id.tv_cost_price_unit;
      AppCompatTextView tvCostPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_fixed_select;
      AppCompatTextView tvFixedSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedSelect == null) {
        break missingId;
      }

      id = R.id.tv_fixed_title;
      AppCompatTextView tvFixedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedTitle == null) {
        break missingId;
      }

      id = R.id.tv_peak_time_select;
      AppCompatTextView tvPeakTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakTimeSelect == null) {
        break missingId;
      }

      id = R.id.tv_peak_time_title;
      AppCompatTextView tvPeakTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakTimeTitle == null) {
        break missingId;
      }

      // From here on, text views are checked. For example, a layout lacking tv_price_value gets
      // past tv_peak_time_title, then breaks with id set to R.id.tv_price_value.
      id = R.id.tv_price_value;
      AppCompatTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      // tv_save is the last lookup, so a failure here means all nineteen earlier views were found.
      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // This is reached only when all twenty lookups returned non-null, so every field of the new
      // instance is non-null as the annotations state. The root cast still requires a
      // LinearLayout.
      return new EnergyActivityExtraChargeAndTaxRateBinding((LinearLayout) rootView, etAdditionalContent, etBillContent, etCostContent, ivFixedEnable, ivPeakTimeEnable, layoutFixedSelect, layoutPeakTimeSelect, binding_layoutTitle, llAdd, llFixedData, llPeakTimeData, llPriceData, rvTimeUse, tvCostPriceUnit, tvFixedSelect, tvFixedTitle, tvPeakTimeSelect, tvPeakTimeTitle, tvPriceValue, tvSave);
    }
    // id holds the last value assigned before the break, and getResourceName turns it into the
    // readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
