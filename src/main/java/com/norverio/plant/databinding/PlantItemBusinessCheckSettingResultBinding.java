/*
 * Gives typed access to the fifteen child views of the plant_item_business_check_setting_result
 * layout: two inner ConstraintLayouts, two image views, a button row and ten text views, with the
 * root exposed as layoutBg and through getRoot. inflate builds the view tree and passes it to
 * bind. bind looks up the children one by one in a fixed order, starting with cl_error and ending
 * with tv_title, and creates the binding through the private constructor only when all are found.
 * The first missing ID stops binding with a NullPointerException that carries its resource name.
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

public final class PlantItemBusinessCheckSettingResultBinding implements ViewBinding {
    /**
     * Private, so the root is reached through getRoot as the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.cl_error, which is the first lookup in bind and so is the one reported when
     * every child is missing.
     */
    @NonNull
    public final ConstraintLayout clError;

    @NonNull
    public final ConstraintLayout clTitle;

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

    @NonNull
    public final AppCompatTextView tvStatus;

    @NonNull
    public final AppCompatTextView tvTimeCheck;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Takes the root plus fifteen children and layoutBg, and is called only from bind after every
     * lookup has succeeded, so no field is ever null.
     */
    private PlantItemBusinessCheckSettingResultBinding(@NonNull ConstraintLayout rootView,
                                                       @NonNull ConstraintLayout clError,
                                                       @NonNull ConstraintLayout clTitle,
                                                       @NonNull AppCompatImageView ivRoundResult,
                                                       @NonNull AppCompatImageView ivRoundSolution,
                                                       @NonNull ConstraintLayout layoutBg,
                                                       @NonNull LinearLayout llBtn, @NonNull AppCompatTextView tvLeft,
                                                       @NonNull AppCompatTextView tvResult,
                                                       @NonNull AppCompatTextView tvResultTitle,
                                                       @NonNull AppCompatTextView tvRight,
                                                       @NonNull AppCompatTextView tvSolution,
                                                       @NonNull AppCompatTextView tvSolutionTitle,
                                                       @NonNull AppCompatTextView tvStatus,
                                                       @NonNull AppCompatTextView tvTimeCheck,
                                                       @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clError = clError;
        this.clTitle = clTitle;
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
        this.tvStatus = tvStatus;
        this.tvTimeCheck = tvTimeCheck;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlantItemBusinessCheckSettingResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the caller to add the root to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantItemBusinessCheckSettingResultBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // attachToRoot is passed as false, so the layout root is returned rather than parent, and
        // parent only contributes layout params.
        View root = inflater.inflate(R.layout.plant_item_business_check_setting_result, parent, false);
        // attachToParent being true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a failed lookup throws with the root already
        // attached to parent.
        return bind(root);
    }

    @NonNull
    public static PlantItemBusinessCheckSettingResultBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each lookup breaks out of this labeled block on null; the return at its end is reached
        // only when all fifteen children were found. The label and the String variable declared
        // later share a name, which is legal because labels and variables live in separate
        // namespaces.
        missingId:
        {
            // Lookups run in this order, so when several views are missing, the first in this
            // order is reported.
            id = R.id.cl_error;
            ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
            if (clError == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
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

            // The root is used as layoutBg without a lookup. The cast throws ClassCastException if
            // the root is not a ConstraintLayout, but this is only checked after cl_error,
            // cl_title, iv_round_result and iv_round_solution have been found.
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

            id = R.id.tv_status;
            AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time_check;
            AppCompatTextView tvTimeCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeCheck == null) {
                break missingId;
            }

            // tv_title is the fifteenth and last lookup; getting past this check means the
            // constructor receives only non-null views.
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast again for the private root field, so getRoot and layoutBg return
            // the same object.
            return new PlantItemBusinessCheckSettingResultBinding((ConstraintLayout) rootView, clError, clTitle,
                    ivRoundResult, ivRoundSolution, layoutBg, llBtn, tvLeft, tvResult, tvResultTitle, tvRight,
                    tvSolution, tvSolutionTitle, tvStatus, tvTimeCheck, tvTitle);
        }
        // Reached only through a break, with id still holding the failed lookup. For example, if
        // everything up to tv_status exists but tv_time_check does not, id is R.id.tv_time_check,
        // and the name resolved here ends in id/tv_time_check.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as a NullPointerException with the resolved name appended,
        // so no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
