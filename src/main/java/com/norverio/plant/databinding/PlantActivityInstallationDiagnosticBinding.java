/*
 * Gives the installation-diagnostic layout typed, non-null references to twenty-two of its child
 * views, two of them as nested bindings for included layouts. Either inflate overload turns the
 * layout resource into a view tree and passes its root to bind. bind looks up every child in a
 * fixed order, wraps the two includes in their own binding classes, and hands all of them to the
 * private constructor. The references are final and tied to the tree that bind received. Any state
 * the screen shows lives in those views, not in this object.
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
 * Instances come only from inflate or bind, since the constructor is private; once one exists, all
 * of its public fields are non-null.
 */
public final class PlantActivityInstallationDiagnosticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAbnormality;

  @NonNull
  public final ConstraintLayout clChecking;

  @NonNull
  public final ConstraintLayout clErrorInfo;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final PlantLayoutCheckDeviceNewBinding layoutCheckDevice;

  @NonNull
  public final PlantLayoutBusinessDeviceDiagnosisDataBinding layoutDeviceData;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final LinearLayout llResult;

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

  private PlantActivityInstallationDiagnosticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAbnormality, @NonNull ConstraintLayout clChecking,
      @NonNull ConstraintLayout clErrorInfo, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivResult,
      @NonNull PlantLayoutCheckDeviceNewBinding layoutCheckDevice,
      @NonNull PlantLayoutBusinessDeviceDiagnosisDataBinding layoutDeviceData,
      @NonNull LinearStateLayout layoutStatus, @NonNull LinearLayout llResult,
      @NonNull RecyclerView rvContent, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvAbnormalityNum, @NonNull AppCompatTextView tvCheckNum,
      @NonNull AppCompatTextView tvNormal, @NonNull AppCompatTextView tvPercent,
      @NonNull AppCompatTextView tvRestart, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewDiagnosis, @NonNull View viewDiagnosisResult, @NonNull View viewStateBar) {
    this.rootView = rootView;
    this.clAbnormality = clAbnormality;
    this.clChecking = clChecking;
    this.clErrorInfo = clErrorInfo;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.ivResult = ivResult;
    this.layoutCheckDevice = layoutCheckDevice;
    this.layoutDeviceData = layoutDeviceData;
    this.layoutStatus = layoutStatus;
    this.llResult = llResult;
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
    return rootView;
  }

  @NonNull
  public static PlantActivityInstallationDiagnosticBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout parameters until the caller
    // places it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityInstallationDiagnosticBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so a given parent only supplies layout parameters; the add below is
    // a separate step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.plant_activity_installation_diagnostic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException naming the first absent ID, so a layout change that removes
    // one of these views surfaces here when the screen is built.
    return bind(root);
  }

  @NonNull
  public static PlantActivityInstallationDiagnosticBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its ID.
    int id;
    missingId: {
      // This order decides which ID is reported when several are absent; if both cl_checking and
      // tv_title were gone, cl_checking is hit first and tv_title is never checked.
      id = R.id.cl_abnormality;
      ConstraintLayout clAbnormality = ViewBindings.findChildViewById(rootView, id);
      if (clAbnormality == null) {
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

      id = R.id.iv_result;
      AppCompatImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.layout_check_device;
      // Found as a plain View and then passed to the nested binding's bind, which can throw on its
      // own for views missing inside the included layout, before the lookups after it run.
      View layoutCheckDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckDevice == null) {
        break missingId;
      }
      PlantLayoutCheckDeviceNewBinding binding_layoutCheckDevice = PlantLayoutCheckDeviceNewBinding.bind(layoutCheckDevice);

      id = R.id.layout_device_data;
      View layoutDeviceData = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceData == null) {
        break missingId;
      }
      PlantLayoutBusinessDeviceDiagnosisDataBinding binding_layoutDeviceData = PlantLayoutBusinessDeviceDiagnosisDataBinding.bind(layoutDeviceData);

      id = R.id.layout_status;
      // The generic findChildViewById result is assigned straight to the widget type, so no
      // explicit cast is written here.
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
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

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new PlantActivityInstallationDiagnosticBinding((ConstraintLayout) rootView,
          clAbnormality, clChecking, clErrorInfo, clTitle, ivBack, ivCheck, ivResult,
          binding_layoutCheckDevice, binding_layoutDeviceData, layoutStatus, llResult, rvContent,
          scrollView, tvAbnormalityNum, tvCheckNum, tvNormal, tvPercent, tvRestart, tvTitle,
          viewDiagnosis, viewDiagnosisResult, viewStateBar);
    }
    // id still holds the failing ID, because every step assigns it before searching; for example,
    // if tv_percent is missing, the block breaks with id set to R.id.tv_percent and the message
    // ends in id/tv_percent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
