/*
 * Binds the plant_item_network_setting_result layout to final fields: two nested ConstraintLayout
 * sections, three image views, a RecyclerView and seven text views. Inflation always goes through
 * bind, which fetches each child by id in a fixed order and throws NullPointerException naming the
 * first one that is absent. Only when all children are present does bind call the private
 * constructor. The root must be a ConstraintLayout, and it is exposed both as getRoot() and as
 * layoutBg.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * The fields are public and final, so holders read views directly but cannot replace them.
 */
public final class PlantItemNetworkSettingResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl_error and cl_title are ConstraintLayouts found beneath the root. They are distinct from
   * layoutBg, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivRound;

  @NonNull
  public final AppCompatImageView ivRoundSolution;

  @NonNull
  public final ConstraintLayout layoutBg;

  /**
   * This class only looks the list up; it sets no adapter or other state on it.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvResultTitle;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvSolution;

  @NonNull
  public final AppCompatTextView tvSolutionTitle;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Receives every view already resolved and performs no checks, since bind has done them before
   * calling.
   */
  private PlantItemNetworkSettingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivRound,
      @NonNull AppCompatImageView ivRoundSolution, @NonNull ConstraintLayout layoutBg,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvResult,
      @NonNull AppCompatTextView tvResultTitle, @NonNull AppCompatTextView tvRight,
      @NonNull AppCompatTextView tvSolution, @NonNull AppCompatTextView tvSolutionTitle,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clError = clError;
    this.clTitle = clTitle;
    this.ivNext = ivNext;
    this.ivRound = ivRound;
    this.ivRoundSolution = ivRoundSolution;
    this.layoutBg = layoutBg;
    this.rvContent = rvContent;
    this.tvResult = tvResult;
    this.tvResultTitle = tvResultTitle;
    this.tvRight = tvRight;
    this.tvSolution = tvSolution;
    this.tvSolutionTitle = tvSolutionTitle;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemNetworkSettingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemNetworkSettingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater fit layout params to it, while attachToRoot false keeps
    // the actual attachment under the flag below.
    View root = inflater.inflate(R.layout.plant_item_network_setting_result, parent, false);
    // A true flag with a null parent fails at addView; the one-argument overload always passes
    // false, so it avoids that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemNetworkSettingResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If cl_error is missing, the first break leaves id as R.id.cl_error, the message below names
    // it, and the later lookups are never tried.
    missingId: {
      id = R.id.cl_error;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_round;
      AppCompatImageView ivRound = ViewBindings.findChildViewById(rootView, id);
      if (ivRound == null) {
        break missingId;
      }

      id = R.id.iv_round_solution;
      AppCompatImageView ivRoundSolution = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundSolution == null) {
        break missingId;
      }

      // No lookup is done for layoutBg because it is the root, so it can never be the missing view
      // reported below.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      AppCompatTextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_solution;
      AppCompatTextView tvSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvSolution == null) {
        break missingId;
      }

      id = R.id.tv_solution_title;
      AppCompatTextView tvSolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as layoutBg.
      return new PlantItemNetworkSettingResultBinding((ConstraintLayout) rootView, clError, clTitle,
          ivNext, ivRound, ivRoundSolution, layoutBg, rvContent, tvResult, tvResultTitle, tvRight,
          tvSolution, tvSolutionTitle, tvStatus, tvTitle);
    }
    // Only reached through a break; a successful bind has already returned from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
