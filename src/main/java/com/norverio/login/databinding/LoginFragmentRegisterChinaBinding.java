/*
 * Gives typed access to the fifteen views of the login_fragment_register_china layout, whose root
 * is a ConstraintLayout rather than a LinearLayout. inflate builds the tree from that layout and
 * passes its root to bind. bind resolves four edit texts, one Group, four image views and six text
 * views in declaration order, then builds the object. Either all fifteen are found or bind throws
 * with the name of the first missing one, so no field is ever null.
 */
package com.norverio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.login.R;

public final class LoginFragmentRegisterChinaBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so hiding or
   * showing groupInstaller changes all of them at once, not just a single view.
   */
  @NonNull
  public final Group groupInstaller;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivPasswordInfo;

  @NonNull
  public final AppCompatImageView ivPrivacy;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvInstallerTip;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvRegister;

  @NonNull
  public final AppCompatTextView tvRole;

  @NonNull
  public final AppCompatTextView tvSend;

  /**
   * Private so instances come only from bind; with this many same-typed parameters, a reordering
   * at the call site would compile but put views in the wrong fields.
   */
  private LoginFragmentRegisterChinaBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etAccount, @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etVerificationCode, @NonNull Group groupInstaller, @NonNull AppCompatImageView ivAgree, @NonNull AppCompatImageView ivEye, @NonNull AppCompatImageView ivPasswordInfo, @NonNull AppCompatImageView ivPrivacy, @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvInstallerTip, @NonNull AppCompatTextView tvPrivacy, @NonNull AppCompatTextView tvRegister, @NonNull AppCompatTextView tvRole, @NonNull AppCompatTextView tvSend) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.groupInstaller = groupInstaller;
    this.ivAgree = ivAgree;
    this.ivEye = ivEye;
    this.ivPasswordInfo = ivPasswordInfo;
    this.ivPrivacy = ivPrivacy;
    this.tvAgreement = tvAgreement;
    this.tvInstallerTip = tvInstallerTip;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
    this.tvRole = tvRole;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentRegisterChinaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout_ attributes are not turned into LayoutParams and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentRegisterChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply LayoutParams for
    // the root while attaching is done separately; a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.login_fragment_register_china, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentRegisterChinaBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so after a break id names the missing view. If
    // group_installer is absent, the ten views after it are skipped and group_installer is
    // reported.
    missingId: {
      id = R.id.et_account;
      // The generic return adapts to the declared type; a view of another class with this id
      // throws ClassCastException here instead of the missing-view error.
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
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

      id = R.id.group_installer;
      Group groupInstaller = ViewBindings.findChildViewById(rootView, id);
      if (groupInstaller == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      AppCompatImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_password_info;
      AppCompatImageView ivPasswordInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordInfo == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      AppCompatImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_installer_tip;
      AppCompatTextView tvInstallerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallerTip == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_role;
      AppCompatTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new LoginFragmentRegisterChinaBinding((ConstraintLayout) rootView, etAccount, etPassword, etPhone, etVerificationCode, groupInstaller, ivAgree, ivEye, ivPasswordInfo, ivPrivacy, tvAgreement, tvInstallerTip, tvPrivacy, tvRegister, tvRole, tvSend);
    }
    // The numeric id becomes its resource name for the message; a NullPointerException here
    // reports a layout missing a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
