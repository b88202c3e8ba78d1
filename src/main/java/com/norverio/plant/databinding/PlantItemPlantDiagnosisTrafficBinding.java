/*
 * Gives typed, final access to the root and eight child views of one inflated item layout. inflate
 * builds the view tree and hands the root to bind. bind finds each required child by id in a fixed
 * order and either returns a complete instance or throws, naming the first view it could not find.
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

public final class PlantItemPlantDiagnosisTrafficBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout flRight;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Refers to the root view; bind sets it by casting the root, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvGoSet;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View viewLine;

  private PlantItemPlantDiagnosisTrafficBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull ConstraintLayout flRight,
      @NonNull AppCompatImageView ivDown, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvGoSet,
      @NonNull AppCompatTextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clData = clData;
    this.flRight = flRight;
    this.ivDown = ivDown;
    this.ivIcon = ivIcon;
    this.layoutBg = layoutBg;
    this.tvGoSet = tvGoSet;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemPlantDiagnosisTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemPlantDiagnosisTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays false here, so the view is added at
    // most once, by the addView below.
    View root = inflater.inflate(R.layout.plant_item_plant_diagnosis_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemPlantDiagnosisTrafficBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it identifies the missing view; if
    // only tv_go_set is absent, the five earlier lookups succeed and the message names tv_go_set.
    missingId: {
      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.fl_right;
      ConstraintLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Cast instead of a lookup; a root of another type throws ClassCastException rather than
      // reaching the missing-view message.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_go_set;
      AppCompatTextView tvGoSet = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSet == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new PlantItemPlantDiagnosisTrafficBinding((ConstraintLayout) rootView, clData, flRight,
          ivDown, ivIcon, layoutBg, tvGoSet, tvName, viewLine);
    }
    // Runs only when a lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
