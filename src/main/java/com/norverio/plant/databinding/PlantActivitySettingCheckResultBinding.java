/*
 * Binds eighteen required views of the layout plant_activity_setting_check_result, under a
 * ConstraintLayout root, to public final fields. The two inflate overloads create the tree and
 * pass its root to bind. bind checks each id in a fixed sequence and either builds an instance
 * holding all eighteen references or throws a NullPointerException that carries the resource name
 * of the first id it could not find. Unlike the other bindings here, no nested binding is
 * involved: every field refers directly to a view in the tree.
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

public final class PlantActivitySettingCheckResultBinding implements ViewBinding {
  /**
   * Root of the tree, held privately and typed by the cast in bind. getRoot exposes it.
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

  /**
   * A LinearStateLayout taken from the multistatelayout library. The layout must declare that
   * class under layout_status, or bind fails with ClassCastException.
   */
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

  /**
   * Typed as plain View, so any view class declared under view_state_bar is accepted without a
   * cast failure.
   */
  @NonNull
  public final View viewStateBar;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after all eighteen
   * lookups have returned non-null.
   */
  private PlantActivitySettingCheckResultBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Overrides the View-typed getRoot of ViewBinding with a ConstraintLayout return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivitySettingCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, for callers that add the root to a window or
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivitySettingCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the inflated root, the value bind
    // expects. A passed parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.plant_activity_setting_check_result, parent, false);
    // Manual attach after inflating. A true flag with a null parent causes a NullPointerException
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView with ViewBindings.findChildViewById, never matching rootView itself. A
   * failure at any step skips all later lookups.
   */
  @NonNull
  public static PlantActivitySettingCheckResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cl_check_load;
      // Each lookup's result is cast to the local variable's declared type. A layout that puts a
      // different view class under an id throws ClassCastException at that assignment, not a
      // NullPointerException.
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

      // Worked case: if ll_data, the eighth lookup, is absent, the break leaves the block with id
      // set to R.id.ll_data, and the remaining ten ids are never searched.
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
      // Last lookup. Reaching the constructor below means no earlier step broke out of the block.
      View viewStateBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStateBar == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type throws ClassCastException here, after
      // all eighteen lookups have succeeded.
      return new PlantActivitySettingCheckResultBinding((ConstraintLayout) rootView, clCheckLoad,
          clChecking, clTitle, ivBack, ivCheck, ivLoad, layoutStatus, llData, llErrorInfo,
          llSuccessInfo, rvContent, scrollView, tvCheckNum, tvErrorNum, tvRestart, tvRestartTips,
          tvTitle, viewStateBar);
    }
    // Converts the id left by the failed step into a full name such as package:id/ll_data. Only
    // that first absent id appears in the message, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
