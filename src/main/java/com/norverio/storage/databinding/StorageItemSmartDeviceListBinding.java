/*
 * Gives typed access to the storage_item_smart_device_list layout: a ConstraintLayout root with an
 * image view, iv_device, and two text views, tv_content and tv_device. Callers inflate it,
 * optionally attaching it to a parent, or bind an existing view. Either way, bind resolves the
 * three children in order and throws an error naming the first one it cannot find.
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

public final class StorageItemSmartDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDevice;

  private StorageItemSmartDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDevice, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDevice) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.tvContent = tvContent;
    this.tvDevice = tvDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageItemSmartDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageItemSmartDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation, and the view is added below if the
    // flag asks for it. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.storage_item_smart_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageItemSmartDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // One shared id variable tracks the current lookup, so the throw after this block reports the
    // exact view that was missing.
    missingId: {
      id = R.id.iv_device;
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      // If iv_device resolves but tv_content does not, id is R.id.tv_content at the break, and
      // tv_device is never looked up.
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_device;
      AppCompatTextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new StorageItemSmartDeviceListBinding((ConstraintLayout) rootView, ivDevice, tvContent,
          tvDevice);
    }
    // Looks up the qualified name of the failed id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
