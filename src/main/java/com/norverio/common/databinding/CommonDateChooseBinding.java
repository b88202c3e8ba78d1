/*
 * Binds common_date_choose, a ConstraintLayout with left and right image views and a date text
 * view. Each required id is checked once and the results are exposed as fields. inflate produces
 * the tree and bind validates it, throwing with the missing view's resource name when a lookup
 * returns null.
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

public final class CommonDateChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * Not a separate child: bind sets it to the root itself, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout llDateRoot;

  @NonNull
  public final AppCompatTextView tvDate;

  private CommonDateChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull ConstraintLayout llDateRoot, @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llDateRoot = llDateRoot;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.common_date_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDateChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself. Taking it between lookups is harmless,
      // since id is reassigned before the next possible break.
      ConstraintLayout llDateRoot = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new CommonDateChooseBinding((ConstraintLayout) rootView, ivLeft, ivRight, llDateRoot,
          tvDate);
    }
    // If tv_date is the only view missing, id equals R.id.tv_date here, so the exception message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
