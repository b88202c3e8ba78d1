/*
 * Holds typed references to the views of the plant_layout_item_rst_name_info_list layout: a
 * ConstraintLayout root with three LinearLayout rows, a RecyclerView and five text views. Both
 * inflate overloads end in bind, which checks every required child in a fixed order and builds the
 * instance only when none is missing. The fields are final and point into the single tree returned
 * by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantLayoutItemRstNameInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final LinearLayout llCurveAnalysis;

  @NonNull
  public final LinearLayout llTabTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvL1;

  @NonNull
  public final AppCompatTextView tvL2;

  @NonNull
  public final AppCompatTextView tvL3;

  @NonNull
  public final AppCompatTextView tvMeterTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlantLayoutItemRstNameInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBg, @NonNull LinearLayout llCurveAnalysis,
      @NonNull LinearLayout llTabTitle, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvL1,
      @NonNull AppCompatTextView tvL2, @NonNull AppCompatTextView tvL3,
      @NonNull AppCompatTextView tvMeterTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.llCurveAnalysis = llCurveAnalysis;
    this.llTabTitle = llTabTitle;
    this.llTitle = llTitle;
    this.rvContent = rvContent;
    this.tvL1 = tvL1;
    this.tvL2 = tvL2;
    this.tvL3 = tvL3;
    this.tvMeterTips = tvMeterTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutItemRstNameInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated without container layout parameters
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutItemRstNameInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; when attachToParent is true the root
    // is added below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.plant_layout_item_rst_name_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutItemRstNameInfoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Uses the root as the background view, so no lookup is needed; the cast throws
      // ClassCastException if the root is some other type.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      // Lookups run in this order: ll_curve_analysis, ll_tab_title, ll_title, rv_content, tv_L1,
      // tv_L2, tv_L3, tv_meter_tips, tv_title. If two are missing, only the earlier one in this
      // order is named in the error.
      id = R.id.ll_curve_analysis;
      LinearLayout llCurveAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llCurveAnalysis == null) {
        break missingId;
      }

      id = R.id.ll_tab_title;
      LinearLayout llTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTabTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_L1;
      AppCompatTextView tvL1 = ViewBindings.findChildViewById(rootView, id);
      if (tvL1 == null) {
        break missingId;
      }

      id = R.id.tv_L2;
      AppCompatTextView tvL2 = ViewBindings.findChildViewById(rootView, id);
      if (tvL2 == null) {
        break missingId;
      }

      id = R.id.tv_L3;
      AppCompatTextView tvL3 = ViewBindings.findChildViewById(rootView, id);
      if (tvL3 == null) {
        break missingId;
      }

      id = R.id.tv_meter_tips;
      AppCompatTextView tvMeterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PlantLayoutItemRstNameInfoListBinding((ConstraintLayout) rootView, layoutBg,
          llCurveAnalysis, llTabTitle, llTitle, rvContent, tvL1, tvL2, tvL3, tvMeterTips, tvTitle);
    }
    // id was set just before the failing lookup. Example: with tv_L1 present and tv_L2 absent, the
    // message names the tv_L2 id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
