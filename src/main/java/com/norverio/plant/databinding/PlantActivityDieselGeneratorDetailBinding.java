/*
 * Binds the views of the diesel generator detail layout so callers reach them through typed,
 * non-null fields instead of repeated id lookups. Both inflate overloads build the view tree from
 * the layout resource and end in bind. bind finds each required child by id in a fixed order and
 * wraps two of them in their own binding types. It either returns a fully filled instance or
 * throws, naming the first id it could not find, and the instance's fields never change after
 * construction.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of plant_activity_diesel_generator_detail.
 */
public final class PlantActivityDieselGeneratorDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot; the cast in bind
   * guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  /**
   * Holds a nested binding rather than a raw view: bind passes the view found under
   * layout_diesel_data_info to PlantLayoutDieselDataInfoBinding.bind and stores the result.
   */
  @NonNull
  public final PlantLayoutDieselDataInfoBinding layoutDieselDataInfo;

  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final RecyclerView rvInfo;

  private PlantActivityDieselGeneratorDetailBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearStateLayout layoutStatus, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvUpdateTime, @NonNull PlantLayoutDieselDataInfoBinding layoutDieselDataInfo, @NonNull RecyclerView rvChart, @NonNull RecyclerView rvInfo) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.layoutStatus = layoutStatus;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvUpdateTime = tvUpdateTime;
    this.layoutDieselDataInfo = layoutDieselDataInfo;
    this.rvChart = rvChart;
    this.rvInfo = rvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityDieselGeneratorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is left detached and no parent supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityDieselGeneratorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // a given parent then only supplies layout params, and attaching is done by the explicit
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.plant_activity_diesel_generator_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityDieselGeneratorDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a check breaks out of this block id still holds
    // the id that failed; e.g. if only rv_chart is absent, the first five lookups pass and id ends
    // as R.id.rv_chart.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view goes to CommonTitleBarBinding.bind at once, before the remaining ids are
      // checked, so anything that call throws surfaces before the later lookups run.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      AppCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.layout_diesel_data_info;
      View layoutDieselDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDieselDataInfo == null) {
        break missingId;
      }
      PlantLayoutDieselDataInfoBinding binding_layoutDieselDataInfo = PlantLayoutDieselDataInfoBinding.bind(layoutDieselDataInfo);

      id = R.id.rv_chart;
      RecyclerView rvChart = ViewBindings.findChildViewById(rootView, id);
      if (rvChart == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new PlantActivityDieselGeneratorDetailBinding((LinearLayout) rootView, binding_layoutTitle, layoutStatus, smartRefreshLayout, tvUpdateTime, binding_layoutDieselDataInfo, rvChart, rvInfo);
    }
    // Turns the failing int id into its resource name so the exception message names the view,
    // e.g. a name ending in id/rv_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
