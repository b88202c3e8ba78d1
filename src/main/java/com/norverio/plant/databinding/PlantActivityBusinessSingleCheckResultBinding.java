/*
 * Holds typed references to the views of the plant_activity_business_single_check_result layout,
 * so callers can reach them without doing their own lookups. Callers get an instance from inflate,
 * which inflates the layout and passes the root to bind, or by calling bind on a root that is
 * already inflated. bind finds every required child by ID and wraps the layout_device_data subtree
 * in its own nested binding. Only then does it call the private constructor, so an instance exists
 * only when every field was found. A missing child ends binding with a NullPointerException naming
 * the absent ID, and the root must be a ConstraintLayout for the final cast to succeed.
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

public final class PlantActivityBusinessSingleCheckResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAbnormality;

  @NonNull
  public final ConstraintLayout clAbnormalityError;

  @NonNull
  public final ConstraintLayout clCheckLoad;

  @NonNull
  public final ConstraintLayout clChecking;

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
   * This is a nested binding rather than a view: bind finds the layout_device_data child and
   * passes it to PlantLayoutBusinessDeviceDiagnosisDataBinding.bind, so its inner views are
   * reached through that object's own fields.
   */
  @NonNull
  public final PlantLayoutBusinessDeviceDiagnosisDataBinding layoutDeviceData;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAbnormalityNum1;

  @NonNull
  public final AppCompatTextView tvAbnormalityNum2;

  @NonNull
  public final AppCompatTextView tvCheckNum;

  @NonNull
  public final AppCompatTextView tvErrorNum;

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
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * argument has been found non-null; the constructor itself just stores references and checks
   * nothing.
   */
  private PlantActivityBusinessSingleCheckResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAbnormality, @NonNull ConstraintLayout clAbnormalityError,
      @NonNull ConstraintLayout clCheckLoad, @NonNull ConstraintLayout clChecking,
      @NonNull ConstraintLayout clPercentBar, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivLoad, @NonNull AppCompatImageView ivResult,
      @NonNull PlantLayoutBusinessDeviceDiagnosisDataBinding layoutDeviceData,
      @NonNull LinearStateLayout layoutStatus, @NonNull LinearLayout llData,
      @NonNull LinearLayout llResult, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvContent, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvAbnormalityNum1, @NonNull AppCompatTextView tvAbnormalityNum2,
      @NonNull AppCompatTextView tvCheckNum, @NonNull AppCompatTextView tvErrorNum,
      @NonNull AppCompatTextView tvNormal, @NonNull AppCompatTextView tvPercent,
      @NonNull AppCompatTextView tvRestart, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewDiagnosis, @NonNull View viewDiagnosisResult, @NonNull View viewStateBar) {
    this.rootView = rootView;
    this.clAbnormality = clAbnormality;
    this.clAbnormalityError = clAbnormalityError;
    this.clCheckLoad = clCheckLoad;
    this.clChecking = clChecking;
    this.clPercentBar = clPercentBar;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.ivLoad = ivLoad;
    this.ivResult = ivResult;
    this.layoutDeviceData = layoutDeviceData;
    this.layoutStatus = layoutStatus;
    this.llData = llData;
    this.llResult = llResult;
    this.progressBar = progressBar;
    this.rvContent = rvContent;
    this.scrollView = scrollView;
    this.tvAbnormalityNum1 = tvAbnormalityNum1;
    this.tvAbnormalityNum2 = tvAbnormalityNum2;
    this.tvCheckNum = tvCheckNum;
    this.tvErrorNum = tvErrorNum;
    this.tvNormal = tvNormal;
    this.tvPercent = tvPercent;
    this.tvRestart = tvRestart;
    this.tvTitle = tvTitle;
    this.viewDiagnosis = viewDiagnosis;
    this.viewDiagnosisResult = viewDiagnosisResult;
    this.viewStateBar = viewStateBar;
  }

  /**
   * Returns the stored root with the narrower ConstraintLayout type, which the ViewBinding
   * interface allows as a covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityBusinessSingleCheckResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is created without a parent to
    // supply its layout parameters and the caller must add it to a hierarchy, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityBusinessSingleCheckResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment, even when attachToParent is true; passing
    // parent still lets it build layout parameters for the root, and the addView below attaches
    // it, so the returned root is the layout root and not the parent.
    View root = inflater.inflate(R.layout.plant_activity_business_single_check_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with parent null and
      // attachToParent true, this call throws a NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing child throws only once the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static PlantActivityBusinessSingleCheckResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block, id
    // still holds the ID that failed. The order decides which ID is reported: if both cl_title and
    // tv_title were absent, cl_title is checked first and named in the message.
    missingId: {
      id = R.id.cl_abnormality;
      // findChildViewById searches the descendants of rootView by ID and returns null when none
      // matches. Its generic return is cast to the declared type, so a view of another class under
      // this ID fails with ClassCastException rather than a break.
      ConstraintLayout clAbnormality = ViewBindings.findChildViewById(rootView, id);
      if (clAbnormality == null) {
        break missingId;
      }

      id = R.id.cl_abnormality_error;
      ConstraintLayout clAbnormalityError = ViewBindings.findChildViewById(rootView, id);
      if (clAbnormalityError == null) {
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
      // Looked up as a plain View because its typed form is the nested binding built next.
      View layoutDeviceData = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceData == null) {
        break missingId;
      }
      // Reached only after layout_device_data was found. The nested bind does its own lookups and
      // can throw its own missing-view exception naming an ID inside that subtree, so not every
      // missing ID surfaces through this method's message.
      PlantLayoutBusinessDeviceDiagnosisDataBinding binding_layoutDeviceData = PlantLayoutBusinessDeviceDiagnosisDataBinding.bind(layoutDeviceData);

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

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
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

      id = R.id.tv_abnormality_num1;
      AppCompatTextView tvAbnormalityNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalityNum1 == null) {
        break missingId;
      }

      id = R.id.tv_abnormality_num2;
      AppCompatTextView tvAbnormalityNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalityNum2 == null) {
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

      // Reached only when every lookup above succeeded. The cast requires the layout root to be a
      // ConstraintLayout. The arguments must follow the constructor's parameter order exactly,
      // because several neighbouring parameters share a type and a swap would still compile.
      return new PlantActivityBusinessSingleCheckResultBinding((ConstraintLayout) rootView,
          clAbnormality, clAbnormalityError, clCheckLoad, clChecking, clPercentBar, clTitle, ivBack,
          ivCheck, ivLoad, ivResult, binding_layoutDeviceData, layoutStatus, llData, llResult,
          progressBar, rvContent, scrollView, tvAbnormalityNum1, tvAbnormalityNum2, tvCheckNum,
          tvErrorNum, tvNormal, tvPercent, tvRestart, tvTitle, viewDiagnosis, viewDiagnosisResult,
          viewStateBar);
    }
    // The resource name has the form package:type/entry, for example com.norverio.plant:id/tv_title, so
    // the message names the view that is absent from the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers such as inflate never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
