/*
 * Gives typed access to the eighteen required views of the plant_activity_grid_check_result
 * layout, including a LinearStateLayout, a RecyclerView and a NestedScrollView. Both inflate
 * overloads build the layout from XML and delegate to bind. bind resolves each child by id, in a
 * fixed order, and if any is missing it throws a NullPointerException naming that resource. Only
 * after all of them are found does it cast the root and construct the instance. No title-bar
 * sub-binding is used, so the back button, title text and status-bar spacer are individual fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.plant.R;

public final class PlantActivityGridCheckResultBinding implements ViewBinding {
    /**
     * Private so that callers reach the root only through getRoot, whose return type is
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCheckLoad;

    @NonNull
    public final ConstraintLayout clChecking;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCheck;

    @NonNull
    public final AppCompatImageView ivLoad;

    /**
     * Typed to the LinearStateLayout class from the multistatelayout library, so a view with this
     * id but of another class would fail the assignment in bind.
     */
    @NonNull
    public final LinearStateLayout layoutStatus;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final LinearLayout llErrorInfo;

    @NonNull
    public final LinearLayout llSuccessInfo;

    /**
     * Only the RecyclerView itself is bound here, and its adapter and layout manager are not set
     * by this class.
     */
    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvCheckNum;

    @NonNull
    public final AppCompatTextView tvErrorNum;

    @NonNull
    public final AppCompatTextView tvRestart;

    @NonNull
    public final AppCompatTextView tvRestartTips;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Declared as a plain View, so any view class carrying the view_state_bar id satisfies the
     * lookup.
     */
    @NonNull
    public final View viewStateBar;

    /**
     * Receives views that bind has already confirmed to be non-null, and simply stores each one
     * once.
     */
    private PlantActivityGridCheckResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCheckLoad, @NonNull ConstraintLayout clChecking,
            @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivLoad,
            @NonNull LinearStateLayout layoutStatus, @NonNull LinearLayout llData,
            @NonNull LinearLayout llErrorInfo, @NonNull LinearLayout llSuccessInfo,
            @NonNull RecyclerView rvContent, @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView tvCheckNum, @NonNull AppCompatTextView tvErrorNum,
            @NonNull AppCompatTextView tvRestart, @NonNull AppCompatTextView tvRestartTips,
            @NonNull AppCompatTextView tvTitle, @NonNull View viewStateBar) {
        this.rootView = rootView;
        this.clCheckLoad = clCheckLoad;
        this.clChecking = clChecking;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivCheck = ivCheck;
        this.ivLoad = ivLoad;
        this.layoutStatus = layoutStatus;
        this.llData = llData;
        this.llErrorInfo = llErrorInfo;
        this.llSuccessInfo = llSuccessInfo;
        this.rvContent = rvContent;
        this.scrollView = scrollView;
        this.tvCheckNum = tvCheckNum;
        this.tvErrorNum = tvErrorNum;
        this.tvRestart = tvRestart;
        this.tvRestartTips = tvRestartTips;
        this.tvTitle = tvTitle;
        this.viewStateBar = viewStateBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlantActivityGridCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantActivityGridCheckResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root, which
        // bind needs. The parent, when given, is used only for layout parameters until the
        // explicit addView below.
        View root = inflater.inflate(R.layout.plant_activity_grid_check_result, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent reaches this call on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlantActivityGridCheckResultBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break leaves the failing id in place for
        // the error message.
        int id;
        missingId: {
            id = R.id.cl_check_load;
            // The first failed lookup in this sequence ends the block, and later ids are never
            // checked.
            ConstraintLayout clCheckLoad = ViewBindings.findChildViewById(rootView, id);
            if (clCheckLoad == null) {
                break missingId;
            }

            id = R.id.cl_checking;
            ConstraintLayout clChecking = ViewBindings.findChildViewById(rootView, id);
            if (clChecking == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_check;
            AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_load;
            AppCompatImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
            if (ivLoad == null) {
                break missingId;
            }

            id = R.id.layout_status;
            // This check is no different from the plain views: if layout_status is missing,
            // binding fails even though the later ids may exist.
            LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.ll_data;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.ll_error_info;
            LinearLayout llErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (llErrorInfo == null) {
                break missingId;
            }

            id = R.id.ll_success_info;
            LinearLayout llSuccessInfo = ViewBindings.findChildViewById(rootView, id);
            if (llSuccessInfo == null) {
                break missingId;
            }

            id = R.id.rv_content;
            // Each local is effectively non-null once past its check, which is what lets the
            // fields be declared @NonNull.
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_check_num;
            AppCompatTextView tvCheckNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckNum == null) {
                break missingId;
            }

            id = R.id.tv_error_num;
            AppCompatTextView tvErrorNum = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorNum == null) {
                break missingId;
            }

            id = R.id.tv_restart;
            AppCompatTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
            if (tvRestart == null) {
                break missingId;
            }

            id = R.id.tv_restart_tips;
            AppCompatTextView tvRestartTips = ViewBindings.findChildViewById(rootView, id);
            if (tvRestartTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_state_bar;
            // This is the eighteenth and last lookup, so reaching the return below means every
            // required view was present.
            View viewStateBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStateBar == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout. If it is not, a
            // ClassCastException is thrown here instead of the missing-view exception.
            return new PlantActivityGridCheckResultBinding((ConstraintLayout) rootView, clCheckLoad,
                    clChecking, clTitle, ivBack, ivCheck, ivLoad, layoutStatus, llData, llErrorInfo,
                    llSuccessInfo, rvContent, scrollView, tvCheckNum, tvErrorNum, tvRestart,
                    tvRestartTips, tvTitle, viewStateBar);
        }
        // getResourceName converts the numeric id into its package:type/name form, for example
        // naming rv_content when that lookup was the one that broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
