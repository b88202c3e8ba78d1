/*
 * Holds typed references to the four child views of the storage_item_smart_action_device_list
 * layout, one image view and three text views, under a ConstraintLayout root. Callers either
 * inflate the layout, optionally attaching it to a parent, or pass an existing view to bind. Every
 * path ends in bind, which checks each id in turn and stops at the first one it cannot find.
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

public final class StorageItemSmartActionDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvDeviceSn;

  @NonNull
  public final AppCompatTextView tvDeviceType;

  private StorageItemSmartActionDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDevice, @NonNull AppCompatTextView tvDeviceName,
      @NonNull AppCompatTextView tvDeviceSn, @NonNull AppCompatTextView tvDeviceType) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceType = tvDeviceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageItemSmartActionDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageItemSmartActionDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params, and the flag then decides
    // whether to add the view. If the flag is true and the parent is null, the addView call fails.
    View root = inflater.inflate(R.layout.storage_item_smart_action_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageItemSmartActionDeviceListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labelled block can name it in
    // the error.
    int id;
    missingId: {
      // Lookups run in the order iv_device, tv_device_name, tv_device_sn, tv_device_type. If the
      // first two are found and tv_device_sn is not, the break leaves id at R.id.tv_device_sn, and
      // the message names that id.
      id = R.id.iv_device;
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      AppCompatTextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      AppCompatTextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new StorageItemSmartActionDeviceListBinding((ConstraintLayout) rootView, ivDevice,
          tvDeviceName, tvDeviceSn, tvDeviceType);
    }
    // Turns the numeric id into its qualified resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
