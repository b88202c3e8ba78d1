/*
 * Wraps the charge-pile record item layout, whose root is a LinearLayout, so callers reach its
 * twenty-eight child views as typed fields. Both inflate overloads build the view tree and pass it
 * to bind. bind looks each child up by resource id in a fixed order and throws at the first absent
 * one. Otherwise it hands every view to the private constructor. Since bind is the only route to
 * that constructor, each field of a returned instance refers to a non-null view, and each inflate
 * call creates a separate tree with its own binding.
 */
package com.norverio.piles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.widget.GradientTextView;
import com.norverio.piles.R;

public final class PilesViewItemChargePileRecordBinding implements ViewBinding {
  /**
   * The item's top view, returned by getRoot; bind gets it by casting its argument, so the
   * layout's root element must be a LinearLayout or subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAiSavingData;

  /**
   * Typed RelativeLayout, so the view with id cl_car_info must be a RelativeLayout or subclass;
   * any other type fails with ClassCastException where bind assigns it.
   */
  @NonNull
  public final RelativeLayout clCarInfo;

  @NonNull
  public final AppCompatImageView ivAiFlag;

  /**
   * Declared as the platform ImageView rather than an AppCompat type, so any ImageView subclass
   * under iv_check binds.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rlExpectedMileage;

  @NonNull
  public final RelativeLayout rlStopReason;

  @NonNull
  public final RelativeLayout rlStrategie;

  @NonNull
  public final RelativeLayout rlWorkMode;

  @NonNull
  public final AppCompatTextView tvCarNum;

  @NonNull
  public final AppCompatTextView tvCarNumValue;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvEndTimeValue;

  @NonNull
  public final AppCompatTextView tvExpectedMileageIncrease;

  @NonNull
  public final AppCompatTextView tvExpectedMileageIncreaseValue;

  @NonNull
  public final AppCompatTextView tvKeepTime;

  @NonNull
  public final AppCompatTextView tvKeepTimeValue;

  /**
   * Only field typed with a class from com.norverio.common.widget; every other child uses platform
   * or AppCompat types, so switching this view's widget class in the layout means changing this
   * type as well.
   */
  @NonNull
  public final GradientTextView tvSavingPrice;

  @NonNull
  public final AppCompatTextView tvSavingTips;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvStartTimeValue;

  @NonNull
  public final AppCompatTextView tvStopReason;

  @NonNull
  public final AppCompatTextView tvStopReasonValue;

  @NonNull
  public final AppCompatTextView tvStrategie;

  @NonNull
  public final AppCompatTextView tvStrategieValue;

  @NonNull
  public final AppCompatTextView tvUsePower;

  @NonNull
  public final AppCompatTextView tvUsePowerValue;

  @NonNull
  public final AppCompatTextView tvWorkMode;

  @NonNull
  public final AppCompatTextView tvWorkModeValue;

