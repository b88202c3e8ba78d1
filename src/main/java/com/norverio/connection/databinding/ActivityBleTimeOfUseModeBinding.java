/*
 * Gives typed access to the views of the activity_ble_time_of_use_mode layout: one charge power
 * input, its labels, the start and end time rows, seven day-of-week text views and an included
 * title bar. inflate builds the layout and passes the root to bind, which finds each required
 * child by R.id and either returns a fully populated instance or throws, naming the first missing
 * ID. Unlike ActivityBleTimeOfUseBmsModeBinding, it has no min, max or mandatory SOC fields, and
 * its power row is layoutPowerSetting rather than layoutPower.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Every field is final and set once by the private constructor, which bind calls only after all
 * lookups succeed.
 */
public final class ActivityBleTimeOfUseModeBinding implements ViewBinding {
  /**
   * This is the root LinearLayout returned by getRoot; lLayoutBg holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChargePowerValue;

  /**
   * This is filled from the root view itself in bind, not found by ID.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final LinearLayout layoutPowerSetting;

  /**
   * A nested binding for the included title bar, built from the view found under layout_title.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final TextView tvChargePower;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeBottom;

  @NonNull
  public final TextView tvEndTimeTop;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeBottom;

  @NonNull
  public final TextView tvStartTimeTop;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * Only bind calls this constructor; it stores the arguments without checking them.
   */
  private ActivityBleTimeOfUseModeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etChargePowerValue, @NonNull LinearLayout lLayoutBg,
      @NonNull LinearLayout layoutPowerSetting, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llStartTime,
      @NonNull TextView tvChargePower, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeBottom, @NonNull TextView tvEndTimeTop, @NonNull TextView tvFriday,
      @NonNull TextView tvMonday, @NonNull TextView tvRange, @NonNull TextView tvSaturday,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartTimeBottom,
      @NonNull TextView tvStartTimeTop, @NonNull TextView tvSunday, @NonNull TextView tvThursday,
      @NonNull TextView tvTuesday, @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.etChargePowerValue = etChargePowerValue;
    this.lLayoutBg = lLayoutBg;
    this.layoutPowerSetting = layoutPowerSetting;
    this.layoutTitle = layoutTitle;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.tvChargePower = tvChargePower;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeBottom = tvEndTimeBottom;
    this.tvEndTimeTop = tvEndTimeTop;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvRange = tvRange;
    this.tvSaturday = tvSaturday;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeBottom = tvStartTimeBottom;
    this.tvStartTimeTop = tvStartTimeTop;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout params.
   */
  @NonNull
  public static ActivityBleTimeOfUseModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and addView runs afterwards only if
   * attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static ActivityBleTimeOfUseModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ble_time_of_use_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast for lLayoutBg and again for the
   * constructor. Lookups search the views below rootView in a fixed order.
   */
  @NonNull
  public static ActivityBleTimeOfUseModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID that was not found.
    // For example, a layout lacking tv_range exits here with id == R.id.tv_range, and none of the
    // later lookups run.
    missingId: {
      id = R.id.et_charge_power_value;
      EditText etChargePowerValue = ViewBindings.findChildViewById(rootView, id);
      if (etChargePowerValue == null) {
        break missingId;
      }

      // This cast runs after the first lookup, so a missing et_charge_power_value is reported
      // before a root of the wrong type.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.layout_power_setting;
      LinearLayout layoutPowerSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerSetting == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The title view is fetched as a plain View and wrapped by ViewTitleBarLibBinding.bind
      // before the remaining lookups.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.tv_charge_power;
      TextView tvChargePower = ViewBindings.findChildViewById(rootView, id);
      if (tvChargePower == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_bottom;
      TextView tvEndTimeBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeBottom == null) {
        break missingId;
      }

      id = R.id.tv_end_time_top;
      TextView tvEndTimeTop = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeTop == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_bottom;
      TextView tvStartTimeBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeBottom == null) {
        break missingId;
      }

      id = R.id.tv_start_time_top;
      TextView tvStartTimeTop = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTop == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tv_wednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, because most are TextViews and a
      // swap would still compile.
      return new ActivityBleTimeOfUseModeBinding((LinearLayout) rootView, etChargePowerValue,
          lLayoutBg, layoutPowerSetting, binding_layoutTitle, llEndTime, llStartTime,
          tvChargePower, tvEndTime, tvEndTimeBottom, tvEndTimeTop, tvFriday, tvMonday, tvRange,
          tvSaturday, tvStartTime, tvStartTimeBottom, tvStartTimeTop, tvSunday, tvThursday,
          tvTuesday, tvWednesday);
    }
    // This line is reached only through a break; it converts the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
