/*
 * Binds the views of the network-check result layout to typed, non-null fields so callers reach
 * each view without looking it up themselves. An instance comes either from inflate, which builds
 * the layout from its resource and hands the new root to bind, or from bind directly on an
 * existing view tree. bind looks up each required child by id and throws on the first one it
 * cannot find. Only when all eighteen are found does it run the private constructor, and getRoot
 * then returns the root as a ConstraintLayout.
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

public final class PlantActivityNetworkCheckResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which fixes its type to ConstraintLayout for
   * callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, and refers to a view
   * inside the root, so it stays valid as long as that view tree does.
   */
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

  @NonNull
  public final View viewStateBar;

  /**
   * Private so that bind is the only way to build an instance, which is what lets every field be
   * marked non-null.
   */
  private PlantActivityNetworkCheckResultBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityNetworkCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attach means the root gets no layout params generated by a
    // parent; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityNetworkCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; attaching is done by hand below so bind always receives that root.
    View root = inflater.inflate(R.layout.plant_activity_network_check_result, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityNetworkCheckResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still holding the id whose lookup just failed.
    missingId: {
      id = R.id.cl_check_load;
      // The lookup searches the views below rootView for this id and returns null when none
      // matches, which is the only case that stops the binding.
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
      // Typed as plain View, so whatever view class the layout uses under this id is accepted.
      View viewStateBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStateBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a view tree with a different
      // root type ends in a ClassCastException here instead of the missing-view error.
      return new PlantActivityNetworkCheckResultBinding((ConstraintLayout) rootView, clCheckLoad,
          clChecking, clTitle, ivBack, ivCheck, ivLoad, layoutStatus, llData, llErrorInfo,
          llSuccessInfo, rvContent, scrollView, tvCheckNum, tvErrorNum, tvRestart, tvRestartTips,
          tvTitle, viewStateBar);
    }
    // getResourceName turns the int id into its full resource name; for example, if only the
    // tv_title lookup fails, id is R.id.tv_title and the message names that entry. Since the
    // checks stop at the first gap, only one missing view is ever reported even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
