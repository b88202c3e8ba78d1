/*
 * Wraps one inflated device status layout, a LinearLayout root holding four ConstraintLayout and
 * text view pairs, so callers reach each child through a final field instead of repeated lookups.
 * Either inflate overload inflates the layout and hands its root to bind. bind resolves every
 * child ID in a fixed order and builds the instance only if all of them are found. After
 * construction the fields never change, so one instance can be kept for as long as the view tree
 * lives.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_device_status_view.
 */
public final class PlantLayoutDeviceStatusViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the root to
   * that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final AppCompatTextView tvNormal;

  @NonNull
  public final ConstraintLayout clAlarm;

  @NonNull
  public final AppCompatTextView tvAlarm;

  @NonNull
  public final ConstraintLayout clOffline;

  @NonNull
  public final AppCompatTextView tvOffline;

  /**
   * Private, so instances come only from bind, which passes each view only after its lookup has
   * returned non-null.
   */
  private PlantLayoutDeviceStatusViewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTotal, @NonNull AppCompatTextView tvTotal, @NonNull ConstraintLayout clNormal, @NonNull AppCompatTextView tvNormal, @NonNull ConstraintLayout clAlarm, @NonNull AppCompatTextView tvAlarm, @NonNull ConstraintLayout clOffline, @NonNull AppCompatTextView tvOffline) {
    this.rootView = rootView;
    this.clTotal = clTotal;
    this.tvTotal = tvTotal;
    this.clNormal = clNormal;
    this.tvNormal = tvNormal;
    this.clAlarm = clAlarm;
    this.tvAlarm = tvAlarm;
    this.clOffline = clOffline;
    this.tvOffline = tvOffline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutDeviceStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is inflated without layout parameters from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutDeviceStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done separately below, which keeps the layout root, not the
    // parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.plant_layout_device_status_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutDeviceStatusViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first child that was not found.
    int id;
    // A failed lookup breaks out of this block to the error path. Control cannot fall off the end
    // of the block normally, because it ends in a return.
    missingId: {
      id = R.id.cl_total;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view has this ID.
      ConstraintLayout clTotal = ViewBindings.findChildViewById(rootView, id);
      if (clTotal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.cl_normal;
      ConstraintLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      AppCompatTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.cl_alarm;
      ConstraintLayout clAlarm = ViewBindings.findChildViewById(rootView, id);
      if (clAlarm == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      AppCompatTextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.cl_offline;
      ConstraintLayout clOffline = ViewBindings.findChildViewById(rootView, id);
      if (clOffline == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      AppCompatTextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new PlantLayoutDeviceStatusViewBinding((LinearLayout) rootView, clTotal, tvTotal, clNormal, tvNormal, clAlarm, tvAlarm, clOffline, tvOffline);
    }
    // Suppose cl_total and tv_total are found but cl_normal is not: id is R.id.cl_normal here, and
    // the message ends with that resource's full name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
