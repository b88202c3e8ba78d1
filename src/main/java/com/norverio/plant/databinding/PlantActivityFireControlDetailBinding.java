/*
 * Binds the fire control detail layout under a LinearLayout root, holding a state layout, a
 * refresh layout, a RecyclerView and three nested binding objects for layout_title,
 * layout_real_status and layout_real_alarm. inflate builds the tree and defers to bind. bind
 * resolves six children in a fixed order and wraps three of them through other bindings' bind
 * methods. It throws on the first id it cannot find.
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

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of plant_activity_fire_control_detail.
 */
public final class PlantActivityFireControlDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView rvChart;

  /**
   * Not a raw view: bind wraps the view under layout_real_status with
   * PlantLayoutFireControlStatusBinding.bind and stores the returned binding here.
   */
  @NonNull
  public final PlantLayoutFireControlStatusBinding layoutRealStatus;

  /**
   * Likewise a nested binding, built by PlantLayoutRealTimeAlarmBinding.bind from the view under
   * layout_real_alarm.
   */
  @NonNull
  public final PlantLayoutRealTimeAlarmBinding layoutRealAlarm;

  /**
   * Private; bind is the only caller and passes only values its lookups have already checked for
   * null.
   */
  private PlantActivityFireControlDetailBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearStateLayout layoutStatus, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView rvChart, @NonNull PlantLayoutFireControlStatusBinding layoutRealStatus, @NonNull PlantLayoutRealTimeAlarmBinding layoutRealAlarm) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.layoutStatus = layoutStatus;
    this.smartRefreshLayout = smartRefreshLayout;
    this.rvChart = rvChart;
    this.layoutRealStatus = layoutRealStatus;
    this.layoutRealAlarm = layoutRealAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityFireControlDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityFireControlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; a given parent only
    // supplies layout params, and the addView below attaches it only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.plant_activity_fire_control_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityFireControlDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the failure; e.g. if only
    // layout_real_alarm is absent, five lookups pass, id ends as R.id.layout_real_alarm and no
    // instance is built.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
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

      id = R.id.rv_chart;
      RecyclerView rvChart = ViewBindings.findChildViewById(rootView, id);
      if (rvChart == null) {
        break missingId;
      }

      id = R.id.layout_real_status;
      View layoutRealStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealStatus == null) {
        break missingId;
      }
      // Wrapped right after its null check and before layout_real_alarm is looked up, so this
      // nested bind runs even when a later lookup fails.
      PlantLayoutFireControlStatusBinding binding_layoutRealStatus = PlantLayoutFireControlStatusBinding.bind(layoutRealStatus);

      id = R.id.layout_real_alarm;
      View layoutRealAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealAlarm == null) {
        break missingId;
      }
      PlantLayoutRealTimeAlarmBinding binding_layoutRealAlarm = PlantLayoutRealTimeAlarmBinding.bind(layoutRealAlarm);

      // Reached only after all six lookups succeed; the cast throws if the layout's top view is
      // not a LinearLayout.
      return new PlantActivityFireControlDetailBinding((LinearLayout) rootView, binding_layoutTitle, layoutStatus, smartRefreshLayout, rvChart, binding_layoutRealStatus, binding_layoutRealAlarm);
    }
    // Converts the failing int id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
