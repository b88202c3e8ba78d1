/*
 * Gives dialog code typed references to the common_dialog_input_custom_cost_select layout. The
 * layout combines an edit text with two parallel select rows, each with its own container, title
 * and content text, plus title, cancel and confirm texts and two line views. inflate creates the
 * tree without attaching it and feeds its root to bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks up the thirteen required IDs in a fixed order and constructs the binding
 * only if every one is found. The first ID not found stops the search and is reported by resource
 * name in a NullPointerException, so a layout edit that drops or renames any of these IDs fails at
 * bind time.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

public final class CommonDialogInputCustomCostSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final LinearLayout layoutSelect2;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContentTitle;

  @NonNull
  public final AppCompatTextView tvSelectContent;

  @NonNull
  public final AppCompatTextView tvSelectContent2;

  @NonNull
  public final AppCompatTextView tvSelectTitle;

  @NonNull
  public final AppCompatTextView tvSelectTitle2;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDividerLine;

  /**
   * 中间分割线
   */
  @NonNull
  public final View vMiddleLine;

  /**
   * Private so instances come only from bind, after all thirteen lookups have succeeded.
   */
  private CommonDialogInputCustomCostSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull LinearLayout layoutSelect,
      @NonNull LinearLayout layoutSelect2, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvContentTitle,
      @NonNull AppCompatTextView tvSelectContent, @NonNull AppCompatTextView tvSelectContent2,
      @NonNull AppCompatTextView tvSelectTitle, @NonNull AppCompatTextView tvSelectTitle2,
      @NonNull AppCompatTextView tvTitle, @NonNull View vDividerLine, @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.layoutSelect = layoutSelect;
    this.layoutSelect2 = layoutSelect2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContentTitle = tvContentTitle;
    this.tvSelectContent = tvSelectContent;
    this.tvSelectContent2 = tvSelectContent2;
    this.tvSelectTitle = tvSelectTitle;
    this.tvSelectTitle2 = tvSelectTitle2;
    this.tvTitle = tvTitle;
    this.vDividerLine = vDividerLine;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogInputCustomCostSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogInputCustomCostSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root instead of the parent. Attaching,
    // if requested, is done by addView below.
    View root = inflater.inflate(R.layout.common_dialog_input_custom_cost_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogInputCustomCostSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, and any null result breaks to the code after the
    // block with id unchanged. For example, if layout_select is found but layout_select2 is not,
    // the exception names layout_select2 and no later ID is checked.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      // The second select row has its own IDs, so a layout that keeps only one row fails here even
      // though the first row was found.
      id = R.id.layout_select2;
      LinearLayout layoutSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      AppCompatTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_content;
      AppCompatTextView tvSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectContent == null) {
        break missingId;
      }

      id = R.id.tv_select_content2;
      AppCompatTextView tvSelectContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectContent2 == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      AppCompatTextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_title2;
      AppCompatTextView tvSelectTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle2 == null) {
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

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new CommonDialogInputCustomCostSelectBinding((ConstraintLayout) rootView, etContent,
          layoutSelect, layoutSelect2, tvCancel, tvConfirm, tvContentTitle, tvSelectContent,
          tvSelectContent2, tvSelectTitle, tvSelectTitle2, tvTitle, vDividerLine, vMiddleLine);
    }
    // Only reached by a break; getResourceName turns the last assigned id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
