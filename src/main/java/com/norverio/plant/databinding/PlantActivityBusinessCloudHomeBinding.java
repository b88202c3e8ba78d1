/*
 * Holds typed references to the views of the plant_activity_business_cloud_home layout, so callers
 * reach each view through a field. The device-data section is held as a nested binding rather than
 * a single view. inflate builds the view tree from the layout and calls bind on its root. bind
 * looks up each required child by id in a fixed order, wraps the view with id layout_data in
 * PlantLayoutBusinessDeviceDataBinding, and passes everything to the private constructor. All
 * fields are final and set together, so an instance belongs to one view tree. The first absent id
 * stops the remaining lookups and makes bind throw rather than return a partly filled binding.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
 * 工商业云诊断
 */
public final class PlantActivityBusinessCloudHomeBinding implements ViewBinding {
    /**
     * The layout's top-level view, readable only through getRoot; it is the same object bind
     * received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAbnormality;

    @NonNull
    public final ConstraintLayout clCheckLoad;

    @NonNull
    public final ConstraintLayout clChecking;

    @NonNull
    public final ConstraintLayout clErrorInfo;

    @NonNull
    public final ConstraintLayout clPercentBar;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCheck;

    @NonNull
    public final AppCompatImageView ivLoad;

    @NonNull
    public final AppCompatImageView ivResult;

    /**
     * Unlike the other fields, this holds the result of PlantLayoutBusinessDeviceDataBinding.bind
     * for the view with id layout_data, not that View itself.
     */
    @NonNull
    public final PlantLayoutBusinessDeviceDataBinding layoutData;

    @NonNull
    public final LinearStateLayout layoutStatus;

    @NonNull
    public final LinearLayout llResult;

    @NonNull
    public final LinearLayout llResultData;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvAbnormalityNum;

    @NonNull
    public final AppCompatTextView tvCheckNum;

    @NonNull
    public final AppCompatTextView tvNormal;

    @NonNull
    public final AppCompatTextView tvPercent;

    @NonNull
    public final AppCompatTextView tvRestart;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewDiagnosis;

    @NonNull
    public final View viewDiagnosisResult;

    @NonNull
    public final View viewStateBar;

