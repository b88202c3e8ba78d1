/*
 * Exposes the message_item_low_battery_alarm layout as typed fields: a date-time view, title,
 * three label and value pairs, and an unread marker. A view tree is created by inflate or supplied
 * to bind. bind then confirms that each of the nine children exists before the private constructor
 * stores them. If a child is absent, no binding is returned and the exception names the first id
 * that failed, in the order the lookups run.
 */
package com.norverio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.message.R;

/**
 * Only bind calls the constructor, so a binding never exists with a null field.
 */
public final class MessageItemLowBatteryAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvPlantName;

  @NonNull
  public final AppCompatTextView tvPlantNameTitle;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatTextView tvSnTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewUnread;

  private MessageItemLowBatteryAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvPlantName,
      @NonNull AppCompatTextView tvPlantNameTitle, @NonNull AppCompatTextView tvSn,
      @NonNull AppCompatTextView tvSnTitle, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTimeTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewUnread) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
    this.tvPlantName = tvPlantName;
    this.tvPlantNameTitle = tvPlantNameTitle;
    this.tvSn = tvSn;
    this.tvSnTitle = tvSnTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemLowBatteryAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent. The root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemLowBatteryAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout's own root, which bind needs.
    // The parent is still passed so the root receives layout params from it.
    View root = inflater.inflate(R.layout.message_item_low_battery_alarm, parent, false);
    // With attachToParent true, the parent argument must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemLowBatteryAlarmBinding bind(@NonNull View rootView) {
    // Updated to the current target id before each search, so after a break it identifies the
    // absent view.
    int id;
    // Nine lookups run in sequence. The first null result breaks out and skips the rest, so only
    // one missing id is ever reported even if several are absent.
    missingId: {
      id = R.id.tv_date_time;
      // Searches rootView's children for the date-time view. Null means the layout does not
      // contain it.
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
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

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_sn_title;
      AppCompatTextView tvSnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      AppCompatTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_unread;
      View viewUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewUnread == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MessageItemLowBatteryAlarmBinding((ConstraintLayout) rootView, tvDateTime,
          tvPlantName, tvPlantNameTitle, tvSn, tvSnTitle, tvTime, tvTimeTitle, tvTitle, viewUnread);
    }
    // Converts the numeric id into its full resource name. If tv_sn_title were the first missing
    // view, the message would end with package:id/tv_sn_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
