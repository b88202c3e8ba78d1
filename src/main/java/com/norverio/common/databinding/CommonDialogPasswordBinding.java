/*
 * Binds the password dialog layout to typed fields under a ConstraintLayout root: the input field
 * and its eye icon, an error row and error text, the tip, the title and two actions. inflate loads
 * the layout and hands the root to bind, which looks the eight views up in order. It returns a
 * binding only when every one was found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.norverio.common.databinding;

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

import com.norverio.common.R;

/**
 * Holds the views of common_dialog_password: title, tip, password field with its eye icon, error
 * line and actions.
 */
public final class CommonDialogPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivEye;

  /**
   * Typed as a LinearLayout, so only container methods apply; the error text itself is the
   * separate tipError field.
   */
  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final AppCompatTextView tipError;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private CommonDialogPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatImageView ivEye,
      @NonNull LinearLayout layoutError, @NonNull AppCompatTextView tipError,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivEye = ivEye;
    this.layoutError = layoutError;
    this.tipError = tipError;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no LayoutParams from a container until it is
    // later added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens in exactly one place: the addView
    // below, and only when attachToParent is true. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogPasswordBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // The labelled block turns eight null checks into one error path: a break skips the return and
    // leaves id at the view not found. For example, with layout_error absent, the password field
    // and eye icon were found, and tip_error onward is not searched.
    missingId: {
      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.tip_error;
      AppCompatTextView tipError = ViewBindings.findChildViewById(rootView, id);
      if (tipError == null) {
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

      // Casts the root to ConstraintLayout, so the layout must keep that root type or this throws
      // ClassCastException.
      return new CommonDialogPasswordBinding((ConstraintLayout) rootView, etPassword, ivEye,
          layoutError, tipError, tvCancel, tvConfirm, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
