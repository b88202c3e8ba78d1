/*
 * Holds typed references to the six required children of
 * local_layout_time_shaving_export_limit_item. It has the same field set as the demand-control
 * item binding but targets its own layout, so edits to one class do not reach the other. inflate
 * produces the root and hands it to bind, which resolves the views in a fixed order. bind throws,
 * naming the first id not found, unless every view is present.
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

public final class LocalLayoutTimeShavingExportLimitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ConstraintLayout layoutAddTime;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * This list view is stored unconfigured; its adapter and layout manager must be set by whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvAddTip;

  /**
   * Only bind calls this, and only once every lookup has succeeded, so no field is ever left null.
   */
  private LocalLayoutTimeShavingExportLimitItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull ConstraintLayout layoutAddTime,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView rvTime,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvAddTip) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.layoutAddTime = layoutAddTime;
    this.layoutContent = layoutContent;
    this.rvTime = rvTime;
    this.tvAdd = tvAdd;
    this.tvAddTip = tvAddTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutTimeShavingExportLimitItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed to inflate so that bind receives the layout's own root. Passing true for
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static LocalLayoutTimeShavingExportLimitItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_layout_time_shaving_export_limit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are resolved in the order ivAdd, layoutAddTime, layoutContent, rvTime, tvAdd, tvAddTip.
   * The first null lookup leaves id at that view's id and jumps past the return.
   */
  @NonNull
  public static LocalLayoutTimeShavingExportLimitItemBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.tv_add_tip;
      AppCompatTextView tvAddTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LocalLayoutTimeShavingExportLimitItemBinding((LinearLayout) rootView, ivAdd,
          layoutAddTime, layoutContent, rvTime, tvAdd, tvAddTip);
    }
    // The message carries the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
