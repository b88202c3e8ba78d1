/*
 * Wraps the root LinearLayout of a serial number list layout and exposes no child views. bind does
 * no lookups, so it never throws for a missing child; its only check is the cast.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norverio.common.R;

/**
 * Holds the views of common_layout_sn_list, the device serial number area of a curve card.
 */
public final class CommonLayoutSnListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonLayoutSnListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutSnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutSnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, when asked, is the addView below.
    View root = inflater.inflate(R.layout.common_layout_sn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutSnListBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new CommonLayoutSnListBinding((LinearLayout) rootView);
  }
}
