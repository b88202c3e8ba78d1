/*
 * Binds the plant_layout_item_meter_grid_data layout into fifteen typed references: the
 * ConstraintLayout root and fourteen public fields. The public fields cover two parallel groups of
 * total-power views (one set suffixed Factor, each with its own container, guideline, tip and
 * value text), title and curve-analysis rows, and one nested row-list binding. inflate builds the
 * tree and calls bind. bind checks each required child in a fixed order and stops at the first one
 * missing, throwing a NullPointerException that names it. It also delegates the layout_info
 * sub-view to PlantLayoutItemRstInfoList2EmptyTitleBinding.bind, whose own failures surface from
 * this call.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantLayoutItemMeterGridDataBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind also passes this same root as layoutBg, so the two never differ.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTotalPower;

  @NonNull
  public final ConstraintLayout clTotalPowerFactor;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineFactor;

  @NonNull
  public final ConstraintLayout layoutBg;

  /**
   * Nested binding whose fields reach the views inside the layout_info sub-view. That sub-view has
   * no title text field, unlike the load-info rows elsewhere.
   */
  @NonNull
  public final PlantLayoutItemRstInfoList2EmptyTitleBinding layoutInfo;

  @NonNull
  public final LinearLayout llCurveAnalysis;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTotalPowerData;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTipFactor;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalPower;

  @NonNull
  public final AppCompatTextView tvTotalPowerFactor;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private PlantLayoutItemMeterGridDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTotalPower, @NonNull ConstraintLayout clTotalPowerFactor,
      @NonNull Guideline guideline, @NonNull Guideline guidelineFactor,
      @NonNull ConstraintLayout layoutBg,
      @NonNull PlantLayoutItemRstInfoList2EmptyTitleBinding layoutInfo,
      @NonNull LinearLayout llCurveAnalysis, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTotalPowerData, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTipFactor, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotalPower, @NonNull AppCompatTextView tvTotalPowerFactor) {
    this.rootView = rootView;
    this.clTotalPower = clTotalPower;
    this.clTotalPowerFactor = clTotalPowerFactor;
    this.guideline = guideline;
    this.guidelineFactor = guidelineFactor;
    this.layoutBg = layoutBg;
    this.layoutInfo = layoutInfo;
    this.llCurveAnalysis = llCurveAnalysis;
    this.llTitle = llTitle;
    this.llTotalPowerData = llTotalPowerData;
    this.tvTip = tvTip;
    this.tvTipFactor = tvTipFactor;
    this.tvTitle = tvTitle;
    this.tvTotalPower = tvTotalPower;
    this.tvTotalPowerFactor = tvTotalPowerFactor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutItemMeterGridDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutItemMeterGridDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent shape the root's layout params without attaching it; attaching
    // happens through addView only when asked. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.plant_layout_item_meter_grid_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutItemMeterGridDataBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only a full pass reaches the
    // return.
    missingId: {
      id = R.id.cl_total_power;
      ConstraintLayout clTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (clTotalPower == null) {
        break missingId;
      }

      id = R.id.cl_total_power_factor;
      ConstraintLayout clTotalPowerFactor = ViewBindings.findChildViewById(rootView, id);
      if (clTotalPowerFactor == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_factor;
      Guideline guidelineFactor = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFactor == null) {
        break missingId;
      }

      // The background layout is the root view itself.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.layout_info;
      View layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }
      // Runs before the ll_ lookups, so a view missing inside layout_info is reported by the
      // nested bind, even if a later id here is also absent.
      PlantLayoutItemRstInfoList2EmptyTitleBinding binding_layoutInfo = PlantLayoutItemRstInfoList2EmptyTitleBinding.bind(layoutInfo);

      id = R.id.ll_curve_analysis;
      LinearLayout llCurveAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llCurveAnalysis == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_total_power_data;
      LinearLayout llTotalPowerData = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPowerData == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_factor;
      AppCompatTextView tvTipFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvTipFactor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_power;
      AppCompatTextView tvTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPower == null) {
        break missingId;
      }

      id = R.id.tv_total_power_factor;
      AppCompatTextView tvTotalPowerFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPowerFactor == null) {
        break missingId;
      }

      // The root is cast again here; a root that is not a ConstraintLayout would already have
      // failed at the layoutBg cast above.
      return new PlantLayoutItemMeterGridDataBinding((ConstraintLayout) rootView, clTotalPower,
          clTotalPowerFactor, guideline, guidelineFactor, layoutBg, binding_layoutInfo,
          llCurveAnalysis, llTitle, llTotalPowerData, tvTip, tvTipFactor, tvTitle, tvTotalPower,
          tvTotalPowerFactor);
    }
    // Example: if ll_title and tv_tip are both missing, ll_curve_analysis succeeds, the ll_title
    // lookup breaks, id is R.id.ll_title, and only ll_title appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
