/*
 * Gives typed access to the title, message and three buttons of the vertical alert dialog layout,
 * rooted at a CardView. Either inflate overload builds that tree and passes its root to bind. bind
 * resolves all five children by ID in order and constructs the instance, or throws naming the
 * first child it could not find.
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

public final class ModuleCommonAlertDialogVerticalBinding implements ViewBinding {
  /**
   * bind casts its argument to CardView, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button dialogBtnNone;

  @NonNull
  public final Button dialogBtnOk;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final Button dialogNegativeBtn;

  @NonNull
  public final TextView tvDialogTitle;

  private ModuleCommonAlertDialogVerticalBinding(@NonNull CardView rootView,
      @NonNull Button dialogBtnNone, @NonNull Button dialogBtnOk, @NonNull TextView dialogContent,
      @NonNull Button dialogNegativeBtn, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.dialogBtnNone = dialogBtnNone;
    this.dialogBtnOk = dialogBtnOk;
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
  public static ModuleCommonAlertDialogVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommonAlertDialogVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.module_common_alert_dialog_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommonAlertDialogVerticalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that view's ID.
    // Example: if dialog_btn_ok is absent, dialog_content and the rest are never searched, and the
    // message names dialog_btn_ok.
    missingId: {
      id = R.id.dialog_btn_none;
      Button dialogBtnNone = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnNone == null) {
        break missingId;
      }

      id = R.id.dialog_btn_ok;
      Button dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk == null) {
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

      return new ModuleCommonAlertDialogVerticalBinding((CardView) rootView, dialogBtnNone,
          dialogBtnOk, dialogContent, dialogNegativeBtn, tvDialogTitle);
    }
    // getResourceName turns the int ID into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
