/*
 * Holds typed references to the views of the diagnostic-report-detail layout, so callers can reach
 * them without repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.plant_activity_diagnostic_report_detail and passes it to bind. bind finds each required
 * child by id in a fixed order and creates the single instance through the private constructor. If
 * any lookup returns null, bind throws a NullPointerException naming that resource, so every field
 * of a returned binding is non-null. The included result layout is exposed as its own binding
 * object, which bind wraps while it runs.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 诊断报告详情
 */
public final class PlantActivityDiagnosticReportDetailBinding implements ViewBinding {
  /**
   * The layout's root. It stays private and is handed out only through getRoot, and its type must
   * match the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGoPlant;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivTitleHome;

  /**
   * This is not a View but the binding of the included result layout, built from the view with id
   * layout_result_view. Reach that layout's children through this object.
   */
  @NonNull
  public final PlantLayoutCheckDeviceResultViewBinding layoutResultView;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvCheckTime;

  @NonNull
  public final AppCompatTextView tvCheckTimeTitle;

  @NonNull
  public final AppCompatTextView tvGoPlant;

  @NonNull
  public final AppCompatTextView tvInstallName;

  @NonNull
  public final AppCompatTextView tvInstallTitle;

  @NonNull
  public final AppCompatTextView tvInverterSn;

  @NonNull
  public final AppCompatTextView tvInverterTitle;

  @NonNull
  public final AppCompatTextView tvModuleSn;

  @NonNull
  public final AppCompatTextView tvModuleTitle;

  @NonNull
  public final AppCompatTextView tvPlantName;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewInfo;

  @NonNull
  public final View viewStateBar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * here.
   */
  private PlantActivityDiagnosticReportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivGoPlant,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivTitleHome,
      @NonNull PlantLayoutCheckDeviceResultViewBinding layoutResultView,
      @NonNull LinearStateLayout layoutStatus, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvCheckTime, @NonNull AppCompatTextView tvCheckTimeTitle,
      @NonNull AppCompatTextView tvGoPlant, @NonNull AppCompatTextView tvInstallName,
      @NonNull AppCompatTextView tvInstallTitle, @NonNull AppCompatTextView tvInverterSn,
      @NonNull AppCompatTextView tvInverterTitle, @NonNull AppCompatTextView tvModuleSn,
      @NonNull AppCompatTextView tvModuleTitle, @NonNull AppCompatTextView tvPlantName,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewInfo, @NonNull View viewStateBar) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivGoPlant = ivGoPlant;
    this.ivIcon = ivIcon;
    this.ivTitleHome = ivTitleHome;
    this.layoutResultView = layoutResultView;
    this.layoutStatus = layoutStatus;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCheckTime = tvCheckTime;
    this.tvCheckTimeTitle = tvCheckTimeTitle;
    this.tvGoPlant = tvGoPlant;
    this.tvInstallName = tvInstallName;
    this.tvInstallTitle = tvInstallTitle;
    this.tvInverterSn = tvInverterSn;
    this.tvInverterTitle = tvInverterTitle;
    this.tvModuleSn = tvModuleSn;
    this.tvModuleTitle = tvModuleTitle;
    this.tvPlantName = tvPlantName;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewInfo = viewInfo;
    this.viewStateBar = viewStateBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityDiagnosticReportDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityDiagnosticReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment. A parent here only supplies layout params,
    // and the call returns the layout root rather than the parent, which is the view bind must
    // search and cast.
    View root = inflater.inflate(R.layout.plant_activity_diagnostic_report_detail, parent, false);
    // Attaching after inflation means bind gets the same root whether or not it joins the parent.
    // A null parent therefore has to come with attachToParent false, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityDiagnosticReportDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // A break from any check leaves this block before the return is reached, so bind either
    // returns a complete binding or reaches the throw.
    missingId: {
      // Lookups run in field order and stop at the first absent view. For example, if cl_info is
      // present but cl_title is absent, the exception names cl_title and no later id is checked.
      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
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

      id = R.id.iv_go_plant;
      AppCompatImageView ivGoPlant = ViewBindings.findChildViewById(rootView, id);
      if (ivGoPlant == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_title_home;
      AppCompatImageView ivTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHome == null) {
        break missingId;
      }

      id = R.id.layout_result_view;
      // Looked up as a plain View because the included layout's root is wrapped in a binding
      // rather than stored directly.
      View layoutResultView = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultView == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the remaining lookups. If a later
      // id is missing, this wrapper is discarded along with everything else.
      PlantLayoutCheckDeviceResultViewBinding binding_layoutResultView = PlantLayoutCheckDeviceResultViewBinding.bind(layoutResultView);

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_check_time;
      AppCompatTextView tvCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_check_time_title;
      AppCompatTextView tvCheckTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_go_plant;
      AppCompatTextView tvGoPlant = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPlant == null) {
        break missingId;
      }

      id = R.id.tv_install_name;
      AppCompatTextView tvInstallName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallName == null) {
        break missingId;
      }

      id = R.id.tv_install_title;
      AppCompatTextView tvInstallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallTitle == null) {
        break missingId;
      }

      id = R.id.tv_inverter_sn;
      AppCompatTextView tvInverterSn = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterSn == null) {
        break missingId;
      }

      id = R.id.tv_inverter_title;
      AppCompatTextView tvInverterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterTitle == null) {
        break missingId;
      }

      id = R.id.tv_module_sn;
      AppCompatTextView tvModuleSn = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleSn == null) {
        break missingId;
      }

      id = R.id.tv_module_title;
      AppCompatTextView tvModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTitle == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      AppCompatTextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_info;
      View viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.view_state_bar;
      View viewStateBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStateBar == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout. Any other root type throws
      // ClassCastException here even when all twenty-three children were found.
      return new PlantActivityDiagnosticReportDetailBinding((ConstraintLayout) rootView, clInfo,
          clTitle, ivBack, ivGoPlant, ivIcon, ivTitleHome, binding_layoutResultView, layoutStatus,
          smartRefreshLayout, tvCheckTime, tvCheckTimeTitle, tvGoPlant, tvInstallName,
          tvInstallTitle, tvInverterSn, tvInverterTitle, tvModuleSn, tvModuleTitle, tvPlantName,
          tvRight, tvTitle, viewInfo, viewStateBar);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string, for example one
    // ending in "id/cl_title", so the message shows the layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception instead of a binding with a null field, and nothing is returned
    // in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
