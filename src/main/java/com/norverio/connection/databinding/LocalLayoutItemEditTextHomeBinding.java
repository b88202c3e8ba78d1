/*
 * Inflates or wraps the local_layout_item_edit_text_home layout and keeps typed references to its
 * ConstraintLayout root and five child views. Every inflate call ends in bind, which checks the
 * children in a fixed order and throws on the first one absent, so a returned object has every
 * field set.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemEditTextHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ivShow;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final AppCompatTextView tvTip;

  private LocalLayoutItemEditTextHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatImageView ivShow, @NonNull LinearLayout layoutEdit,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.etContent = etContent;
    this.ivShow = ivShow;
    this.layoutEdit = layoutEdit;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemEditTextHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without a container's layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemEditTextHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than the parent;
    // addView below does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.local_layout_item_edit_text_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemEditTextHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cb_select;
      // findChildViewById returns a value typed to the assignment, so a view with this id but of
      // an unrelated class fails here with ClassCastException rather than giving null.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_show;
      AppCompatImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, after all five children were found.
      return new LocalLayoutItemEditTextHomeBinding((ConstraintLayout) rootView, cbSelect, etContent,
          ivShow, layoutEdit, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
