/*
 * Binds the common_dialog_selecte_cancel layout, resolving one image view, two linear layouts and
 * three text views into public final fields under a ConstraintLayout root. The two inflate
 * overloads inflate the layout and then call bind, and bind can also be given an existing view
 * directly. It builds an instance only when every one of the six ids is found, and otherwise
 * throws an exception that names the first missing id.
 */
package com.norverio.common.databinding;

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

import com.norverio.common.R;

public final class CommonDialogSelecteCancelBinding implements ViewBinding {
  /**
   * Exposed through getRoot; because bind casts the incoming view to ConstraintLayout, the root of
   * the layout has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only image view in this binding; llSelect and llBottom are LinearLayouts, and the rest are
   * text views.
   */
  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance passes through bind, which has already null-checked each argument.
   */
  private CommonDialogSelecteCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llSelect, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llBottom = llBottom;
    this.llSelect = llSelect;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogSelecteCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogSelecteCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so inflate returns the inflated root itself and
    // the parent only contributes layout params.
    View root = inflater.inflate(R.layout.common_dialog_selecte_cancel, parent, false);
    // With true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogSelecteCancelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is assigned before each lookup in the order iv_select, ll_bottom, ll_select, tv_cancel,
    // tv_confirm, tv_title; for example, if ll_select is absent, the break happens there and id
    // still holds ll_select.
    missingId: {
      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a rootView that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new CommonDialogSelecteCancelBinding((ConstraintLayout) rootView, ivSelect, llBottom,
          llSelect, tvCancel, tvConfirm, tvTitle);
    }
    // Resolves the id to its package:id/entry name so that the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
