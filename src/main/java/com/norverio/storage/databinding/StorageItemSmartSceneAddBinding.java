/*
 * Gives typed access to the single ImageView in the storage_item_smart_scene_add layout. The
 * inflate overloads create the layout and pass its root to bind. bind finds the image view and
 * throws if it is absent; otherwise it wraps the root and the image view in a holder whose fields
 * never change.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.storage.R;

public final class StorageItemSmartSceneAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  private StorageItemSmartSceneAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageItemSmartSceneAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageItemSmartSceneAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root explicitly keeps the parent only as the source of
    // LayoutParams; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.storage_item_smart_scene_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageItemSmartSceneAddBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With only one lookup, the label still routes the single failure to the shared throw, where
    // id is R.id.iv_add.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout ends in
      // ClassCastException instead of the missing-view error.
      return new StorageItemSmartSceneAddBinding((ConstraintLayout) rootView, ivAdd);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
