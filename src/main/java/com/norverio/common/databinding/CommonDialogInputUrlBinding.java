/*
 * Inflates the common_dialog_input_url layout, or wraps a view that already holds it, and resolves
 * eighteen child views into public final fields: one edit text, fifteen text views and two plain
 * views. Both inflate overloads end in bind, and callers can also call bind directly on a view
 * they already have. bind looks each id up once in a fixed order and either builds the object with
 * all eighteen views present or throws. A constructed instance therefore never holds a null view,
 * and it keeps no state beyond these references and the root returned by getRoot.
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

public final class CommonDialogInputUrlBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the view it is given to
   * ConstraintLayout, so the root of the layout must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view here; every other field is a text view or a plain View, and all of them
   * are non-null once bind has succeeded.
   */
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * tvCopy to tvCopy4 come from ids tv_copy, tv_copy_2, tv_copy_3 and tv_copy_4, so the digit in
   * each field name matches the digit in its id.
   */
  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvCopy2;

  @NonNull
  public final AppCompatTextView tvCopy3;

  @NonNull
  public final AppCompatTextView tvCopy4;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUrl;

  /**
   * The numbered url fields use ids with an underscore before the digit (tv_url_2), while their
   * title fields use none (tv_url2_title); renaming an id in the layout has to keep to exactly
   * this spelling or bind will throw.
   */
  @NonNull
  public final AppCompatTextView tvUrl2;

  @NonNull
  public final AppCompatTextView tvUrl2Title;

  @NonNull
  public final AppCompatTextView tvUrl3;

  @NonNull
  public final AppCompatTextView tvUrl3Title;

  @NonNull
  public final AppCompatTextView tvUrl4;

  @NonNull
  public final AppCompatTextView tvUrl4Title;

  @NonNull
  public final AppCompatTextView tvUrlTitle;

  /**
   * vDividerLine and vMiddleLine are typed as plain View, so callers get only View methods on them
   * unless they cast.
   */
  @NonNull
  public final View vDividerLine;

  @NonNull
  public final View vMiddleLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private CommonDialogInputUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvCopy,
      @NonNull AppCompatTextView tvCopy2, @NonNull AppCompatTextView tvCopy3,
      @NonNull AppCompatTextView tvCopy4, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUrl, @NonNull AppCompatTextView tvUrl2,
      @NonNull AppCompatTextView tvUrl2Title, @NonNull AppCompatTextView tvUrl3,
      @NonNull AppCompatTextView tvUrl3Title, @NonNull AppCompatTextView tvUrl4,
      @NonNull AppCompatTextView tvUrl4Title, @NonNull AppCompatTextView tvUrlTitle,
      @NonNull View vDividerLine, @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCopy = tvCopy;
    this.tvCopy2 = tvCopy2;
    this.tvCopy3 = tvCopy3;
    this.tvCopy4 = tvCopy4;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
    this.tvUrl2 = tvUrl2;
    this.tvUrl2Title = tvUrl2Title;
    this.tvUrl3 = tvUrl3;
    this.tvUrl3Title = tvUrl3Title;
    this.tvUrl4 = tvUrl4;
    this.tvUrl4Title = tvUrl4Title;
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
  public static CommonDialogInputUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the returned root has no parent
    // and no layout params taken from one; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogInputUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent
    // and a given parent only supplies layout params; attaching is done by hand below so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.common_dialog_input_url, parent, false);
    // Passing true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogInputUrlBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is set before each lookup, so after a break it still names the absent view; checks run in
    // declaration order, so when several views are missing only the first is reported, e.g. with
    // tv_cancel and tv_title both absent the message names tv_cancel.
    missingId: {
      id = R.id.et_content;
      // findChildViewById searches the views under rootView for this id; null means the view being
      // bound does not contain it.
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

      id = R.id.tv_copy_2;
      AppCompatTextView tvCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy2 == null) {
        break missingId;
      }

      id = R.id.tv_copy_3;
      AppCompatTextView tvCopy3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy3 == null) {
        break missingId;
      }

      id = R.id.tv_copy_4;
      AppCompatTextView tvCopy4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy4 == null) {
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

      id = R.id.tv_url_2;
      AppCompatTextView tvUrl2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl2 == null) {
        break missingId;
      }

      id = R.id.tv_url2_title;
      AppCompatTextView tvUrl2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl2Title == null) {
        break missingId;
      }

      id = R.id.tv_url_3;
      AppCompatTextView tvUrl3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl3 == null) {
        break missingId;
      }

      id = R.id.tv_url3_title;
      AppCompatTextView tvUrl3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl3Title == null) {
        break missingId;
      }

      id = R.id.tv_url_4;
      AppCompatTextView tvUrl4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl4 == null) {
        break missingId;
      }

      id = R.id.tv_url4_title;
      AppCompatTextView tvUrl4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl4Title == null) {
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

      // Reached only when all eighteen lookups returned a view; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new CommonDialogInputUrlBinding((ConstraintLayout) rootView, etContent, tvCancel,
          tvConfirm, tvCopy, tvCopy2, tvCopy3, tvCopy4, tvTitle, tvUrl, tvUrl2, tvUrl2Title, tvUrl3,
          tvUrl3Title, tvUrl4, tvUrl4Title, tvUrlTitle, vDividerLine, vMiddleLine);
    }
    // Converts the numeric id into its package:id/entry resource name, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a wrong or incomplete layout fail at bind time
    // rather than later, at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
