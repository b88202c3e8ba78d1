/*
 * Wraps the plant_activity_meter_curves_analysis layout in one object that holds its views.
 * inflate builds the view tree and passes the root to bind. bind finds the title bar, the
 * SmartRefreshLayout and the chart RecyclerView by id and stores them in final fields. bind also
 * accepts a root inflated elsewhere. It either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of plant_activity_meter_curves_analysis.
 */
public final class PlantActivityMeterCurvesAnalysisBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding that CommonTitleBarBinding.bind builds from the view at layout_title, not
   * that view itself.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView rvChart;

  private PlantActivityMeterCurvesAnalysisBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView rvChart) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.rvChart = rvChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityMeterCurvesAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityMeterCurvesAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. The root is
    // attached by hand below, which means passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.plant_activity_meter_curves_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityMeterCurvesAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id at the first missing view and
    // later lookups never run. For example, a layout without rv_chart gives a message ending in
    // :id/rv_chart.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_chart;
      RecyclerView rvChart = ViewBindings.findChildViewById(rootView, id);
      if (rvChart == null) {
        break missingId;
      }

      return new PlantActivityMeterCurvesAnalysisBinding((LinearLayout) rootView, binding_layoutTitle, smartRefreshLayout, rvChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
