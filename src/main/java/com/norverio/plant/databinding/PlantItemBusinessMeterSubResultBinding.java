/*
 * Binds the plant_item_business_meter_sub_result layout. The layout holds pairs of views whose
 * fields differ by a 2 suffix, each with its own id, plus two included layouts exposed as nested
 * PlantLayoutBusinessCircuitDiagramBinding objects. bind looks up each required child under the
 * root in a fixed order and wraps each included layout's view in its own binding as soon as it is
 * found. It calls the private constructor only when every lookup has succeeded, and the first
 * missing id ends the search with a NullPointerException naming it. The inflate overloads create
 * the tree and pass its root to bind, and the root also serves as layoutBg.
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

/**
 * Holds one final reference per view that bind found, plus two nested bindings; nothing is changed
 * after construction.
 */
public final class PlantItemBusinessMeterSubResultBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; it is the same object as layoutBg.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clError;

    /**
     * A separate view with its own id, looked up and required just like clError; the same holds
     * for every field ending in 2.
     */
    @NonNull
    public final ConstraintLayout clError2;

    @NonNull
    public final ConstraintLayout clTitle;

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

    /**
     * Filled with the root view itself rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout layoutBg;

    /**
     * A nested binding built from the view with id layout_line1, rather than a plain view.
     */
    @NonNull
    public final PlantLayoutBusinessCircuitDiagramBinding layoutLine1;

    /**
     * Built the same way, from the view with id layout_line2.
     */
    @NonNull
    public final PlantLayoutBusinessCircuitDiagramBinding layoutLine2;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final LinearLayout llBtn2;

    @NonNull
    public final AppCompatTextView tvDown;

    @NonNull
    public final AppCompatTextView tvLeft;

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
    public final AppCompatTextView tvTimeCheck;

    @NonNull
    public final AppCompatTextView tvTimeCheck2;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so bind is the only source of instances, and bind calls this only once all lookups
     * have returned views, leaving no field null.
     */
    private PlantItemBusinessMeterSubResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clError, @NonNull ConstraintLayout clError2,
            @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivResultTip,
            @NonNull AppCompatImageView ivRoundResult, @NonNull AppCompatImageView ivRoundResult2,
            @NonNull AppCompatImageView ivRoundSolution, @NonNull AppCompatImageView ivRoundSolution2,
            @NonNull ConstraintLayout layoutBg,
            @NonNull PlantLayoutBusinessCircuitDiagramBinding layoutLine1,
            @NonNull PlantLayoutBusinessCircuitDiagramBinding layoutLine2,
            @NonNull LinearLayout llBtn, @NonNull LinearLayout llBtn2,
            @NonNull AppCompatTextView tvDown, @NonNull AppCompatTextView tvLeft,
            @NonNull AppCompatTextView tvResult, @NonNull AppCompatTextView tvResultTitle,
            @NonNull AppCompatTextView tvResultTitle2, @NonNull AppCompatTextView tvRight,
            @NonNull AppCompatTextView tvSolution, @NonNull AppCompatTextView tvSolution2,
            @NonNull AppCompatTextView tvSolutionTitle, @NonNull AppCompatTextView tvSolutionTitle2,
            @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTimeCheck,
            @NonNull AppCompatTextView tvTimeCheck2, @NonNull AppCompatTextView tvTitle) {
      this.rootView = rootView;
      this.clError = clError;
      this.clError2 = clError2;
      this.clTitle = clTitle;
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
      this.tvDown = tvDown;
      this.tvLeft = tvLeft;
      this.tvResult = tvResult;
      this.tvResultTitle = tvResultTitle;
      this.tvResultTitle2 = tvResultTitle2;
      this.tvRight = tvRight;
      this.tvSolution = tvSolution;
      this.tvSolution2 = tvSolution2;
      this.tvSolutionTitle = tvSolutionTitle;
      this.tvSolutionTitle2 = tvSolutionTitle2;
      this.tvStatus = tvStatus;
      this.tvTimeCheck = tvTimeCheck;
      this.tvTimeCheck2 = tvTimeCheck2;
      this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      // Returns the root, which is also layoutBg, as ViewBinding requires.
      return rootView;
    }

    @NonNull
    public static PlantItemBusinessMeterSubResultBinding inflate(@NonNull LayoutInflater inflater) {
      // Without a parent, the root stays unattached and gets no parent layout params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantItemBusinessMeterSubResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // False is always passed so that the inflater returns the new root, not the parent, since
      // that root is what bind must search; the parent still supplies layout params.
      View root = inflater.inflate(R.layout.plant_item_business_meter_sub_result, parent, false);
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static PlantItemBusinessMeterSubResultBinding bind(@NonNull View rootView) {
      // On a missing child view, breaks out with its id still held in "id".
      int id;
      // Order matters for the report: with both tv_down and tv_title missing, the message names
      // tv_down, because its lookup runs first.
      missingId: {
        id = R.id.cl_error;
        // A view under this id but of a different class raises ClassCastException from the cast,
        // not the missing-view message.
        ConstraintLayout clError = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clError == null) {
          break missingId;
        }

        id = R.id.cl_error2;
        ConstraintLayout clError2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clError2 == null) {
          break missingId;
        }

        id = R.id.cl_title;
        ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clTitle == null) {
          break missingId;
        }

        id = R.id.iv_result_tip;
        AppCompatImageView ivResultTip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivResultTip == null) {
          break missingId;
        }

        id = R.id.iv_round_result;
        AppCompatImageView ivRoundResult = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivRoundResult == null) {
          break missingId;
        }

        id = R.id.iv_round_result2;
        AppCompatImageView ivRoundResult2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivRoundResult2 == null) {
          break missingId;
        }

        id = R.id.iv_round_solution;
        AppCompatImageView ivRoundSolution = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivRoundSolution == null) {
          break missingId;
        }

        id = R.id.iv_round_solution2;
        AppCompatImageView ivRoundSolution2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivRoundSolution2 == null) {
          break missingId;
        }

        // The root itself, cast to ConstraintLayout; any other root type throws ClassCastException
        // once the eight lookups above have passed.
        ConstraintLayout layoutBg = (ConstraintLayout) rootView;

        id = R.id.layout_line1;
        // Kept as a plain View with no cast, because the field holds a binding built from this
        // view rather than the view itself.
        View layoutLine1 = ViewBindings.findChildViewById(rootView, id);
        if (layoutLine1 == null) {
          break missingId;
        }
        // Bound right away, so any failure inside the nested bind surfaces before the lookups that
        // follow it.
        PlantLayoutBusinessCircuitDiagramBinding binding_layoutLine1 = PlantLayoutBusinessCircuitDiagramBinding.bind(layoutLine1);

        id = R.id.layout_line2;
        View layoutLine2 = ViewBindings.findChildViewById(rootView, id);
        if (layoutLine2 == null) {
          break missingId;
        }
        // Same pattern as layout_line1, applied to the second included layout.
        PlantLayoutBusinessCircuitDiagramBinding binding_layoutLine2 = PlantLayoutBusinessCircuitDiagramBinding.bind(layoutLine2);

        id = R.id.ll_btn;
        // ll_btn and ll_btn2 are looked up separately, and either one missing stops bind.
        LinearLayout llBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llBtn == null) {
          break missingId;
        }

        id = R.id.ll_btn2;
        LinearLayout llBtn2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llBtn2 == null) {
          break missingId;
        }

        id = R.id.tv_down;
        AppCompatTextView tvDown = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDown == null) {
          break missingId;
        }

        id = R.id.tv_left;
        AppCompatTextView tvLeft = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvLeft == null) {
          break missingId;
        }

        id = R.id.tv_result;
        AppCompatTextView tvResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvResult == null) {
          break missingId;
        }

        id = R.id.tv_result_title;
        AppCompatTextView tvResultTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvResultTitle == null) {
          break missingId;
        }

        id = R.id.tv_result_title2;
        AppCompatTextView tvResultTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvResultTitle2 == null) {
          break missingId;
        }

        id = R.id.tv_right;
        AppCompatTextView tvRight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvRight == null) {
          break missingId;
        }

        id = R.id.tv_solution;
        AppCompatTextView tvSolution = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSolution == null) {
          break missingId;
        }

        id = R.id.tv_solution2;
        AppCompatTextView tvSolution2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSolution2 == null) {
          break missingId;
        }

        id = R.id.tv_solution_title;
        AppCompatTextView tvSolutionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSolutionTitle == null) {
          break missingId;
        }

        id = R.id.tv_solution_title2;
        AppCompatTextView tvSolutionTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSolutionTitle2 == null) {
          break missingId;
        }

        id = R.id.tv_status;
        AppCompatTextView tvStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvStatus == null) {
          break missingId;
        }

        id = R.id.tv_time_check;
        AppCompatTextView tvTimeCheck = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTimeCheck == null) {
          break missingId;
        }

        id = R.id.tv_time_check2;
        AppCompatTextView tvTimeCheck2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTimeCheck2 == null) {
          break missingId;
        }

        id = R.id.tv_title;
        // The last lookup; a miss here still throws, even though every other view was found.
        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        // Reached only when all lookups have succeeded; the root is passed twice, as rootView and
        // as layoutBg, and the nested bindings fill layoutLine1 and layoutLine2.
        return new PlantItemBusinessMeterSubResultBinding((ConstraintLayout) rootView, clError,
            clError2, clTitle, ivResultTip, ivRoundResult, ivRoundResult2, ivRoundSolution,
            ivRoundSolution2, layoutBg, binding_layoutLine1, binding_layoutLine2, llBtn, llBtn2,
            tvDown, tvLeft, tvResult, tvResultTitle, tvResultTitle2, tvRight, tvSolution,
            tvSolution2, tvSolutionTitle, tvSolutionTitle2, tvStatus, tvTimeCheck, tvTimeCheck2,
            tvTitle);
      }
      // Reached only through break; getResourceName turns the held id into package:type/entry form
      // for the message.
      String missingId = rootView.getResources().getResourceName(id);
      // The NullPointerException here signals a missing view in the layout, not a null argument.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
