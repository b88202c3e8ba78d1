/*
 * Wraps a LinearLayout row holding an image and a text view, for the one-select home layout.
 * Inflate builds the row and bind resolves its two children, or throws if one is missing.
 */
package com.norverio.common.databinding;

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

import com.norverio.common.R;

public final class CommonLayoutOneSelectHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatTextView tvTip;

  private CommonLayoutOneSelectHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDown, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutOneSelectHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutOneSelectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the LinearLayout root itself, which the cast in bind needs. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.common_layout_one_select_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutOneSelectHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the missing view: iv_down if
    // both are absent, tv_tip if only that one is.
    missingId: {
      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a LinearLayout
      // throws ClassCastException after both lookups succeed.
      return new CommonLayoutOneSelectHomeBinding((LinearLayout) rootView, ivDown, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
