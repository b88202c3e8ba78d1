/*
 * Binds common_dialog_ai_loading, a ConstraintLayout root with two image views, a SinusoidView and
 * a tip text view. bind finds all four by id in declaration order and builds the binding. If one
 * is missing, it throws a NullPointerException naming the first id it could not find. Both inflate
 * overloads end in bind.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;
import com.norverio.common.widget.SinusoidView;

public final class CommonDialogAiLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Custom view type from the common widget package; bind only locates it and sets nothing on it.
   */
  @NonNull
  public final SinusoidView sinusoidview;

  @NonNull
  public final AppCompatTextView tvTip;

  private CommonDialogAiLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAi, @NonNull ImageView ivCancel, @NonNull SinusoidView sinusoidview,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivAi = ivAi;
    this.ivCancel = ivCancel;
    this.sinusoidview = sinusoidview;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogAiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogAiLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view, which bind casts to
    // ConstraintLayout. Attaching afterward with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_ai_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogAiLoadingBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves the labeled block with id still set and
    // the shared throw below reports that view.
    int id;
    missingId: {
      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.sinusoidview;
      SinusoidView sinusoidview = ViewBindings.findChildViewById(rootView, id);
      if (sinusoidview == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast happens only once every lookup has returned non-null; a root of another type
      // would fail here with ClassCastException.
      return new CommonDialogAiLoadingBinding((ConstraintLayout) rootView, ivAi, ivCancel,
          sinusoidview, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
