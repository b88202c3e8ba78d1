/*
 * Binds the change password screen's layout, main_activity_change_password, to typed references.
 * The inflate overloads build the tree and call bind, which looks up nine required children in a
 * fixed order: three edit fields, an image view, the title bar, and four text views. It passes
 * them to the private constructor. The first lookup that returns null stops binding with a
 * NullPointerException naming that view, so every field of a returned binding is non-null. The
 * title bar is wrapped in its own CommonTitleBarBinding.
 */
package com.norverio.main.databinding;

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
import com.norverio.main.R;

/**
 * Instances come only from bind, and each field is assigned once in the private constructor.
 */
public final class MainActivityChangePasswordBinding implements ViewBinding {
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

  @NonNull
  public final AppCompatTextView tvConfirmPasswordTip;

  @NonNull
  public final AppCompatTextView tvCurPasswordTip;

  @NonNull
  public final AppCompatTextView tvNewPasswordTip;

  /**
   * Copies views that bind has already found and checked, and does no lookups of its own.
   */
  private MainActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etConfirmPassword, @NonNull AppCompatEditText etCurPassword,
      @NonNull AppCompatEditText etNewPassword, @NonNull AppCompatImageView ivPasswordInfo,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvConfirmPasswordTip,
      @NonNull AppCompatTextView tvCurPasswordTip,
      @NonNull AppCompatTextView tvNewPasswordTip) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurPassword = etCurPassword;
    this.etNewPassword = etNewPassword;
    this.ivPasswordInfo = ivPasswordInfo;
    this.layoutTitle = layoutTitle;
    this.tvConfirm = tvConfirm;
    this.tvConfirmPasswordTip = tvConfirmPasswordTip;
    this.tvCurPasswordTip = tvCurPasswordTip;
    this.tvNewPasswordTip = tvNewPasswordTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-generated
   * LayoutParams.
   */
  @NonNull
  public static MainActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and attaching is deferred to the check below. That
    // check throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.main_activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, but that root must be a LinearLayout, or the final
   * cast throws ClassCastException after all nine lookups pass.
   */
  @NonNull
  public static MainActivityChangePasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error message.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the failing view. For
    // example, if et_confirm_password and et_cur_password are found but et_new_password is not,
    // the third check breaks and the message names et_new_password. When several views are
    // missing, only the earliest one in this order is reported.
    missingId: {
      id = R.id.et_confirm_password;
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

      // The title view is wrapped only after its null check, so CommonTitleBarBinding.bind never
      // gets null, and exceptions inside that call propagate directly.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_password_tip;
      AppCompatTextView tvConfirmPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_cur_password_tip;
      AppCompatTextView tvCurPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_new_password_tip;
      AppCompatTextView tvNewPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordTip == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new MainActivityChangePasswordBinding((LinearLayout) rootView, etConfirmPassword,
          etCurPassword, etNewPassword, ivPasswordInfo, binding_layoutTitle, tvConfirm,
          tvConfirmPasswordTip, tvCurPasswordTip, tvNewPasswordTip);
    }
    // getResourceName turns the stored id into a package:type/entry name, such as one ending in
    // id/et_new_password, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
