/*
 * Gives typed access to the child views of the energy_activity_dynamic_template_detail layout,
 * rooted in a LinearLayout. The two inflate methods both end in bind, which can also be called on
 * a root that was inflated elsewhere. bind looks up each required id under the root in a fixed
 * order and either builds a binding holding all twenty-two public fields or throws a
 * NullPointerException naming the first id it could not find. A binding never changes after
 * construction, so it must be rebuilt if its view tree is replaced.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.ConstraintStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EnergyActivityDynamicTemplateDetailBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; this is not llRoot, which is a separate
   * LinearLayout found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clApiKey;

  @NonNull
  public final ConstraintLayout clChooseArea;

  /**
   * An editable text field, typed as AppCompatEditText, so callers can read or set its text
   * through this reference.
   */
  @NonNull
  public final AppCompatEditText etApiKey;

  @NonNull
  public final AppCompatImageView ivApiKey;

  @NonNull
  public final ImageView ivAreaArrow;

  @NonNull
  public final AppCompatImageView ivScanKey;

  /**
   * Declared as a ConstraintStateLayout because that is the type this layout uses under
   * layout_status; other layouts use the same id with a different state layout type.
   */
  @NonNull
  public final ConstraintStateLayout layoutStatus;

  /**
   * A nested binding built in bind from the view found under layout_title; reach the title bar's
   * own views through it.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * A LinearLayout found under ll_root, below the root; the lookup searches only beneath the root
   * view, so this can never be the root itself.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvApiKey;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaValue;

  @NonNull
  public final TextView tvCheckLatest;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvFrequencyValue;

  @NonNull
  public final TextView tvLocalOperator;

  @NonNull
  public final TextView tvLocalOperatorValue;

  /**
   * The name is used as it stands because it has to match the tv_price_tittle id looked up in
   * bind.
   */
  @NonNull
  public final TextView tvPriceTittle;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUpdateTimeValue;

  /**
   * Reached only from bind after all lookups have succeeded, so every argument is non-null; each
   * reference is stored as passed.
   */
  private EnergyActivityDynamicTemplateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clApiKey, @NonNull ConstraintLayout clChooseArea,
      @NonNull AppCompatEditText etApiKey, @NonNull AppCompatImageView ivApiKey,
      @NonNull ImageView ivAreaArrow, @NonNull AppCompatImageView ivScanKey,
      @NonNull ConstraintStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull LinearLayout llRoot, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvApiKey, @NonNull TextView tvArea, @NonNull TextView tvAreaValue,
      @NonNull TextView tvCheckLatest, @NonNull TextView tvFrequency,
      @NonNull TextView tvFrequencyValue, @NonNull TextView tvLocalOperator,
      @NonNull TextView tvLocalOperatorValue, @NonNull TextView tvPriceTittle,
      @NonNull AppCompatTextView tvSave, @NonNull TextView tvUpdateTime,
      @NonNull TextView tvUpdateTimeValue) {
    this.rootView = rootView;
    this.clApiKey = clApiKey;
    this.clChooseArea = clChooseArea;
    this.etApiKey = etApiKey;
    this.ivApiKey = ivApiKey;
    this.ivAreaArrow = ivAreaArrow;
    this.ivScanKey = ivScanKey;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.llRoot = llRoot;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvApiKey = tvApiKey;
    this.tvArea = tvArea;
    this.tvAreaValue = tvAreaValue;
    this.tvCheckLatest = tvCheckLatest;
    this.tvFrequency = tvFrequency;
    this.tvFrequencyValue = tvFrequencyValue;
    this.tvLocalOperator = tvLocalOperator;
    this.tvLocalOperatorValue = tvLocalOperatorValue;
    this.tvPriceTittle = tvPriceTittle;
    this.tvSave = tvSave;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUpdateTimeValue = tvUpdateTimeValue;
  }

  /**
   * Returns the LinearLayout this binding was built on, the view to place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached; the caller must add getRoot() somewhere
   * itself.
   */
  @NonNull
  public static EnergyActivityDynamicTemplateDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityDynamicTemplateDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the parent build layout params for the
    // root without adding it yet, so the root returned here is the layout's own root view.
    View root = inflater.inflate(R.layout.energy_activity_dynamic_template_detail, parent, false);
    // Attaching is done by hand; with attachToParent true the parent must not be null or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the ids below and whose root is a LinearLayout; a root of
   * another type passes every lookup and then fails with ClassCastException at the final cast.
   */
  @NonNull
  public static EnergyActivityDynamicTemplateDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block returns on success; reaching its end by break is the only way to get to
    // the error below, with id holding the last id tried.
    missingId: {
      id = R.id.cl_api_key;
      ConstraintLayout clApiKey = ViewBindings.findChildViewById(rootView, id);
      if (clApiKey == null) {
        break missingId;
      }

      id = R.id.cl_choose_area;
      ConstraintLayout clChooseArea = ViewBindings.findChildViewById(rootView, id);
      if (clChooseArea == null) {
        break missingId;
      }

      id = R.id.et_api_key;
      AppCompatEditText etApiKey = ViewBindings.findChildViewById(rootView, id);
      if (etApiKey == null) {
        break missingId;
      }

      id = R.id.iv_api_key;
      AppCompatImageView ivApiKey = ViewBindings.findChildViewById(rootView, id);
      if (ivApiKey == null) {
        break missingId;
      }

      id = R.id.iv_area_arrow;
      ImageView ivAreaArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAreaArrow == null) {
        break missingId;
      }

      id = R.id.iv_scan_key;
      AppCompatImageView ivScanKey = ViewBindings.findChildViewById(rootView, id);
      if (ivScanKey == null) {
        break missingId;
      }

      id = R.id.layout_status;
      ConstraintStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Found as a plain View and then bound, so a title bar whose inner views are incomplete
      // fails in that bind call, before any later lookup here runs.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_api_key;
      AppCompatTextView tvApiKey = ViewBindings.findChildViewById(rootView, id);
      if (tvApiKey == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_value;
      TextView tvAreaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaValue == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if tv_check_latest and tv_update_time are both absent,
      // the reported id is tv_check_latest.
      id = R.id.tv_check_latest;
      TextView tvCheckLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckLatest == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_frequency_value;
      TextView tvFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyValue == null) {
        break missingId;
      }

      id = R.id.tv_local_operator;
      TextView tvLocalOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalOperator == null) {
        break missingId;
      }

      id = R.id.tv_local_operator_value;
      TextView tvLocalOperatorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalOperatorValue == null) {
        break missingId;
      }

      id = R.id.tv_price_tittle;
      TextView tvPriceTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTittle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_update_time_value;
      TextView tvUpdateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTimeValue == null) {
        break missingId;
      }

      // The cast checks the root's type only now, after all twenty-two lookups have succeeded.
      return new EnergyActivityDynamicTemplateDetailBinding((LinearLayout) rootView, clApiKey,
          clChooseArea, etApiKey, ivApiKey, ivAreaArrow, ivScanKey, layoutStatus,
          binding_layoutTitle, llRoot, smartRefreshLayout, tvApiKey, tvArea, tvAreaValue,
          tvCheckLatest, tvFrequency, tvFrequencyValue, tvLocalOperator, tvLocalOperatorValue,
          tvPriceTittle, tvSave, tvUpdateTime, tvUpdateTimeValue);
    }
    // getResourceName turns the failed id into its package-qualified name, such as one ending in
    // id/tv_save when only that view is absent, so the message shows which view the inflated tree
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
