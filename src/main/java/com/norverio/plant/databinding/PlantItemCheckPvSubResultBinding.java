/*
 * Binds a ConstraintLayout-rooted layout with two AppCompatImageViews, a LinearLayout and six
 * AppCompatTextViews, each kept as a final public field. Both inflate overloads funnel into bind,
 * which searches nine child IDs in a fixed order and takes the root itself as layoutBg. The first
 * ID with no match ends the search with an exception; otherwise the private constructor stores
 * every reference. After that, the binding only reads these fields and never changes them.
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

public final class PlantItemCheckPvSubResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRoundResult;

  @NonNull
  public final AppCompatImageView ivRoundSolution;

  /**
   * The root cast to ConstraintLayout, not a separate child, so this and getRoot give the same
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

  /**
   * Private, so the only way to obtain an instance is through bind, after every argument has been
   * checked for null.
   */
  private PlantItemCheckPvSubResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRoundResult, @NonNull AppCompatImageView ivRoundSolution,
      @NonNull ConstraintLayout layoutBg, @NonNull LinearLayout llBtn,
      @NonNull AppCompatTextView tvLeft, @NonNull AppCompatTextView tvResult,
      @NonNull AppCompatTextView tvResultTitle, @NonNull AppCompatTextView tvRight,
      @NonNull AppCompatTextView tvSolution, @NonNull AppCompatTextView tvSolutionTitle) {
    this.rootView = rootView;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemCheckPvSubResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // parent-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemCheckPvSubResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the layout root rather than
    // parent; parent, if given, only shapes layout params here.
    View root = inflater.inflate(R.layout.plant_item_check_pv_sub_result, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws, since addView is invoked
      // on parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemCheckPvSubResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so breaking out leaves the ID of the view that came
    // back null. Order matters: with both tv_result and tv_right absent, tv_result is the one
    // named.
    missingId: {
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

      // Cast instead of searched, so id is untouched. A root of another type throws
      // ClassCastException here, before the remaining lookups run.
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

      // The root is cast again for rootView; the earlier cast already succeeded, so this cannot
      // fail.
      return new PlantItemCheckPvSubResultBinding((ConstraintLayout) rootView, ivRoundResult,
          ivRoundSolution, layoutBg, llBtn, tvLeft, tvResult, tvResultTitle, tvRight, tvSolution,
          tvSolutionTitle);
    }
    // Reached only through a break. getResourceName renders the failed ID as package:type/entry,
    // so a missing tv_solution_title yields a name ending in id/tv_solution_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
