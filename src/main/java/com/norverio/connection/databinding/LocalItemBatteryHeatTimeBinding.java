/*
 * Binds the views of the local_item_battery_heat_time layout: two Barrier helpers, a delete icon,
 * a title, and three pairs of value and tip labels for heat time, mode and week. inflate creates
 * the layout and hands its root to bind. bind resolves every id before calling the private
 * constructor, so no field of a returned binding is null. Callers read and set the labels through
 * the public fields and attach getRoot where needed.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalItemBatteryHeatTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The Barrier fields are ConstraintLayout helpers rather than drawn widgets, but bind still
     * requires them. Because barrier_time is looked up first, a layout without it fails before any
     * label is checked.
     */
    @NonNull
    public final Barrier barrierTime;
    @NonNull
    public final Barrier barrierWeek;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final TextView tvHeatTime;
    @NonNull
    public final TextView tvHeatTimeTip;
    @NonNull
    public final TextView tvMode;
    @NonNull
    public final TextView tvModeTip;
    /**
     * tvTitle is the only label typed AppCompatTextView. The others are plain TextView, so their
     * assignments in bind accept any TextView subclass.
     */
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final TextView tvWeek;
    @NonNull
    public final TextView tvWeekTip;

    /**
     * Private; reached only from bind after all ten views have been found.
     */
    private LocalItemBatteryHeatTimeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierTime,
            @NonNull Barrier barrierWeek, @NonNull ImageView ivDelete, @NonNull TextView tvHeatTime,
            @NonNull TextView tvHeatTimeTip, @NonNull TextView tvMode, @NonNull TextView tvModeTip,
            @NonNull AppCompatTextView tvTitle, @NonNull TextView tvWeek, @NonNull TextView tvWeekTip) {
        this.rootView = rootView;
        this.barrierTime = barrierTime;
        this.barrierWeek = barrierWeek;
        this.ivDelete = ivDelete;
        this.tvHeatTime = tvHeatTime;
        this.tvHeatTimeTip = tvHeatTimeTip;
        this.tvMode = tvMode;
        this.tvModeTip = tvModeTip;
        this.tvTitle = tvTitle;
        this.tvWeek = tvWeek;
        this.tvWeekTip = tvWeekTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Single-argument form: no parent, so the root is created detached and without container
     * layout params.
     */
    @NonNull
    public static LocalItemBatteryHeatTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only for layout params. Attachment happens separately, only
     * when attachToParent is true, and in that case parent must be non-null or addView throws.
     */
    @NonNull
    public static LocalItemBatteryHeatTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.local_item_battery_heat_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding when every id resolves under rootView. Lookups stop at the first null, so
     * the reported id is the earliest missing one in this order. For example, barrier_week is
     * named when both it and tv_mode are absent.
     */
    @NonNull
    public static LocalItemBatteryHeatTimeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
          id = R.id.barrier_time;
          Barrier barrierTime = ViewBindings.findChildViewById(rootView, id);
          if (barrierTime == null) {
            break missingId;
          }

          id = R.id.barrier_week;
          Barrier barrierWeek = ViewBindings.findChildViewById(rootView, id);
          if (barrierWeek == null) {
            break missingId;
          }

          id = R.id.iv_delete;
          ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
          if (ivDelete == null) {
            break missingId;
          }

          id = R.id.tv_heat_time;
          TextView tvHeatTime = ViewBindings.findChildViewById(rootView, id);
          if (tvHeatTime == null) {
            break missingId;
          }

          id = R.id.tv_heat_time_tip;
          TextView tvHeatTimeTip = ViewBindings.findChildViewById(rootView, id);
          if (tvHeatTimeTip == null) {
            break missingId;
          }

          id = R.id.tv_mode;
          TextView tvMode = ViewBindings.findChildViewById(rootView, id);
          if (tvMode == null) {
            break missingId;
          }

          id = R.id.tv_mode_tip;
          TextView tvModeTip = ViewBindings.findChildViewById(rootView, id);
          if (tvModeTip == null) {
            break missingId;
          }

          id = R.id.tv_title;
          AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvTitle == null) {
            break missingId;
          }

          id = R.id.tv_week;
          TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
          if (tvWeek == null) {
            break missingId;
          }

          id = R.id.tv_week_tip;
          TextView tvWeekTip = ViewBindings.findChildViewById(rootView, id);
          if (tvWeekTip == null) {
            break missingId;
          }

          // The ConstraintLayout cast happens only here, after every lookup has succeeded. A root
          // of another type throws ClassCastException instead of the missing-view error.
          return new LocalItemBatteryHeatTimeBinding((ConstraintLayout) rootView, barrierTime,
              barrierWeek, ivDelete, tvHeatTime, tvHeatTimeTip, tvMode, tvModeTip, tvTitle, tvWeek,
              tvWeekTip);
        }
        // Builds the message from the id left by the last assignment before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
