/*
 * Maps the analysis_item_energy_analysis layout onto final fields: a bar chart, an image, two
 * labels and three included layouts. inflate creates the layout and delegates to bind, which can
 * also wrap a root inflated elsewhere. bind walks the required IDs in a fixed order and binds each
 * included layout as soon as its container is found. It either returns a complete binding or
 * throws a NullPointerException carrying the resource name of the first ID it could not find.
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
import com.norverio.analysis.R;
import com.norverio.common.databinding.CommonLayoutDateTimeBinding;
import com.norverio.common.databinding.CommonViewChartTagBinding;
import com.norverio.common.databinding.CommonViewTimeRangeSeekBinding;

public final class AnalysisItemEnergyAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart chartStatistics;

  @NonNull
  public final ImageView ivBigScreen;

  @NonNull
  public final CommonLayoutDateTimeBinding layoutDate;

  /**
   * Nested binding for the time-range seek layout. Its children are located by its own bind,
   * scoped to that included root.
   */
  @NonNull
  public final CommonViewTimeRangeSeekBinding layoutRange;

  @NonNull
  public final CommonViewChartTagBinding layoutTag;

  @NonNull
  public final TextView tvChartName;

  @NonNull
  public final TextView tvUnit;

  private AnalysisItemEnergyAnalysisBinding(@NonNull LinearLayout rootView, @NonNull BarChart chartStatistics, @NonNull ImageView ivBigScreen, @NonNull CommonLayoutDateTimeBinding layoutDate, @NonNull CommonViewTimeRangeSeekBinding layoutRange, @NonNull CommonViewChartTagBinding layoutTag, @NonNull TextView tvChartName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.chartStatistics = chartStatistics;
    this.ivBigScreen = ivBigScreen;
    this.layoutDate = layoutDate;
    this.layoutRange = layoutRange;
    this.layoutTag = layoutTag;
    this.tvChartName = tvChartName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisItemEnergyAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisItemEnergyAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and adding to parent happens separately below. parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.analysis_item_energy_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisItemEnergyAnalysisBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked, so the code after the labelled block can tell which
    // view was absent.
    int id;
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
      CommonLayoutDateTimeBinding binding_layoutDate = CommonLayoutDateTimeBinding.bind(layoutDate);

      id = R.id.layout_range;
      View layoutRange = ViewBindings.findChildViewById(rootView, id);
      if (layoutRange == null) {
        break missingId;
      }
      // Bound right after layout_date. A failure inside the date layout's own bind throws before
      // layout_range is ever checked.
      CommonViewTimeRangeSeekBinding binding_layoutRange = CommonViewTimeRangeSeekBinding.bind(layoutRange);

      id = R.id.layout_tag;
      View layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }
      CommonViewChartTagBinding binding_layoutTag = CommonViewChartTagBinding.bind(layoutTag);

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

      // Arguments must follow the constructor's parameter order. tvChartName and tvUnit are both
      // TextView, so swapping them would compile and silently mix the two fields.
      return new AnalysisItemEnergyAnalysisBinding((LinearLayout) rootView, chartStatistics, ivBigScreen, binding_layoutDate, binding_layoutRange, binding_layoutTag, tvChartName, tvUnit);
    }
    // Reached only through a break, so id is never the value from a lookup that succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
