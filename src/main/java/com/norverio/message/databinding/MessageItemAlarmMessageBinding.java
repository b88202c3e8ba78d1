/*
 * Binds the message_item_alarm_message layout: the inflate overloads inflate it and pass the root
 * to bind, and bind resolves seventeen child views by id into public final fields. Any missing
 * view stops construction with an exception naming that id, so callers that hold an instance can
 * use every field without a null check. The root view is stored privately and handed back through
 * getRoot.
 */
package com.norverio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.message.R;

public final class MessageItemAlarmMessageBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to ConstraintLayout; getRoot returns this same object, so
   * adding it to a parent shows every view held in the fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself: changing its visibility applies the change to
   * every view it references in the layout, which the layout XML defines.
   */
  @NonNull
  public final Group groupDeviceSn;

  @NonNull
  public final AppCompatImageView ivAlarm;

  @NonNull
  public final AppCompatTextView tvAlarm;

  @NonNull
  public final AppCompatTextView tvAlarmLevel;

  @NonNull
  public final AppCompatTextView tvAlarmLevelTitle;

  @NonNull
  public final AppCompatTextView tvDeviceSn;

  @NonNull
  public final AppCompatTextView tvDeviceSnTitle;

  @NonNull
  public final AppCompatTextView tvDeviceType;

  @NonNull
  public final AppCompatTextView tvDeviceTypeTitle;

  @NonNull
  public final AppCompatTextView tvDurationTime;

  @NonNull
  public final AppCompatTextView tvDurationTimeTitle;

  @NonNull
  public final AppCompatTextView tvInverterSn;

  @NonNull
  public final AppCompatTextView tvInverterSnTitle;

  @NonNull
  public final AppCompatTextView tvPlantName;

  @NonNull
  public final AppCompatTextView tvPlantNameTitle;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  @NonNull
  public final AppCompatTextView tvUpdateTimeTitle;

  private MessageItemAlarmMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDeviceSn, @NonNull AppCompatImageView ivAlarm,
      @NonNull AppCompatTextView tvAlarm, @NonNull AppCompatTextView tvAlarmLevel,
      @NonNull AppCompatTextView tvAlarmLevelTitle, @NonNull AppCompatTextView tvDeviceSn,
      @NonNull AppCompatTextView tvDeviceSnTitle, @NonNull AppCompatTextView tvDeviceType,
      @NonNull AppCompatTextView tvDeviceTypeTitle, @NonNull AppCompatTextView tvDurationTime,
      @NonNull AppCompatTextView tvDurationTimeTitle, @NonNull AppCompatTextView tvInverterSn,
      @NonNull AppCompatTextView tvInverterSnTitle, @NonNull AppCompatTextView tvPlantName,
      @NonNull AppCompatTextView tvPlantNameTitle, @NonNull AppCompatTextView tvUpdateTime,
      @NonNull AppCompatTextView tvUpdateTimeTitle) {
    this.rootView = rootView;
    this.groupDeviceSn = groupDeviceSn;
    this.ivAlarm = ivAlarm;
    this.tvAlarm = tvAlarm;
    this.tvAlarmLevel = tvAlarmLevel;
    this.tvAlarmLevelTitle = tvAlarmLevelTitle;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceSnTitle = tvDeviceSnTitle;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceTypeTitle = tvDeviceTypeTitle;
    this.tvDurationTime = tvDurationTime;
    this.tvDurationTimeTitle = tvDurationTimeTitle;
    this.tvInverterSn = tvInverterSn;
    this.tvInverterSnTitle = tvInverterSnTitle;
    this.tvPlantName = tvPlantName;
    this.tvPlantNameTitle = tvPlantNameTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUpdateTimeTitle = tvUpdateTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemAlarmMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so the caller must attach getRoot itself, for example as a
    // list row or as the content of a view holder.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemAlarmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: attaching happens separately below. The parent, when
    // given, only supplies the layout params that the inflater builds for the root.
    View root = inflater.inflate(R.layout.message_item_alarm_message, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it;
    // attaching happens before bind, so if bind then throws, the root stays added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemAlarmMessageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the error code below it. A complete set of
    // views never reaches that code, because the block ends in a return.
    missingId: {
      // Lookups run in this fixed order, and the first null ends them. If tv_alarm and
      // tv_device_sn were both absent, the break would leave id at R.id.tv_alarm, and only that id
      // would appear in the message.
      id = R.id.group_device_sn;
      // Group extends View, so the same generic lookup resolves it like any other child.
      Group groupDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (groupDeviceSn == null) {
        break missingId;
      }

      id = R.id.iv_alarm;
      AppCompatImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      AppCompatTextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_alarm_level;
      AppCompatTextView tvAlarmLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmLevel == null) {
        break missingId;
      }

      id = R.id.tv_alarm_level_title;
      AppCompatTextView tvAlarmLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      AppCompatTextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_device_sn_title;
      AppCompatTextView tvDeviceSnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSnTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      AppCompatTextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_type_title;
      AppCompatTextView tvDeviceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration_time;
      AppCompatTextView tvDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTime == null) {
        break missingId;
      }

      id = R.id.tv_duration_time_title;
      AppCompatTextView tvDurationTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_inverter_sn;
      AppCompatTextView tvInverterSn = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterSn == null) {
        break missingId;
      }

      id = R.id.tv_inverter_sn_title;
      AppCompatTextView tvInverterSnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterSnTitle == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      AppCompatTextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      id = R.id.tv_plant_name_title;
      AppCompatTextView tvPlantNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      AppCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_update_time_title;
      AppCompatTextView tvUpdateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTimeTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast assumes the layout's root
      // element is a ConstraintLayout; another root type throws ClassCastException here, after the
      // lookups.
      return new MessageItemAlarmMessageBinding((ConstraintLayout) rootView, groupDeviceSn, ivAlarm,
          tvAlarm, tvAlarmLevel, tvAlarmLevelTitle, tvDeviceSn, tvDeviceSnTitle, tvDeviceType,
          tvDeviceTypeTitle, tvDurationTime, tvDurationTimeTitle, tvInverterSn, tvInverterSnTitle,
          tvPlantName, tvPlantNameTitle, tvUpdateTime, tvUpdateTimeTitle);
    }
    // Resolves id to its full package:type/entry resource name, such as one ending in id/tv_alarm,
    // so a failure names the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so call sites need no try block; any layout that has lost one of these ids fails
    // on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
