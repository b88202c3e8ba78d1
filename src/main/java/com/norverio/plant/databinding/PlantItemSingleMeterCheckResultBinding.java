/*
 * Binds the views of the plant_item_single_meter_check_result layout to typed, final fields so
 * callers can reach them without repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or hand an already inflated root to bind
 * directly. bind checks every required child in a fixed order and builds nested bindings for the
 * two included circuit diagram layouts. Only then does it call the private constructor, so each
 * field of a returned instance is non-null. The root must be a ConstraintLayout, and getRoot
 * returns that same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemSingleMeterCheckResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes the same cast root as layoutBg, so getRoot() and
   * layoutBg refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ConstraintLayout clError2;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivResultTip;

  @NonNull
  public final AppCompatImageView ivRoundResult;

  @NonNull
  public final AppCompatImageView ivRoundResult2;

  @NonNull
  public final AppCompatImageView ivRoundSolution;

  @NonNull
  public final AppCompatImageView ivRoundSolution2;

  @NonNull
  public final ConstraintLayout layoutBg;

  /**
   * Nested binding built by PlantLayoutBusinessCircuitDiagramBinding.bind over the child with id
   * layout_line1, so the included layout's own views are reached through this object rather than
   * through fields here.
   */
  @NonNull
  public final PlantLayoutBusinessCircuitDiagramBinding layoutLine1;

  /**
   * Same kind of nested binding as layoutLine1, but rooted at the child found under layout_line2,
   * so each refers to the views under its own included layout.
   */
  @NonNull
  public final PlantLayoutBusinessCircuitDiagramBinding layoutLine2;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llBtn2;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvDown;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvMeterMode;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvResultTitle;

  @NonNull
  public final AppCompatTextView tvResultTitle2;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvSolution;

  @NonNull
  public final AppCompatTextView tvSolution2;

  @NonNull
  public final AppCompatTextView tvSolutionTitle;

  @NonNull
  public final AppCompatTextView tvSolutionTitle2;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores references and does no lookup of its own.
   */
  private PlantItemSingleMeterCheckResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull ConstraintLayout clError2,
      @NonNull ConstraintLayout clStatus, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivResultTip,
      @NonNull AppCompatImageView ivRoundResult, @NonNull AppCompatImageView ivRoundResult2,
      @NonNull AppCompatImageView ivRoundSolution, @NonNull AppCompatImageView ivRoundSolution2,
      @NonNull ConstraintLayout layoutBg, @NonNull PlantLayoutBusinessCircuitDiagramBinding layoutLine1,
      @NonNull PlantLayoutBusinessCircuitDiagramBinding layoutLine2, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llBtn2, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvDown, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvMeterMode, @NonNull AppCompatTextView tvResult,
      @NonNull AppCompatTextView tvResultTitle, @NonNull AppCompatTextView tvResultTitle2,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvSolution,
      @NonNull AppCompatTextView tvSolution2, @NonNull AppCompatTextView tvSolutionTitle,
      @NonNull AppCompatTextView tvSolutionTitle2, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clError = clError;
    this.clError2 = clError2;
    this.clStatus = clStatus;
    this.clTitle = clTitle;
    this.ivNext = ivNext;
    this.ivResultTip = ivResultTip;
    this.ivRoundResult = ivRoundResult;
    this.ivRoundResult2 = ivRoundResult2;
    this.ivRoundSolution = ivRoundSolution;
    this.ivRoundSolution2 = ivRoundSolution2;
    this.layoutBg = layoutBg;
    this.layoutLine1 = layoutLine1;
    this.layoutLine2 = layoutLine2;
    this.llBtn = llBtn;
    this.llBtn2 = llBtn2;
    this.rvContent = rvContent;
    this.tvDown = tvDown;
    this.tvLeft = tvLeft;
    this.tvMeterMode = tvMeterMode;
    this.tvResult = tvResult;
    this.tvResultTitle = tvResultTitle;
    this.tvResultTitle2 = tvResultTitle2;
    this.tvRight = tvRight;
    this.tvSolution = tvSolution;
    this.tvSolution2 = tvSolution2;
    this.tvSolutionTitle = tvSolutionTitle;
    this.tvSolutionTitle2 = tvSolutionTitle2;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout passed to bind, which is what callers add to the view hierarchy
   * when they inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to produce layout params; useful when the caller attaches the view later itself.
   */
  @NonNull
  public static PlantItemSingleMeterCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater.inflate but with attachToRoot false, so the root receives
   * layout params generated by parent, then adds it by hand only when attachToParent is true; in
   * that case parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static PlantItemSingleMeterCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_item_single_meter_check_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required id fails the same way whether it
    // was inflated here or bound directly.
    return bind(root);
  }

  /**
   * Turns an already inflated root into a binding, or throws NullPointerException naming the first
   * required id it cannot find; rootView is also cast to ConstraintLayout without a check, so a
   * root of another type that passes the first ten lookups fails with ClassCastException.
   */
  @NonNull
  public static PlantItemSingleMeterCheckResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // id is updated before each lookup so that, at a break, it still holds the id that was not
      // found; for example, with cl_error present and cl_error2 absent, control leaves the block
      // with id equal to R.id.cl_error2.
      id = R.id.cl_error;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.cl_error2;
      ConstraintLayout clError2 = ViewBindings.findChildViewById(rootView, id);
      if (clError2 == null) {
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

      id = R.id.iv_result_tip;
      AppCompatImageView ivResultTip = ViewBindings.findChildViewById(rootView, id);
      if (ivResultTip == null) {
        break missingId;
      }

      id = R.id.iv_round_result;
      AppCompatImageView ivRoundResult = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundResult == null) {
        break missingId;
      }

      id = R.id.iv_round_result2;
      AppCompatImageView ivRoundResult2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundResult2 == null) {
        break missingId;
      }

      id = R.id.iv_round_solution;
      AppCompatImageView ivRoundSolution = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundSolution == null) {
        break missingId;
      }

      id = R.id.iv_round_solution2;
      AppCompatImageView ivRoundSolution2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundSolution2 == null) {
        break missingId;
      }

      // layoutBg is the root itself rather than a child, so it needs no lookup, no id assignment
      // and no null check.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.layout_line1;
      View layoutLine1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine1 == null) {
        break missingId;
      }
      // The child found under layout_line1 is passed as the root of the nested binding's bind, so
      // any exception from that call propagates out of this method unchanged.
      PlantLayoutBusinessCircuitDiagramBinding binding_layoutLine1 = PlantLayoutBusinessCircuitDiagramBinding.bind(layoutLine1);

      id = R.id.layout_line2;
      View layoutLine2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine2 == null) {
        break missingId;
      }
      // Bound separately from layoutLine1, with the child found under layout_line2 as its own
      // root.
      PlantLayoutBusinessCircuitDiagramBinding binding_layoutLine2 = PlantLayoutBusinessCircuitDiagramBinding.bind(layoutLine2);

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_btn2;
      LinearLayout llBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (llBtn2 == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_down;
      AppCompatTextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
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

      id = R.id.tv_result_title2;
      AppCompatTextView tvResultTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle2 == null) {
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

      id = R.id.tv_solution2;
      AppCompatTextView tvSolution2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSolution2 == null) {
        break missingId;
      }

      id = R.id.tv_solution_title;
      AppCompatTextView tvSolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionTitle == null) {
        break missingId;
      }

      id = R.id.tv_solution_title2;
      AppCompatTextView tvSolutionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Last lookup; only when tv_title is found does control reach the constructor call below.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutBg, and the two nested
      // bindings go in place of the included layouts' views.
      return new PlantItemSingleMeterCheckResultBinding((ConstraintLayout) rootView, clError,
          clError2, clStatus, clTitle, ivNext, ivResultTip, ivRoundResult, ivRoundResult2,
          ivRoundSolution, ivRoundSolution2, layoutBg, binding_layoutLine1, binding_layoutLine2,
          llBtn, llBtn2, rvContent, tvDown, tvLeft, tvMeterMode, tvResult, tvResultTitle,
          tvResultTitle2, tvRight, tvSolution, tvSolution2, tvSolutionTitle, tvSolutionTitle2,
          tvStatus, tvTitle);
    }
    // Reached only through a break, with id holding the missing view's id; getResourceName turns
    // it into the full package:type/entry name so the message names the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces this one exception type and message prefix, so failures can only
    // be told apart by the resource name appended to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
