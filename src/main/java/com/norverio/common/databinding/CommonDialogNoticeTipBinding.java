/*
 * Collects the views of the notice-tip dialog into one binding: three ConstraintLayout groups, the
 * close icon, five text views and a divider view, all under a ConstraintLayout root. The inflate
 * overloads load the layout and defer to bind, which searches for the ten ids in a fixed order and
 * builds the binding only when all are present. A missing id ends the search at that point and
 * raises a NullPointerException that names it, so callers never receive a binding with a null
 * field.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

/**
 * Holds the views of common_dialog_notice_tip: title, tip, the action, delayed-close and no-close
 * groups and their buttons.
 */
public final class CommonDialogNoticeTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Setting a Group's visibility applies to every view it references. Callers can therefore show
   * or hide a whole set of views, here the action set, through this one field instead of view by
   * view.
   */
  @NonNull
  public final Group groupAction;

  @NonNull
  public final Group groupDelayClose;

  @NonNull
  public final Group groupNoClose;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDelayClose;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vMiddleLine;

  /**
   * Only bind calls this, and only after all ten lookups succeed.
   */
  private CommonDialogNoticeTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAction, @NonNull Group groupDelayClose, @NonNull Group groupNoClose,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvDelayClose,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle,
      @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.groupAction = groupAction;
    this.groupDelayClose = groupDelayClose;
    this.groupNoClose = groupNoClose;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDelayClose = tvDelayClose;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogNoticeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogNoticeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams for the root; attachment waits for addView, so
    // attachToParent alone decides it. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.common_dialog_notice_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogNoticeTipBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // Each null lookup jumps past the return to the throw, with id left at that view. If
    // group_no_close were absent, the two groups before it would be found, and the close icon,
    // text views and divider would never be searched.
    missingId: {
      id = R.id.group_action;
      Group groupAction = ViewBindings.findChildViewById(rootView, id);
      if (groupAction == null) {
        break missingId;
      }

      id = R.id.group_delay_close;
      Group groupDelayClose = ViewBindings.findChildViewById(rootView, id);
      if (groupDelayClose == null) {
        break missingId;
      }

      id = R.id.group_no_close;
      Group groupNoClose = ViewBindings.findChildViewById(rootView, id);
      if (groupNoClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tv_delay_close;
      AppCompatTextView tvDelayClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayClose == null) {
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

      id = R.id.v_middle_line;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new CommonDialogNoticeTipBinding((ConstraintLayout) rootView, groupAction,
          groupDelayClose, groupNoClose, ivClose, tvCancel, tvConfirm, tvDelayClose, tvTip, tvTitle,
          vMiddleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
