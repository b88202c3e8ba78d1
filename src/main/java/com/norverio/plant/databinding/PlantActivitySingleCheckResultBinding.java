/*
 * Gives typed access to the views of the plant_activity_single_check_result layout, whose root is
 * a LinearLayout. Both inflate overloads turn the layout resource into a view tree and pass its
 * root to bind. bind looks up all twenty required child views by id in a fixed order and hands
 * them to the private constructor. If any lookup comes back null, bind throws a
 * NullPointerException naming the first id it could not find, so an instance exists only when
 * every field holds a view. The object keeps no state beyond these final references.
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

import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_single_check_result.
 */
public final class PlantActivitySingleCheckResultBinding implements ViewBinding {
  /**
   * The root view itself, kept private and exposed only through getRoot. bind casts the passed
   * view to LinearLayout, so a layout with a different root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as plain View, so callers get no widget-specific methods without casting it themselves;
   * viewDiagnosisResult is held the same way.
   */
  @NonNull
  public final View viewDiagnosis;

  @NonNull
  public final ConstraintLayout clChecking;

  @NonNull
  public final ConstraintLayout clCheckLoad;

  @NonNull
  public final ConstraintLayout clPercentBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvPercent;

  @NonNull
  public final View viewDiagnosisResult;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final AppCompatTextView tvNormal;

  @NonNull
  public final ConstraintLayout clAbnormality;

  @NonNull
  public final AppCompatTextView tvAbnormalityNum1;

  @NonNull
  public final ConstraintLayout clAbnormalityError;

  @NonNull
  public final AppCompatTextView tvAbnormalityNum2;

  @NonNull
  public final AppCompatTextView tvErrorNum;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvRestart;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate. bind
   * passes only references it has already checked for null, and the constructor just stores them.
   */
  private PlantActivitySingleCheckResultBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvTitle, @NonNull NestedScrollView scrollView, @NonNull View viewDiagnosis, @NonNull ConstraintLayout clChecking, @NonNull ConstraintLayout clCheckLoad, @NonNull ConstraintLayout clPercentBar, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvPercent, @NonNull View viewDiagnosisResult, @NonNull AppCompatImageView ivResult, @NonNull AppCompatTextView tvNormal, @NonNull ConstraintLayout clAbnormality, @NonNull AppCompatTextView tvAbnormalityNum1, @NonNull ConstraintLayout clAbnormalityError, @NonNull AppCompatTextView tvAbnormalityNum2, @NonNull AppCompatTextView tvErrorNum, @NonNull LinearLayout llData, @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvRestart) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.scrollView = scrollView;
    this.viewDiagnosis = viewDiagnosis;
    this.clChecking = clChecking;
    this.clCheckLoad = clCheckLoad;
    this.clPercentBar = clPercentBar;
    this.progressBar = progressBar;
    this.tvPercent = tvPercent;
    this.viewDiagnosisResult = viewDiagnosisResult;
    this.ivResult = ivResult;
    this.tvNormal = tvNormal;
    this.clAbnormality = clAbnormality;
    this.tvAbnormalityNum1 = tvAbnormalityNum1;
    this.clAbnormalityError = clAbnormalityError;
    this.tvAbnormalityNum2 = tvAbnormalityNum2;
    this.tvErrorNum = tvErrorNum;
    this.llData = llData;
    this.rvContent = rvContent;
    this.tvRestart = tvRestart;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view to put on screen, for example
   * with setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attaching. With a null parent the inflater creates no
   * LayoutParams for the root from its layout attributes.
   */
  @NonNull
  public static PlantActivitySingleCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls inflate with attachToRoot set to false even when attaching is asked for, then adds the
   * root by hand. Passing parent still lets the root's layout attributes become LayoutParams for
   * that parent. With attachToParent true and a null parent, parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static PlantActivitySingleCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_activity_single_check_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which contains every required id,
   * whether it came from inflate or not. Each step stores its id in id before searching, so after
   * a failed search id still holds the id that was not found.
   */
  @NonNull
  public static PlantActivitySingleCheckResultBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every break missingId skips the return at its end and falls through to the
    // throw below. Lookups stop at the first absence, so later ids are never checked.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById returns null when no view with this id exists below rootView. The
      // generic result is assigned as AppCompatImageView, so a view of another class carrying this
      // id fails with ClassCastException rather than null.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_diagnosis;
      View viewDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (viewDiagnosis == null) {
        break missingId;
      }

      id = R.id.cl_checking;
      ConstraintLayout clChecking = ViewBindings.findChildViewById(rootView, id);
      if (clChecking == null) {
        break missingId;
      }

      id = R.id.cl_check_load;
      ConstraintLayout clCheckLoad = ViewBindings.findChildViewById(rootView, id);
      if (clCheckLoad == null) {
        break missingId;
      }

      id = R.id.cl_percent_bar;
      ConstraintLayout clPercentBar = ViewBindings.findChildViewById(rootView, id);
      if (clPercentBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.view_diagnosis_result;
      View viewDiagnosisResult = ViewBindings.findChildViewById(rootView, id);
      if (viewDiagnosisResult == null) {
        break missingId;
      }

      id = R.id.iv_result;
      AppCompatImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      AppCompatTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.cl_abnormality;
      ConstraintLayout clAbnormality = ViewBindings.findChildViewById(rootView, id);
      if (clAbnormality == null) {
        break missingId;
      }

      id = R.id.tv_abnormality_num1;
      AppCompatTextView tvAbnormalityNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalityNum1 == null) {
        break missingId;
      }

      id = R.id.cl_abnormality_error;
      ConstraintLayout clAbnormalityError = ViewBindings.findChildViewById(rootView, id);
      if (clAbnormalityError == null) {
        break missingId;
      }

      id = R.id.tv_abnormality_num2;
      AppCompatTextView tvAbnormalityNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalityNum2 == null) {
        break missingId;
      }

      id = R.id.tv_error_num;
      AppCompatTextView tvErrorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNum == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      AppCompatTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded.
      return new PlantActivitySingleCheckResultBinding((LinearLayout) rootView, ivBack, tvTitle, scrollView, viewDiagnosis, clChecking, clCheckLoad, clPercentBar, progressBar, tvPercent, viewDiagnosisResult, ivResult, tvNormal, clAbnormality, tvAbnormalityNum1, clAbnormalityError, tvAbnormalityNum2, tvErrorNum, llData, rvContent, tvRestart);
    }
    // Example: if tv_percent is absent, the ninth lookup fails and id is R.id.tv_percent.
    // getResourceName then yields a name of the form package:id/tv_percent, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
