/*
 * Wraps one inflated layout and exposes six of its views as typed final fields: two images, a
 * ConstraintLayout and three text views. Both inflate overloads end in bind, which finds each view
 * under the root in a fixed order. A binding is returned only when every view is present, so
 * callers can use the public fields without null checks. The root LinearLayout is private and
 * reached through getRoot.
 */
package com.norverio.connection.databinding;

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

import com.norverio.connection.R;

/**
 * View binding for local_layout_item_single_select_list_home.
 */
public final class LocalLayoutItemSingleSelectListHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDes;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final ConstraintLayout layoutSelect;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvSelect2;

  @NonNull
  public final AppCompatTextView tvTip;

  private LocalLayoutItemSingleSelectListHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDes, @NonNull AppCompatImageView ivDown,
      @NonNull ConstraintLayout layoutSelect, @NonNull AppCompatTextView tvSelect,
      @NonNull AppCompatTextView tvSelect2, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivDes = ivDes;
    this.ivDown = ivDown;
    this.layoutSelect = layoutSelect;
    this.tvSelect = tvSelect;
    this.tvSelect2 = tvSelect2;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemSingleSelectListHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the inflated root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemSingleSelectListHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose, so the view handed to bind is the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.local_layout_item_single_select_list_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemSingleSelectListHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw
    // below, with id naming the view whose lookup returned null.
    missingId: {
      id = R.id.iv_des;
      AppCompatImageView ivDes = ViewBindings.findChildViewById(rootView, id);
      if (ivDes == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.layout_select;
      ConstraintLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // tv_select2 is a separate id from tv_select; both must be present, and a layout that has
      // only one of them fails at that one's lookup.
      id = R.id.tv_select2;
      AppCompatTextView tvSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect2 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All six views were found, so every field is set. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new LocalLayoutItemSingleSelectListHomeBinding((LinearLayout) rootView, ivDes, ivDown,
          layoutSelect, tvSelect, tvSelect2, tvTip);
    }
    // For example, with layout_select absent, the lookups stop there and the message names
    // layout_select, even if tv_select, tv_select2 or tv_tip are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
