/*
 * Inflates or wraps a layout whose root is a ConstraintLayout and keeps final references to nine
 * of its child views plus the root, so callers skip their own lookups. Both inflate overloads end
 * in bind, which resolves each required child by ID and then either builds the instance through
 * the private constructor or throws, naming the first missing ID. Once built, the object holds no
 * other state, and every field points into the one view tree it was given.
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

public final class PlantItemCheckGridSubResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRound;

  @NonNull
  public final AppCompatImageView ivRoundSolution;

  /**
   * Never found by ID: bind stores the root itself here, so this field and rootView are the same
   * object.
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

  private PlantItemCheckGridSubResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRound, @NonNull AppCompatImageView ivRoundSolution,
      @NonNull ConstraintLayout layoutBg, @NonNull LinearLayout llBtn,
      @NonNull AppCompatTextView tvLeft, @NonNull AppCompatTextView tvResult,
      @NonNull AppCompatTextView tvResultTitle, @NonNull AppCompatTextView tvRight,
      @NonNull AppCompatTextView tvSolution, @NonNull AppCompatTextView tvSolutionTitle) {
    this.rootView = rootView;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemCheckGridSubResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemCheckGridSubResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than parent.
    // A parent, when given, still supplies layout params, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.plant_item_check_grid_sub_result, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemCheckGridSubResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so breaking out of this labelled block
    // leaves id naming exactly the view that was not found. Lookups run in the order written, so
    // if both iv_round and tv_left are absent, only iv_round is reported.
    missingId: {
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

      // The root is cast rather than searched for, and id is left unchanged. A root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-ID message
      // below.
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

      return new PlantItemCheckGridSubResultBinding((ConstraintLayout) rootView, ivRound,
          ivRoundSolution, layoutBg, llBtn, tvLeft, tvResult, tvResultTitle, tvRight, tvSolution,
          tvSolutionTitle);
    }
    // Reached only through a break. getResourceName turns the int back into a package:type/entry
    // string, for example one ending in id/tv_solution_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
