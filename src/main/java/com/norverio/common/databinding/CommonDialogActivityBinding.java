/*
 * Wraps the inflated activity-picture dialog layout, whose root is a ConstraintLayout, and exposes
 * its picture, close icon and close text. Inflation and binding are split: inflate builds the view
 * tree and calls bind, and bind can also be used on a tree that is already inflated. bind finds
 * all three children by id before it constructs the object, so every public field is non-null. A
 * missing child ends in an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

/**
 * Holds the views of common_dialog_activity: the activity picture and its close icon and text.
 */
public final class CommonDialogActivityBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; unlike the list dialogs, it is a ConstraintLayout, so bind's
   * cast expects that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivActivity;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvClose;

  private CommonDialogActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivActivity, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvClose) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
    this.ivClose = ivClose;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, which keeps root the layout's own top view;
    // adding it to parent afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.common_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogActivityBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // Lookups run in the order iv_activity, iv_close, tv_close, and the first absent one stops the
    // search. If iv_close is missing, id still holds R.id.iv_close when control leaves the block,
    // so the error names it.
    missingId: {
      id = R.id.iv_activity;
      AppCompatImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Only reachable once every lookup returned a view; the private constructor makes this the
      // sole place instances are made.
      return new CommonDialogActivityBinding((ConstraintLayout) rootView, ivActivity, ivClose,
          tvClose);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
