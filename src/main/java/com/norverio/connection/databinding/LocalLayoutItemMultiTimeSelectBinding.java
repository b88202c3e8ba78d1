/*
 * Wraps the local_layout_item_multi_time_select layout: a LinearLayout root with a CheckBox cb,
 * two ConstraintLayouts (layout_start_time, layout_end_time), two TextViews (tv_start_time,
 * tv_end_time) and an AppCompatTextView tv_tip. bind looks up all six ids and builds the holder
 * only if none is missing; inflate supplies the tree when the caller has none.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_layout_item_multi_time_select.
 */
public final class LocalLayoutItemMultiTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ConstraintLayout layoutEndTime;

  @NonNull
  public final ConstraintLayout layoutStartTime;

  /**
   * Plain TextView fields, so any TextView subclass under tv_end_time or tv_start_time satisfies
   * bind.
   */
  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTip;

  private LocalLayoutItemMultiTimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cb, @NonNull ConstraintLayout layoutEndTime,
      @NonNull ConstraintLayout layoutStartTime, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.cb = cb;
    this.layoutEndTime = layoutEndTime;
    this.layoutStartTime = layoutStartTime;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemMultiTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemMultiTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToRoot to false keeps the inflated root as the return value; when
    // attachToParent is true, addView runs next and needs a non-null parent.
    View root = inflater.inflate(R.layout.local_layout_item_multi_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemMultiTimeSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in the order cb, layout_end_time, layout_start_time, tv_end_time,
    // tv_start_time, tv_tip. If only the start-time views are absent, the message names
    // layout_start_time, the first of them reached.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.layout_end_time;
      ConstraintLayout layoutEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layout_start_time;
      ConstraintLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a LinearLayout fails here even after
      // all six children were found.
      return new LocalLayoutItemMultiTimeSelectBinding((LinearLayout) rootView, cb, layoutEndTime,
          layoutStartTime, tvEndTime, tvStartTime, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
