/*
 * Gives dialog code typed references to the common_dialog_home_device_activity layout: its
 * ConstraintLayout root, a top container, a guideline, two images and four text views. The usual
 * path is inflate, which builds the tree unattached and then calls bind; bind also works on a tree
 * created elsewhere. bind searches for each required ID in the order of the fields and builds the
 * binding only if all eight resolve. Otherwise it throws a NullPointerException naming the first
 * absent ID.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

public final class CommonDialogHomeDeviceActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommonDialogHomeDeviceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvConfirm = tvConfirm;
    this.tvSubTitle = tvSubTitle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogHomeDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogHomeDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching there would make it return the parent
    // instead of the layout root that bind must receive.
    View root = inflater.inflate(R.layout.common_dialog_home_device_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogHomeDeviceActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first. A null result breaks out with that value, so the
    // message after the block names exactly the lookup that failed.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a real child View of a ConstraintLayout, so it is found by ID like the
      // others, and a layout without it fails to bind.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonDialogHomeDeviceActivityBinding((ConstraintLayout) rootView, clTop,
          guideline, ivClose, ivImage, tvConfirm, tvSubTitle, tvTip, tvTitle);
    }
    // Only reached through a break; getResourceName converts the numeric ID into a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
