/*
 * Wraps the common_layout_ai_bottom layout, whose only typed reference is its LinearLayout root,
 * since no child views are exposed. inflate builds the layout and passes the root to bind, which
 * checks it and casts it.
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

public final class CommonLayoutAiBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonLayoutAiBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutAiBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutAiBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as this layout's root.
    View root = inflater.inflate(R.layout.common_layout_ai_bottom, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutAiBottomBinding bind(@NonNull View rootView) {
    // With no child searches to fail, this null check is bind's only NullPointerException, with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new CommonLayoutAiBottomBinding((LinearLayout) rootView);
  }
}
