/*
 * Binds the full date-time picker layout: year, month, day, hour and minute WheelViews, a title
 * and two text actions under a LinearLayout root. Both inflate overloads end in bind, which checks
 * eight ids in a fixed order and returns a fully populated binding. The first id with no matching
 * view stops the checks and is reported by name in a NullPointerException.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wx.wheelview.widget.WheelView;

import com.norverio.common.R;

/**
 * Holds the views of common_dialog_time_picker: the year, month, day, hour and minute wheels,
 * title and actions.
 */
public final class CommonDialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WheelView wheelViewDay;

  @NonNull
  public final WheelView wheelViewHour;

  @NonNull
  public final WheelView wheelViewMin;

  @NonNull
  public final WheelView wheelViewMonth;

  /**
   * Held like the other wheels; compared with the start-end picker binding, this year wheel is the
   * one extra view.
   */
  @NonNull
  public final WheelView wheelViewYear;

  /**
   * Only bind reaches this constructor, after every lookup has returned a view.
   */
  private CommonDialogTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTitle, @NonNull WheelView wheelViewDay,
      @NonNull WheelView wheelViewHour, @NonNull WheelView wheelViewMin,
      @NonNull WheelView wheelViewMonth, @NonNull WheelView wheelViewYear) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.wheelViewDay = wheelViewDay;
    this.wheelViewHour = wheelViewHour;
    this.wheelViewMin = wheelViewMin;
    this.wheelViewMonth = wheelViewMonth;
    this.wheelViewYear = wheelViewYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's LayoutParams; attaching is left to addView. With
    // attachToParent true and parent null, addView throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.common_dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogTimePickerBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // Any break lands on the throw after this block, with id set to the view just searched for.
    // Year is searched last, so a layout lacking only wheel_view_year passes seven lookups and
    // then fails naming that id.
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheel_view_day;
      WheelView wheelViewDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewDay == null) {
        break missingId;
      }

      id = R.id.wheel_view_hour;
      WheelView wheelViewHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewHour == null) {
        break missingId;
      }

      id = R.id.wheel_view_min;
      WheelView wheelViewMin = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMin == null) {
        break missingId;
      }

      id = R.id.wheel_view_month;
      WheelView wheelViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMonth == null) {
        break missingId;
      }

      id = R.id.wheel_view_year;
      WheelView wheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewYear == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to the layout's root type; a different root
      // throws ClassCastException.
      return new CommonDialogTimePickerBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvTitle, wheelViewDay, wheelViewHour, wheelViewMin, wheelViewMonth, wheelViewYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
