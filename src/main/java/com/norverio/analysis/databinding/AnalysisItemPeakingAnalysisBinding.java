/*
 * Inflates or wraps the peaking-analysis item layout and exposes its ten required child views as
 * typed, final fields. Both inflate overloads end in bind, which looks up each id under the root
 * in a fixed order. It stops at the first id that is absent and throws a NullPointerException
 * naming it, so a returned binding never holds a null field. The included date chooser is wrapped
 * by CommonViewDateChooseBinding.bind, so a view missing inside that layout is reported from the
 * nested bind. Fields are set only through the private constructor, and only bind calls it.
 */
package com.norverio.analysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.common.databinding.CommonViewDateChooseBinding;
import com.norverio.common.widget.mpchart.MyLineChart;

/**
 * Holds view references and no other state. Views are looked up once, at bind time, so a view
 * swapped into the hierarchy later is not reflected in these fields.
 */
public final class AnalysisItemPeakingAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBigScreen;

  @NonNull
  public final AppCompatImageView ivQues;

  /**
   * The included date layout is kept as its own binding rather than a plain View, so its inner
   * views are reached through this object's fields.
   */
  @NonNull
  public final CommonViewDateChooseBinding layoutDate;

  @NonNull
  public final MyLineChart lineChartPower;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvChartName;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final TextView tvRightUnit;

  @NonNull
  public final AppCompatTextView tvTotalPower;

  /**
   * Reached only from bind, after every lookup has succeeded, so none of these arguments can be
   * null here.
   */
  private AnalysisItemPeakingAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBigScreen, @NonNull AppCompatImageView ivQues,
      @NonNull CommonViewDateChooseBinding layoutDate, @NonNull MyLineChart lineChartPower,
      @NonNull RecyclerView rvInfo, @NonNull TabLayout tabLayout, @NonNull TextView tvChartName,
      @NonNull TextView tvLeftUnit, @NonNull TextView tvRightUnit,
      @NonNull AppCompatTextView tvTotalPower) {
    this.rootView = rootView;
    this.ivBigScreen = ivBigScreen;
    this.ivQues = ivQues;
    this.layoutDate = layoutDate;
    this.lineChartPower = lineChartPower;
    this.rvInfo = rvInfo;
    this.tabLayout = tabLayout;
    this.tvChartName = tvChartName;
    this.tvLeftUnit = tvLeftUnit;
    this.tvRightUnit = tvRightUnit;
    this.tvTotalPower = tvTotalPower;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisItemPeakingAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's XML layout parameters have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisItemPeakingAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned View is the inflated root itself rather
    // than the parent, while a given parent still supplies layout parameters. Attaching, if
    // requested, happens by hand below.
    View root = inflater.inflate(R.layout.analysis_item_peaking_analysis, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisItemPeakingAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is written before its lookup, so after a break id names the view that was not
      // found. For example, with iv_big_screen present and iv_ques absent, the block is left with
      // id equal to R.id.iv_ques and the remaining eight lookups never run.
      id = R.id.iv_big_screen;
      ImageView ivBigScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivBigScreen == null) {
        break missingId;
      }

      id = R.id.iv_ques;
      AppCompatImageView ivQues = ViewBindings.findChildViewById(rootView, id);
      if (ivQues == null) {
        break missingId;
      }

      id = R.id.layout_date;
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the date
      // layout throws from there even if this layout also lacks later ids.
      CommonViewDateChooseBinding binding_layoutDate = CommonViewDateChooseBinding.bind(layoutDate);

      id = R.id.line_chart_power;
      MyLineChart lineChartPower = ViewBindings.findChildViewById(rootView, id);
      if (lineChartPower == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_chart_name;
      TextView tvChartName = ViewBindings.findChildViewById(rootView, id);
      if (tvChartName == null) {
        break missingId;
      }

      id = R.id.tv_left_unit;
      TextView tvLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = R.id.tv_right_unit;
      TextView tvRightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRightUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_power;
      AppCompatTextView tvTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPower == null) {
        break missingId;
      }

      return new AnalysisItemPeakingAnalysisBinding((LinearLayout) rootView, ivBigScreen, ivQues,
          binding_layoutDate, lineChartPower, rvInfo, tabLayout, tvChartName, tvLeftUnit,
          tvRightUnit, tvTotalPower);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
