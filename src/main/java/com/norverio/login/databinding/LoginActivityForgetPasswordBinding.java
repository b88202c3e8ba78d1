/*
 * Maps the forget-password layout to thirteen typed view fields and refuses to build when any is
 * missing. Callers either go through inflate, which inflates
 * R.layout.login_activity_forget_password and calls bind, or call bind on an existing root. bind
 * searches the ids one after another, turns the included title bar into a CommonTitleBarBinding,
 * and only then builds the instance through the private constructor. The first absent id ends the
 * search with a NullPointerException naming that view.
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

public final class LoginActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired with etPassword; both have the same type, so mixing them up in the constructor call
   * would not be caught at compile time.
   */
  @NonNull
  public final AppCompatEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  /**
   * ivConfirmPasswordEye and ivPasswordEye are distinct views found by distinct ids.
   */
  @NonNull
  public final AppCompatImageView ivConfirmPasswordEye;

  @NonNull
  public final AppCompatImageView ivPasswordEye;

  @NonNull
  public final AppCompatImageView ivPasswordInfo;

  /**
   * Holds the title bar's own binding rather than its root view.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvEmailTip;

  @NonNull
  public final AppCompatTextView tvPhoneTip;

  @NonNull
  public final AppCompatTextView tvSend;

  /**
   * Argument order here and in the call at the end of bind must agree, because the five edit texts
   * and the four text views are each interchangeable by type.
   */
  private LoginActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etConfirmPassword, @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etVerificationCode, @NonNull AppCompatImageView ivConfirmPasswordEye, @NonNull AppCompatImageView ivPasswordEye, @NonNull AppCompatImageView ivPasswordInfo, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvEmailTip, @NonNull AppCompatTextView tvPhoneTip, @NonNull AppCompatTextView tvSend) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.ivConfirmPasswordEye = ivConfirmPasswordEye;
    this.ivPasswordEye = ivPasswordEye;
    this.ivPasswordInfo = ivPasswordInfo;
    this.layoutTitle = layoutTitle;
    this.tvConfirm = tvConfirm;
    this.tvEmailTip = tvEmailTip;
    this.tvPhoneTip = tvPhoneTip;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place getRoot() in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so inflation never attaches; attaching is the separate addView below.
    View root = inflater.inflate(R.layout.login_activity_forget_password, parent, false);
    // Passing true with a null parent calls addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so on any break id identifies the view that could not
    // be found.
    missingId: {
      id = R.id.et_confirm_password;
      AppCompatEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      AppCompatEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_confirm_password_eye;
      AppCompatImageView ivConfirmPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPasswordEye == null) {
        break missingId;
      }

      id = R.id.iv_password_eye;
      AppCompatImageView ivPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordEye == null) {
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
      // A null layout_title breaks out before this call, so CommonTitleBarBinding.bind only ever
      // receives a non-null view.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_email_tip;
      AppCompatTextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.tv_phone_tip;
      AppCompatTextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout; any other root type fails here with
      // ClassCastException after all lookups pass.
      return new LoginActivityForgetPasswordBinding((LinearLayout) rootView, etConfirmPassword, etEmail, etPassword, etPhone, etVerificationCode, ivConfirmPasswordEye, ivPasswordEye, ivPasswordInfo, binding_layoutTitle, tvConfirm, tvEmailTip, tvPhoneTip, tvSend);
    }
    // Example: if et_confirm_password is found but et_email is not, id equals R.id.et_email here,
    // and the message is the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
