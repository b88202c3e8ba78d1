/*
 * Holds the views of the energy_activity_ai_statistic_analysis layout: a LinearLayout root with a
 * RecyclerView, a SmartRefreshLayout and an included wait layout. This layout has no title bar.
 * The included child is wrapped in EnergyLayoutAiSavingWaitBinding, so layoutWait exposes that
 * layout's views through a second binding object. Both inflate methods end in bind, which resolves
 * the three children in order and throws on the first one missing.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EnergyActivityAiStatisticAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnergyLayoutAiSavingWaitBinding layoutWait;

  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private EnergyActivityAiStatisticAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull EnergyLayoutAiSavingWaitBinding layoutWait,
      @NonNull RecyclerView rvChart,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.layoutWait = layoutWait;
    this.rvChart = rvChart;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyActivityAiStatisticAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityAiStatisticAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.energy_activity_ai_statistic_analysis, parent, false);
    // When attaching, the root is added with addView only after inflation, and it keeps the layout
    // parameters that inflate built from the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyActivityAiStatisticAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_wait;
      View layoutWait = ViewBindings.findChildViewById(rootView, id);
      if (layoutWait == null) {
        break missingId;
      }
      EnergyLayoutAiSavingWaitBinding binding_layoutWait = EnergyLayoutAiSavingWaitBinding.bind(layoutWait);

      id = R.id.rv_chart;
      RecyclerView rvChart = ViewBindings.findChildViewById(rootView, id);
      if (rvChart == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new EnergyActivityAiStatisticAnalysisBinding((LinearLayout) rootView, binding_layoutWait, rvChart, smartRefreshLayout);
    }
    // This point is reached only through a break. getResourceName turns the int still held in id
    // into its resource name for the message; for example, it gives R.id.rv_chart's name when only
    // the chart list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
