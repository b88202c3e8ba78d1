/*
 * Binds local_dialog_ems_tip_lib, exposing its two AppCompatTextViews, tv_confirm and tv_title,
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind, which finds both
 * views in that order and throws if either is absent.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_dialog_ems_tip_lib.
 */
public final class LocalDialogEmsTipLibBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes through bind with both text views already found.
   */
  private LocalDialogEmsTipLibBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalDialogEmsTipLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; attaching getRoot() is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalDialogEmsTipLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; the root is attached below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.local_dialog_ems_tip_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalDialogEmsTipLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With both ids absent, the break after tv_confirm ends the search, so the message names
    // tv_confirm and tv_title is never looked up.
    missingId: {
      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LocalDialogEmsTipLibBinding((ConstraintLayout) rootView, tvConfirm, tvTitle);
    }
    // Reached only after a break; id is the failed lookup, and getResourceName turns it into a
    // name ending in id/ and the entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
