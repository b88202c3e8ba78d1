/*
 * Gives typed access to the seven views of the login_dialog_change_password layout: two password
 * edit texts, two image views and three text views. inflate builds the tree from that layout and
 * hands the LinearLayout root to bind. bind finds each view by id and creates the object only if
 * all seven exist.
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

public final class LoginDialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCancel and btnOk are typed as text views, not Button instances, so only TextView APIs are
   * available on them.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final AppCompatEditText etPassword1;

  @NonNull
  public final AppCompatEditText etPassword2;

  @NonNull
  public final AppCompatImageView ivEye1;

  @NonNull
  public final AppCompatImageView ivEye2;

  @NonNull
  public final AppCompatTextView txtMsg;

  private LoginDialogChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnOk, @NonNull AppCompatEditText etPassword1, @NonNull AppCompatEditText etPassword2, @NonNull AppCompatImageView ivEye1, @NonNull AppCompatImageView ivEye2, @NonNull AppCompatTextView txtMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.ivEye1 = ivEye1;
    this.ivEye2 = ivEye2;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When requested, the view is attached by hand after inflation, so a true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.login_dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search so that, after a break, it still names the missing view. With
    // et_password2 absent, the image views and txtMsg are skipped and et_password2 is reported.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_password1;
      AppCompatEditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.et_password2;
      AppCompatEditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.iv_eye1;
      AppCompatImageView ivEye1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEye1 == null) {
        break missingId;
      }

      id = R.id.iv_eye2;
      AppCompatImageView ivEye2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEye2 == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      AppCompatTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new LoginDialogChangePasswordBinding((LinearLayout) rootView, btnCancel, btnOk, etPassword1, etPassword2, ivEye1, ivEye2, txtMsg);
    }
    // The resource name, not the raw integer, goes into the message so the failing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
