/*
 * Wraps the views of R.layout.analysis_smart_socket_electricity in one object with typed fields
 * for a bar chart, a list, a tab bar, a chart title with two unit labels, and an included
 * date-choose section. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves every required child by id in a fixed order and throws on the first one absent. Unlike
 * the ShadowLayout-rooted bindings, the root here must be a LinearLayout, and it is kept only as
 * rootView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.common.databinding.CommonViewDateChooseBinding;

public final class AnalysisSmartSocketElectricityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageView ivBigScreen;

  /**
   * Binding for the included date-choose section, built by that section's own bind on the child
   * found under R.id.layout_date.
   */
  @NonNull
  public final CommonViewDateChooseBinding layoutDate;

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

  private AnalysisSmartSocketElectricityBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull ImageView ivBigScreen,
      @NonNull CommonViewDateChooseBinding layoutDate, @NonNull RecyclerView rvInfo,
      @NonNull TabLayout tabLayout, @NonNull TextView tvChartName, @NonNull TextView tvLeftUnit,
      @NonNull TextView tvRightUnit) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.ivBigScreen = ivBigScreen;
    this.layoutDate = layoutDate;
    this.rvInfo = rvInfo;
    this.tabLayout = tabLayout;
    this.tvChartName = tvChartName;
    this.tvLeftUnit = tvLeftUnit;
    this.tvRightUnit = tvRightUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisSmartSocketElectricityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisSmartSocketElectricityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the view is attached by the explicit addView
    // below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.analysis_smart_socket_electricity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisSmartSocketElectricityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the lookups below decides which id the error names when several views are
    // missing: bar_chart is checked first and tv_right_unit last.
    missingId: {
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.iv_big_screen;
      ImageView ivBigScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivBigScreen == null) {
        break missingId;
      }

      id = R.id.layout_date;
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // Bound only after the lookup succeeds; a missing view inside the included section makes
      // this nested bind throw its own error.
      CommonViewDateChooseBinding binding_layoutDate = CommonViewDateChooseBinding.bind(layoutDate);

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

      // The LinearLayout cast comes only after every lookup succeeds, so a root of another type
      // surfaces as ClassCastException only when all children are present.
      return new AnalysisSmartSocketElectricityBinding((LinearLayout) rootView, barChart,
          ivBigScreen, binding_layoutDate, rvInfo, tabLayout, tvChartName, tvLeftUnit, tvRightUnit);
    }
    // Reached only by a break, when id is the first missing one; the resource name makes the
    // message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
