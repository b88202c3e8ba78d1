/*
 * Gives typed access to the plant_layout_auto_upgrade_agree_dialog layout: a LinearLayout root
 * with five required children, namely tvTip, llSelect, ivSelect, tvCancel and tvConfirm. inflate
 * builds the tree and hands its root to bind. bind searches for each child id in turn and either
 * returns a fully populated binding or throws naming the first id it could not find.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_auto_upgrade_agree_dialog.
 */
public final class PlantLayoutAutoUpgradeAgreeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * llSelect and ivSelect are each searched from the root on their own; bind does not require
   * iv_select to sit inside ll_select.
   */
  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private PlantLayoutAutoUpgradeAgreeDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTip, @NonNull LinearLayout llSelect, @NonNull AppCompatImageView ivSelect, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.tvTip = tvTip;
    this.llSelect = llSelect;
    this.ivSelect = ivSelect;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutAutoUpgradeAgreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutAutoUpgradeAgreeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_layout_auto_upgrade_agree_dialog, parent, false);
    // With attachToParent true, parent must be non-null. The view is added after inflation because
    // inflate was told not to attach, which keeps root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutAutoUpgradeAgreeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // ll_select, iv_select, tv_cancel and tv_confirm are also required by
      // PlantLayoutAutoUpgradeDialogBinding; each search runs only below the rootView given to
      // bind, so a binding picks up views from its own tree only.
      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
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

      return new PlantLayoutAutoUpgradeAgreeDialogBinding((LinearLayout) rootView, tvTip, llSelect, ivSelect, tvCancel, tvConfirm);
    }
    // Reached only through a break, with id holding the failed lookup's id; for example, it is
    // tv_confirm when every view but that one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
