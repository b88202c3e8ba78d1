/*
 * Binds common_dialog_api_key_tip: a ConstraintLayout with a tip container, a bottom row, and
 * title, tip, cancel and confirm text views. Callers get an instance only through inflate or bind.
 * bind resolves six ids one after another. It then either returns a binding whose fields are all
 * non-null or throws, naming the first id that was missing.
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

public final class CommonDialogApiKeyTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the non-null contract on every field rests on the checks in bind.
   */
  private CommonDialogApiKeyTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutTip, @NonNull LinearLayout llBottom,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutTip = layoutTip;
    this.llBottom = llBottom;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent and no attachment, so the root keeps no parent-derived layout
   * params until the caller adds it somewhere.
   */
  @NonNull
  public static CommonDialogApiKeyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogApiKeyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here and adding the view separately means the inflater returns the dialog layout
    // root rather than parent, which is what bind expects. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_dialog_api_key_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogApiKeyTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before searching, so a failed search leaves id pointing at the view
      // that was absent.
      id = R.id.layout_tip;
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      // Example: if layout_tip through tv_tip are found but tv_title is not, control breaks out
      // with id equal to R.id.tv_title, and the thrown message ends in that entry's resource name.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonDialogApiKeyTipBinding((ConstraintLayout) rootView, layoutTip, llBottom,
          tvCancel, tvConfirm, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
