/*
 * Gives typed access to the views of the plant_item_check_setting_result layout. inflate builds
 * the tree and calls bind, which runs fourteen id lookups below the root in a fixed order and only
 * then calls the private constructor, so an instance exists only when all of them succeeded. The
 * root is stored twice, as rootView and as layoutBg, and getRoot returns it; the object keeps
 * plain final references and does nothing to the views itself.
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

public final class PlantItemCheckSettingResultBinding implements ViewBinding {
  /**
   * Private root reference; the same object is exposed publicly as layoutBg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivRoundResult;

  @NonNull
  public final AppCompatImageView ivRoundSolution;

  /**
   * Not a child: bind casts the root to fill this field, so it is the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvResultTitle;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvSolution;

  @NonNull
  public final AppCompatTextView tvSolutionTitle;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTimeCheck;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that bind, which has already null-checked each view, is the only caller; nothing is
   * validated here.
   */
  private PlantItemCheckSettingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivRoundResult, @NonNull AppCompatImageView ivRoundSolution,
      @NonNull ConstraintLayout layoutBg, @NonNull LinearLayout llBtn,
      @NonNull AppCompatTextView tvLeft, @NonNull AppCompatTextView tvResult,
      @NonNull AppCompatTextView tvResultTitle, @NonNull AppCompatTextView tvRight,
      @NonNull AppCompatTextView tvSolution, @NonNull AppCompatTextView tvSolutionTitle,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTimeCheck,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clError = clError;
    this.clTitle = clTitle;
    this.ivRoundResult = ivRoundResult;
    this.ivRoundSolution = ivRoundSolution;
    this.layoutBg = layoutBg;
    this.llBtn = llBtn;
    this.tvLeft = tvLeft;
    this.tvResult = tvResult;
    this.tvResultTitle = tvResultTitle;
    this.tvRight = tvRight;
    this.tvSolution = tvSolution;
    this.tvSolutionTitle = tvSolutionTitle;
    this.tvStatus = tvStatus;
    this.tvTimeCheck = tvTimeCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemCheckSettingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemCheckSettingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only shapes the root's
    // layout params, and the addView below attaches only if asked.
    View root = inflater.inflate(R.layout.plant_item_check_setting_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemCheckSettingResultBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break out of the labelled block leaves it on the
    // first id that was not found.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent the message names the
      // earliest one, for example cl_error before tv_title.
      id = R.id.cl_error;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_round_result;
      AppCompatImageView ivRoundResult = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundResult == null) {
        break missingId;
      }

      id = R.id.iv_round_solution;
      AppCompatImageView ivRoundSolution = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundSolution == null) {
        break missingId;
      }

      // Cast, not a lookup: a non-ConstraintLayout root throws ClassCastException here, but only
      // after cl_error, cl_title and both round images were found, since a missing one breaks out
      // first.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.ll_btn;
      // findChildViewById takes its type from this assignment; a view with this id of another
      // class fails with ClassCastException rather than giving null.
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      AppCompatTextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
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

      id = R.id.tv_solution_title;
      AppCompatTextView tvSolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_check;
      AppCompatTextView tvTimeCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all fourteen lookups returned views; rootView and layoutBg receive the
      // same root object.
      return new PlantItemCheckSettingResultBinding((ConstraintLayout) rootView, clError, clTitle,
          ivRoundResult, ivRoundSolution, layoutBg, llBtn, tvLeft, tvResult, tvResultTitle, tvRight,
          tvSolution, tvSolutionTitle, tvStatus, tvTimeCheck, tvTitle);
    }
    // getResourceName maps the saved numeric id to package:id/entry text, so a layout lacking
    // tv_time_check yields a message ending in id/tv_time_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
