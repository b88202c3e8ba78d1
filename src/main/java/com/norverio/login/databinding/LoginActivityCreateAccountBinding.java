/*
 * Collects typed references to the twenty views of the create-account layout and checks that all
 * of them exist. The one-argument inflate delegates to the three-argument one, which inflates
 * R.layout.login_activity_create_account and passes the root to bind. bind searches the ids in
 * alphabetical order, stops at the first one not found and throws. Otherwise it passes every
 * result, plus the title-bar binding, to the private constructor. Construction only happens after
 * every lookup succeeds, so callers can use any field without null checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.ConstraintStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.login.R;

public final class LoginActivityCreateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references in the layout, so
   * each of the three groups here toggles a set of views rather than a single widget.
   */
  @NonNull
  public final Group groupCn;

  @NonNull
  public final Group groupEn;

  @NonNull
  public final Group groupVerification;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final AppCompatImageView ivAgreeMail;

  @NonNull
  public final AppCompatImageView ivEmailInfo;

  @NonNull
  public final AppCompatImageView ivPasswordInfo;

  @NonNull
  public final ConstraintStateLayout layoutStatus;

  /**
   * Nested binding for the included title bar; the views inside that include are not fields of
   * this class.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvAgreeMail;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvCreate;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView tvTimeZone;

  /**
   * Typed only as View, so nothing beyond View methods is available on it without a cast.
   */
  @NonNull
  public final View vAgree;

  /**
   * Several parameters share a type, such as the five AppCompatEditText fields, so the argument
   * order used in bind must match this signature exactly. Swapping etEmail and etPassword there
   * would still compile and silently bind each field to the other view.
   */
  private LoginActivityCreateAccountBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etAccount, @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etVerificationCode, @NonNull Group groupCn, @NonNull Group groupEn, @NonNull Group groupVerification, @NonNull AppCompatImageView ivAgree, @NonNull AppCompatImageView ivAgreeMail, @NonNull AppCompatImageView ivEmailInfo, @NonNull AppCompatImageView ivPasswordInfo, @NonNull ConstraintStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvAgreeMail, @NonNull AppCompatTextView tvCountry, @NonNull AppCompatTextView tvCreate, @NonNull AppCompatTextView tvSend, @NonNull AppCompatTextView tvTimeZone, @NonNull View vAgree) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.groupCn = groupCn;
    this.groupEn = groupEn;
    this.groupVerification = groupVerification;
    this.ivAgree = ivAgree;
    this.ivAgreeMail = ivAgreeMail;
    this.ivEmailInfo = ivEmailInfo;
    this.ivPasswordInfo = ivPasswordInfo;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.tvAgreeMail = tvAgreeMail;
    this.tvCountry = tvCountry;
    this.tvCreate = tvCreate;
    this.tvSend = tvSend;
    this.tvTimeZone = tvTimeZone;
    this.vAgree = vAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the XML root are not resolved against any
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the later addView does. A true attachToParent therefore needs
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.login_activity_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the id searched most recently, which is the missing one on a break.
    missingId: {
      id = R.id.et_account;
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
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

      id = R.id.group_cn;
      Group groupCn = ViewBindings.findChildViewById(rootView, id);
      if (groupCn == null) {
        break missingId;
      }

      id = R.id.group_en;
      Group groupEn = ViewBindings.findChildViewById(rootView, id);
      if (groupEn == null) {
        break missingId;
      }

      id = R.id.group_verification;
      Group groupVerification = ViewBindings.findChildViewById(rootView, id);
      if (groupVerification == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      AppCompatImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_agree_mail;
      AppCompatImageView ivAgreeMail = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeMail == null) {
        break missingId;
      }

      id = R.id.iv_email_info;
      AppCompatImageView ivEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailInfo == null) {
        break missingId;
      }

      id = R.id.iv_password_info;
      AppCompatImageView ivPasswordInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordInfo == null) {
        break missingId;
      }

      id = R.id.layout_status;
      ConstraintStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar is first found as a plain View and then wrapped, so a missing include is
      // reported under layout_title before CommonTitleBarBinding.bind runs.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_agree_mail;
      AppCompatTextView tvAgreeMail = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeMail == null) {
        break missingId;
      }

      id = R.id.tv_country;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_create;
      AppCompatTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_time_zone;
      AppCompatTextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.v_agree;
      View vAgree = ViewBindings.findChildViewById(rootView, id);
      if (vAgree == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown even though every child was found.
      return new LoginActivityCreateAccountBinding((LinearLayout) rootView, etAccount, etEmail, etPassword, etPhone, etVerificationCode, groupCn, groupEn, groupVerification, ivAgree, ivAgreeMail, ivEmailInfo, ivPasswordInfo, layoutStatus, binding_layoutTitle, tvAgreeMail, tvCountry, tvCreate, tvSend, tvTimeZone, vAgree);
    }
    // Only the first missing view is reported. If both et_phone and tv_send are absent, the break
    // happens at et_phone, so the message names only that id, with a resource name ending in
    // id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
