/*
 * Binds the analysis_common_chart layout: a bar chart, a full-screen icon, a tab layout, the name
 * and unit texts, and two included layouts exposed as their own bindings. inflate inflates
 * detached, attaches by hand only on request and defers to bind. bind checks the children in field
 * order and throws a NullPointerException carrying the resource name of the first one missing. The
 * two included layouts are bound as soon as they are found, so errors inside them come from their
 * own binding classes before the later lookups run.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.common.databinding.CommonLayoutChartParamBinding;
import com.norverio.common.databinding.CommonViewDateChooseBinding;

public final class AnalysisCommonChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart chartStatistics;

  @NonNull
  public final ImageView ivBigScreen;

  /**
   * Included date chooser, reached as layoutDate followed by its own child fields rather than
   * through this binding.
   */
  @NonNull
  public final CommonViewDateChooseBinding layoutDate;

  /**
   * Included param chip, bound the same way as the date chooser.
   */
  @NonNull
  public final CommonLayoutChartParamBinding layoutParam;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvChartName;

  @NonNull
  public final TextView tvUnit;

  private AnalysisCommonChartBinding(@NonNull LinearLayout rootView, @NonNull BarChart chartStatistics, @NonNull ImageView ivBigScreen, @NonNull CommonViewDateChooseBinding layoutDate, @NonNull CommonLayoutChartParamBinding layoutParam, @NonNull TabLayout tabLayout, @NonNull TextView tvChartName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.chartStatistics = chartStatistics;
    this.ivBigScreen = ivBigScreen;
    this.layoutDate = layoutDate;
    this.layoutParam = layoutParam;
    this.tabLayout = tabLayout;
    this.tvChartName = tvChartName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisCommonChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisCommonChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the root the layout's LinearLayout for the cast in bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.analysis_common_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisCommonChartBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labelled block with id still set to the view not found; a
    // layout missing both tab_layout and tv_unit reports only tab_layout.
    missingId: {
      id = R.id.chart_statistics;
      BarChart chartStatistics = ViewBindings.findChildViewById(rootView, id);
      if (chartStatistics == null) {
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
      // The include is only wrapped once its root view has been found; CommonViewDateChooseBinding
      // then runs its own required-view checks.
      CommonViewDateChooseBinding binding_layoutDate = CommonViewDateChooseBinding.bind(layoutDate);

      id = R.id.layout_param;
      View layoutParam = ViewBindings.findChildViewById(rootView, id);
      if (layoutParam == null) {
        break missingId;
      }
      // Same wrapping for the param include, done before the tab layout lookup, so a fault inside
      // it is raised first.
      CommonLayoutChartParamBinding binding_layoutParam = CommonLayoutChartParamBinding.bind(layoutParam);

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

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only after all seven children are present; the root is cast to LinearLayout.
      return new AnalysisCommonChartBinding((LinearLayout) rootView, chartStatistics, ivBigScreen, binding_layoutDate, binding_layoutParam, tabLayout, tvChartName, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
