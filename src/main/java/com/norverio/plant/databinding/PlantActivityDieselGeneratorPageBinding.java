/*
 * Binds the views of the diesel-generator page layout, rooted at a ConstraintLayout, into typed
 * final fields. inflate creates the tree from R.layout.plant_activity_diesel_generator_page and
 * always passes the layout root to bind. bind looks up the nineteen children in a fixed order
 * through ViewBindings.findChildViewById and builds the instance only when every one is found.
 * Otherwise it throws a NullPointerException naming the first missing id. Unlike the two report
 * bindings, it holds no included-layout binding, and its state layout is a ConstraintStateLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.ConstraintStateLayout;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each public field is assigned once in the constructor and never reassigned, so a binding keeps
 * pointing at the views of the tree it was bound to. Binding a new tree means calling bind again.
 */
public final class PlantActivityDieselGeneratorPageBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so the root passed to bind must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivTitleHome;

  /**
   * This is a ConstraintStateLayout, where the report bindings use LinearStateLayout, so code
   * using layoutStatus works with this type.
   */
  @NonNull
  public final ConstraintStateLayout layoutStatus;

  /**
   * A plain LinearLayout looked up under id ll_time.
   */
  @NonNull
  public final LinearLayout llTime;

  /**
   * The field is named like the other bindings' smartRefreshLayout, but it is bound from id
   * smartRefreshLayout rather than smart_refresh_layout. The layout must declare that exact id.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvRealTimePv;

  @NonNull
  public final AppCompatTextView tvSet;

  @NonNull
  public final AppCompatTextView tvStatusName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTodayPv;

  @NonNull
  public final AppCompatTextView tvWorkMode;

  @NonNull
  public final AppCompatTextView tvWorkModeTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewStateBar;

  /**
   * Private, so the only instances come from bind after all nineteen views were found.
   */
  private PlantActivityDieselGeneratorPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDevice, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivStatus, @NonNull AppCompatImageView ivTitleHome,
      @NonNull ConstraintStateLayout layoutStatus, @NonNull LinearLayout llTime,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvDetail,
      @NonNull AppCompatTextView tvRealTimePv, @NonNull AppCompatTextView tvSet,
      @NonNull AppCompatTextView tvStatusName, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTodayPv, @NonNull AppCompatTextView tvWorkMode,
      @NonNull AppCompatTextView tvWorkModeTitle, @NonNull View viewBottom,
      @NonNull View viewStateBar) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivDevice = ivDevice;
    this.ivEdit = ivEdit;
    this.ivStatus = ivStatus;
    this.ivTitleHome = ivTitleHome;
    this.layoutStatus = layoutStatus;
    this.llTime = llTime;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDetail = tvDetail;
    this.tvRealTimePv = tvRealTimePv;
    this.tvSet = tvSet;
    this.tvStatusName = tvStatusName;
    this.tvTitle = tvTitle;
    this.tvTodayPv = tvTodayPv;
    this.tvWorkMode = tvWorkMode;
    this.tvWorkModeTitle = tvWorkModeTitle;
    this.viewBottom = viewBottom;
    this.viewStateBar = viewStateBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityDieselGeneratorPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityDieselGeneratorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the inflater returns the layout root itself
    // rather than the parent, and bind searches under it.
    View root = inflater.inflate(R.layout.plant_activity_diesel_generator_page, parent, false);
    // The root is added to parent only when asked, and in that case parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityDieselGeneratorPageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The block ends in a return, so the throw after it is reached only through a break.
    missingId: {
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

      id = R.id.iv_device;
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_title_home;
      AppCompatImageView ivTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHome == null) {
        break missingId;
      }

      id = R.id.layout_status;
      ConstraintStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      // For example, if every view up to ll_time exists but this one does not, bind stops here and
      // the message names id smartRefreshLayout. The text views after it are never looked up.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_real_time_pv;
      AppCompatTextView tvRealTimePv = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTimePv == null) {
        break missingId;
      }

      id = R.id.tv_set;
      AppCompatTextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      AppCompatTextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_pv;
      AppCompatTextView tvTodayPv = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPv == null) {
        break missingId;
      }

      id = R.id.tv_work_mode;
      AppCompatTextView tvWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkMode == null) {
        break missingId;
      }

      id = R.id.tv_work_mode_title;
      AppCompatTextView tvWorkModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkModeTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_state_bar;
      View viewStateBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStateBar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of another type fails with ClassCastException
      // after all lookups succeed.
      return new PlantActivityDieselGeneratorPageBinding((ConstraintLayout) rootView, clTitle,
          ivBack, ivDevice, ivEdit, ivStatus, ivTitleHome, layoutStatus, llTime, smartRefreshLayout,
          tvDetail, tvRealTimePv, tvSet, tvStatusName, tvTitle, tvTodayPv, tvWorkMode,
          tvWorkModeTitle, viewBottom, viewStateBar);
    }
    // Converts the failed numeric id into its "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned when a view is missing; callers get this exception instead of a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
