/*
 * Gives typed access to the ten child views of the common_dialog_input_select layout: an editable
 * field, a single selectable row with a title and content text, action texts, a title and two line
 * views. Inflation goes through inflate, which always hands the inflated root to bind, and bind
 * can also wrap a root that was inflated by other means. bind checks the children one at a time in
 * a fixed order; the first missing id aborts it with an exception naming that id, and the private
 * constructor runs only when every view was found.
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

public final class CommonDialogInputSelectBinding implements ViewBinding {
  /**
   * The ConstraintLayout root handed back by getRoot(); fixed for the life of the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContentTitle;

  @NonNull
  public final AppCompatTextView tvSelectContent;

  @NonNull
  public final AppCompatTextView tvSelectTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final View vMiddleLine;

  private CommonDialogInputSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull LinearLayout layoutSelect,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvContentTitle, @NonNull AppCompatTextView tvSelectContent,
      @NonNull AppCompatTextView tvSelectTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View vDividerLine, @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.layoutSelect = layoutSelect;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContentTitle = tvContentTitle;
    this.tvSelectContent = tvSelectContent;
    this.tvSelectTitle = tvSelectTitle;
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
  public static CommonDialogInputSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root receives no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogInputSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root rather than parent;
    // parent is used only to build layout parameters.
    View root = inflater.inflate(R.layout.common_dialog_input_select, parent, false);
    // When attachToParent is true a null parent makes addView fail, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogInputSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Example: if et_content is found but layout_select is not, id is R.id.layout_select at the
    // break and the message names layout_select; later ids are never looked up.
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

      id = R.id.tv_select_title;
      AppCompatTextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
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

      // Each local passed here is non-null because every null result left the block earlier; the
      // root must be a ConstraintLayout or the cast throws ClassCastException.
      return new CommonDialogInputSelectBinding((ConstraintLayout) rootView, etContent, layoutSelect,
          tvCancel, tvConfirm, tvContentTitle, tvSelectContent, tvSelectTitle, tvTitle,
          vDividerLine, vMiddleLine);
    }
    // getResourceName turns the id left from the failing lookup into a package:type/entry name,
    // and throws Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
