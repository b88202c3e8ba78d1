/*
 * Gives typed access to the views of the common_title_bar_transparent_edit2 layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each child by id and
 * builds the binding only when all six are found. Otherwise it throws, naming the first id that
 * was missing. The binding holds nothing but the final view references, so it stays valid as long
 * as the inflated views do.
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
 * Holds the views of common_title_bar_transparent_edit2: back, title, end text and the edit and
 * home icons.
 */
public final class CommonTitleBarTransparentEdit2Binding implements ViewBinding {
  /**
   * The inflated root. bind casts it to ConstraintLayout, so a layout whose root is another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivEdit2;

  @NonNull
  public final AppCompatImageView ivTitleHome;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommonTitleBarTransparentEdit2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivEdit2, @NonNull AppCompatImageView ivTitleHome,
      @NonNull AppCompatTextView tvEnd, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivEdit2 = ivEdit2;
    this.ivTitleHome = ivTitleHome;
    this.tvEnd = tvEnd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarTransparentEdit2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes have no container to turn into layout
    // params, and the root is not attached. The caller must add getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarTransparentEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout attributes become layout params for that
    // parent. Attach is always false here and is done below, so bind always receives the layout's
    // own root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.common_title_bar_transparent_edit2, parent, false);
    // attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarTransparentEdit2Binding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this block to
    // the throw below. The order of lookups decides which id is reported when several views are
    // missing.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_edit2;
      AppCompatImageView ivEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit2 == null) {
        break missingId;
      }

      id = R.id.iv_title_home;
      AppCompatImageView ivTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHome == null) {
        break missingId;
      }

      id = R.id.tv_end;
      AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new CommonTitleBarTransparentEdit2Binding((ConstraintLayout) rootView, ivBack, ivEdit,
          ivEdit2, ivTitleHome, tvEnd, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
