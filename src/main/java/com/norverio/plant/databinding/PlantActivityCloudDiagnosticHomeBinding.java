/*
 * Holds typed references to the views of the plant_activity_cloud_diagnostic_home layout, so
 * callers can reach them without their own id lookups. Both inflate overloads create the view tree
 * and pass its root to bind, and bind can also be called on a tree that already exists. bind
 * resolves every required view by id and wraps the included device-data layout in its own binding.
 * Only then does it build the object through the private constructor. All references are fixed at
 * construction, and the object keeps no other state.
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

public final class PlantActivityCloudDiagnosticHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same View that was passed to bind, cast to
   * ConstraintLayout.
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
   * Not a View: the included layout's root is wrapped in its own binding type, so that layout is
   * accessed through this object rather than as a plain view.
   */
  @NonNull
  public final PlantLayoutBusinessDeviceDiagnosisDataBinding layoutDeviceData;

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
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null here; the
   * constructor just stores them and runs no checks of its own.
   */
  private PlantActivityCloudDiagnosticHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAbnormality, @NonNull ConstraintLayout clCheckLoad,
      @NonNull ConstraintLayout clChecking, @NonNull ConstraintLayout clErrorInfo,
      @NonNull ConstraintLayout clPercentBar, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivLoad, @NonNull AppCompatImageView ivResult,
      @NonNull PlantLayoutBusinessDeviceDiagnosisDataBinding layoutDeviceData,
      @NonNull LinearStateLayout layoutStatus, @NonNull LinearLayout llResult,
      @NonNull LinearLayout llResultData, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvContent, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvAbnormalityNum, @NonNull AppCompatTextView tvCheckNum,
      @NonNull AppCompatTextView tvNormal, @NonNull AppCompatTextView tvPercent,
      @NonNull AppCompatTextView tvRestart, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewDiagnosis, @NonNull View viewDiagnosisResult, @NonNull View viewStateBar) {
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
    this.layoutDeviceData = layoutDeviceData;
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

  /**
   * Returns the stored root with the narrower ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has no container to
   * build LayoutParams from, so layout attributes on the layout's root element are not applied
   * until the view is added somewhere.
   */
  @NonNull
  public static PlantActivityCloudDiagnosticHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityCloudDiagnosticHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching LayoutParams, but attachment is
    // false here and done by the next step instead, so the returned root is the inflated layout
    // and not the parent.
    View root = inflater.inflate(R.layout.plant_activity_cloud_diagnostic_home, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts a tree built elsewhere as long as it has every required id and a ConstraintLayout
   * root; each call returns a new binding, or throws without returning a partial one.
   */
  @NonNull
  public static PlantActivityCloudDiagnosticHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id kept for the error below.
    int id;
    // Lookups run in alphabetical order of the ids, and id always holds the one being checked, so
    // the error names the first missing view in that order: if cl_abnormality exists but
    // cl_check_load does not, the block exits with id set to R.id.cl_check_load and no later id is
    // tried.
    missingId: {
      id = R.id.cl_abnormality;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException rather than the missing-view error.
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

      id = R.id.layout_device_data;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built next.
      View layoutDeviceData = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceData == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding's bind; this runs mid-sequence, so
      // anything it throws surfaces before the following lookups are attempted.
      PlantLayoutBusinessDeviceDiagnosisDataBinding binding_layoutDeviceData = PlantLayoutBusinessDeviceDiagnosisDataBinding.bind(layoutDeviceData);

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

      // The root cast happens only after every child was found, so a tree with all ids but a
      // different root class fails here with ClassCastException.
      return new PlantActivityCloudDiagnosticHomeBinding((ConstraintLayout) rootView, clAbnormality,
          clCheckLoad, clChecking, clErrorInfo, clPercentBar, clTitle, ivBack, ivCheck, ivLoad,
          ivResult, binding_layoutDeviceData, layoutStatus, llResult, llResultData, progressBar,
          rvContent, scrollView, tvAbnormalityNum, tvCheckNum, tvNormal, tvPercent, tvRestart,
          tvTitle, viewDiagnosis, viewDiagnosisResult, viewStateBar);
    }
    // getResourceName gives the full name in package:type/entry form, so for the example above the
    // message ends in id/cl_check_load, preceded by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, matching the non-null result type, so
    // the caller never gets a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
