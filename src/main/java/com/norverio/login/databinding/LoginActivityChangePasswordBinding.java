/*
 * Turns the login_activity_change_password layout into a holder with typed references to its root
 * LinearLayout, three password edit texts, an info image view, the title bar and a confirm text
 * view. Both inflate overloads create the view tree and hand it to bind, which searches each child
 * by ID in declaration order. The first child that is absent ends the search with a
 * NullPointerException naming its ID. Only when all six are found is the holder built, with the
 * title bar wrapped in its own CommonTitleBarBinding.
 */
package com.norverio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.login.R;

public final class LoginActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etCurPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatImageView ivPasswordInfo;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private LoginActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etConfirmPassword, @NonNull AppCompatEditText etCurPassword, @NonNull AppCompatEditText etNewPassword, @NonNull AppCompatImageView ivPasswordInfo, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurPassword = etCurPassword;
    this.etNewPassword = etNewPassword;
    this.ivPasswordInfo = ivPasswordInfo;
    this.layoutTitle = layoutTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, leaving parent to supply layout params only; the
    // add below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run confirm, current, then new password, matching field order rather than
      // on-screen order; id tracks the one in progress.
      id = R.id.et_confirm_password;
      // The result is cast to AppCompatEditText on assignment, so a view of another class under
      // this ID throws ClassCastException instead of breaking out.
      AppCompatEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_cur_password;
      AppCompatEditText etCurPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      AppCompatEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.iv_password_info;
      AppCompatImageView ivPasswordInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordInfo == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // layout_title is found as a plain View and wrapped in a nested binding.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The three password edit texts share a type and sit next to each other, so swapping any of
      // these arguments would compile yet bind the wrong field; keep them in constructor order.
      return new LoginActivityChangePasswordBinding((LinearLayout) rootView, etConfirmPassword, etCurPassword, etNewPassword, ivPasswordInfo, binding_layoutTitle, tvConfirm);
    }
    // Example: if all three edit texts are found but iv_password_info is not, id holds
    // R.id.iv_password_info and the title bar and confirm view are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
