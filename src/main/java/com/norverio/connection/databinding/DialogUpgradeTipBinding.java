/*
 * Binds the dialog_upgrade_tip layout, collecting six required child views of several widget types
 * from under a LinearLayout root. Both inflate overloads route through bind, so every instance has
 * passed the same checks. Binding stops at the first id not found and raises NullPointerException
 * with that id's name. Otherwise the constructor stores each view in a final public field.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for dialog_upgrade_tip.
 */
public final class DialogUpgradeTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivUpgradeTip;

  /**
   * Separate from rootView even though both are LinearLayouts. It is looked up by id
   * layout_sub_tip, while the root is the view passed to bind.
   */
  @NonNull
  public final LinearLayout layoutSubTip;

  @NonNull
  public final AppCompatTextView tvSubTip;

  @NonNull
  public final AppCompatTextView tvTip;

  private DialogUpgradeTipBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatImageView ivUpgradeTip,
      @NonNull LinearLayout layoutSubTip, @NonNull AppCompatTextView tvSubTip,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.ivCancel = ivCancel;
    this.ivUpgradeTip = ivUpgradeTip;
    this.layoutSubTip = layoutSubTip;
    this.tvSubTip = tvSubTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller is responsible for placing
    // getRoot() in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upgrade_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run from bt_confirm first to tv_tip last. Only the first missing id in that order
      // is reported.
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_upgrade_tip;
      AppCompatImageView ivUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeTip == null) {
        break missingId;
      }

      id = R.id.layout_sub_tip;
      LinearLayout layoutSubTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubTip == null) {
        break missingId;
      }

      id = R.id.tv_sub_tip;
      AppCompatTextView tvSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Every local here was checked for null. The only further failure is a ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogUpgradeTipBinding((LinearLayout) rootView, btConfirm, ivCancel, ivUpgradeTip,
          layoutSubTip, tvSubTip, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
