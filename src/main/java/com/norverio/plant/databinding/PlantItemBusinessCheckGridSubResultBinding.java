/*
 * Gives typed access to the nine child views of the plant_item_business_check_grid_sub_result
 * layout, plus the root, which is exposed both as layoutBg and through getRoot. The two inflate
 * overloads build the view tree and hand it to bind. bind looks up each child by ID in a fixed
 * order and builds the instance through the private constructor. The first child it cannot find
 * stops binding with a NullPointerException carrying that ID's resource name, so a returned
 * binding never holds a null view.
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

public final class PlantItemBusinessCheckGridSubResultBinding implements ViewBinding {
    /**
     * Private, so the ViewBinding contract exposes the root only through getRoot.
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
     * Only bind calls this, once every lookup has succeeded; the fields are final and assigned
     * exactly once here.
     */
    private PlantItemBusinessCheckGridSubResultBinding(@NonNull ConstraintLayout rootView,
                                                       @NonNull AppCompatImageView ivRound,
                                                       @NonNull AppCompatImageView ivRoundSolution,
                                                       @NonNull ConstraintLayout layoutBg,
                                                       @NonNull LinearLayout llBtn,
                                                       @NonNull AppCompatTextView tvLeft,
                                                       @NonNull AppCompatTextView tvResult,
                                                       @NonNull AppCompatTextView tvResultTitle,
                                                       @NonNull AppCompatTextView tvRight,
                                                       @NonNull AppCompatTextView tvSolution,
                                                       @NonNull AppCompatTextView tvSolutionTitle) {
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
    public static PlantItemBusinessCheckGridSubResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root has no parent layout params until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantItemBusinessCheckGridSubResultBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // attachToRoot is passed as false, so the returned view is the layout root itself, not
        // parent; parent, if any, only shapes the layout params.
        View root = inflater.inflate(R.layout.plant_item_business_check_grid_sub_result, parent, false);
        // If attachToParent is true, parent must not be null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached before bind runs, so a missing child raises the exception with the
        // root already inside parent.
        return bind(root);
    }

    @NonNull
    public static PlantItemBusinessCheckGridSubResultBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Every lookup breaks out of this labeled block on null; the return at its end runs only
        // when all nine children were found.
        missingId:
        {
            // Lookups run in this order, so when several IDs are missing, the earliest one here is
            // reported.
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

            // The root doubles as layoutBg, so no lookup is made for it. The cast throws
            // ClassCastException if the root is not a ConstraintLayout, and that check happens
            // only after iv_round and iv_round_solution have been found.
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
            // tv_solution_title is the ninth and final lookup; passing this check means the
            // binding can be built.
            AppCompatTextView tvSolutionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSolutionTitle == null) {
                break missingId;
            }

            // The root is cast a second time for the private field, so it is the same object as
            // layoutBg.
            return new PlantItemBusinessCheckGridSubResultBinding((ConstraintLayout) rootView, ivRound,
                    ivRoundSolution, layoutBg, llBtn, tvLeft, tvResult, tvResultTitle, tvRight, tvSolution,
                    tvSolutionTitle);
        }
        // Reached only through a break, with id still set to the failed lookup; for example, a
        // missing ll_btn yields a name ending in id/ll_btn, in the package:type/entry form that
        // getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