  /**
   * Private; bind is the only caller and supplies a checked, non-null view for each of the
   * twenty-eight children plus the root, in field declaration order.
   */
  private PilesViewItemChargePileRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAiSavingData, @NonNull RelativeLayout clCarInfo,
      @NonNull AppCompatImageView ivAiFlag, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout rlExpectedMileage, @NonNull RelativeLayout rlStopReason,
      @NonNull RelativeLayout rlStrategie, @NonNull RelativeLayout rlWorkMode,
      @NonNull AppCompatTextView tvCarNum, @NonNull AppCompatTextView tvCarNumValue,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvEndTimeValue,
      @NonNull AppCompatTextView tvExpectedMileageIncrease,
      @NonNull AppCompatTextView tvExpectedMileageIncreaseValue,
      @NonNull AppCompatTextView tvKeepTime, @NonNull AppCompatTextView tvKeepTimeValue,
      @NonNull GradientTextView tvSavingPrice, @NonNull AppCompatTextView tvSavingTips,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvStartTimeValue,
      @NonNull AppCompatTextView tvStopReason, @NonNull AppCompatTextView tvStopReasonValue,
      @NonNull AppCompatTextView tvStrategie, @NonNull AppCompatTextView tvStrategieValue,
      @NonNull AppCompatTextView tvUsePower, @NonNull AppCompatTextView tvUsePowerValue,
      @NonNull AppCompatTextView tvWorkMode, @NonNull AppCompatTextView tvWorkModeValue) {
    this.rootView = rootView;
    this.clAiSavingData = clAiSavingData;
    this.clCarInfo = clCarInfo;
    this.ivAiFlag = ivAiFlag;
    this.ivCheck = ivCheck;
    this.rlExpectedMileage = rlExpectedMileage;
    this.rlStopReason = rlStopReason;
    this.rlStrategie = rlStrategie;
    this.rlWorkMode = rlWorkMode;
    this.tvCarNum = tvCarNum;
    this.tvCarNumValue = tvCarNumValue;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeValue = tvEndTimeValue;
    this.tvExpectedMileageIncrease = tvExpectedMileageIncrease;
    this.tvExpectedMileageIncreaseValue = tvExpectedMileageIncreaseValue;
    this.tvKeepTime = tvKeepTime;
    this.tvKeepTimeValue = tvKeepTimeValue;
    this.tvSavingPrice = tvSavingPrice;
    this.tvSavingTips = tvSavingTips;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeValue = tvStartTimeValue;
    this.tvStopReason = tvStopReason;
    this.tvStopReasonValue = tvStopReasonValue;
    this.tvStrategie = tvStrategie;
    this.tvStrategieValue = tvStrategieValue;
    this.tvUsePower = tvUsePower;
    this.tvUsePowerValue = tvUsePowerValue;
    this.tvWorkMode = tvWorkMode;
    this.tvWorkModeValue = tvWorkModeValue;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the layout type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PilesViewItemChargePileRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes in the XML
    // are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PilesViewItemChargePileRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the result is the item root itself, not parent; bind
    // needs that root both to search its children and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.piles_view_item_charge_pile_record, parent, false);
    // The root is added to parent only when attachToParent is true, and then parent must not be
    // null or addView throws NullPointerException; with false, attaching is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PilesViewItemChargePileRecordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    // Every lookup writes id first, so breaking out leaves id naming the failed view; the throw
    // after the block reads it.
    missingId: {
      // Lookups follow this order, so when cl_ai_saving_data and tv_work_mode_value are both
      // absent, only cl_ai_saving_data is reported and the remaining ids are never searched.
      id = R.id.cl_ai_saving_data;
      ConstraintLayout clAiSavingData = ViewBindings.findChildViewById(rootView, id);
      if (clAiSavingData == null) {
        break missingId;
      }

      id = R.id.cl_car_info;
      RelativeLayout clCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCarInfo == null) {
        break missingId;
      }

      id = R.id.iv_ai_flag;
      AppCompatImageView ivAiFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivAiFlag == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rl_expected_mileage;
      RelativeLayout rlExpectedMileage = ViewBindings.findChildViewById(rootView, id);
      if (rlExpectedMileage == null) {
        break missingId;
      }

      id = R.id.rl_stop_reason;
      RelativeLayout rlStopReason = ViewBindings.findChildViewById(rootView, id);
      if (rlStopReason == null) {
        break missingId;
      }

      id = R.id.rl_strategie;
      RelativeLayout rlStrategie = ViewBindings.findChildViewById(rootView, id);
      if (rlStrategie == null) {
        break missingId;
      }

      id = R.id.rl_work_mode;
      RelativeLayout rlWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkMode == null) {
        break missingId;
      }

      // R.id.tv_car_num is the same int the charge-record dialog binding looks up; the search here
      // is limited to rootView's subtree, so only this item's view with that id is returned.
      id = R.id.tv_car_num;
      AppCompatTextView tvCarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNum == null) {
        break missingId;
      }

      id = R.id.tv_car_num_value;
      AppCompatTextView tvCarNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumValue == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_value;
      AppCompatTextView tvEndTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_expected_mileage_increase;
      AppCompatTextView tvExpectedMileageIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedMileageIncrease == null) {
        break missingId;
      }

      id = R.id.tv_expected_mileage_increase_value;
      AppCompatTextView tvExpectedMileageIncreaseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedMileageIncreaseValue == null) {
        break missingId;
      }

      id = R.id.tv_keep_time;
      AppCompatTextView tvKeepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepTime == null) {
        break missingId;
      }

      id = R.id.tv_keep_time_value;
      AppCompatTextView tvKeepTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_saving_price;
      // tvSavingPrice must be the GradientTextView from com.norverio.common.widget. A plain text view
      // with this id throws ClassCastException.
      GradientTextView tvSavingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingPrice == null) {
        break missingId;
      }

      id = R.id.tv_saving_tips;
      AppCompatTextView tvSavingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingTips == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_value;
      AppCompatTextView tvStartTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_stop_reason;
      AppCompatTextView tvStopReason = ViewBindings.findChildViewById(rootView, id);
      if (tvStopReason == null) {
        break missingId;
      }

      id = R.id.tv_stop_reason_value;
      AppCompatTextView tvStopReasonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopReasonValue == null) {
        break missingId;
      }

      id = R.id.tv_strategie;
      AppCompatTextView tvStrategie = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategie == null) {
        break missingId;
      }

      id = R.id.tv_strategie_value;
      AppCompatTextView tvStrategieValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategieValue == null) {
        break missingId;
      }

      id = R.id.tv_use_power;
      AppCompatTextView tvUsePower = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePower == null) {
        break missingId;
      }

      id = R.id.tv_use_power_value;
      AppCompatTextView tvUsePowerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePowerValue == null) {
        break missingId;
      }

      id = R.id.tv_work_mode;
      AppCompatTextView tvWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkMode == null) {
        break missingId;
      }

      // Last lookup: reaching it means the twenty-seven lookups before it all found their views.
      id = R.id.tv_work_mode_value;
      AppCompatTextView tvWorkModeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkModeValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting rootView to LinearLayout throws
      // ClassCastException if the item root is another type, before any binding is returned.
      return new PilesViewItemChargePileRecordBinding((LinearLayout) rootView, clAiSavingData,
          clCarInfo, ivAiFlag, ivCheck, rlExpectedMileage, rlStopReason, rlStrategie, rlWorkMode,
          tvCarNum, tvCarNumValue, tvEndTime, tvEndTimeValue, tvExpectedMileageIncrease,
          tvExpectedMileageIncreaseValue, tvKeepTime, tvKeepTimeValue, tvSavingPrice, tvSavingTips,
          tvStartTime, tvStartTimeValue, tvStopReason, tvStopReasonValue, tvStrategie,
          tvStrategieValue, tvUsePower, tvUsePowerValue, tvWorkMode, tvWorkModeValue);
    }
    // Runs only after a break; getResourceName maps the failed int to a package:id/entry string,
    // so a missing tv_use_power_value produces a message ending in id/tv_use_power_value.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException carrying that name; nothing here catches it,
    // so callers of either inflate overload see the same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
