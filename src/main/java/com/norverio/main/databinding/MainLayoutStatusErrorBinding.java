/*
 * Binds the main_layout_status_error layout and exposes its btn_retry text view and iv_back image.
 * inflate creates the tree, and bind checks btn_retry and then iv_back, throwing with the name of
 * the first missing ID.
 */
package com.norverio.main.databinding;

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

import com.norverio.main.R;

public final class MainLayoutStatusErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView, not as a Button. Listeners are attached to it as to any view.
   */
  @NonNull
  public final AppCompatTextView btnRetry;

  @NonNull
  public final AppCompatImageView ivBack;

  private MainLayoutStatusErrorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnRetry, @NonNull AppCompatImageView ivBack) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutStatusErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutStatusErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when requested, is done by the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_layout_status_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutStatusErrorBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception can name the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_retry;
      AppCompatTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException.
      return new MainLayoutStatusErrorBinding((LinearLayout) rootView, btnRetry, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
