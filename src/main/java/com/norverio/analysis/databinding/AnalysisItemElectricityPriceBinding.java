/*
 * Binds the views of the analysis_item_electricity_price layout to typed final fields. The layout
 * is a LinearLayout holding a line chart, a tab strip, labels and two included layouts. Both
 * inflate overloads inflate that layout and pass its root to bind. bind looks up each required
 * child by ID and builds the object through the private constructor. If any child is missing, bind
 * throws a NullPointerException naming that resource, so a built instance always has every field
 * set.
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
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.common.databinding.CommonLayoutDateTimeBinding;
import com.norverio.common.databinding.CommonViewChartTagBinding;
import com.norverio.common.widget.mpchart.MyLineChart;

public final class AnalysisItemElectricityPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyLineChart chartStatistics;

  @NonNull
  public final ImageView ivBigScreen;

  /**
   * An included layout wrapped in its own binding class, so its inner views are reached through
   * this object rather than looked up here.
   */
  @NonNull
  public final CommonLayoutDateTimeBinding layoutDate;

  @NonNull
  public final CommonViewChartTagBinding layoutTag;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvChartName;

  @NonNull
  public final TextView tvUnit;

  private AnalysisItemElectricityPriceBinding(@NonNull LinearLayout rootView, @NonNull MyLineChart chartStatistics, @NonNull ImageView ivBigScreen, @NonNull CommonLayoutDateTimeBinding layoutDate, @NonNull CommonViewChartTagBinding layoutTag, @NonNull TabLayout tabLayout, @NonNull TextView tvChartName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.chartStatistics = chartStatistics;
    this.ivBigScreen = ivBigScreen;
    this.layoutDate = layoutDate;
    this.layoutTag = layoutTag;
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
  public static AnalysisItemElectricityPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisItemElectricityPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params can still come from parent, then
    // attaches by hand. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.analysis_item_electricity_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisItemElectricityPriceBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so breaking out of the labelled block leaves the ID
    // that was not found. Views are checked in this order, and the first absent one is the one
    // reported.
    int id;
    missingId: {
      id = R.id.chart_statistics;
      MyLineChart chartStatistics = ViewBindings.findChildViewById(rootView, id);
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
      // The nested bind runs its own checks, so a view missing inside the included layout throws
      // from there instead.
      CommonLayoutDateTimeBinding binding_layoutDate = CommonLayoutDateTimeBinding.bind(layoutDate);

      id = R.id.layout_tag;
      View layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }
      CommonViewChartTagBinding binding_layoutTag = CommonViewChartTagBinding.bind(layoutTag);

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

      // The cast needs a LinearLayout root; any other view type fails with a ClassCastException.
      return new AnalysisItemElectricityPriceBinding((LinearLayout) rootView, chartStatistics, ivBigScreen, binding_layoutDate, binding_layoutTag, tabLayout, tvChartName, tvUnit);
    }
    // Converts the numeric ID to its resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
