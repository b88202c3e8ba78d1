/*
 * Gives typed access to the views of the plant_item_business_check_error_sub_result layout, so
 * callers can use them without repeated lookups. Both inflate overloads end in bind, which finds
 * each required child by ID, casts the root to ConstraintLayout and builds the instance through
 * the private constructor, so bind is the only way an instance is made. Every public view field is
 * final and set once, and layoutBg refers to the same object that getRoot returns. If any required
 * child is missing, binding stops with a NullPointerException that names that ID.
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

public final class PlantItemBusinessCheckErrorSubResultBinding implements ViewBinding {
    /**
     * Kept private so the root is reached only through getRoot, which the ViewBinding interface
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivRound;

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
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewLine;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so none of these
     * arguments is null when it runs.
     */
    private PlantItemBusinessCheckErrorSubResultBinding(@NonNull ConstraintLayout rootView,
                                                        @NonNull AppCompatImageView ivRound,
                                                        @NonNull AppCompatImageView ivRoundSolution,
                                                        @NonNull ConstraintLayout layoutBg,
                                                        @NonNull LinearLayout llBtn, @NonNull AppCompatTextView tvLeft,
                                                        @NonNull AppCompatTextView tvResult,
                                                        @NonNull AppCompatTextView tvResultTitle,
                                                        @NonNull AppCompatTextView tvRight,
                                                        @NonNull AppCompatTextView tvSolution,
                                                        @NonNull AppCompatTextView tvSolutionTitle,
                                                        @NonNull View viewLine) {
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
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the narrower ConstraintLayout type, which Java allows as a covariant override of
        // ViewBinding.getRoot.
        return rootView;
    }

    @NonNull
    public static PlantItemBusinessCheckErrorSubResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached; the caller must add it to a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantItemBusinessCheckErrorSubResultBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, so inflate returns the layout's own root rather than
        // parent, and parent only supplies layout params; attaching happens separately below.
        View root = inflater.inflate(R.layout.plant_item_business_check_error_sub_result, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required child is missing, the exception
        // is thrown after the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static PlantItemBusinessCheckErrorSubResultBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The block is left with break at the first lookup that returns null; reaching the return
        // at its end means every required child was found. The label and the String variable
        // declared later share a name, but Java keeps labels and variables in separate namespaces,
        // so they do not clash.
        missingId:
        {
            // Lookups run in a fixed order, so when several views are missing, the first one in
            // this order is the one reported.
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

            // No lookup is made here because the background is the layout root itself. The cast
            // throws ClassCastException if rootView is not a ConstraintLayout, and because it
            // comes after the first two lookups, a missing iv_round or iv_round_solution is
            // reported before a wrong root type is noticed.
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

            id = R.id.view_line;
            // view_line is the tenth and last child lookup; getting past this check means all ten
            // were found.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // rootView is cast again for the private root field, so rootView and layoutBg end up
            // as the same object.
            return new PlantItemBusinessCheckErrorSubResultBinding((ConstraintLayout) rootView, ivRound,
                    ivRoundSolution, layoutBg, llBtn, tvLeft, tvResult, tvResultTitle, tvRight, tvSolution,
                    tvSolutionTitle, viewLine);
        }
        // Reached only through a break, while id still holds the ID that failed. getResourceName
        // turns it into a full name in package:type/entry form; for example, a missing tv_result
        // gives a name ending in id/tv_result.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller can never receive a binding whose fields include a null
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
