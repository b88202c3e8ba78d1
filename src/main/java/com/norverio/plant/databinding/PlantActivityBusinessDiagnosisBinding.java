/*
 * Binds the views of the plant_activity_business_diagnosis layout to typed final fields, so
 * callers can reach them without repeated findViewById lookups. The inflate methods inflate the
 * layout and hand its root to bind, and bind can also be called directly on a root that is already
 * inflated. bind resolves twenty-one child views in a fixed order and wraps the layout_data child
 * in its own PlantLayoutBusinessDeviceDataBinding. It then either builds the binding through the
 * private constructor or throws, naming the first missing id.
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

public final class PlantActivityBusinessDiagnosisBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed through getRoot; bind casts the given view to
   * ConstraintLayout, so the layout's root must be one.
   */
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

  /**
   * This field holds a nested binding for the included device-data layout rather than a raw view,
   * so that layout's children are reached through this object's fields.
   */
  @NonNull
  public final PlantLayoutBusinessDeviceDataBinding layoutData;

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

  /**
   * The constructor is private so that instances come only from bind, after every required view
   * has been found non-null.
   */
  private PlantActivityBusinessDiagnosisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAbnormality, @NonNull ConstraintLayout clChecking,
      @NonNull ConstraintLayout clErrorInfo, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivResult,
      @NonNull PlantLayoutBusinessDeviceDataBinding layoutData,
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
    this.layoutData = layoutData;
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

  /**
   * Satisfies ViewBinding by returning the same root view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static PlantActivityBusinessDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityBusinessDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view below, so root is the layout's
    // own root and not the parent; a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.plant_activity_business_diagnosis, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already in the parent.
    return bind(root);
  }

  @NonNull
  public static PlantActivityBusinessDiagnosisBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest is reported; for example, if both cl_title and tv_title are
      // missing, the message names cl_title.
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

      id = R.id.layout_data;
      // layout_data is fetched as a plain View and wrapped by the nested binding's bind, so the
      // included layout's children are resolved before the remaining lookups go on.
      View layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }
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

      // Reached only when all twenty-one lookups returned non-null; the cast requires the root
      // itself to be a ConstraintLayout.
      return new PlantActivityBusinessDiagnosisBinding((ConstraintLayout) rootView, clAbnormality,
          clChecking, clErrorInfo, clTitle, ivBack, ivCheck, ivResult, binding_layoutData,
          layoutStatus, llResult, rvContent, scrollView, tvAbnormalityNum, tvCheckNum, tvNormal,
          tvPercent, tvRestart, tvTitle, viewDiagnosis, viewDiagnosisResult, viewStateBar);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
