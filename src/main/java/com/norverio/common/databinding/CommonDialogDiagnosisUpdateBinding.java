/*
 * Gives dialog code typed references to the top ConstraintLayout, two image views, a RecyclerView
 * and a cancel text of the common_dialog_diagnosis_update layout. inflate creates the view tree
 * and passes its root to bind, and bind can also be called on an existing tree. bind requires all
 * five child IDs and stops at the first one it cannot find, throwing with that ID's resource name.
 */
package com.norverio.common.databinding;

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

import com.norverio.common.R;

public final class CommonDialogDiagnosisUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  private CommonDialogDiagnosisUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivImg, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.rvContent = rvContent;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogDiagnosisUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogDiagnosisUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, which bind needs.
    // The optional parent only shapes layout params and is joined manually when requested.
    View root = inflater.inflate(R.layout.common_dialog_diagnosis_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogDiagnosisUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set
    // to the ID that was not found. Only the first missing ID is reported, even if several are
    // absent.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must itself be a ConstraintLayout
      // or the cast throws.
      return new CommonDialogDiagnosisUpdateBinding((ConstraintLayout) rootView, clTop, ivClose,
          ivImg, rvContent, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
