/*
 * Binds the views of the battery_activity_mode layout to typed, final fields, so calling code can
 * reach each one without its own findViewById calls. Callers either use one of the two inflate
 * methods, which inflate the layout and hand its root to bind, or call bind directly on a root
 * they already hold. bind looks up every child id in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name; when all are found it passes them to the
 * private constructor. The title bar child is not stored as a view but wrapped in its own
 * CommonTitleBarBinding, so its inner views are reached through that nested object. Every instance
 * therefore holds a full set of non-null views tied to one inflated root.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.battery.R;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds one reference for each bound child plus the root, all set once in the constructor and
 * never reassigned. It keeps no other state and does no layout work of its own, so two bindings
 * over two roots share nothing.
 */
public final class BatteryActivityModeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was passed to bind,
   * cast to LinearLayout only after every child lookup had succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.batteryAppcompattextview, an id that keeps camel case. Its lookup runs first
   * in bind, so if it is absent the error names it even when other ids are missing too.
   */
  @NonNull
  public final AppCompatTextView batteryAppcompattextview;

  /**
   * The ConstraintLayout fields from clAiMode to clTurnOffInverter are bound from the matching cl_
   * ids, for example clShutDownPv from R.id.cl_shut_down_pv. A child of another view type carrying
   * one of these ids fails the implicit cast in bind with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout clAiMode;

  @NonNull
  public final ConstraintLayout clBatteryModel;

  @NonNull
  public final ConstraintLayout clBatteryPolicy;

  @NonNull
  public final ConstraintLayout clChargeMode;

  @NonNull
  public final ConstraintLayout clLayoutChargeMode;

  @NonNull
  public final ConstraintLayout clNegativePriceMode;

  @NonNull
  public final ConstraintLayout clPvPriority;

  @NonNull
  public final ConstraintLayout clSaveMode;

  @NonNull
  public final ConstraintLayout clShutDownPv;

  @NonNull
  public final ConstraintLayout clTurnOffInverter;

  /**
   * The CardView fields cvAiMode through cvSaveMode come from the cv_ ids in the same way.
   * layoutOutageGuard is also a CardView, but it is looked up later with the layout_ ids.
   */
  @NonNull
  public final CardView cvAiMode;

  @NonNull
  public final CardView cvBatteryMode;

  @NonNull
  public final CardView cvBatteryPolicy;

  @NonNull
  public final CardView cvChargeMode;

  @NonNull
  public final CardView cvNegativePrice;

  @NonNull
  public final CardView cvPvPrioritySale;

  @NonNull
  public final CardView cvSaveMode;

  /**
   * A ConstraintLayout Group draws nothing itself, and setting its visibility applies to every
   * view it references. Code that shows or hides views through this field therefore acts on all of
   * them at once.
   */
  @NonNull
  public final Group groupTimer;

  /**
   * The AppCompatImageView fields ivAdd through ivShutDownPv map to the iv_ ids. switchOutage and
   * switchSave below are image views as well, not Switch widgets, so they carry no checked state
   * of their own.
   */
  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivAiTip;

  @NonNull
  public final AppCompatImageView ivChargePlanNum;

  @NonNull
  public final AppCompatImageView ivChargeSn;

  @NonNull
  public final AppCompatImageView ivChargeTip;

  @NonNull
  public final AppCompatImageView ivModelTip;

  @NonNull
  public final AppCompatImageView ivOutageTip;

  @NonNull
  public final AppCompatImageView ivPriceSave;

  @NonNull
  public final AppCompatImageView ivSaveTip;

  @NonNull
  public final AppCompatImageView ivShutDownPv;

  /**
   * layoutAction1, layoutAction2, layoutMoreAction1 and layoutMoreAction2 are LinearLayouts, while
   * layoutAiAction and layoutMoreAction are ConstraintLayouts. Their ids put an underscore before
   * the digit, so layoutAction1 comes from R.id.layout_action_1.
   */
  @NonNull
  public final LinearLayout layoutAction1;

  @NonNull
  public final LinearLayout layoutAction2;

  @NonNull
  public final ConstraintLayout layoutAiAction;

  @NonNull
  public final ConstraintLayout layoutMoreAction;

  @NonNull
  public final LinearLayout layoutMoreAction1;

  @NonNull
  public final LinearLayout layoutMoreAction2;

  @NonNull
  public final CardView layoutOutageGuard;

  /**
   * Typed as the LinearStateLayout widget from the multistatelayout library rather than as a plain
   * layout, so code using this field can reach that class's own methods without a cast.
   */
  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Unlike the other fields, this is not a View but the nested binding built from the view with id
   * layout_title. Its views sit in the same hierarchy as rootView.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llAddScene;

  /**
   * The RecyclerView bound from R.id.rv_timer. The binding gives it no adapter or layout manager,
   * so it shows nothing until calling code sets them.
   */
  @NonNull
  public final RecyclerView rvTimer;

  /**
   * Bound from R.id.smartRefreshLayout, which, like batteryAppcompattextview, keeps camel case in
   * its id, so the field and id names match exactly.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatImageView switchOutage;

  @NonNull
  public final AppCompatImageView switchSave;

  /**
   * The AppCompatTextView fields tvAction1 through tvTurnOffInverter map to tv_ ids by turning
   * camel case into snake case. Digits are not handled uniformly: tvAction1 comes from
   * tv_action_1, but tvInverterTips1 comes from tv_inverter_tips1, with no underscore before the
   * digit.
   */
  @NonNull
  public final AppCompatTextView tvAction1;

  @NonNull
  public final AppCompatTextView tvAction2;

  @NonNull
  public final AppCompatTextView tvAddScene;

  @NonNull
  public final AppCompatTextView tvAiEdit;

  @NonNull
  public final AppCompatTextView tvAiMode;

  @NonNull
  public final AppCompatTextView tvAiModeContent;

  @NonNull
  public final AppCompatTextView tvAiTitle;

  @NonNull
  public final AppCompatTextView tvAntiReflux;

  @NonNull
  public final AppCompatTextView tvChangeAiMode;

  @NonNull
  public final AppCompatTextView tvChargeEdit;

  @NonNull
  public final AppCompatTextView tvChargeMode;

  @NonNull
  public final AppCompatTextView tvChargeModeTips;

  @NonNull
  public final AppCompatTextView tvChargeSn;

  @NonNull
  public final AppCompatTextView tvChargeTitle;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvEditTip;

  @NonNull
  public final AppCompatTextView tvInverterTips1;

  @NonNull
  public final AppCompatTextView tvInverterTips2;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvModeContent;

  @NonNull
  public final AppCompatTextView tvModePlanNum;

  @NonNull
  public final AppCompatTextView tvModePower;

  @NonNull
  public final AppCompatTextView tvModelTitle;

  @NonNull
  public final AppCompatTextView tvMoreAction1;

  @NonNull
  public final AppCompatTextView tvMoreAction2;

  @NonNull
  public final AppCompatTextView tvNegativePriceContent;

  @NonNull
  public final AppCompatTextView tvNegativePriceTitle;

  @NonNull
  public final AppCompatTextView tvOutageTimerTip;

  @NonNull
  public final AppCompatTextView tvPolicyEdit;

  @NonNull
  public final AppCompatTextView tvPolicyTitle;

  @NonNull
  public final AppCompatTextView tvPvPriorityEdit;

  @NonNull
  public final AppCompatTextView tvPvPriorityTitle;

  @NonNull
  public final AppCompatTextView tvPvRecord;

  @NonNull
  public final AppCompatTextView tvRecord;

  @NonNull
  public final AppCompatTextView tvSaveContent;

  @NonNull
  public final AppCompatTextView tvSaveTitle;

  @NonNull
  public final AppCompatTextView tvShutDownPv;

  @NonNull
  public final AppCompatTextView tvShutDownPvContent;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTurnOffInverter;

  /**
   * The plain View fields vAiLine through viewOfflinePolicy come from v_ and view_ ids. They are
   * typed only as View, so any method beyond View's needs a cast where it is used.
   */
  @NonNull
  public final View vAiLine;

  @NonNull
  public final View vChargeModelLine;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vModelLine;

  @NonNull
  public final View vNegativePriceLine;

  @NonNull
  public final View vSaveLine;

  @NonNull
  public final View viewOfflineMode;

  @NonNull
  public final View viewOfflinePolicy;

  /**
   * Private, so bind is the only way to get an instance, and that is what guarantees no field is
   * null. The argument order must stay in step with both the field list and the call at the end of
   * bind: many arguments share a type, so a swap would still compile but bind the wrong view.
   */
  private BatteryActivityModeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView batteryAppcompattextview, @NonNull ConstraintLayout clAiMode,
      @NonNull ConstraintLayout clBatteryModel, @NonNull ConstraintLayout clBatteryPolicy,
      @NonNull ConstraintLayout clChargeMode, @NonNull ConstraintLayout clLayoutChargeMode,
      @NonNull ConstraintLayout clNegativePriceMode, @NonNull ConstraintLayout clPvPriority,
      @NonNull ConstraintLayout clSaveMode, @NonNull ConstraintLayout clShutDownPv,
      @NonNull ConstraintLayout clTurnOffInverter, @NonNull CardView cvAiMode,
      @NonNull CardView cvBatteryMode, @NonNull CardView cvBatteryPolicy,
      @NonNull CardView cvChargeMode, @NonNull CardView cvNegativePrice,
      @NonNull CardView cvPvPrioritySale, @NonNull CardView cvSaveMode, @NonNull Group groupTimer,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivAiTip,
      @NonNull AppCompatImageView ivChargePlanNum, @NonNull AppCompatImageView ivChargeSn,
      @NonNull AppCompatImageView ivChargeTip, @NonNull AppCompatImageView ivModelTip,
      @NonNull AppCompatImageView ivOutageTip, @NonNull AppCompatImageView ivPriceSave,
      @NonNull AppCompatImageView ivSaveTip, @NonNull AppCompatImageView ivShutDownPv,
      @NonNull LinearLayout layoutAction1, @NonNull LinearLayout layoutAction2,
      @NonNull ConstraintLayout layoutAiAction, @NonNull ConstraintLayout layoutMoreAction,
      @NonNull LinearLayout layoutMoreAction1, @NonNull LinearLayout layoutMoreAction2,
      @NonNull CardView layoutOutageGuard, @NonNull LinearStateLayout layoutStatus,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llAddScene,
      @NonNull RecyclerView rvTimer, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatImageView switchOutage, @NonNull AppCompatImageView switchSave,
      @NonNull AppCompatTextView tvAction1, @NonNull AppCompatTextView tvAction2,
      @NonNull AppCompatTextView tvAddScene, @NonNull AppCompatTextView tvAiEdit,
      @NonNull AppCompatTextView tvAiMode, @NonNull AppCompatTextView tvAiModeContent,
      @NonNull AppCompatTextView tvAiTitle, @NonNull AppCompatTextView tvAntiReflux,
      @NonNull AppCompatTextView tvChangeAiMode, @NonNull AppCompatTextView tvChargeEdit,
      @NonNull AppCompatTextView tvChargeMode, @NonNull AppCompatTextView tvChargeModeTips,
      @NonNull AppCompatTextView tvChargeSn, @NonNull AppCompatTextView tvChargeTitle,
      @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvEditTip,
      @NonNull AppCompatTextView tvInverterTips1, @NonNull AppCompatTextView tvInverterTips2,
      @NonNull AppCompatTextView tvMode, @NonNull AppCompatTextView tvModeContent,
      @NonNull AppCompatTextView tvModePlanNum, @NonNull AppCompatTextView tvModePower,
      @NonNull AppCompatTextView tvModelTitle, @NonNull AppCompatTextView tvMoreAction1,
      @NonNull AppCompatTextView tvMoreAction2, @NonNull AppCompatTextView tvNegativePriceContent,
      @NonNull AppCompatTextView tvNegativePriceTitle, @NonNull AppCompatTextView tvOutageTimerTip,
      @NonNull AppCompatTextView tvPolicyEdit, @NonNull AppCompatTextView tvPolicyTitle,
      @NonNull AppCompatTextView tvPvPriorityEdit, @NonNull AppCompatTextView tvPvPriorityTitle,
      @NonNull AppCompatTextView tvPvRecord, @NonNull AppCompatTextView tvRecord,
      @NonNull AppCompatTextView tvSaveContent, @NonNull AppCompatTextView tvSaveTitle,
      @NonNull AppCompatTextView tvShutDownPv, @NonNull AppCompatTextView tvShutDownPvContent,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTurnOffInverter,
      @NonNull View vAiLine, @NonNull View vChargeModelLine, @NonNull View vLine,
      @NonNull View vModelLine, @NonNull View vNegativePriceLine, @NonNull View vSaveLine,
      @NonNull View viewOfflineMode, @NonNull View viewOfflinePolicy) {
    // Plain assignments in declaration order. Nothing here checks for null; the non-null guarantee
    // comes entirely from the lookups in bind, which run before this constructor.
    this.rootView = rootView;
    this.batteryAppcompattextview = batteryAppcompattextview;
    this.clAiMode = clAiMode;
    this.clBatteryModel = clBatteryModel;
    this.clBatteryPolicy = clBatteryPolicy;
    this.clChargeMode = clChargeMode;
    this.clLayoutChargeMode = clLayoutChargeMode;
    this.clNegativePriceMode = clNegativePriceMode;
    this.clPvPriority = clPvPriority;
    this.clSaveMode = clSaveMode;
    this.clShutDownPv = clShutDownPv;
    this.clTurnOffInverter = clTurnOffInverter;
    this.cvAiMode = cvAiMode;
    this.cvBatteryMode = cvBatteryMode;
    this.cvBatteryPolicy = cvBatteryPolicy;
    this.cvChargeMode = cvChargeMode;
    this.cvNegativePrice = cvNegativePrice;
    this.cvPvPrioritySale = cvPvPrioritySale;
    this.cvSaveMode = cvSaveMode;
    this.groupTimer = groupTimer;
    this.ivAdd = ivAdd;
    this.ivAiTip = ivAiTip;
    this.ivChargePlanNum = ivChargePlanNum;
    this.ivChargeSn = ivChargeSn;
    this.ivChargeTip = ivChargeTip;
    this.ivModelTip = ivModelTip;
    this.ivOutageTip = ivOutageTip;
    this.ivPriceSave = ivPriceSave;
    this.ivSaveTip = ivSaveTip;
    this.ivShutDownPv = ivShutDownPv;
    this.layoutAction1 = layoutAction1;
    this.layoutAction2 = layoutAction2;
    this.layoutAiAction = layoutAiAction;
    this.layoutMoreAction = layoutMoreAction;
    this.layoutMoreAction1 = layoutMoreAction1;
    this.layoutMoreAction2 = layoutMoreAction2;
    this.layoutOutageGuard = layoutOutageGuard;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.llAddScene = llAddScene;
    this.rvTimer = rvTimer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.switchOutage = switchOutage;
    this.switchSave = switchSave;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvAddScene = tvAddScene;
    this.tvAiEdit = tvAiEdit;
    this.tvAiMode = tvAiMode;
    this.tvAiModeContent = tvAiModeContent;
    this.tvAiTitle = tvAiTitle;
    this.tvAntiReflux = tvAntiReflux;
    this.tvChangeAiMode = tvChangeAiMode;
    this.tvChargeEdit = tvChargeEdit;
    this.tvChargeMode = tvChargeMode;
    this.tvChargeModeTips = tvChargeModeTips;
    this.tvChargeSn = tvChargeSn;
    this.tvChargeTitle = tvChargeTitle;
    this.tvEdit = tvEdit;
    this.tvEditTip = tvEditTip;
    this.tvInverterTips1 = tvInverterTips1;
    this.tvInverterTips2 = tvInverterTips2;
    this.tvMode = tvMode;
    this.tvModeContent = tvModeContent;
    this.tvModePlanNum = tvModePlanNum;
    this.tvModePower = tvModePower;
    this.tvModelTitle = tvModelTitle;
    this.tvMoreAction1 = tvMoreAction1;
    this.tvMoreAction2 = tvMoreAction2;
    this.tvNegativePriceContent = tvNegativePriceContent;
    this.tvNegativePriceTitle = tvNegativePriceTitle;
    this.tvOutageTimerTip = tvOutageTimerTip;
    this.tvPolicyEdit = tvPolicyEdit;
    this.tvPolicyTitle = tvPolicyTitle;
    this.tvPvPriorityEdit = tvPvPriorityEdit;
    this.tvPvPriorityTitle = tvPvPriorityTitle;
    this.tvPvRecord = tvPvRecord;
    this.tvRecord = tvRecord;
    this.tvSaveContent = tvSaveContent;
    this.tvSaveTitle = tvSaveTitle;
    this.tvShutDownPv = tvShutDownPv;
    this.tvShutDownPvContent = tvShutDownPvContent;
    this.tvTip = tvTip;
    this.tvTurnOffInverter = tvTurnOffInverter;
    this.vAiLine = vAiLine;
    this.vChargeModelLine = vChargeModelLine;
    this.vLine = vLine;
    this.vModelLine = vModelLine;
    this.vNegativePriceLine = vNegativePriceLine;
    this.vSaveLine = vSaveLine;
    this.viewOfflineMode = viewOfflineMode;
    this.viewOfflinePolicy = viewOfflinePolicy;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, matching the cast bind applies
   * to its argument. Each call returns the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryActivityModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching. The layout_ attributes on the
    // layout's root element are therefore not turned into layout params, and the root comes back
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it to build the root's layout params even though
   * attach is false. When attachToParent is true, the parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static BatteryActivityModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new root itself. With true it would return the
    // parent, and bind would then search the parent instead of the layout root.
    View root = inflater.inflate(R.layout.battery_activity_mode, parent, false);
    // Adding the root after inflation gives the same placement as attaching during inflate, while
    // keeping the returned view the layout root. With attachToParent false, the root is left
    // detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run only after attaching. If a view is missing, the exception is thrown with the
    // root already in the parent, and nothing here removes it.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere. The root must be a LinearLayout and must contain every id
   * looked up below, or the call throws.
   */
  @NonNull
  public static BatteryActivityModeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends the lookup
    // and its id is reported in the exception below.
    int id;
    // The labeled block gives every lookup one shared exit: break missingId skips the return at
    // the end of the block and lands on the code after it. That code is therefore reached only
    // when a lookup failed.
    missingId: {
      // id is written before each lookup, so at any break it holds the id of the view that was
      // just not found. For example, if tv_tip were the first absent id, every earlier value would
      // have been overwritten and id would equal R.id.tv_tip at the throw.
      id = R.id.batteryAppcompattextview;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when rootView is not a ViewGroup. Its generic result is cast to the declared
      // local type here, so a view of the wrong class with this id throws ClassCastException.
      AppCompatTextView batteryAppcompattextview = ViewBindings.findChildViewById(rootView, id);
      if (batteryAppcompattextview == null) {
        break missingId;
      }

      id = R.id.cl_ai_mode;
      ConstraintLayout clAiMode = ViewBindings.findChildViewById(rootView, id);
      if (clAiMode == null) {
        break missingId;
      }

      id = R.id.cl_battery_model;
      ConstraintLayout clBatteryModel = ViewBindings.findChildViewById(rootView, id);
      if (clBatteryModel == null) {
        break missingId;
      }

      id = R.id.cl_battery_policy;
      ConstraintLayout clBatteryPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clBatteryPolicy == null) {
        break missingId;
      }

      id = R.id.cl_charge_mode;
      ConstraintLayout clChargeMode = ViewBindings.findChildViewById(rootView, id);
      if (clChargeMode == null) {
        break missingId;
      }

      id = R.id.cl_layout_charge_mode;
      ConstraintLayout clLayoutChargeMode = ViewBindings.findChildViewById(rootView, id);
      if (clLayoutChargeMode == null) {
        break missingId;
      }

      id = R.id.cl_negative_price_mode;
      ConstraintLayout clNegativePriceMode = ViewBindings.findChildViewById(rootView, id);
      if (clNegativePriceMode == null) {
        break missingId;
      }

      id = R.id.cl_pv_priority;
      ConstraintLayout clPvPriority = ViewBindings.findChildViewById(rootView, id);
      if (clPvPriority == null) {
        break missingId;
      }

      id = R.id.cl_save_mode;
      ConstraintLayout clSaveMode = ViewBindings.findChildViewById(rootView, id);
      if (clSaveMode == null) {
        break missingId;
      }

      id = R.id.cl_shut_down_pv;
      ConstraintLayout clShutDownPv = ViewBindings.findChildViewById(rootView, id);
      if (clShutDownPv == null) {
        break missingId;
      }

      id = R.id.cl_turn_off_inverter;
      ConstraintLayout clTurnOffInverter = ViewBindings.findChildViewById(rootView, id);
      if (clTurnOffInverter == null) {
        break missingId;
      }

      id = R.id.cv_ai_mode;
      CardView cvAiMode = ViewBindings.findChildViewById(rootView, id);
      if (cvAiMode == null) {
        break missingId;
      }

      id = R.id.cv_battery_mode;
      CardView cvBatteryMode = ViewBindings.findChildViewById(rootView, id);
      if (cvBatteryMode == null) {
        break missingId;
      }

      id = R.id.cv_battery_policy;
      CardView cvBatteryPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cvBatteryPolicy == null) {
        break missingId;
      }

      id = R.id.cv_charge_mode;
      CardView cvChargeMode = ViewBindings.findChildViewById(rootView, id);
      if (cvChargeMode == null) {
        break missingId;
      }

      id = R.id.cv_negative_price;
      CardView cvNegativePrice = ViewBindings.findChildViewById(rootView, id);
      if (cvNegativePrice == null) {
        break missingId;
      }

      id = R.id.cv_pv_priority_sale;
      CardView cvPvPrioritySale = ViewBindings.findChildViewById(rootView, id);
      if (cvPvPrioritySale == null) {
        break missingId;
      }

      id = R.id.cv_save_mode;
      CardView cvSaveMode = ViewBindings.findChildViewById(rootView, id);
      if (cvSaveMode == null) {
        break missingId;
      }

      // Group is a View subclass, so it is found by the same search as the visible widgets and
      // fails the same way if the layout lacks it.
      id = R.id.group_timer;
      Group groupTimer = ViewBindings.findChildViewById(rootView, id);
      if (groupTimer == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_ai_tip;
      AppCompatImageView ivAiTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAiTip == null) {
        break missingId;
      }

      id = R.id.iv_charge_plan_num;
      AppCompatImageView ivChargePlanNum = ViewBindings.findChildViewById(rootView, id);
      if (ivChargePlanNum == null) {
        break missingId;
      }

      id = R.id.iv_charge_sn;
      AppCompatImageView ivChargeSn = ViewBindings.findChildViewById(rootView, id);
      if (ivChargeSn == null) {
        break missingId;
      }

      id = R.id.iv_charge_tip;
      AppCompatImageView ivChargeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivChargeTip == null) {
        break missingId;
      }

      id = R.id.iv_model_tip;
      AppCompatImageView ivModelTip = ViewBindings.findChildViewById(rootView, id);
      if (ivModelTip == null) {
        break missingId;
      }

      id = R.id.iv_outage_tip;
      AppCompatImageView ivOutageTip = ViewBindings.findChildViewById(rootView, id);
      if (ivOutageTip == null) {
        break missingId;
      }

      id = R.id.iv_price_save;
      AppCompatImageView ivPriceSave = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceSave == null) {
        break missingId;
      }

      id = R.id.iv_save_tip;
      AppCompatImageView ivSaveTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveTip == null) {
        break missingId;
      }

      id = R.id.iv_shut_down_pv;
      AppCompatImageView ivShutDownPv = ViewBindings.findChildViewById(rootView, id);
      if (ivShutDownPv == null) {
        break missingId;
      }

      id = R.id.layout_action_1;
      LinearLayout layoutAction1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction1 == null) {
        break missingId;
      }

      id = R.id.layout_action_2;
      LinearLayout layoutAction2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction2 == null) {
        break missingId;
      }

      id = R.id.layout_ai_action;
      ConstraintLayout layoutAiAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiAction == null) {
        break missingId;
      }

      id = R.id.layout_more_action;
      ConstraintLayout layoutMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreAction == null) {
        break missingId;
      }

      id = R.id.layout_more_action_1;
      LinearLayout layoutMoreAction1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreAction1 == null) {
        break missingId;
      }

      id = R.id.layout_more_action_2;
      LinearLayout layoutMoreAction2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreAction2 == null) {
        break missingId;
      }

      id = R.id.layout_outage_guard;
      CardView layoutOutageGuard = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutageGuard == null) {
        break missingId;
      }

      // The declared type decides the implicit cast, so a view of any class other than
      // LinearStateLayout carrying layout_status fails here with ClassCastException.
      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      // The title bar is found like any other child, so a layout without layout_title fails here
      // before its nested binding is ever built.
      id = R.id.layout_title;
      // Fetched as a plain View because only its presence matters at this step. Typed access to
      // its contents comes from the nested binding built next.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // CommonTitleBarBinding.bind runs as soon as the title view is found, before the remaining
      // lookups. Its result, not the raw view, is what the constructor call receives.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_add_scene;
      LinearLayout llAddScene = ViewBindings.findChildViewById(rootView, id);
      if (llAddScene == null) {
        break missingId;
      }

      id = R.id.rv_timer;
      RecyclerView rvTimer = ViewBindings.findChildViewById(rootView, id);
      if (rvTimer == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.switch_outage;
      AppCompatImageView switchOutage = ViewBindings.findChildViewById(rootView, id);
      if (switchOutage == null) {
        break missingId;
      }

      id = R.id.switch_save;
      AppCompatImageView switchSave = ViewBindings.findChildViewById(rootView, id);
      if (switchSave == null) {
        break missingId;
      }

      id = R.id.tv_action_1;
      AppCompatTextView tvAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tv_action_2;
      AppCompatTextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_add_scene;
      AppCompatTextView tvAddScene = ViewBindings.findChildViewById(rootView, id);
      if (tvAddScene == null) {
        break missingId;
      }

      id = R.id.tv_ai_edit;
      AppCompatTextView tvAiEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAiEdit == null) {
        break missingId;
      }

      id = R.id.tv_ai_mode;
      AppCompatTextView tvAiMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAiMode == null) {
        break missingId;
      }

      id = R.id.tv_ai_mode_content;
      AppCompatTextView tvAiModeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiModeContent == null) {
        break missingId;
      }

      id = R.id.tv_ai_title;
      AppCompatTextView tvAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTitle == null) {
        break missingId;
      }

      id = R.id.tv_anti_reflux;
      AppCompatTextView tvAntiReflux = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiReflux == null) {
        break missingId;
      }

      id = R.id.tv_change_ai_mode;
      AppCompatTextView tvChangeAiMode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAiMode == null) {
        break missingId;
      }

      id = R.id.tv_charge_edit;
      AppCompatTextView tvChargeEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeEdit == null) {
        break missingId;
      }

      id = R.id.tv_charge_mode;
      AppCompatTextView tvChargeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeMode == null) {
        break missingId;
      }

      id = R.id.tv_charge_mode_tips;
      AppCompatTextView tvChargeModeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeModeTips == null) {
        break missingId;
      }

      id = R.id.tv_charge_sn;
      AppCompatTextView tvChargeSn = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeSn == null) {
        break missingId;
      }

      id = R.id.tv_charge_title;
      AppCompatTextView tvChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_tip;
      AppCompatTextView tvEditTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTip == null) {
        break missingId;
      }

      id = R.id.tv_inverter_tips1;
      AppCompatTextView tvInverterTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterTips1 == null) {
        break missingId;
      }

      id = R.id.tv_inverter_tips2;
      AppCompatTextView tvInverterTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterTips2 == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode_content;
      AppCompatTextView tvModeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvModeContent == null) {
        break missingId;
      }

      id = R.id.tv_mode_plan_num;
      AppCompatTextView tvModePlanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvModePlanNum == null) {
        break missingId;
      }

      id = R.id.tv_mode_power;
      AppCompatTextView tvModePower = ViewBindings.findChildViewById(rootView, id);
      if (tvModePower == null) {
        break missingId;
      }

      id = R.id.tv_model_title;
      AppCompatTextView tvModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_action_1;
      AppCompatTextView tvMoreAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAction1 == null) {
        break missingId;
      }

      id = R.id.tv_more_action_2;
      AppCompatTextView tvMoreAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAction2 == null) {
        break missingId;
      }

      id = R.id.tv_negative_price_content;
      AppCompatTextView tvNegativePriceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativePriceContent == null) {
        break missingId;
      }

      id = R.id.tv_negative_price_title;
      AppCompatTextView tvNegativePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_outage_timer_tip;
      AppCompatTextView tvOutageTimerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOutageTimerTip == null) {
        break missingId;
      }

      id = R.id.tv_policy_edit;
      AppCompatTextView tvPolicyEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyEdit == null) {
        break missingId;
      }

      id = R.id.tv_policy_title;
      AppCompatTextView tvPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyTitle == null) {
        break missingId;
      }

      id = R.id.tv_pv_priority_edit;
      AppCompatTextView tvPvPriorityEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPvPriorityEdit == null) {
        break missingId;
      }

      id = R.id.tv_pv_priority_title;
      AppCompatTextView tvPvPriorityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPvPriorityTitle == null) {
        break missingId;
      }

      id = R.id.tv_pv_record;
      AppCompatTextView tvPvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPvRecord == null) {
        break missingId;
      }

      id = R.id.tv_record;
      AppCompatTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_save_content;
      AppCompatTextView tvSaveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveContent == null) {
        break missingId;
      }

      id = R.id.tv_save_title;
      AppCompatTextView tvSaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTitle == null) {
        break missingId;
      }

      id = R.id.tv_shut_down_pv;
      AppCompatTextView tvShutDownPv = ViewBindings.findChildViewById(rootView, id);
      if (tvShutDownPv == null) {
        break missingId;
      }

      id = R.id.tv_shut_down_pv_content;
      AppCompatTextView tvShutDownPvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShutDownPvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_turn_off_inverter;
      AppCompatTextView tvTurnOffInverter = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOffInverter == null) {
        break missingId;
      }

      id = R.id.v_ai_line;
      View vAiLine = ViewBindings.findChildViewById(rootView, id);
      if (vAiLine == null) {
        break missingId;
      }

      id = R.id.v_charge_model_line;
      View vChargeModelLine = ViewBindings.findChildViewById(rootView, id);
      if (vChargeModelLine == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_model_line;
      View vModelLine = ViewBindings.findChildViewById(rootView, id);
      if (vModelLine == null) {
        break missingId;
      }

      id = R.id.v_negative_price_line;
      View vNegativePriceLine = ViewBindings.findChildViewById(rootView, id);
      if (vNegativePriceLine == null) {
        break missingId;
      }

      id = R.id.v_save_line;
      View vSaveLine = ViewBindings.findChildViewById(rootView, id);
      if (vSaveLine == null) {
        break missingId;
      }

      id = R.id.view_offline_mode;
      View viewOfflineMode = ViewBindings.findChildViewById(rootView, id);
      if (viewOfflineMode == null) {
        break missingId;
      }

      // Last lookup in the chain. Reaching the next statement means every required child was
      // found, so the constructor call cannot receive a null.
      id = R.id.view_offline_policy;
      View viewOfflinePolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewOfflinePolicy == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all lookups. A root of another type with
      // every id present therefore throws ClassCastException rather than the missing-view
      // exception. binding_layoutTitle is passed in the title view's place.
      return new BatteryActivityModeBinding((LinearLayout) rootView, batteryAppcompattextview,
          clAiMode, clBatteryModel, clBatteryPolicy, clChargeMode, clLayoutChargeMode,
          clNegativePriceMode, clPvPriority, clSaveMode, clShutDownPv, clTurnOffInverter, cvAiMode,
          cvBatteryMode, cvBatteryPolicy, cvChargeMode, cvNegativePrice, cvPvPrioritySale,
          cvSaveMode, groupTimer, ivAdd, ivAiTip, ivChargePlanNum, ivChargeSn, ivChargeTip,
          ivModelTip, ivOutageTip, ivPriceSave, ivSaveTip, ivShutDownPv, layoutAction1,
          layoutAction2, layoutAiAction, layoutMoreAction, layoutMoreAction1, layoutMoreAction2,
          layoutOutageGuard, layoutStatus, binding_layoutTitle, llAddScene, rvTimer,
          smartRefreshLayout, switchOutage, switchSave, tvAction1, tvAction2, tvAddScene, tvAiEdit,
          tvAiMode, tvAiModeContent, tvAiTitle, tvAntiReflux, tvChangeAiMode, tvChargeEdit,
          tvChargeMode, tvChargeModeTips, tvChargeSn, tvChargeTitle, tvEdit, tvEditTip,
          tvInverterTips1, tvInverterTips2, tvMode, tvModeContent, tvModePlanNum, tvModePower,
          tvModelTitle, tvMoreAction1, tvMoreAction2, tvNegativePriceContent, tvNegativePriceTitle,
          tvOutageTimerTip, tvPolicyEdit, tvPolicyTitle, tvPvPriorityEdit, tvPvPriorityTitle,
          tvPvRecord, tvRecord, tvSaveContent, tvSaveTitle, tvShutDownPv, tvShutDownPvContent,
          tvTip, tvTurnOffInverter, vAiLine, vChargeModelLine, vLine, vModelLine,
          vNegativePriceLine, vSaveLine, viewOfflineMode, viewOfflinePolicy);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing tv_tip would be reported with a name ending in
    // id/tv_tip instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException fits because the absent view would otherwise become a null in a
    // @NonNull field. Only the first missing id is named, so once it is supplied, the next missing
    // one, if any, appears on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
