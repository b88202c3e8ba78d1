/*
 * Holds typed references to the views of the plant_activity_battery_check_result layout, so
 * callers can reach each one through a field instead of repeated id lookups. inflate builds the
 * view tree from that layout and hands its root to bind. bind can also be called directly on a
 * tree that was inflated elsewhere. bind finds each required child by id in a fixed order and
 * passes them all to the private constructor. Every field is final and set once, so an instance
 * stays tied to one view tree, and if any listed id is absent bind throws instead of building one.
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

/**
 * 蓄电池检测结果
 */
public final class PlantActivityBatteryCheckResultBinding implements ViewBinding {
    /**
     * The layout's top-level view, readable only through getRoot; bind casts the root it receives
     * to ConstraintLayout, so this is that same object.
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

    @NonNull
    public final LinearStateLayout layoutStatus;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final LinearLayout llErrorInfo;

    @NonNull
    public final LinearLayout llSuccessInfo;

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

    @NonNull
    public final View viewStateBar;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null before calling here.
     */
    private PlantActivityBatteryCheckResultBinding(@NonNull ConstraintLayout rootView,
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
        // This is the same View that inflate created or that the caller passed to bind.
        return rootView;
    }

    @NonNull
    public static PlantActivityBatteryCheckResultBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantActivityBatteryCheckResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout params
        // for the root from parent without attaching it, leaving attachment to the step below.
        View root = inflater.inflate(R.layout.plant_activity_battery_check_result, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it;
        // the one-argument inflate never takes this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlantActivityBatteryCheckResultBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; after a break it still names the first missing
        // view, which the code after the block reports.
        int id;
        // Any lookup that returns null breaks out of this labelled block, skipping the remaining
        // lookups and the return. For example, if cl_check_load is found but cl_checking is not,
        // id stays R.id.cl_checking and the later ids are never tried.
        missingId: {
            id = R.id.cl_check_load;
            // findChildViewById searches below rootView and returns null when no view has this id;
            // assigning the result to the declared type casts it, so a view of another class would
            // throw ClassCastException here.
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
            View viewStateBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStateBar == null) {
                break missingId;
            }

            // Reached only when every view was found; the root is cast to ConstraintLayout only at
            // this point, so a root of another type fails after all lookups succeed.
            return new PlantActivityBatteryCheckResultBinding((ConstraintLayout) rootView,
                    clCheckLoad, clChecking, clTitle, ivBack, ivCheck, ivLoad, layoutStatus, llData,
                    llErrorInfo, llSuccessInfo, rvContent, scrollView, tvCheckNum, tvErrorNum,
                    tvRestart, tvRestartTips, tvTitle, viewStateBar);
        }
        // getResourceName turns the numeric id into its full resource name, ending in
        // id/cl_checking in the example above, so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a runtime exception, never as a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
