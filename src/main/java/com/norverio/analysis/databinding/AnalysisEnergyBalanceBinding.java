/*
 * Typed view references for the analysis_energy_balance layout: a bar chart, tabs, title and unit
 * texts, an image and three included sub-layouts, all inside a ShadowLayout root. Either inflate
 * overload creates the tree and passes its root to bind, and bind may also be called directly on
 * an existing tree. bind resolves every child in a fixed order and stops at the first missing one
 * with an exception naming it. A constructed instance therefore never holds a null view, and the
 * included sub-layouts are exposed as their own bindings.
 */
package com.norverio.analysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.common.databinding.CommonLayoutChartParamBinding;
import com.norverio.common.databinding.CommonLayoutDateTimeBinding;
import com.norverio.common.databinding.CommonViewChartTagBinding;
import com.norverio.common.widget.shadow.ShadowLayout;

public final class AnalysisEnergyBalanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; layoutBg refers to this same object, because bind casts the root rather
   * than searching for it.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final BarChart chartEnergyBalance;

  @NonNull
  public final ImageView ivBigScreen;

  @NonNull
  public final ShadowLayout layoutBg;

  /**
   * This field and the next two wrap included layouts (date-time, chart parameters, chart tag);
   * reach their children through these bindings.
   */
  @NonNull
  public final CommonLayoutDateTimeBinding layoutDate;

  @NonNull
  public final CommonLayoutChartParamBinding layoutParam;

  @NonNull
  public final CommonViewChartTagBinding layoutTag;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvChartName;

  @NonNull
  public final TextView tvUnit;

  private AnalysisEnergyBalanceBinding(@NonNull ShadowLayout rootView,
      @NonNull BarChart chartEnergyBalance, @NonNull ImageView ivBigScreen,
      @NonNull ShadowLayout layoutBg, @NonNull CommonLayoutDateTimeBinding layoutDate,
      @NonNull CommonLayoutChartParamBinding layoutParam, @NonNull CommonViewChartTagBinding layoutTag,
      @NonNull TabLayout tabLayout, @NonNull TextView tvChartName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.chartEnergyBalance = chartEnergyBalance;
    this.ivBigScreen = ivBigScreen;
    this.layoutBg = layoutBg;
    this.layoutDate = layoutDate;
    this.layoutParam = layoutParam;
    this.layoutTag = layoutTag;
    this.tabLayout = tabLayout;
    this.tvChartName = tvChartName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisEnergyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so XML layout params on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisEnergyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching is done separately below so that
    // bind always gets the layout root.
    View root = inflater.inflate(R.layout.analysis_energy_balance, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisEnergyBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each search lets the single throw after the block report exactly which
    // view was not found.
    missingId: {
      id = R.id.chart_energy_balance;
      BarChart chartEnergyBalance = ViewBindings.findChildViewById(rootView, id);
      if (chartEnergyBalance == null) {
        break missingId;
      }

      id = R.id.iv_big_screen;
      ImageView ivBigScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivBigScreen == null) {
        break missingId;
      }

      // A root that is not a ShadowLayout fails here with ClassCastException, after the chart and
      // image have been found.
      ShadowLayout layoutBg = (ShadowLayout) rootView;

      id = R.id.layout_date;
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // Each of the three nested binds validates its own included children and may throw with that
      // layout's missing ID instead.
      CommonLayoutDateTimeBinding binding_layoutDate = CommonLayoutDateTimeBinding.bind(layoutDate);

      id = R.id.layout_param;
      View layoutParam = ViewBindings.findChildViewById(rootView, id);
      if (layoutParam == null) {
        break missingId;
      }
      CommonLayoutChartParamBinding binding_layoutParam = CommonLayoutChartParamBinding.bind(layoutParam);

      id = R.id.layout_tag;
      View layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }
      CommonViewChartTagBinding binding_layoutTag = CommonViewChartTagBinding.bind(layoutTag);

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

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new AnalysisEnergyBalanceBinding((ShadowLayout) rootView, chartEnergyBalance,
          ivBigScreen, layoutBg, binding_layoutDate, binding_layoutParam, binding_layoutTag,
          tabLayout, tvChartName, tvUnit);
    }
    // Example: with layout_tag absent, the break follows the search for R.id.layout_tag, and the
    // message names that ID; tab_layout, tv_chart_name and tv_unit were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
