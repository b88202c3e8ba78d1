/*
 * Wraps one inflated layout and exposes six of its views as typed final fields: three images and
 * three text views. Both inflate overloads end in bind. bind looks up each view by id in a fixed
 * order and builds the binding only when all six are present, so no public field of a returned
 * binding is null. The LinearLayout root is private and reached via getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_layout_item_task_plant.
 */
public final class LocalLayoutItemTaskPlantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivOpen;

  @NonNull
  public final AppCompatTextView tvRepeatTime;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTip;

  private LocalLayoutItemTaskPlantBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivOpen, @NonNull AppCompatTextView tvRepeatTime,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivNext = ivNext;
    this.ivOpen = ivOpen;
    this.tvRepeatTime = tvRepeatTime;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemTaskPlantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container layout params
    // and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemTaskPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.local_layout_item_task_plant, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemTaskPlantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a lookup returns null, the break jumps past the return to the throw. id is assigned
    // before each lookup so the throw can name the failing view.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_open;
      AppCompatImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      // The lookup uses tv_repeat_time and tv_time as distinct ids, so each must exist separately
      // in the layout.
      id = R.id.tv_repeat_time;
      AppCompatTextView tvRepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast assumes the layout root is a LinearLayout and throws
      // ClassCastException otherwise.
      return new LocalLayoutItemTaskPlantBinding((LinearLayout) rootView, ivDelete, ivNext, ivOpen,
          tvRepeatTime, tvTime, tvTip);
    }
    // Example: if iv_next is missing, ivDelete was found and id equals R.id.iv_next at the break,
    // so the message gives iv_next's resource name and no later views are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
