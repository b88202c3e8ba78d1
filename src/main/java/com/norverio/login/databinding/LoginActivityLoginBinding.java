/*
 * Binds the nine views of the sign-in layout. All of them are plain widgets found directly under
 * the root, with no nested title-bar binding. inflate turns R.layout.login_activity_login into a
 * view tree and passes its root to bind. bind looks up et_account through tv_visitor in order and
 * returns an instance only when all nine are found; otherwise it throws for the first missing id.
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

import com.norverio.login.R;

public final class LoginActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etAccount and etPassword share a type, so only the constructor argument order keeps them
   * apart.
   */
  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvNode;

  @NonNull
  public final AppCompatTextView tvRegister;

  @NonNull
  public final AppCompatTextView tvSmsCodeLogin;

  @NonNull
  public final AppCompatTextView tvVisitor;

  /**
   * Stores references only and performs no lookups, so instances are created only through bind.
   */
  private LoginActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etAccount, @NonNull AppCompatEditText etPassword, @NonNull AppCompatImageView ivEye, @NonNull AppCompatTextView tvForgetPassword, @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvNode, @NonNull AppCompatTextView tvRegister, @NonNull AppCompatTextView tvSmsCodeLogin, @NonNull AppCompatTextView tvVisitor) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivEye = ivEye;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvNode = tvNode;
    this.tvRegister = tvRegister;
    this.tvSmsCodeLogin = tvSmsCodeLogin;
    this.tvVisitor = tvVisitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here, and inflation itself never attaches. If
    // attachToParent is true with a null parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.login_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: store the id, search under rootView, break on null.
    // The last value assigned to id before a break is the missing view.
    missingId: {
      id = R.id.et_account;
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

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

      id = R.id.tv_forget_password;
      AppCompatTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_node;
      AppCompatTextView tvNode = ViewBindings.findChildViewById(rootView, id);
      if (tvNode == null) {
        break missingId;
      }

      id = R.id.tv_register;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_login;
      AppCompatTextView tvSmsCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_visitor;
      AppCompatTextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      // All nine lookups have succeeded to reach here; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new LoginActivityLoginBinding((LinearLayout) rootView, etAccount, etPassword, ivEye, tvForgetPassword, tvLogin, tvNode, tvRegister, tvSmsCodeLogin, tvVisitor);
    }
    // If et_account and et_password are present but iv_eye is not, the third lookup breaks, id
    // holds R.id.iv_eye, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
