/*
 * Holds typed references to an image view and a text view in the storage_item_smart_scene layout.
 * inflate creates the layout, attaches it to a parent if asked, and then calls bind. bind looks up
 * the two children in a fixed order. It either builds the holder or throws a NullPointerException
 * naming the missing id.
 */
package com.norverio.storage.databinding;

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

import com.norverio.storage.R;

public final class StorageItemSmartSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final AppCompatTextView tvTitle;

  private StorageItemSmartSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSwitch, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is left detached and the caller must place getRoot() into a
   * container.
   */
  @NonNull
  public static StorageItemSmartSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageItemSmartSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams; the explicit addView below
    // does any attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.storage_item_smart_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageItemSmartSceneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks run iv_switch first, then tv_title; if both are absent, the error names iv_switch
    // because the first break ends the walk.
    missingId: {
      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another type throws ClassCastException after
      // both lookups have passed.
      return new StorageItemSmartSceneBinding((ConstraintLayout) rootView, ivSwitch, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name that getResourceName returns
    // for the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