    /**
     * Private so that instances come only from bind, which has null-checked every view before
     * calling here; the constructor only stores them.
     */
    private PlantActivityBusinessCloudHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAbnormality, @NonNull ConstraintLayout clCheckLoad,
            @NonNull ConstraintLayout clChecking, @NonNull ConstraintLayout clErrorInfo,
            @NonNull ConstraintLayout clPercentBar, @NonNull ConstraintLayout clTitle,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCheck,
            @NonNull AppCompatImageView ivLoad, @NonNull AppCompatImageView ivResult,
            @NonNull PlantLayoutBusinessDeviceDataBinding layoutData,
            @NonNull LinearStateLayout layoutStatus, @NonNull LinearLayout llResult,
            @NonNull LinearLayout llResultData, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvContent, @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView tvAbnormalityNum, @NonNull AppCompatTextView tvCheckNum,
            @NonNull AppCompatTextView tvNormal, @NonNull AppCompatTextView tvPercent,
            @NonNull AppCompatTextView tvRestart, @NonNull AppCompatTextView tvTitle,
            @NonNull View viewDiagnosis, @NonNull View viewDiagnosisResult,
            @NonNull View viewStateBar) {
        this.rootView = rootView;
        this.clAbnormality = clAbnormality;
        this.clCheckLoad = clCheckLoad;
        this.clChecking = clChecking;
        this.clErrorInfo = clErrorInfo;
        this.clPercentBar = clPercentBar;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivCheck = ivCheck;
        this.ivLoad = ivLoad;
        this.ivResult = ivResult;
        this.layoutData = layoutData;
        this.layoutStatus = layoutStatus;
        this.llResult = llResult;
        this.llResultData = llResultData;
        this.progressBar = progressBar;
        this.rvContent = rvContent;
        this.scrollView = scrollView;
        this.tvAbnormalityNum = tvAbnormalityNum;
        this.tvCheckNum = tvCheckNum;
        this.tvNormal = tvNormal;
        this.tvPercent = tvPercent;
        this.tvRestart = tvRestart;
        this.tvTitle = tvTitle;
        this.viewDiagnosis = viewDiagnosis;
        this.viewDiagnosisResult = viewDiagnosisResult;
        this.viewStateBar = viewStateBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same View that inflate created or that the caller passed to bind.
        return rootView;
    }

    @NonNull
    public static PlantActivityBusinessCloudHomeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantActivityBusinessCloudHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater derive the root's
        // layout params from parent without attaching it, so attaching is decided separately
        // below.
        View root = inflater.inflate(R.layout.plant_activity_business_cloud_home, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it; the
        // one-argument inflate never reaches this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so the returned binding refers to the views now
        // inside parent when attachToParent was true.
        return bind(root);
    }

    @NonNull
    public static PlantActivityBusinessCloudHomeBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; after a break it still holds the first id that was not
        // found, which the code after the block turns into the exception message.
        int id;
        // A null from any lookup breaks out of this labelled block, skipping all later lookups,
        // the nested bind if not yet reached, and the return. For example, if cl_abnormality is
        // found but cl_check_load is not, id stays R.id.cl_check_load and nothing after it is
        // tried.
        missingId: {
            id = R.id.cl_abnormality;
            // findChildViewById searches below rootView and returns null when no view carries the
            // id; assigning the result to the declared type casts it, so a view of a different
            // class throws ClassCastException here.
            ConstraintLayout clAbnormality = ViewBindings.findChildViewById(rootView, id);
            if (clAbnormality == null) {
                break missingId;
            }

            id = R.id.cl_check_load;
            ConstraintLayout clCheckLoad = ViewBindings.findChildViewById(rootView, id);
            if (clCheckLoad == null) {
                break missingId;
            }

            id = R.id.cl_checking;
            ConstraintLayout clChecking = ViewBindings.findChildViewById(rootView, id);
            if (clChecking == null) {
                break missingId;
            }

            id = R.id.cl_error_info;
            ConstraintLayout clErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (clErrorInfo == null) {
                break missingId;
            }

            id = R.id.cl_percent_bar;
            ConstraintLayout clPercentBar = ViewBindings.findChildViewById(rootView, id);
            if (clPercentBar == null) {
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

            id = R.id.iv_result;
            AppCompatImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.layout_data;
            // Looked up as a plain View because only the nested binding is kept; the null check
            // comes first so that only a found view is handed to the nested bind.
            View layoutData = ViewBindings.findChildViewById(rootView, id);
            if (layoutData == null) {
                break missingId;
            }
            // The nested binding is created before layout_status and the later ids are checked, so
            // it is built even when a later lookup fails and bind throws; in that case nothing
            // keeps it.
            PlantLayoutBusinessDeviceDataBinding binding_layoutData = PlantLayoutBusinessDeviceDataBinding.bind(layoutData);

            id = R.id.layout_status;
            LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.ll_result;
            LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
            if (llResult == null) {
                break missingId;
            }

            id = R.id.ll_result_data;
            LinearLayout llResultData = ViewBindings.findChildViewById(rootView, id);
            if (llResultData == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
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

            id = R.id.tv_abnormality_num;
            AppCompatTextView tvAbnormalityNum = ViewBindings.findChildViewById(rootView, id);
            if (tvAbnormalityNum == null) {
                break missingId;
            }

            id = R.id.tv_check_num;
            AppCompatTextView tvCheckNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckNum == null) {
                break missingId;
            }

            id = R.id.tv_normal;
            AppCompatTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvNormal == null) {
                break missingId;
            }

            id = R.id.tv_percent;
            AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            id = R.id.tv_restart;
            AppCompatTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
            if (tvRestart == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_diagnosis;
            View viewDiagnosis = ViewBindings.findChildViewById(rootView, id);
            if (viewDiagnosis == null) {
                break missingId;
            }

            id = R.id.view_diagnosis_result;
            View viewDiagnosisResult = ViewBindings.findChildViewById(rootView, id);
            if (viewDiagnosisResult == null) {
                break missingId;
            }

            id = R.id.view_state_bar;
            View viewStateBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStateBar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast to ConstraintLayout only
            // here, so a root of another type fails after all views were found.
            return new PlantActivityBusinessCloudHomeBinding((ConstraintLayout) rootView,
                    clAbnormality, clCheckLoad, clChecking, clErrorInfo, clPercentBar, clTitle,
                    ivBack, ivCheck, ivLoad, ivResult, binding_layoutData, layoutStatus, llResult,
                    llResultData, progressBar, rvContent, scrollView, tvAbnormalityNum, tvCheckNum,
                    tvNormal, tvPercent, tvRestart, tvTitle, viewDiagnosis, viewDiagnosisResult,
                    viewStateBar);
        }
        // getResourceName turns the numeric id into its full resource name, ending in
        // id/cl_check_load in the example above, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a runtime exception, never as a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
