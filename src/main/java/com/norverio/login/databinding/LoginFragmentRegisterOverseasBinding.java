/*
 * Binds the views of the overseas registration layout to typed fields, so callers reach them
 * without looking each one up. The inflate methods build the layout and hand its root to bind.
 * bind finds every required child by id and passes them all to the private constructor, so no
 * object is made unless all of them are found. A binding holds only the views it was given and
 * keeps no other state. getRoot returns the layout's root, which bind expects to be a
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.login.R;

/**
 * Final and made only through bind, so every public view field is set once and stays non-null for
 * the life of the binding.
 */
public final class LoginFragmentRegisterOverseasBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  /**
   * A ConstraintLayout Group, looked up like the other views; setting its visibility applies to
   * the views it references in the layout.
   */
  @NonNull
  public final Group groupInstaller;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final AppCompatImageView ivAgreeMail;

  @NonNull
  public final AppCompatImageView ivEmailInfo;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivPasswordInfo;

  @NonNull
  public final AppCompatImageView ivPrivacy;

  @NonNull
  public final LinearLayout llAgreeMail;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvInstallerTip;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvRegister;

  @NonNull
  public final AppCompatTextView tvRole;

  @NonNull
  public final AppCompatTextView tvTimeZone;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the arguments are stored as given with no further checks.
   */
  private LoginFragmentRegisterOverseasBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etAccount, @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etPassword, @NonNull Group groupInstaller, @NonNull AppCompatImageView ivAgree, @NonNull AppCompatImageView ivAgreeMail, @NonNull AppCompatImageView ivEmailInfo, @NonNull AppCompatImageView ivEye, @NonNull AppCompatImageView ivPasswordInfo, @NonNull AppCompatImageView ivPrivacy, @NonNull LinearLayout llAgreeMail, @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvCountry, @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvInstallerTip, @NonNull AppCompatTextView tvPrivacy, @NonNull AppCompatTextView tvRegister, @NonNull AppCompatTextView tvRole, @NonNull AppCompatTextView tvTimeZone) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.groupInstaller = groupInstaller;
    this.ivAgree = ivAgree;
    this.ivAgreeMail = ivAgreeMail;
    this.ivEmailInfo = ivEmailInfo;
    this.ivEye = ivEye;
    this.ivPasswordInfo = ivPasswordInfo;
    this.ivPrivacy = ivPrivacy;
    this.llAgreeMail = llAgreeMail;
    this.tvAgreement = tvAgreement;
    this.tvCountry = tvCountry;
    this.tvEmail = tvEmail;
    this.tvInstallerTip = tvInstallerTip;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
    this.tvRole = tvRole;
    this.tvTimeZone = tvTimeZone;
  }

  /**
   * Returns the same root every time; this is the view a fragment or activity shows as its
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; the same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static LoginFragmentRegisterOverseasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root by hand only when attachToParent
   * is true, so parent must be non-null in that case or addView fails. Either way bind runs on the
   * new root, so a layout that lacks a required id throws here.
   */
  @NonNull
  public static LoginFragmentRegisterOverseasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the root, while a non-null parent still
    // gives the root matching layout parameters.
    View root = inflater.inflate(R.layout.login_fragment_register_overseas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and records in id the one being
   * tried. The labelled block lets any missing view break out to a single error path, and reaching
   * its end means all of them were found. rootView must be a ConstraintLayout, as the final cast
   * assumes.
   */
  @NonNull
  public static LoginFragmentRegisterOverseasBinding bind(@NonNull View rootView) {
    // Holds the id of the view looked up last, so after a break it names the first view that was
    // missing.
    int id;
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

      id = R.id.ll_agree_mail;
      LinearLayout llAgreeMail = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeMail == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_country;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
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

      id = R.id.tv_time_zone;
      AppCompatTextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      // Every lookup succeeded, so all arguments here are non-null.
      return new LoginFragmentRegisterOverseasBinding((ConstraintLayout) rootView, etAccount, etEmail, etPassword, groupInstaller, ivAgree, ivAgreeMail, ivEmailInfo, ivEye, ivPasswordInfo, ivPrivacy, llAgreeMail, tvAgreement, tvCountry, tvEmail, tvInstallerTip, tvPrivacy, tvRegister, tvRole, tvTimeZone);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes bind fail with this exception instead of leaving a null field behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
