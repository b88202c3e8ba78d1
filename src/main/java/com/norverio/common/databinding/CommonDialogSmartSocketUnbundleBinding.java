/*
 * Binds the common_dialog_smart_socket_unbundle layout, turning one edit text, five text views and
 * two plain views into public final fields under a ConstraintLayout root. Either inflate overload
 * inflates the layout and passes its root to bind; bind can also be called on a view that is
 * already inflated. bind looks the eight ids up once in a fixed order and returns an instance only
 * if all are present, so no field of a returned object is ever null. A missing id ends the search
 * and raises an exception that carries its resource name.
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

public final class CommonDialogSmartSocketUnbundleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to this type, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view in this binding; its text is read or set directly through this field.
   */
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Both lines are plain View, so only View methods apply to them unless the caller casts.
   */
  @NonNull
  public final View vDividerLine;

  @NonNull
  public final View vMiddleLine;

  /**
   * Private; bind is the sole caller and passes only views it has already checked for null.
   */
  private CommonDialogSmartSocketUnbundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvType,
      @NonNull View vDividerLine, @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.vDividerLine = vDividerLine;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogSmartSocketUnbundleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the root has no
    // parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogSmartSocketUnbundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the return value is the new root and not the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.common_dialog_smart_socket_unbundle, parent, false);
    // attachToParent true is only valid with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogSmartSocketUnbundleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order et_content, tv_cancel, tv_confirm, tv_tip, tv_title, tv_type,
    // v_divider_line, v_middle_line; id is set before each one, so when several views are missing
    // the message names the earliest in this list.
    missingId: {
      id = R.id.et_content;
      // findChildViewById searches the views under rootView; a null result means the view passed
      // in does not contain this id.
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

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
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

      // Reached only when all eight views were found; the ConstraintLayout cast fails with
      // ClassCastException for any other root type.
      return new CommonDialogSmartSocketUnbundleBinding((ConstraintLayout) rootView, etContent,
          tvCancel, tvConfirm, tvTip, tvTitle, tvType, vDividerLine, vMiddleLine);
    }
    // Converts the id into its package:id/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
