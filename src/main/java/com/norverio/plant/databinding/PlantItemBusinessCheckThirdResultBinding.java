/*
 * Binds the views of the plant_item_business_check_third_result layout to typed fields, so callers
 * reach each view without looking it up themselves. Both inflate methods end in bind, and bind can
 * also be called directly on a root that is already inflated. bind looks up each required child by
 * id in a fixed order. It stops at the first one it cannot find and throws with that id's resource
 * name; otherwise it builds an instance holding all ten views. The root must be a
 * ConstraintLayout, and layoutBg is that same root object, not a child.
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

public final class PlantItemBusinessCheckThirdResultBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which the ViewBinding interface requires; it holds
   * the same object as layoutBg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRoundResult;

  @NonNull
  public final AppCompatImageView ivRoundSolution;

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
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private PlantItemBusinessCheckThirdResultBinding(@NonNull ConstraintLayout rootView,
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
  public static PlantItemBusinessCheckThirdResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemBusinessCheckThirdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attachment is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.plant_item_business_check_third_result, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemBusinessCheckThirdResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id looked up, so a break leaves it naming the view that was
    // missing. For example, if iv_round_result, iv_round_solution and ll_btn are found but tv_left
    // is absent, id equals R.id.tv_left at the break.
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

      // Not a lookup: the root itself is cast, so a root that is not a ConstraintLayout fails here
      // with ClassCastException before the later children are searched.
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

      return new PlantItemBusinessCheckThirdResultBinding((ConstraintLayout) rootView,
          ivRoundResult, ivRoundSolution, layoutBg, llBtn, tvLeft, tvResult, tvResultTitle, tvRight,
          tvSolution, tvSolutionTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
