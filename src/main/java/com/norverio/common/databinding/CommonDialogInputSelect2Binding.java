/*
 * Gives typed access to the thirteen child views of the common_dialog_input_select2 layout: one
 * editable field, two selectable rows each with a title and a content text, action texts, a title
 * and two plain line views. The two inflate methods load the layout and pass its root to bind,
 * while bind can also be called on a root inflated elsewhere. bind looks up each child by id in a
 * fixed order, stops at the first one not found and throws with that id's resource name; only when
 * all thirteen are found does it call the private constructor. Every field is final, so the
 * binding never switches to other views after construction.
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

public final class CommonDialogInputSelect2Binding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the layout's own root, not the parent passed to inflate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  /**
   * layoutSelect and layoutSelect2 are typed LinearLayout, so the views with those ids must be
   * LinearLayout or a subclass for bind to succeed.
   */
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

  @NonNull
  public final View vMiddleLine;

  private CommonDialogInputSelect2Binding(@NonNull ConstraintLayout rootView,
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
  public static CommonDialogInputSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the returned root has no layout parameters
    // from a parent until one is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogInputSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately left out of the inflater call, because with attach it would
    // return parent, and bind must receive the inflated layout root.
    View root = inflater.inflate(R.layout.common_dialog_input_select2, parent, false);
    // Only here is the root added to parent, so parent must not be null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogInputSelect2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Worked case: if et_content and layout_select are present but layout_select2 is missing, id
    // equals R.id.layout_select2 at the break and the thrown message names layout_select2. Because
    // the order is fixed, a layout missing both tv_cancel and tv_title reports tv_cancel.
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

      // Both select rows are required; a layout with only the first row fails here even though the
      // single-row binding would accept it.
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

      // The root cast needs rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here after every lookup has passed.
      return new CommonDialogInputSelect2Binding((ConstraintLayout) rootView, etContent,
          layoutSelect, layoutSelect2, tvCancel, tvConfirm, tvContentTitle, tvSelectContent,
          tvSelectContent2, tvSelectTitle, tvSelectTitle2, tvTitle, vDividerLine, vMiddleLine);
    }
    // Runs only when a lookup broke out of the block, so id names the missing view;
    // getResourceName throws Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
