/*
 * Holds typed references to the views of the local_layout_add_device_init_item layout: a
 * RecyclerView and three AppCompatTextViews under a LinearLayout root. inflate creates the tree
 * and passes it to bind. bind resolves rv_info, tv_add_device, tv_add_meter and tv_title in that
 * order and builds the binding only when all four are found; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_layout_add_device_init_item.
 */
public final class LocalLayoutAddDeviceInitItemBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final AppCompatTextView tvAddDevice;

  @NonNull
  public final AppCompatTextView tvAddMeter;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LocalLayoutAddDeviceInitItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInfo, @NonNull AppCompatTextView tvAddDevice,
      @NonNull AppCompatTextView tvAddMeter, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvInfo = rvInfo;
    this.tvAddDevice = tvAddDevice;
    this.tvAddMeter = tvAddMeter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutAddDeviceInitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutAddDeviceInitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so attachment happens once, through addView, and
    // only when asked for; passing attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.local_layout_add_device_init_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutAddDeviceInitItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the return to the throw below, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      AppCompatTextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_add_meter;
      AppCompatTextView tvAddMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMeter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LocalLayoutAddDeviceInitItemBinding((LinearLayout) rootView, rvInfo, tvAddDevice,
          tvAddMeter, tvTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form; for example, a missing
    // tv_add_meter gives a message that ends in id/tv_add_meter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
