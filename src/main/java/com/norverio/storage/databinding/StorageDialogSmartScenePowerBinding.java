/*
 * Gives typed access to the views of the storage_dialog_smart_scene_power layout. inflate builds
 * the view tree and passes its root to bind. bind looks up thirteen children one by one and throws
 * at the first missing one. The private constructor only stores the references, so a returned
 * instance always has every field set.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.storage.R;

public final class StorageDialogSmartScenePowerBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of any other class fails there
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clTotalPower;

  @NonNull
  public final AppCompatEditText etPower;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvGt;

  @NonNull
  public final AppCompatTextView tvLt;

  @NonNull
  public final AppCompatTextView tvPowerTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUnitW;

  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind, after all thirteen lookups have returned non-null views.
   */
  private StorageDialogSmartScenePowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTime, @NonNull ConstraintLayout clTotalPower,
      @NonNull AppCompatEditText etPower, @NonNull AppCompatImageView ivDown,
      @NonNull LinearLayout llTop, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvGt,
      @NonNull AppCompatTextView tvLt, @NonNull AppCompatTextView tvPowerTitle,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvUnitW,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.clTotalPower = clTotalPower;
    this.etPower = etPower;
    this.ivDown = ivDown;
    this.llTop = llTop;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGt = tvGt;
    this.tvLt = tvLt;
    this.tvPowerTitle = tvPowerTitle;
    this.tvTime = tvTime;
    this.tvUnitW = tvUnitW;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageDialogSmartScenePowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageDialogSmartScenePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout params; with false, inflate
    // returns the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.storage_dialog_smart_scene_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageDialogSmartScenePowerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // The checks run in declaration order, and id is overwritten before each one. If the first six
    // views exist but tv_confirm is missing, the break leaves id at R.id.tv_confirm, and the six
    // later ids are never checked.
    missingId: {
      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.cl_total_power;
      ConstraintLayout clTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (clTotalPower == null) {
        break missingId;
      }

      id = R.id.et_power;
      AppCompatEditText etPower = ViewBindings.findChildViewById(rootView, id);
      if (etPower == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // findChildViewById is generic and takes its type from this variable, so a view with this id
      // but of another class throws ClassCastException here rather than giving null.
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_gt;
      AppCompatTextView tvGt = ViewBindings.findChildViewById(rootView, id);
      if (tvGt == null) {
        break missingId;
      }

      id = R.id.tv_lt;
      AppCompatTextView tvLt = ViewBindings.findChildViewById(rootView, id);
      if (tvLt == null) {
        break missingId;
      }

      id = R.id.tv_power_title;
      AppCompatTextView tvPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit_w;
      AppCompatTextView tvUnitW = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitW == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so a widget of any class with this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Every local is non-null here, which keeps the @NonNull fields true.
      return new StorageDialogSmartScenePowerBinding((ConstraintLayout) rootView, clTime,
          clTotalPower, etPower, ivDown, llTop, tvCancel, tvConfirm, tvGt, tvLt, tvPowerTitle,
          tvTime, tvUnitW, viewLine);
    }
    // The id left by the last assignment is the one that failed. getResourceName renders it as
    // package:id/entry, so the message names the layout entry, such as id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
