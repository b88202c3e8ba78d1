/*
 * Holds typed references to the views of the energy_fragment_select_tax_rate layout, so callers
 * can reach them without looking each one up. An instance comes from inflate, which builds the
 * layout and hands its root to bind, or from calling bind directly on a view already inflated from
 * that layout. bind resolves every required child in a fixed order and either returns an instance
 * or throws naming the first missing ID. Because only bind calls the private constructor, no
 * looked-up view field of a returned instance is null. The included title bar is exposed as its
 * own binding rather than as a plain view.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.ConstraintStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyFragmentSelectTaxRateBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout; it is private and exposed only through getRoot, which
   * fixes getRoot's return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCalculationFormula;

  @NonNull
  public final ConstraintLayout clDirection;

  @NonNull
  public final ConstraintLayout clPercent;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final CardView cvCalculationFormula;

  @NonNull
  public final CardView cvDirection;

  @NonNull
  public final CardView cvPercent;

  @NonNull
  public final CardView cvPrice;

  @NonNull
  public final CardView cvType;

  /**
   * Editable inputs for the percentage and price values; this class only holds them and reads
   * nothing from them.
   */
  @NonNull
  public final AppCompatEditText etPercent;

  @NonNull
  public final AppCompatEditText etPrice;

  /**
   * State-switching container from the multistatelayout library, looked up like any other child
   * view.
   */
  @NonNull
  public final ConstraintStateLayout layoutStatus;

  /**
   * Included title bar, held as a CommonTitleBarBinding built in bind, so its own child views are
   * reached through it.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvCalculationFormula;

  @NonNull
  public final AppCompatTextView tvCalculationFormulaTip;

  @NonNull
  public final AppCompatTextView tvDirection;

  @NonNull
  public final AppCompatTextView tvDirectionTitle;

  @NonNull
  public final AppCompatTextView tvInputTips;

  @NonNull
  public final AppCompatTextView tvPercentTitle;

  @NonNull
  public final AppCompatTextView tvPriceTips;

  @NonNull
  public final AppCompatTextView tvPriceTitle;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvTypeTitle;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; it
   * just stores the references.
   */
  private EnergyFragmentSelectTaxRateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCalculationFormula, @NonNull ConstraintLayout clDirection,
      @NonNull ConstraintLayout clPercent, @NonNull ConstraintLayout clPrice,
      @NonNull CardView cvCalculationFormula, @NonNull CardView cvDirection,
      @NonNull CardView cvPercent, @NonNull CardView cvPrice, @NonNull CardView cvType,
      @NonNull AppCompatEditText etPercent, @NonNull AppCompatEditText etPrice,
      @NonNull ConstraintStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatTextView tvCalculationFormula,
      @NonNull AppCompatTextView tvCalculationFormulaTip, @NonNull AppCompatTextView tvDirection,
      @NonNull AppCompatTextView tvDirectionTitle, @NonNull AppCompatTextView tvInputTips,
      @NonNull AppCompatTextView tvPercentTitle, @NonNull AppCompatTextView tvPriceTips,
      @NonNull AppCompatTextView tvPriceTitle, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvType, @NonNull AppCompatTextView tvTypeTitle) {
    this.rootView = rootView;
    this.clCalculationFormula = clCalculationFormula;
    this.clDirection = clDirection;
    this.clPercent = clPercent;
    this.clPrice = clPrice;
    this.cvCalculationFormula = cvCalculationFormula;
    this.cvDirection = cvDirection;
    this.cvPercent = cvPercent;
    this.cvPrice = cvPrice;
    this.cvType = cvType;
    this.etPercent = etPercent;
    this.etPrice = etPrice;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.tvCalculationFormula = tvCalculationFormula;
    this.tvCalculationFormulaTip = tvCalculationFormulaTip;
    this.tvDirection = tvDirection;
    this.tvDirectionTitle = tvDirectionTitle;
    this.tvInputTips = tvInputTips;
    this.tvPercentTitle = tvPercentTitle;
    this.tvPriceTips = tvPriceTips;
    this.tvPriceTitle = tvPriceTitle;
    this.tvSave = tvSave;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static EnergyFragmentSelectTaxRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyFragmentSelectTaxRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root; with true it would return parent instead, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.energy_fragment_select_tax_rate, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of energy_fragment_select_tax_rate: children are searched below it,
   * and the final cast to LinearLayout throws ClassCastException for any other root type.
   */
  @NonNull
  public static EnergyFragmentSelectTaxRateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its ID.
    int id;
    // Labelled block: each failed lookup breaks out past the return to the throw below, so passing
    // every check is the only way to construct the binding. Checks run in this fixed order, so
    // when several views are missing only the first in this order is reported; with both cl_price
    // and tv_save absent, for example, the message names cl_price.
    missingId: {
      id = R.id.cl_calculation_formula;
      ConstraintLayout clCalculationFormula = ViewBindings.findChildViewById(rootView, id);
      if (clCalculationFormula == null) {
        break missingId;
      }

      id = R.id.cl_direction;
      ConstraintLayout clDirection = ViewBindings.findChildViewById(rootView, id);
      if (clDirection == null) {
        break missingId;
      }

      id = R.id.cl_percent;
      ConstraintLayout clPercent = ViewBindings.findChildViewById(rootView, id);
      if (clPercent == null) {
        break missingId;
      }

      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.cv_calculation_formula;
      CardView cvCalculationFormula = ViewBindings.findChildViewById(rootView, id);
      if (cvCalculationFormula == null) {
        break missingId;
      }

      id = R.id.cv_direction;
      CardView cvDirection = ViewBindings.findChildViewById(rootView, id);
      if (cvDirection == null) {
        break missingId;
      }

      id = R.id.cv_percent;
      CardView cvPercent = ViewBindings.findChildViewById(rootView, id);
      if (cvPercent == null) {
        break missingId;
      }

      id = R.id.cv_price;
      CardView cvPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvPrice == null) {
        break missingId;
      }

      id = R.id.cv_type;
      CardView cvType = ViewBindings.findChildViewById(rootView, id);
      if (cvType == null) {
        break missingId;
      }

      id = R.id.et_percent;
      AppCompatEditText etPercent = ViewBindings.findChildViewById(rootView, id);
      if (etPercent == null) {
        break missingId;
      }

      id = R.id.et_price;
      AppCompatEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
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
      // The included layout is found as a plain View, then wrapped in its own binding before the
      // next lookup runs.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_calculation_formula;
      AppCompatTextView tvCalculationFormula = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculationFormula == null) {
        break missingId;
      }

      id = R.id.tv_calculation_formula_tip;
      AppCompatTextView tvCalculationFormulaTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculationFormulaTip == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      AppCompatTextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_direction_title;
      AppCompatTextView tvDirectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_tips;
      AppCompatTextView tvInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTips == null) {
        break missingId;
      }

      id = R.id.tv_percent_title;
      AppCompatTextView tvPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_tips;
      AppCompatTextView tvPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      AppCompatTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      AppCompatTextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the arguments follow the constructor's parameter
      // order, which here matches the order of the checks.
      return new EnergyFragmentSelectTaxRateBinding((LinearLayout) rootView, clCalculationFormula,
          clDirection, clPercent, clPrice, cvCalculationFormula, cvDirection, cvPercent, cvPrice,
          cvType, etPercent, etPrice, layoutStatus, binding_layoutTitle, tvCalculationFormula,
          tvCalculationFormulaTip, tvDirection, tvDirectionTitle, tvInputTips, tvPercentTitle,
          tvPriceTips, tvPriceTitle, tvSave, tvType, tvTypeTitle);
    }
    // getResourceName turns the saved numeric ID into its full package:type/entry name, so the
    // message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a failed bind yields no partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
