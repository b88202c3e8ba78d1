/*
 * Turns the login_activity_change_nick_name layout into a holder with typed references to its root
 * LinearLayout, the nickname edit text, a clear image view, the title bar and two text views.
 * inflate builds the view tree and passes it to bind, which looks up each child by ID in the order
 * the fields are declared. The first missing child ends the search with a NullPointerException
 * naming its ID; when all five are found, the holder is constructed with the title bar wrapped in
 * a CommonTitleBarBinding.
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

public final class LoginActivityChangeNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etNickName;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvNickNameTip;

  private LoginActivityChangeNickNameBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etNickName, @NonNull AppCompatImageView ivClear, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvNickNameTip) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.ivClear = ivClear;
    this.layoutTitle = layoutTitle;
    this.tvConfirm = tvConfirm;
    this.tvNickNameTip = tvNickNameTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityChangeNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityChangeNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the add below is the attach step and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_change_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityChangeNickNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every step stores its ID in id before the search, and a null result breaks out at once,
      // skipping all later children.
      id = R.id.et_nick_name;
      AppCompatEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      // The assignment casts to AppCompatImageView, so a view of another class under iv_clear
      // throws ClassCastException rather than reaching the break.
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar is located as a plain View and converted into a nested
      // CommonTitleBarBinding.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_tip;
      AppCompatTextView tvNickNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameTip == null) {
        break missingId;
      }

      // tvConfirm and tvNickNameTip share a type, so their argument order must match the
      // constructor; the cast needs a LinearLayout root.
      return new LoginActivityChangeNickNameBinding((LinearLayout) rootView, etNickName, ivClear, binding_layoutTitle, tvConfirm, tvNickNameTip);
    }
    // Example: if everything through tv_confirm is found but tv_nick_name_tip is missing, id holds
    // R.id.tv_nick_name_tip and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
