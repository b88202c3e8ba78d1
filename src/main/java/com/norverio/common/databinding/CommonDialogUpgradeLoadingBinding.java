/*
 * Wraps the common_dialog_upgrade_loading layout, giving typed fields for its progress bar, image
 * view and text view under a ConstraintLayout root. inflate builds the layout and hands its root
 * to bind; bind finds all three children or throws, so an instance never holds a null view.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

public final class CommonDialogUpgradeLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar commonCircleloadingview;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatTextView tvTip;

  private CommonDialogUpgradeLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar commonCircleloadingview,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.commonCircleloadingview = commonCircleloadingview;
    this.ivCancel = ivCancel;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogUpgradeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogUpgradeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below so that the inflater returns this layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.common_dialog_upgrade_loading, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogUpgradeLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each search records its id first, so a failed search leaves id pointing at the missing view.
    missingId: {
      id = R.id.commonCircleloadingview;
      ContentLoadingProgressBar commonCircleloadingview = ViewBindings.findChildViewById(rootView, id);
      if (commonCircleloadingview == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new CommonDialogUpgradeLoadingBinding((ConstraintLayout) rootView,
          commonCircleloadingview, ivCancel, tvTip);
    }
    // Example: if iv_cancel cannot be found, the message carries the resource name of
    // R.id.iv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
