/*
 * Gives typed access to the nine child views of the plant_item_business_check_pv_sub_result
 * layout, with the root exposed both as layoutBg and through getRoot. inflate builds the tree and
 * passes it to bind. bind looks up each child in a fixed order, starting with iv_round_result, and
 * constructs the binding only when all of them are present. Otherwise it throws a
 * NullPointerException that names the first missing ID.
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

public final class PlantItemBusinessCheckPvSubResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.iv_round_result, which is the first lookup in bind.
     */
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
     * Private, and reached only from bind after every view has been found, so no argument is null.
     */
    private PlantItemBusinessCheckPvSubResultBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull AppCompatImageView ivRoundResult,
                                                     @NonNull AppCompatImageView ivRoundSolution,
                                                     @NonNull ConstraintLayout layoutBg,
                                                     @NonNull LinearLayout llBtn, @NonNull AppCompatTextView tvLeft,
                                                     @NonNull AppCompatTextView tvResult,
                                                     @NonNull AppCompatTextView tvResultTitle,
                                                     @NonNull AppCompatTextView tvRight,
                                                     @NonNull AppCompatTextView tvSolution,
                                                     @NonNull AppCompatTextView tvSolutionTitle) {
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
    public static PlantItemBusinessCheckPvSubResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root and it gets no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantItemBusinessCheckPvSubResultBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot keeps the layout root as the return value; attaching,
        // when requested, is done by addView below.
        View root = inflater.inflate(R.layout.plant_item_business_check_pv_sub_result, parent, false);
        // When attachToParent is true, parent has to be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlantItemBusinessCheckPvSubResultBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The first null lookup breaks out of this block; falling through to the return means all
        // nine children exist.
        missingId:
        {
            // Lookups run in this order, so with several views missing, iv_round_result is
            // reported before any of the others.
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

            // The root is the background layout itself. The cast throws ClassCastException if the
            // root is not a ConstraintLayout, and it is checked only after the two image views
            // have been found.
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
            // This is the last lookup; after this check, every field passed to the constructor is
            // non-null.
            AppCompatTextView tvSolutionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSolutionTitle == null) {
                break missingId;
            }

            // Casting rootView again makes the private root and layoutBg the same object.
            return new PlantItemBusinessCheckPvSubResultBinding((ConstraintLayout) rootView, ivRoundResult,
                    ivRoundSolution, layoutBg, llBtn, tvLeft, tvResult, tvResultTitle, tvRight, tvSolution,
                    tvSolutionTitle);
        }
        // Only a break reaches this point, so id names the failed lookup. getResourceName resolves
        // it to package:type/entry form; for example, a missing tv_right gives a name ending in
        // id/tv_right.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
