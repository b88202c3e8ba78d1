/*
 * Binds the common_dialog_tip_btn layout, turning a linear layout, four text views and two plain
 * views into public final fields whose root is a ConstraintLayout. Both inflate overloads inflate
 * the layout and then hand the root to bind, which can also be called directly on an existing
 * view. bind checks the seven ids in a fixed order, returning an instance only when all of them
 * resolve, and otherwise throws an exception that names the first absent id.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

public final class CommonDialogTipBtnBinding implements ViewBinding {
  /**
   * Available through getRoot; bind casts to this type, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only container among the fields; tvTip is looked up separately and is not reached through
   * this layout.
   */
  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final View vMiddleLine;

  /**
   * Private, so instances exist only after bind has null-checked all seven views.
   */
  private CommonDialogTipBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutTip, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTitle, @NonNull View vDividerLine, @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.layoutTip = layoutTip;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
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
  public static CommonDialogTipBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogTipBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root rather than the parent;
    // attaching, when requested, is done in the next step.
    View root = inflater.inflate(R.layout.common_dialog_tip_btn, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogTipBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is updated before each lookup in the order layout_tip, tv_cancel, tv_confirm, tv_tip,
    // tv_title, v_divider_line, v_middle_line, so a break leaves it on the first view that is
    // missing.
    missingId: {
      id = R.id.layout_tip;
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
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

      // Reached only when all seven lookups returned views; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new CommonDialogTipBtnBinding((ConstraintLayout) rootView, layoutTip, tvCancel,
          tvConfirm, tvTip, tvTitle, vDividerLine, vMiddleLine);
    }
    // getResourceName turns the id into its package:id/entry form so that the exception identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception here keeps every field non-null for callers, so they need no null
    // checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
