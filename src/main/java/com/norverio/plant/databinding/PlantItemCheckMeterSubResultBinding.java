/*
 * Wraps a ConstraintLayout root with one AppCompatImageView, one LinearLayout and three
 * AppCompatTextViews, exposed as final fields. inflate creates the tree without attaching it
 * unless asked, then hands it to bind. bind looks each child up in order and either constructs the
 * binding or throws, naming the first absent ID.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemCheckMeterSubResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSolution;

  /**
   * Holds the root itself, taken by cast in bind, so it is never a separate child view.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvSolution;

  private PlantItemCheckMeterSubResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSolution, @NonNull ConstraintLayout layoutBg,
      @NonNull LinearLayout llBtn, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvSolution) {
    this.rootView = rootView;
    this.ivSolution = ivSolution;
    this.layoutBg = layoutBg;
    this.llBtn = llBtn;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSolution = tvSolution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemCheckMeterSubResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent-built layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemCheckMeterSubResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. Adding it to parent is a
    // separate step, which needs parent non-null.
    View root = inflater.inflate(R.layout.plant_item_check_meter_sub_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemCheckMeterSubResultBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so after a break it identifies the view that was
    // missing; with iv_solution present but ll_btn absent, the message names ll_btn.
    missingId: {
      id = R.id.iv_solution;
      AppCompatImageView ivSolution = ViewBindings.findChildViewById(rootView, id);
      if (ivSolution == null) {
        break missingId;
      }

      // The root is cast instead of looked up, leaving id unchanged; a root of another type throws
      // ClassCastException here.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_solution;
      AppCompatTextView tvSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvSolution == null) {
        break missingId;
      }

      return new PlantItemCheckMeterSubResultBinding((ConstraintLayout) rootView, ivSolution,
          layoutBg, llBtn, tvLeft, tvRight, tvSolution);
    }
    // getResourceName maps the failed int ID to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
