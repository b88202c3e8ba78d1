/*
 * Binds the layout local_layout_ems_custom_policy_item to typed references for its root
 * LinearLayout and eight child views. Either inflate overload inflates the layout and passes the
 * resulting root to bind. bind looks up each child by id in a fixed order and builds the holder
 * only when all eight are found. The references are final and set once in the private constructor,
 * so every holder carries all of its views, and callers reach the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Instances come only from bind, because the constructor is private and bind calls it only after
 * every lookup has returned a view.
 */
public final class LocalLayoutEmsCustomPolicyItemBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, cast to LinearLayout. getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ConstraintLayout layoutAddTime;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final AppCompatTextView mainTitle;

  @NonNull
  public final AppCompatTextView mainTitleDes;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final AppCompatTextView tvAdd;

  private LocalLayoutEmsCustomPolicyItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull ConstraintLayout layoutAddTime,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutTitle,
      @NonNull AppCompatTextView mainTitle, @NonNull AppCompatTextView mainTitleDes,
      @NonNull RecyclerView rvTime, @NonNull AppCompatTextView tvAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.layoutAddTime = layoutAddTime;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.mainTitle = mainTitle;
    this.mainTitleDes = mainTitleDes;
    this.rvTime = rvTime;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutEmsCustomPolicyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from the XML are not resolved against any
    // container, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutEmsCustomPolicyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies layout
    // parameters. If true were passed, inflate would return parent rather than the new root, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.local_layout_ems_custom_policy_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutEmsCustomPolicyItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and its id is reported.
    int id;
    // For example, if iv_add and layout_add_time are found but layout_content is not, id holds
    // R.id.layout_content at the break. The exception then names that id, and the later ids are
    // never looked up.
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.layout_add_time;
      ConstraintLayout layoutAddTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddTime == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.main_title;
      AppCompatTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.main_title_des;
      AppCompatTextView mainTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleDes == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. It runs only after
      // all eight lookups succeed, so a missing child is reported first.
      return new LocalLayoutEmsCustomPolicyItemBinding((LinearLayout) rootView, ivAdd,
          layoutAddTime, layoutContent, layoutTitle, mainTitle, mainTitleDes, rvTime, tvAdd);
    }
    // getResourceName turns the int id into its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
