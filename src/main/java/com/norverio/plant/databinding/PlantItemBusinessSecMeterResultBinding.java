/*
 * Binds the views of one meter-result list item to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate the item layout through one of the two inflate methods,
 * both of which end in bind, or pass an already inflated view straight to bind. bind walks sixteen
 * child ids in a fixed order and throws at the first one it cannot find, so a binding object only
 * exists once every looked-up child has been found. The layoutBg field and getRoot both return the
 * root view itself, which must be a ConstraintLayout.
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

public final class PlantItemBusinessSecMeterResultBinding implements ViewBinding {
  /**
   * Stored privately and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivRoundResult;

  @NonNull
  public final AppCompatImageView ivRoundSolution;

  /**
   * Same object as rootView: bind fills it by casting the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvMeterMode;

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
   * Private, so instances come only from bind, after each child has passed its null check; the
   * references are stored without further checks.
   */
  private PlantItemBusinessSecMeterResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull ConstraintLayout clStatus,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivRoundResult, @NonNull AppCompatImageView ivRoundSolution,
      @NonNull ConstraintLayout layoutBg, @NonNull LinearLayout llBtn,
      @NonNull AppCompatTextView tvLeft, @NonNull AppCompatTextView tvMeterMode,
      @NonNull AppCompatTextView tvResult, @NonNull AppCompatTextView tvResultTitle,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvSolution,
      @NonNull AppCompatTextView tvSolutionTitle, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clError = clError;
    this.clStatus = clStatus;
    this.clTitle = clTitle;
    this.ivNext = ivNext;
    this.ivRoundResult = ivRoundResult;
    this.ivRoundSolution = ivRoundSolution;
    this.layoutBg = layoutBg;
    this.llBtn = llBtn;
    this.tvLeft = tvLeft;
    this.tvMeterMode = tvMeterMode;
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

  /**
   * Delegates with a null parent and no attaching, so the root is inflated without layout params
   * from any container.
   */
  @NonNull
  public static PlantItemBusinessSecMeterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build matching layout params, always with
   * attachToRoot false. The view is added by addView afterwards when attachToParent is true, so a
   * true flag with a null parent fails there with a NullPointerException.
   */
  @NonNull
  public static PlantItemBusinessSecMeterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_item_business_sec_meter_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, such as one inflated elsewhere. The
   * lookups search below rootView, not rootView itself.
   */
  @NonNull
  public static PlantItemBusinessSecMeterResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // Every break follows an assignment to id, which satisfies definite assignment for its use
    // after the block.
    missingId: {
      id = R.id.cl_error;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.cl_status;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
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

      // Taken from the root by cast rather than by lookup, after six successful lookups. A root
      // that is not a ConstraintLayout but lacks cl_error therefore reports the missing id before
      // any ClassCastException.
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

      id = R.id.tv_meter_mode;
      AppCompatTextView tvMeterMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterMode == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. Several neighbouring parameters share a
      // type, so the argument order must match the constructor exactly; a swap would still
      // compile.
      return new PlantItemBusinessSecMeterResultBinding((ConstraintLayout) rootView, clError,
          clStatus, clTitle, ivNext, ivRoundResult, ivRoundSolution, layoutBg, llBtn, tvLeft,
          tvMeterMode, tvResult, tvResultTitle, tvRight, tvSolution, tvSolutionTitle, tvStatus,
          tvTitle);
    }
    // Turns the numeric id into its full package:type/entry resource name, so a missing tv_title
    // is reported with a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // If both tv_left and tv_title are absent, only tv_left is named, because it is checked
    // earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
