/*
 * Gives typed access to the views of the plant_item_check_version_result layout. inflate creates
 * the tree and passes its root to bind, which makes twelve id lookups under the root and calls the
 * private constructor only if every one returns a view. The root is kept as rootView and also
 * published as layoutBg; the instance only holds final view references and never re-reads the
 * tree.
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

public final class PlantItemCheckVersionResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as layoutBg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final AppCompatImageView ivRound;

  @NonNull
  public final AppCompatImageView ivRoundSolution;

  /**
   * Filled by casting the root in bind, not by a child search.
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
  public final AppCompatTextView tvTitle;

  /**
   * Reachable only through bind, which has null-checked every view beforehand; the body only
   * assigns.
   */
  private PlantItemCheckVersionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull AppCompatImageView ivRound,
      @NonNull AppCompatImageView ivRoundSolution, @NonNull ConstraintLayout layoutBg,
      @NonNull LinearLayout llBtn, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvResult, @NonNull AppCompatTextView tvResultTitle,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvSolution,
      @NonNull AppCompatTextView tvSolutionTitle, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clError = clError;
    this.ivRound = ivRound;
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
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemCheckVersionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemCheckVersionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; a non-null parent lends layout params, and attaching happens
    // only through addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.plant_item_check_version_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemCheckVersionResultBinding bind(@NonNull View rootView) {
    // Updated before every lookup; after a break it still names the view that was not found, for
    // the message below.
    int id;
    missingId: {
      id = R.id.cl_error;
      // findChildViewById searches the descendants of rootView and yields null when none carries
      // this id; that null is what triggers the break.
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.iv_round;
      AppCompatImageView ivRound = ViewBindings.findChildViewById(rootView, id);
      if (ivRound == null) {
        break missingId;
      }

      id = R.id.iv_round_solution;
      AppCompatImageView ivRoundSolution = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundSolution == null) {
        break missingId;
      }

      // The root is cast after three successful lookups, so a missing cl_error, iv_round or
      // iv_round_solution is reported before any ClassCastException for a wrong root type.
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

      // If tv_status and tv_title are both absent, this earlier lookup breaks first, so tv_status
      // is the one reported.
      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is passed both as rootView and as
      // layoutBg.
      return new PlantItemCheckVersionResultBinding((ConstraintLayout) rootView, clError, ivRound,
          ivRoundSolution, layoutBg, llBtn, tvLeft, tvResult, tvResultTitle, tvRight, tvSolution,
          tvSolutionTitle, tvStatus, tvTitle);
    }
    // Converts the numeric id into its package:id/entry name, so a missing tv_title gives a
    // message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
