/*
 * Turns the login_activity_change_phone layout into a holder with typed references to its root
 * LinearLayout, the phone and verification-code edit texts, the title bar and two text views.
 * inflate builds the view tree and passes it to bind, which looks each child up by ID in the order
 * the fields are declared. The first child not found ends the search with a NullPointerException
 * naming its ID; when all five are present the holder is constructed, with the title bar wrapped
 * in a CommonTitleBarBinding.
 */
package com.norverio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.login.R;

public final class LoginActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvSend;

  private LoginActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etVerificationCode, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvSend) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.layoutTitle = layoutTitle;
    this.tvConfirm = tvConfirm;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the add below is the only attach step and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityChangePhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it names the child that was absent.
      id = R.id.et_phone;
      // The generic lookup is cast to AppCompatEditText on assignment, so a view of another class
      // here throws ClassCastException rather than breaking out.
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      AppCompatEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar is fetched as a plain View and converted into a nested
      // CommonTitleBarBinding.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The two edit texts and the two text views share types, so argument order must match the
      // constructor or fields would be bound crosswise without a compile error.
      return new LoginActivityChangePhoneBinding((LinearLayout) rootView, etPhone, etVerificationCode, binding_layoutTitle, tvConfirm, tvSend);
    }
    // Example: if et_phone is found but et_verification_code is not, id holds
    // R.id.et_verification_code and no later child is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
