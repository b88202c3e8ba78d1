/*
 * Wraps the views of R.layout.analysis_sec_energy_balannce in one object, so callers reach the bar
 * chart, tab bar, texts and the nested date and tag sections through typed fields. Both inflate
 * overloads end in bind. bind looks up each required child by id and wraps the two included
 * sections in their own bindings. It then either builds the object or throws, naming the first id
 * it could not find. The root must be a ShadowLayout, and it is held twice, as rootView and as
 * layoutBg.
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
import com.norverio.common.databinding.CommonLayoutDateTimeBinding;
import com.norverio.common.databinding.CommonViewChartTagBinding;
import com.norverio.common.widget.shadow.ShadowLayout;

public final class AnalysisSecEnergyBalannceBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final BarChart chartEnergyBalance;

  @NonNull
  public final ImageView ivBigScreen;

  /**
   * Same object as the root view: bind casts rootView and stores it here, so no child is looked up
   * for this field.
   */
  @NonNull
  public final ShadowLayout layoutBg;

  /**
   * Binding for the included date section, built by its own bind on the child found under
   * R.id.layout_date.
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

  private AnalysisSecEnergyBalannceBinding(@NonNull ShadowLayout rootView,
      @NonNull BarChart chartEnergyBalance, @NonNull ImageView ivBigScreen,
      @NonNull ShadowLayout layoutBg, @NonNull CommonLayoutDateTimeBinding layoutDate,
      @NonNull CommonViewChartTagBinding layoutTag, @NonNull TabLayout tabLayout,
      @NonNull TextView tvChartName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.chartEnergyBalance = chartEnergyBalance;
    this.ivBigScreen = ivBigScreen;
    this.layoutBg = layoutBg;
    this.layoutDate = layoutDate;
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
  public static AnalysisSecEnergyBalannceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisSecEnergyBalannceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; the attach happens just below, so bind sees the same root either way.
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.analysis_sec_energy_balannce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisSecEnergyBalannceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // This cast runs after the first two lookups, so a root that is not a ShadowLayout fails
      // here with ClassCastException instead of the missing-view error.
      ShadowLayout layoutBg = (ShadowLayout) rootView;

      id = R.id.layout_date;
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // A nested bind can itself throw if the included layout lacks one of its own required views.
      CommonLayoutDateTimeBinding binding_layoutDate = CommonLayoutDateTimeBinding.bind(layoutDate);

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

      return new AnalysisSecEnergyBalannceBinding((ShadowLayout) rootView, chartEnergyBalance,
          ivBigScreen, layoutBg, binding_layoutDate, binding_layoutTag, tabLayout, tvChartName,
          tvUnit);
    }
    // id still holds the last id tried, which is the missing one; for example, if every lookup
    // passes except tv_unit, the message carries tv_unit's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
