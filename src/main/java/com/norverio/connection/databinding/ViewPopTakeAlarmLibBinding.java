/*
 * Wraps the view tree of layout view_pop_take_alarm_lib, exposing its LinearLayout root and the
 * required children ll_pop_take_alarm and recyclerView as typed final fields. Each inflate path
 * hands the fresh root to bind. bind checks both ids in that order and either builds the binding
 * or throws a NullPointerException naming the missing one.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_pop_take_alarm_lib.
 */
public final class ViewPopTakeAlarmLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPopTakeAlarm;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewPopTakeAlarmLibBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPopTakeAlarm, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llPopTakeAlarm = llPopTakeAlarm;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopTakeAlarmLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to any view group and
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopTakeAlarmLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pop_take_alarm_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopTakeAlarmLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this labeled
    // block to the error path. Nothing is constructed unless both children are found.
    missingId: {
      id = R.id.ll_pop_take_alarm;
      LinearLayout llPopTakeAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llPopTakeAlarm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ViewPopTakeAlarmLibBinding((LinearLayout) rootView, llPopTakeAlarm, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
