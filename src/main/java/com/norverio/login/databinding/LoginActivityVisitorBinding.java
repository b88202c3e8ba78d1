/*
 * Gives typed access to the 23 named views of the login_activity_visitor layout, held next to the
 * LinearLayout root: five ConstraintLayout containers, six edit texts, four image views and eight
 * text views. inflate builds the tree from that layout and passes its root to bind. bind fetches
 * the views one by one in the order the fields are declared and passes them all to the private
 * constructor. No instance exists unless all 23 lookups succeed, so callers may use any field
 * without a null check.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.login.R;

public final class LoginActivityVisitorBinding implements ViewBinding {
  /**
   * The root of the inflated layout; kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once by the constructor, so it keeps pointing at the
   * view found during bind; holding the binding keeps all of these views reachable.
   */
  @NonNull
  public final ConstraintLayout clCompany;

  @NonNull
  public final ConstraintLayout clOwner;

  @NonNull
  public final ConstraintLayout clVisitorCompany;

  @NonNull
  public final ConstraintLayout clVisitorProfession;

  @NonNull
  public final ConstraintLayout clVisitorProfessionRemarks;

  @NonNull
  public final AppCompatEditText etVisitorCompany;

  @NonNull
  public final AppCompatEditText etVisitorEmail;

  @NonNull
  public final AppCompatEditText etVisitorEmailSms;

  @NonNull
  public final AppCompatEditText etVisitorName;

  @NonNull
  public final AppCompatEditText etVisitorPhone;

  @NonNull
  public final AppCompatEditText etVisitorProfessionRemarks;

  @NonNull
  public final AppCompatImageView ivAgreeVisitor;

  @NonNull
  public final AppCompatImageView ivCompany;

  @NonNull
  public final AppCompatImageView ivOwner;

  @NonNull
  public final AppCompatImageView ivVisitorPhone;

  @NonNull
  public final AppCompatTextView tvBackVisitor;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView tvVisitorCompany;

  @NonNull
  public final AppCompatTextView tvVisitorExperience;

  @NonNull
  public final AppCompatTextView tvVisitorNation;

  @NonNull
  public final AppCompatTextView tvVisitorOwner;

  @NonNull
  public final AppCompatTextView tvVisitorProfession;

  /**
   * Private so that instances come only from bind. The argument order must match the call at the
   * end of bind, because many parameters share a type and a swap would still compile.
   */
  private LoginActivityVisitorBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCompany, @NonNull ConstraintLayout clOwner, @NonNull ConstraintLayout clVisitorCompany, @NonNull ConstraintLayout clVisitorProfession, @NonNull ConstraintLayout clVisitorProfessionRemarks, @NonNull AppCompatEditText etVisitorCompany, @NonNull AppCompatEditText etVisitorEmail, @NonNull AppCompatEditText etVisitorEmailSms, @NonNull AppCompatEditText etVisitorName, @NonNull AppCompatEditText etVisitorPhone, @NonNull AppCompatEditText etVisitorProfessionRemarks, @NonNull AppCompatImageView ivAgreeVisitor, @NonNull AppCompatImageView ivCompany, @NonNull AppCompatImageView ivOwner, @NonNull AppCompatImageView ivVisitorPhone, @NonNull AppCompatTextView tvBackVisitor, @NonNull AppCompatTextView tvPolicy, @NonNull AppCompatTextView tvSend, @NonNull AppCompatTextView tvVisitorCompany, @NonNull AppCompatTextView tvVisitorExperience, @NonNull AppCompatTextView tvVisitorNation, @NonNull AppCompatTextView tvVisitorOwner, @NonNull AppCompatTextView tvVisitorProfession) {
    this.rootView = rootView;
    this.clCompany = clCompany;
    this.clOwner = clOwner;
    this.clVisitorCompany = clVisitorCompany;
    this.clVisitorProfession = clVisitorProfession;
    this.clVisitorProfessionRemarks = clVisitorProfessionRemarks;
    this.etVisitorCompany = etVisitorCompany;
    this.etVisitorEmail = etVisitorEmail;
    this.etVisitorEmailSms = etVisitorEmailSms;
    this.etVisitorName = etVisitorName;
    this.etVisitorPhone = etVisitorPhone;
    this.etVisitorProfessionRemarks = etVisitorProfessionRemarks;
    this.ivAgreeVisitor = ivAgreeVisitor;
    this.ivCompany = ivCompany;
    this.ivOwner = ivOwner;
    this.ivVisitorPhone = ivVisitorPhone;
    this.tvBackVisitor = tvBackVisitor;
    this.tvPolicy = tvPolicy;
    this.tvSend = tvSend;
    this.tvVisitorCompany = tvVisitorCompany;
    this.tvVisitorExperience = tvVisitorExperience;
    this.tvVisitorNation = tvVisitorNation;
    this.tvVisitorOwner = tvVisitorOwner;
    this.tvVisitorProfession = tvVisitorProfession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that inflate created or that was passed to bind.
    return rootView;
  }

  @NonNull
  public static LoginActivityVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating rather than passed to the inflater, so
    // bind always receives the layout's own root; when it is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.login_activity_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityVisitorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a jump to the shared error path below; id
    // is reassigned before each search, so after a break it holds the id that was missing.
    missingId: {
      id = R.id.cl_company;
      // findChildViewById takes its type from the variable, so a view with this id but of another
      // class fails here with a ClassCastException rather than the missing-view error.
      ConstraintLayout clCompany = ViewBindings.findChildViewById(rootView, id);
      if (clCompany == null) {
        break missingId;
      }

      id = R.id.cl_owner;
      ConstraintLayout clOwner = ViewBindings.findChildViewById(rootView, id);
      if (clOwner == null) {
        break missingId;
      }

      id = R.id.cl_visitor_company;
      ConstraintLayout clVisitorCompany = ViewBindings.findChildViewById(rootView, id);
      if (clVisitorCompany == null) {
        break missingId;
      }

      id = R.id.cl_visitor_profession;
      ConstraintLayout clVisitorProfession = ViewBindings.findChildViewById(rootView, id);
      if (clVisitorProfession == null) {
        break missingId;
      }

      id = R.id.cl_visitor_profession_remarks;
      ConstraintLayout clVisitorProfessionRemarks = ViewBindings.findChildViewById(rootView, id);
      if (clVisitorProfessionRemarks == null) {
        break missingId;
      }

      id = R.id.et_visitor_company;
      AppCompatEditText etVisitorCompany = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorCompany == null) {
        break missingId;
      }

      // The lookups stop at the first failure: if et_visitor_email were missing, the sixteen views
      // after it are never searched and the message names et_visitor_email alone.
      id = R.id.et_visitor_email;
      AppCompatEditText etVisitorEmail = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorEmail == null) {
        break missingId;
      }

      id = R.id.et_visitor_email_sms;
      AppCompatEditText etVisitorEmailSms = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorEmailSms == null) {
        break missingId;
      }

      id = R.id.et_visitor_name;
      AppCompatEditText etVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorName == null) {
        break missingId;
      }

      id = R.id.et_visitor_phone;
      AppCompatEditText etVisitorPhone = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorPhone == null) {
        break missingId;
      }

      id = R.id.et_visitor_profession_remarks;
      AppCompatEditText etVisitorProfessionRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorProfessionRemarks == null) {
        break missingId;
      }

      // The four image views are fetched next, then the eight text views; the order only affects
      // which id is reported when several are absent.
      id = R.id.iv_agree_visitor;
      AppCompatImageView ivAgreeVisitor = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeVisitor == null) {
        break missingId;
      }

      id = R.id.iv_company;
      AppCompatImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.iv_owner;
      AppCompatImageView ivOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivOwner == null) {
        break missingId;
      }

      id = R.id.iv_visitor_phone;
      AppCompatImageView ivVisitorPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorPhone == null) {
        break missingId;
      }

      id = R.id.tv_back_visitor;
      AppCompatTextView tvBackVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvBackVisitor == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // tv_send also appears in other layouts of this module; the search is limited to this root,
      // so the id resolves to this layout's view.
      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_visitor_company;
      AppCompatTextView tvVisitorCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorCompany == null) {
        break missingId;
      }

      id = R.id.tv_visitor_experience;
      AppCompatTextView tvVisitorExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorExperience == null) {
        break missingId;
      }

      id = R.id.tv_visitor_nation;
      AppCompatTextView tvVisitorNation = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNation == null) {
        break missingId;
      }

      id = R.id.tv_visitor_owner;
      AppCompatTextView tvVisitorOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorOwner == null) {
        break missingId;
      }

      id = R.id.tv_visitor_profession;
      AppCompatTextView tvVisitorProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorProfession == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null; the root cast requires the layout root
      // to be a LinearLayout and otherwise throws ClassCastException.
      return new LoginActivityVisitorBinding((LinearLayout) rootView, clCompany, clOwner, clVisitorCompany, clVisitorProfession, clVisitorProfessionRemarks, etVisitorCompany, etVisitorEmail, etVisitorEmailSms, etVisitorName, etVisitorPhone, etVisitorProfessionRemarks, ivAgreeVisitor, ivCompany, ivOwner, ivVisitorPhone, tvBackVisitor, tvPolicy, tvSend, tvVisitorCompany, tvVisitorExperience, tvVisitorNation, tvVisitorOwner, tvVisitorProfession);
    }
    // Converts the numeric id into its full resource name for the exception message. The
    // NullPointerException signals a layout that lacks a required view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
