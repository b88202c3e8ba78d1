/*
 * Binds the views of the diagnostic-report-list layout into final fields: a LinearLayout root
 * holding a search field and icon, a state layout, a title bar, two RecyclerViews and a refresh
 * layout. inflate builds the tree from R.layout.plant_activity_diagnostic_report_list and hands it
 * to bind. bind looks up each id in order and throws a NullPointerException naming the first one
 * that is absent. The title bar is wrapped in its own CommonTitleBarBinding.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 诊断报告列表
 */
public final class PlantActivityDiagnosticReportListBinding implements ViewBinding {
  /**
   * A private root exposed by getRoot. bind casts the root to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * The binding object of the included title bar rather than a View. Its children are reached
   * through it.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * This is separate from rvContent; each RecyclerView is located by its own id, here
   * rv_report_type.
   */
  @NonNull
  public final RecyclerView rvReportType;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private PlantActivityDiagnosticReportListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvReportType,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.rvReportType = rvReportType;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityDiagnosticReportListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityDiagnosticReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching is done afterward, so bind always
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.plant_activity_diagnostic_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityDiagnosticReportListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // This is the first of seven lookups, and their order decides which missing id is reported.
      // For example, with et_search present and iv_search absent, the message names iv_search.
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar view is wrapped before the next lookup. If rv_content is then missing, this
      // wrapper is dropped and the exception is thrown anyway.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_report_type;
      RecyclerView rvReportType = ViewBindings.findChildViewById(rootView, id);
      if (rvReportType == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new PlantActivityDiagnosticReportListBinding((LinearLayout) rootView, etSearch,
          ivSearch, layoutStatus, binding_layoutTitle, rvContent, rvReportType, smartRefreshLayout);
    }
    // The resource name of the id that failed, in "package:id/name" form, is reported in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
