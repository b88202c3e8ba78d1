/*
 * Binds the small plant_item_periodic_upgrade_time layout. Its ConstraintLayout root is exposed as
 * both getRoot() and clStartTime, and two children, an image view and a text view, are looked up
 * by id. inflate hands the new tree to bind, which throws an error naming whichever of iv_right or
 * tv_time is absent first.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemPeriodicUpgradeTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clStartTime;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvTime;

  private PlantItemPeriodicUpgradeTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStartTime, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.clStartTime = clStartTime;
    this.ivRight = ivRight;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemPeriodicUpgradeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemPeriodicUpgradeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; whether the view is attached depends on the flag
    // below.
    View root = inflater.inflate(R.layout.plant_item_periodic_upgrade_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemPeriodicUpgradeTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is reused as clStartTime before any lookup, so id is still unassigned at this
      // point; every break comes after an assignment, which keeps the read of id below valid.
      ConstraintLayout clStartTime = (ConstraintLayout) rootView;

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new PlantItemPeriodicUpgradeTimeBinding((ConstraintLayout) rootView, clStartTime,
          ivRight, tvTime);
    }
    // If iv_right is present but tv_time is not, id holds R.id.tv_time and the message names
    // tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
