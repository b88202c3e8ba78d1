/*
 * Gives typed access to the eleven child views of the common_dialog_input_url2 layout: one
 * editable field, several text views including copy, text and url entries, action texts, a title
 * and two line views. The inflate methods load the layout and forward its root to bind, and bind
 * can also be used directly on an inflated root. bind resolves each child by id in a fixed order
 * and fails fast at the first id it cannot find, throwing with that id's resource name. Only a
 * root where all eleven children resolve produces a binding, and its fields are final after
 * construction.
 */
package com.norverio.common.databinding;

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

import com.norverio.common.R;

public final class CommonDialogInputUrl2Binding implements ViewBinding {
  /**
   * Private root returned by getRoot(); callers reach the children through the public fields
   * instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * tvCopy and tvCopyUrl are separate views with ids tv_copy and tv_copy_url, and bind requires
   * both.
   */
  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvCopyUrl;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUrl;

  @NonNull
  public final AppCompatTextView tvUrlTitle;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final View vMiddleLine;

  private CommonDialogInputUrl2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvCopy,
      @NonNull AppCompatTextView tvCopyUrl, @NonNull AppCompatTextView tvText,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUrl,
      @NonNull AppCompatTextView tvUrlTitle, @NonNull View vDividerLine, @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCopy = tvCopy;
    this.tvCopyUrl = tvCopyUrl;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
    this.tvUrlTitle = tvUrlTitle;
    this.vDividerLine = vDividerLine;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogInputUrl2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the layout's root-level layout attributes are not
    // applied until the root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogInputUrl2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false so it returns the layout root; with true it would
    // return parent, which bind could not wrap.
    View root = inflater.inflate(R.layout.common_dialog_input_url2, parent, false);
    // Attaching is done manually here, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogInputUrl2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Example: with every view present except tv_url, the first seven lookups pass, id is
    // R.id.tv_url at the break, and the message names tv_url; tv_url_title and the two line views
    // are not checked.
    missingId: {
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

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      AppCompatTextView tvCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.tv_url_title;
      AppCompatTextView tvUrlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlTitle == null) {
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

      // Runs only after all eleven lookups return non-null; the cast requires the root itself to
      // be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new CommonDialogInputUrl2Binding((ConstraintLayout) rootView, etContent, tvCancel,
          tvConfirm, tvCopy, tvCopyUrl, tvText, tvTitle, tvUrl, tvUrlTitle, vDividerLine,
          vMiddleLine);
    }
    // id is left at the id of the failed lookup; getResourceName resolves it to
    // package:type/entry, or throws Resources.NotFoundException if it cannot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
