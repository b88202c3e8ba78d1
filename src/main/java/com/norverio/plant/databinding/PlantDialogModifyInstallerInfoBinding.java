/*
 * Inflates or wraps the plant_dialog_modify_installer_info layout and exposes its ConstraintLayout
 * root together with fifteen child views: a nested ConstraintLayout, one editable text field, ten
 * text views and three plain Views. Both inflate methods finish in bind, which searches the root's
 * descendants for each id in a fixed order. It constructs the binding only if no view is missing.
 * Callers then read or change the widgets through the public final fields, and the class keeps no
 * other state.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantDialogModifyInstallerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  /**
   * The only editable widget among the fields; every other text field is an AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCodeTip;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvCompanyTip;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvEmailTip;

  @NonNull
  public final AppCompatTextView tvQuery;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * This and the next two fields are typed as plain View, so bind accepts any widget class under
   * their ids, and callers get only the View API without a cast.
   */
  @NonNull
  public final View vDividerLine;

  @NonNull
  public final View vMiddleLine;

  @NonNull
  public final View viewQuery;

  private PlantDialogModifyInstallerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvCodeTip,
      @NonNull AppCompatTextView tvCompany, @NonNull AppCompatTextView tvCompanyTip,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvEmailTip, @NonNull AppCompatTextView tvQuery,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle,
      @NonNull View vDividerLine, @NonNull View vMiddleLine, @NonNull View viewQuery) {
    this.rootView = rootView;
    this.clData = clData;
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvCodeTip = tvCodeTip;
    this.tvCompany = tvCompany;
    this.tvCompanyTip = tvCompanyTip;
    this.tvConfirm = tvConfirm;
    this.tvEmail = tvEmail;
    this.tvEmailTip = tvEmailTip;
    this.tvQuery = tvQuery;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vDividerLine = vDividerLine;
    this.vMiddleLine = vMiddleLine;
    this.viewQuery = viewQuery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantDialogModifyInstallerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that is not attached to a parent; the caller places getRoot()
    // itself, e.g. as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantDialogModifyInstallerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps it from
    // attaching; addView below does that instead. parent must be non-null whenever attachToParent
    // is true, or addView fails.
    View root = inflater.inflate(R.layout.plant_dialog_modify_installer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantDialogModifyInstallerInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in the same order as the constructor parameters and leave the block at the first
    // null, so with two views missing only the earlier one is reported; e.g. with both et_content
    // and tv_title absent, the error names et_content.
    missingId: {
      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_code_tip;
      AppCompatTextView tvCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_company;
      AppCompatTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_tip;
      AppCompatTextView tvCompanyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTip == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_tip;
      AppCompatTextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.tv_query;
      AppCompatTextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = R.id.v_middle_line;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      id = R.id.view_query;
      View viewQuery = ViewBindings.findChildViewById(rootView, id);
      if (viewQuery == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen lookups succeed, so a layout whose root is
      // not a ConstraintLayout fails here with a ClassCastException rather than the missing-view
      // message.
      return new PlantDialogModifyInstallerInfoBinding((ConstraintLayout) rootView, clData,
          etContent, tvCancel, tvCodeTip, tvCompany, tvCompanyTip, tvConfirm, tvEmail, tvEmailTip,
          tvQuery, tvTip, tvTitle, vDividerLine, vMiddleLine, viewQuery);
    }
    // id still holds the failed lookup's value; e.g. if cl_data through tv_query are all found and
    // tv_tip is not, getResourceName turns tv_tip's id into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
