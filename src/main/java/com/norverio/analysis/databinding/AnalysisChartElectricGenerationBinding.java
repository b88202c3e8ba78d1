/*
 * Holds typed references to the views of the analysis_chart_electric_generation layout: a bar
 * chart, tabs, text views, an image and an included date-time row inside a ShadowLayout root.
 * inflate builds the view tree and hands its root to bind, while bind can also be called on a tree
 * that is already inflated. bind looks up every child once and throws if any is absent, so each
 * public field of a constructed instance refers to a live view.
 */
package com.norverio.analysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.common.databinding.CommonLayoutDateTimeBinding;
import com.norverio.common.widget.shadow.ShadowLayout;

public final class AnalysisChartElectricGenerationBinding implements ViewBinding {
  /**
   * Root of the tree and the value of getRoot; bind stores this same object in layoutBg as well.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final BarChart chartElectricStatistics;

  @NonNull
  public final ImageView ivBigScreen;

  @NonNull
  public final ShadowLayout layoutBg;

  /**
   * Nested binding for the included date-time row; its inner views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final CommonLayoutDateTimeBinding layoutDate;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvChartName;

  @NonNull
  public final AppCompatTextView tvTotalPower;

  @NonNull
  public final TextView tvUnit;

  private AnalysisChartElectricGenerationBinding(@NonNull ShadowLayout rootView,
      @NonNull BarChart chartElectricStatistics, @NonNull ImageView ivBigScreen,
      @NonNull ShadowLayout layoutBg, @NonNull CommonLayoutDateTimeBinding layoutDate,
      @NonNull TabLayout tabLayout, @NonNull TextView tvChartName,
      @NonNull AppCompatTextView tvTotalPower, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.chartElectricStatistics = chartElectricStatistics;
    this.ivBigScreen = ivBigScreen;
    this.layoutBg = layoutBg;
    this.layoutDate = layoutDate;
    this.tabLayout = tabLayout;
    this.tvChartName = tvChartName;
    this.tvTotalPower = tvTotalPower;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisChartElectricGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML get no parent-derived params until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisChartElectricGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that root is the layout's own root, not the parent; a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.analysis_chart_electric_generation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisChartElectricGenerationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the first
    // absent view, and later lookups never run.
    missingId: {
      id = R.id.chart_electric_statistics;
      BarChart chartElectricStatistics = ViewBindings.findChildViewById(rootView, id);
      if (chartElectricStatistics == null) {
        break missingId;
      }

      id = R.id.iv_big_screen;
      ImageView ivBigScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivBigScreen == null) {
        break missingId;
      }

      // The root itself serves as the background layout, so no search is done; a root that is not
      // a ShadowLayout throws ClassCastException here.
      ShadowLayout layoutBg = (ShadowLayout) rootView;

      id = R.id.layout_date;
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // The nested bind checks the included row's own children and can throw before tab_layout and
      // the text views are searched.
      CommonLayoutDateTimeBinding binding_layoutDate = CommonLayoutDateTimeBinding.bind(layoutDate);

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

      id = R.id.tv_total_power;
      AppCompatTextView tvTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPower == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new AnalysisChartElectricGenerationBinding((ShadowLayout) rootView,
          chartElectricStatistics, ivBigScreen, layoutBg, binding_layoutDate, tabLayout,
          tvChartName, tvTotalPower, tvUnit);
    }
    // Example: if tv_unit is absent, id holds R.id.tv_unit and the message ends with the full
    // resource name, such as "...:id/tv_unit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
