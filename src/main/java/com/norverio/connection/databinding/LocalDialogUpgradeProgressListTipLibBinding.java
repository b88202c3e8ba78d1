/*
 * Gives typed access to the local_dialog_upgrade_progress_list_tip_lib layout. It covers twelve
 * plain child views and one included layout, which is exposed as its own
 * LocalLayoutBottomBntBinding. Both inflate overloads hand the inflated root to bind. bind finds
 * each child by id, wraps the included one in its nested binding as soon as it is found, and
 * returns an immutable holder. It throws as soon as any child is absent. The holder keeps the root
 * privately behind getRoot, and its fields, including the nested binding, are fixed at
 * construction.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.upgrade.UpgradeProgress;

public final class LocalDialogUpgradeProgressListTipLibBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included bottom layout rather than a raw view, so its own children are
   * reached through this object.
   */
  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottom;

  @NonNull
  public final LinearLayout layoutListDown;

  @NonNull
  public final LinearLayout layoutListUp;

  @NonNull
  public final RecyclerView rvCopy;

  @NonNull
  public final RecyclerView rvCopy2;

  @NonNull
  public final AppCompatTextView tvCopyAll;

  @NonNull
  public final AppCompatTextView tvCopyAll2;

  @NonNull
  public final AppCompatTextView tvCopyTitle;

  @NonNull
  public final AppCompatTextView tvCopyTitle2;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpgradeTip;

  @NonNull
  public final AppCompatTextView tvUpgradeTip2;

  /**
   * Project view type UpgradeProgress; the lookup result is assigned straight to this type, so the
   * view under that id must be an UpgradeProgress.
   */
  @NonNull
  public final UpgradeProgress upgradeProgress;

  /**
   * Private so that only bind creates instances, after every view and the nested binding exist.
   */
  private LocalDialogUpgradeProgressListTipLibBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalLayoutBottomBntBinding layoutBottom, @NonNull LinearLayout layoutListDown,
      @NonNull LinearLayout layoutListUp, @NonNull RecyclerView rvCopy,
      @NonNull RecyclerView rvCopy2, @NonNull AppCompatTextView tvCopyAll,
      @NonNull AppCompatTextView tvCopyAll2, @NonNull AppCompatTextView tvCopyTitle,
      @NonNull AppCompatTextView tvCopyTitle2, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUpgradeTip, @NonNull AppCompatTextView tvUpgradeTip2,
      @NonNull UpgradeProgress upgradeProgress) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutListDown = layoutListDown;
    this.layoutListUp = layoutListUp;
    this.rvCopy = rvCopy;
    this.rvCopy2 = rvCopy2;
    this.tvCopyAll = tvCopyAll;
    this.tvCopyAll2 = tvCopyAll2;
    this.tvCopyTitle = tvCopyTitle;
    this.tvCopyTitle2 = tvCopyTitle2;
    this.tvTitle = tvTitle;
    this.tvUpgradeTip = tvUpgradeTip;
    this.tvUpgradeTip2 = tvUpgradeTip2;
    this.upgradeProgress = upgradeProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalDialogUpgradeProgressListTipLibBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalDialogUpgradeProgressListTipLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only contributes layout params. Attaching
    // happens below when attachToParent is true, and then parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.local_dialog_upgrade_progress_list_tip_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalDialogUpgradeProgressListTipLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, and any null breaks out, so id afterwards is the first
    // view missing in lookup order. For example, if rv_copy_2 is missing, layout_bottom,
    // layout_list_down, layout_list_up and rv_copy are found, id is R.id.rv_copy_2, and the text
    // views and upgradeProgress are never searched.
    missingId: {
      id = R.id.layout_bottom;
      // Looked up as a plain View because the included layout's root is bound by
      // LocalLayoutBottomBntBinding rather than used directly.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested binding is built right after the null check and before the remaining lookups.
      // Anything its bind call raises therefore surfaces before the outer block checks any later
      // view.
      LocalLayoutBottomBntBinding binding_layoutBottom = LocalLayoutBottomBntBinding.bind(layoutBottom);

      id = R.id.layout_list_down;
      LinearLayout layoutListDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutListDown == null) {
        break missingId;
      }

      id = R.id.layout_list_up;
      LinearLayout layoutListUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutListUp == null) {
        break missingId;
      }

      id = R.id.rv_copy;
      RecyclerView rvCopy = ViewBindings.findChildViewById(rootView, id);
      if (rvCopy == null) {
        break missingId;
      }

      id = R.id.rv_copy_2;
      RecyclerView rvCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (rvCopy2 == null) {
        break missingId;
      }

      id = R.id.tv_copy_all;
      AppCompatTextView tvCopyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAll == null) {
        break missingId;
      }

      id = R.id.tv_copy_all_2;
      AppCompatTextView tvCopyAll2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAll2 == null) {
        break missingId;
      }

      id = R.id.tv_copy_title;
      AppCompatTextView tvCopyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy_title_2;
      AppCompatTextView tvCopyTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tip;
      AppCompatTextView tvUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTip == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tip_2;
      AppCompatTextView tvUpgradeTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTip2 == null) {
        break missingId;
      }

      id = R.id.upgradeProgress;
      UpgradeProgress upgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (upgradeProgress == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout or this cast
      // fails.
      return new LocalDialogUpgradeProgressListTipLibBinding((ConstraintLayout) rootView,
          binding_layoutBottom, layoutListDown, layoutListUp, rvCopy, rvCopy2, tvCopyAll, tvCopyAll2,
          tvCopyTitle, tvCopyTitle2, tvTitle, tvUpgradeTip, tvUpgradeTip2, upgradeProgress);
    }
    // Converts the recorded id to its resource name so the thrown message identifies the first
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
