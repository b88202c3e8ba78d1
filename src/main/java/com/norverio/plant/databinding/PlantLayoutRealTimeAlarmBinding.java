/*
 * Binds plant_layout_real_time_alarm, whose LinearLayout root holds the tv_alarm_num text view and
 * the rv_alarm RecyclerView. Callers either use an inflate overload or call bind on an existing
 * view. Both inflate paths go through bind, which resolves both children by id.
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

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_real_time_alarm.
 */
public final class PlantLayoutRealTimeAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAlarmNum;

  @NonNull
  public final RecyclerView rvAlarm;

  private PlantLayoutRealTimeAlarmBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvAlarmNum, @NonNull RecyclerView rvAlarm) {
    this.rootView = rootView;
    this.tvAlarmNum = tvAlarmNum;
    this.rvAlarm = rvAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutRealTimeAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root takes layout parameters from parent but is attached only by the explicit addView, and
   * only when attachToParent is true. That case requires a non-null parent.
   */
  @NonNull
  public static PlantLayoutRealTimeAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_layout_real_time_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutRealTimeAlarmBinding bind(@NonNull View rootView) {
    // tv_alarm_num is checked before rv_alarm. When a lookup returns null, id still names that
    // view, so the exception below reports the first missing one.
    int id;
    missingId: {
      id = R.id.tv_alarm_num;
      AppCompatTextView tvAlarmNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmNum == null) {
        break missingId;
      }

      id = R.id.rv_alarm;
      RecyclerView rvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarm == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found, so a root of another type
      // fails here rather than at a lookup.
      return new PlantLayoutRealTimeAlarmBinding((LinearLayout) rootView, tvAlarmNum, rvAlarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
