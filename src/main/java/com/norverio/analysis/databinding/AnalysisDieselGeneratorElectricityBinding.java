/*
 * Wraps an inflated layout whose root is a LinearLayout and holds its required child views as
 * final fields, two of them nested bindings for included layouts. Both inflate methods end in
 * bind, and callers that already have the view can call bind directly. bind finds every child by
 * id and builds the nested bindings, then calls the private constructor. If any child is absent,
 * bind throws instead of returning a partly filled object. After construction the object only
 * holds references.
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
import com.norverio.common.databinding.CommonViewTimeRangeSeekBinding;
import com.norverio.common.widget.mpchart.MyLineChart;

public final class AnalysisDieselGeneratorElectricityBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the ViewBinding contract hands back the concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageView ivBigScreen;

  /**
   * Holds the binding of the included layout rather than its raw root view; bind creates it from
   * the view found under layout_date.
   */
  @NonNull
  public final CommonViewDateChooseBinding layoutDate;

  @NonNull
  public final CommonViewTimeRangeSeekBinding layoutRange;

  @NonNull
  public final MyLineChart lineChart;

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

  /**
   * Private, so instances come only from bind, which passes an argument only after a non-null
   * lookup.
   */
  private AnalysisDieselGeneratorElectricityBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart, @NonNull ImageView ivBigScreen, @NonNull CommonViewDateChooseBinding layoutDate, @NonNull CommonViewTimeRangeSeekBinding layoutRange, @NonNull MyLineChart lineChart, @NonNull RecyclerView rvInfo, @NonNull TabLayout tabLayout, @NonNull TextView tvChartName, @NonNull TextView tvLeftUnit, @NonNull TextView tvRightUnit) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.ivBigScreen = ivBigScreen;
    this.layoutDate = layoutDate;
    this.layoutRange = layoutRange;
    this.lineChart = lineChart;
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
  public static AnalysisDieselGeneratorElectricityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets default layout params until some caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static AnalysisDieselGeneratorElectricityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from the parent's
    // layout params. The explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.analysis_diesel_generator_electricity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first miss. For example, if both
   * tv_left_unit and tv_right_unit were absent, only tv_left_unit is reported.
   */
  @NonNull
  public static AnalysisDieselGeneratorElectricityBinding bind(@NonNull View rootView) {
    // Always holds the id tried last, which is the value the failure path below reports.
    int id;
    missingId: {
      id = R.id.bar_chart;
      // The generic lookup takes its type from this variable, so a view of another class under
      // this id fails with a ClassCastException, not a null.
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
      // The nested bind runs at once and can throw for its own missing children before the ids
      // after it here are checked.
      CommonViewDateChooseBinding binding_layoutDate = CommonViewDateChooseBinding.bind(layoutDate);

      id = R.id.layout_range;
      View layoutRange = ViewBindings.findChildViewById(rootView, id);
      if (layoutRange == null) {
        break missingId;
      }
      CommonViewTimeRangeSeekBinding binding_layoutRange = CommonViewTimeRangeSeekBinding.bind(layoutRange);

      id = R.id.line_chart;
      MyLineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tab_layout;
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

      // Requires rootView to be a LinearLayout; any other root fails this cast even after every
      // child was found.
      return new AnalysisDieselGeneratorElectricityBinding((LinearLayout) rootView, barChart, ivBigScreen, binding_layoutDate, binding_layoutRange, lineChart, rvInfo, tabLayout, tvChartName, tvLeftUnit, tvRightUnit);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
