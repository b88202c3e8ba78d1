/*
 * Gives typed access to the views of the plant_activity_upgrade_service_time layout: two
 * ConstraintLayout rows, two image views, five text views and an embedded title bar. Callers
 * either inflate the layout through an inflate overload or pass an already inflated root to bind,
 * and both paths end in bind. bind looks up each required ID once and fails fast if any is absent.
 * Every field is final once set, so a binding can be kept for as long as its view tree lives.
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

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

public final class PlantActivityUpgradeServiceTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEndTime;

  @NonNull
  public final ConstraintLayout clStartTime;

  @NonNull
  public final AppCompatImageView ivEndRight;

  @NonNull
  public final AppCompatImageView ivStartRight;

  /**
   * A nested binding for the included title bar rather than a plain view, so the title bar's own
   * children are reached through this field.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTimeTips;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private PlantActivityUpgradeServiceTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEndTime, @NonNull ConstraintLayout clStartTime,
      @NonNull AppCompatImageView ivEndRight, @NonNull AppCompatImageView ivStartRight,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvTimeTips, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.clEndTime = clEndTime;
    this.clStartTime = clStartTime;
    this.ivEndRight = ivEndRight;
    this.ivStartRight = ivStartRight;
    this.layoutTitle = layoutTitle;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTimeTips = tvTimeTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityUpgradeServiceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityUpgradeServiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, because LayoutInflater
    // would otherwise return the parent instead of the layout's own root, which bind needs;
    // passing parent still lets its layout params be applied.
    View root = inflater.inflate(R.layout.plant_activity_upgrade_service_time, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityUpgradeServiceTimeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a failed lookup it still names the view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, and only reaching its end returns a
    // binding; lookups run in a fixed order, so the first missing view decides the error.
    missingId: {
      id = R.id.cl_end_time;
      ConstraintLayout clEndTime = ViewBindings.findChildViewById(rootView, id);
      if (clEndTime == null) {
        break missingId;
      }

      id = R.id.cl_start_time;
      ConstraintLayout clStartTime = ViewBindings.findChildViewById(rootView, id);
      if (clStartTime == null) {
        break missingId;
      }

      id = R.id.iv_end_right;
      AppCompatImageView ivEndRight = ViewBindings.findChildViewById(rootView, id);
      if (ivEndRight == null) {
        break missingId;
      }

      id = R.id.iv_start_right;
      AppCompatImageView ivStartRight = ViewBindings.findChildViewById(rootView, id);
      if (ivStartRight == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding class before the remaining lookups
      // continue.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time_tips;
      AppCompatTextView tvTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PlantActivityUpgradeServiceTimeBinding((ConstraintLayout) rootView, clEndTime,
          clStartTime, ivEndRight, ivStartRight, binding_layoutTitle, tvConfirm, tvEndTime,
          tvStartTime, tvTimeTips, tvTips);
    }
    // Turns the numeric ID into its package:type/entry resource name so that the exception message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
