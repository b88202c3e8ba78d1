/*
 * Wraps the local_layout_item_parallel_device layout, a LinearLayout root with two
 * AppCompatTextView children, tv_device_sn and tv_device_status. inflate builds the tree, and bind
 * looks up tv_device_sn, then tv_device_status. It returns a binding when both are found and
 * otherwise throws NullPointerException with the missing ID.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemParallelDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDeviceSn;

  @NonNull
  public final AppCompatTextView tvDeviceStatus;

  private LocalLayoutItemParallelDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDeviceSn, @NonNull AppCompatTextView tvDeviceStatus) {
    this.rootView = rootView;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceStatus = tvDeviceStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemParallelDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemParallelDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the item root. For the same
    // reason, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.local_layout_item_parallel_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemParallelDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that failed. If
      // tv_device_sn is missing, tv_device_status is never searched.
      id = R.id.tv_device_sn;
      AppCompatTextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      AppCompatTextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LocalLayoutItemParallelDeviceBinding((LinearLayout) rootView, tvDeviceSn,
          tvDeviceStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
