/*
 * Binds the plant-tab search bar: a ConstraintLayout root with four image views and a LinearLayout
 * search area containing a text view. Callers get the root through getRoot and the children as
 * public final fields. The fields are set once, from bind, which each inflate overload calls on
 * the newly inflated root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

public final class CommonLayoutPlantTabSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivFramework;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final AppCompatTextView tvSearch;

  private CommonLayoutPlantTabSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivFramework, @NonNull AppCompatImageView ivScan,
      @NonNull LinearLayout layoutSearch, @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivClear = ivClear;
    this.ivFramework = ivFramework;
    this.ivScan = ivScan;
    this.layoutSearch = layoutSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutPlantTabSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutPlantTabSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used here. The root is returned on its own and added to
    // parent afterwards, and only when requested.
    View root = inflater.inflate(R.layout.common_layout_plant_tab_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutPlantTabSearchBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order, and the first one that returns null exits this block with
    // id still set to that view's ID. The message therefore names exactly one view, even when
    // several are missing.
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_framework;
      AppCompatImageView ivFramework = ViewBindings.findChildViewById(rootView, id);
      if (ivFramework == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layout_search;
      // tv_search is looked up from the root, not from layoutSearch, because findChildViewById
      // searches the root's direct children and then their descendants.
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root cast is checked only here, after every child has been found. A root of another
      // type therefore fails with ClassCastException instead of the missing-view message.
      return new CommonLayoutPlantTabSearchBinding((ConstraintLayout) rootView, ivAdd, ivClear,
          ivFramework, ivScan, layoutSearch, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
