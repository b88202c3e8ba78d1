/*
 * Gives typed access to the title, message, two buttons and divider of the common alert dialog
 * layout, whose root is a CardView. Inflation builds the tree and passes its root to bind. bind
 * finds all five children by ID and builds the instance, or throws naming the first one that is
 * absent.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ModuleCommonAlertDialogBinding implements ViewBinding {
  /**
   * bind casts the given root to CardView, so any other root type fails with ClassCastException
   * after the lookups.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button dialogBtn;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View dialogBtnDivider;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final Button dialogNegativeBtn;

  @NonNull
  public final TextView tvDialogTitle;

  private ModuleCommonAlertDialogBinding(@NonNull CardView rootView, @NonNull Button dialogBtn,
      @NonNull View dialogBtnDivider, @NonNull TextView dialogContent,
      @NonNull Button dialogNegativeBtn, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.dialogBtn = dialogBtn;
    this.dialogBtnDivider = dialogBtnDivider;
    this.dialogContent = dialogContent;
    this.dialogNegativeBtn = dialogNegativeBtn;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommonAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommonAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here, and attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_common_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommonAlertDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null lookup exits this block with id set to that view's ID. If none is null, the
    // return inside runs and the throw below is skipped, so a partly built instance is never
    // created.
    missingId: {
      id = R.id.dialog_btn;
      Button dialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn == null) {
        break missingId;
      }

      id = R.id.dialog_btn_divider;
      View dialogBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnDivider == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_negative_btn;
      Button dialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new ModuleCommonAlertDialogBinding((CardView) rootView, dialogBtn, dialogBtnDivider,
          dialogContent, dialogNegativeBtn, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
