/*
 * Turns the plant_activity_charging_pile_detail layout into one object holding typed references to
 * its 28 required views and nested bindings. Callers either inflate the layout through one of the
 * two inflate methods or hand an already-inflated tree to bind. Both paths end in bind, which
 * looks up each ID in turn and calls the private constructor only after every lookup has
 * succeeded. Four of the children are wrapped in their own binding classes, so their inner views
 * are reached through those objects rather than through fields here. The object keeps nothing but
 * these final references, so its state never changes after construction.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of plant_activity_charging_pile_detail.
 */
public final class PlantActivityChargingPileDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout, so the layout's
   * top-level element has to be one, and getRoot hands this same object back.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view found under layout_title. Its own child views are bound by
   * CommonTitleBarBinding.bind, which runs inside this class's bind before the remaining lookups.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Nested binding for layout_status_item, built the same way as layoutTitle: a plain View lookup
   * followed by the nested class's bind.
   */
  @NonNull
  public final PlantLayoutItemStatusBinding layoutStatusItem;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  @NonNull
  public final AppCompatTextView tvSource;

  @NonNull
  public final AppCompatTextView tvRV;

  @NonNull
  public final AppCompatTextView tvSV;

  @NonNull
  public final AppCompatTextView tvTV;

  @NonNull
  public final AppCompatTextView tvRA;

  @NonNull
  public final AppCompatTextView tvSA;

  @NonNull
  public final AppCompatTextView tvTA;

  /**
   * Nested binding for layout_charge_statistics; like layoutAlarms below, it is created in the
   * middle of the lookup sequence rather than at the end.
   */
  @NonNull
  public final PlantLayoutItemStatisticsBinding layoutChargeStatistics;

  @NonNull
  public final PlantLayoutItemAlarmsBinding layoutAlarms;

  @NonNull
  public final AppCompatTextView tvCurrentMode;

  @NonNull
  public final AppCompatTextView tvChargeMode;

  @NonNull
  public final AppCompatImageView ivModelTip;

  @NonNull
  public final ConstraintLayout clMaxChargePower;

  @NonNull
  public final AppCompatTextView tvMaxChargePower;

  @NonNull
  public final ConstraintLayout clChargePlan;

  @NonNull
  public final AppCompatTextView tvPlanNum;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvExecuting;

  @NonNull
  public final ConstraintLayout clPlanTime;

  @NonNull
  public final AppCompatTextView tvPlanTime;

  @NonNull
  public final AppCompatTextView tvPlanPower;

  @NonNull
  public final ConstraintLayout clChargeRecord;

  @NonNull
  public final RecyclerView rvInfo;

  /**
   * Private, so an instance can only come from bind, which passes references it has already
   * checked for null. The constructor itself only stores them.
   */
  private PlantActivityChargingPileDetailBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearStateLayout layoutStatus, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull PlantLayoutItemStatusBinding layoutStatusItem, @NonNull AppCompatTextView tvUpdateTime, @NonNull AppCompatTextView tvSource, @NonNull AppCompatTextView tvRV, @NonNull AppCompatTextView tvSV, @NonNull AppCompatTextView tvTV, @NonNull AppCompatTextView tvRA, @NonNull AppCompatTextView tvSA, @NonNull AppCompatTextView tvTA, @NonNull PlantLayoutItemStatisticsBinding layoutChargeStatistics, @NonNull PlantLayoutItemAlarmsBinding layoutAlarms, @NonNull AppCompatTextView tvCurrentMode, @NonNull AppCompatTextView tvChargeMode, @NonNull AppCompatImageView ivModelTip, @NonNull ConstraintLayout clMaxChargePower, @NonNull AppCompatTextView tvMaxChargePower, @NonNull ConstraintLayout clChargePlan, @NonNull AppCompatTextView tvPlanNum, @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvExecuting, @NonNull ConstraintLayout clPlanTime, @NonNull AppCompatTextView tvPlanTime, @NonNull AppCompatTextView tvPlanPower, @NonNull ConstraintLayout clChargeRecord, @NonNull RecyclerView rvInfo) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.layoutStatus = layoutStatus;
    this.smartRefreshLayout = smartRefreshLayout;
    this.layoutStatusItem = layoutStatusItem;
    this.tvUpdateTime = tvUpdateTime;
    this.tvSource = tvSource;
    this.tvRV = tvRV;
    this.tvSV = tvSV;
    this.tvTV = tvTV;
    this.tvRA = tvRA;
    this.tvSA = tvSA;
    this.tvTA = tvTA;
    this.layoutChargeStatistics = layoutChargeStatistics;
    this.layoutAlarms = layoutAlarms;
    this.tvCurrentMode = tvCurrentMode;
    this.tvChargeMode = tvChargeMode;
    this.ivModelTip = ivModelTip;
    this.clMaxChargePower = clMaxChargePower;
    this.tvMaxChargePower = tvMaxChargePower;
    this.clChargePlan = clChargePlan;
    this.tvPlanNum = tvPlanNum;
    this.tvEdit = tvEdit;
    this.tvExecuting = tvExecuting;
    this.clPlanTime = clPlanTime;
    this.tvPlanTime = tvPlanTime;
    this.tvPlanPower = tvPlanPower;
    this.clChargeRecord = clChargeRecord;
    this.rvInfo = rvInfo;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, not a fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container. Passing null and false gives the root no layout
   * params from a parent and leaves it detached.
   */
  @NonNull
  public static PlantActivityChargingPileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates plant_activity_charging_pile_detail and binds it. When attachToParent is true, parent
   * must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static PlantActivityChargingPileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, so the returned view is the layout root
    // itself. When a parent is given, it is used only to build that root's layout params.
    View root = inflater.inflate(R.layout.plant_activity_charging_pile_detail, parent, false);
    // Attachment is done by hand after inflation, which keeps the root as the view passed to bind
    // in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityChargingPileDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is assigned before each search so that, when the
    // labelled block is left early, it still names the view that was not found.
    int id;
    // Each lookup that returns null breaks out of this block and skips the constructor call.
    // Control cannot fall off the end normally, because the block's last statement returns.
    missingId: {
      // Lookups run in field order and stop at the first missing view. For example, if tv_source
      // is absent, the five earlier lookups succeed, id is left as R.id.tv_source, and the error
      // names tv_source even if later views are missing too.
      id = R.id.layout_title;
      // findChildViewById searches the views below rootView, so an ID carried only by rootView
      // itself is not matched.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Included layouts are found as plain Views and then wrapped by their own binding class. The
      // wrapper, not the raw View, is what gets stored.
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

      id = R.id.layout_status_item;
      View layoutStatusItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusItem == null) {
        break missingId;
      }
      PlantLayoutItemStatusBinding binding_layoutStatusItem = PlantLayoutItemStatusBinding.bind(layoutStatusItem);

      id = R.id.tv_update_time;
      AppCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_source;
      AppCompatTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_rv;
      AppCompatTextView tvRV = ViewBindings.findChildViewById(rootView, id);
      if (tvRV == null) {
        break missingId;
      }

      id = R.id.tv_sv;
      AppCompatTextView tvSV = ViewBindings.findChildViewById(rootView, id);
      if (tvSV == null) {
        break missingId;
      }

      id = R.id.tv_tv;
      AppCompatTextView tvTV = ViewBindings.findChildViewById(rootView, id);
      if (tvTV == null) {
        break missingId;
      }

      id = R.id.tv_ra;
      AppCompatTextView tvRA = ViewBindings.findChildViewById(rootView, id);
      if (tvRA == null) {
        break missingId;
      }

      id = R.id.tv_sa;
      AppCompatTextView tvSA = ViewBindings.findChildViewById(rootView, id);
      if (tvSA == null) {
        break missingId;
      }

      id = R.id.tv_ta;
      AppCompatTextView tvTA = ViewBindings.findChildViewById(rootView, id);
      if (tvTA == null) {
        break missingId;
      }

      id = R.id.layout_charge_statistics;
      View layoutChargeStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargeStatistics == null) {
        break missingId;
      }
      // Same pattern as the title block: the raw View is checked for null here, and its inner
      // views are left to the nested bind call.
      PlantLayoutItemStatisticsBinding binding_layoutChargeStatistics = PlantLayoutItemStatisticsBinding.bind(layoutChargeStatistics);

      id = R.id.layout_alarms;
      View layoutAlarms = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarms == null) {
        break missingId;
      }
      PlantLayoutItemAlarmsBinding binding_layoutAlarms = PlantLayoutItemAlarmsBinding.bind(layoutAlarms);

      id = R.id.tv_current_mode;
      AppCompatTextView tvCurrentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMode == null) {
        break missingId;
      }

      id = R.id.tv_charge_mode;
      AppCompatTextView tvChargeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeMode == null) {
        break missingId;
      }

      id = R.id.iv_model_tip;
      AppCompatImageView ivModelTip = ViewBindings.findChildViewById(rootView, id);
      if (ivModelTip == null) {
        break missingId;
      }

      id = R.id.cl_max_charge_power;
      ConstraintLayout clMaxChargePower = ViewBindings.findChildViewById(rootView, id);
      if (clMaxChargePower == null) {
        break missingId;
      }

      id = R.id.tv_max_charge_power;
      AppCompatTextView tvMaxChargePower = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxChargePower == null) {
        break missingId;
      }

      id = R.id.cl_charge_plan;
      ConstraintLayout clChargePlan = ViewBindings.findChildViewById(rootView, id);
      if (clChargePlan == null) {
        break missingId;
      }

      id = R.id.tv_plan_num;
      AppCompatTextView tvPlanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanNum == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_executing;
      AppCompatTextView tvExecuting = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuting == null) {
        break missingId;
      }

      id = R.id.cl_plan_time;
      ConstraintLayout clPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (clPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      AppCompatTextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_plan_power;
      AppCompatTextView tvPlanPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPower == null) {
        break missingId;
      }

      id = R.id.cl_charge_record;
      ConstraintLayout clChargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (clChargeRecord == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null views. The cast to LinearLayout
      // happens here, so a root of another type fails with ClassCastException rather than with the
      // missing-ID error.
      return new PlantActivityChargingPileDetailBinding((LinearLayout) rootView, binding_layoutTitle, layoutStatus, smartRefreshLayout, binding_layoutStatusItem, tvUpdateTime, tvSource, tvRV, tvSV, tvTV, tvRA, tvSA, tvTA, binding_layoutChargeStatistics, binding_layoutAlarms, tvCurrentMode, tvChargeMode, ivModelTip, clMaxChargePower, tvMaxChargePower, clChargePlan, tvPlanNum, tvEdit, tvExecuting, clPlanTime, tvPlanTime, tvPlanPower, clChargeRecord, rvInfo);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name, in
    // package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is "Missing required view
    // with ID: " followed by the name of the first absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
