/*
 * Binds the device scan layout. The scanning view and the none-found view are both includes, each
 * wrapped in its own binding, beside a plain RecyclerView for found devices. bind checks the
 * title, the none-found view, the scanning view and the list in that order, and throws at the
 * first one absent. Nothing here decides which view is visible; the fields only give typed access.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;

/**
 * Device scan: the scanning view, the found devices and the none-found view.
 */
public final class StorageActivityDeviceScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * Binding of the none-found include; its own views are reached through it rather than through
   * this class.
   */
  @NonNull
  public final StorageLayoutNoScanDeviceBinding layoutNoDevice;

  @NonNull
  public final StorageLayoutScanDeviceBinding layoutScanDevice;

  @NonNull
  public final RecyclerView rvContent;

  private StorageActivityDeviceScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull StorageLayoutNoScanDeviceBinding layoutNoDevice,
      @NonNull StorageLayoutScanDeviceBinding layoutScanDevice,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.layoutNoDevice = layoutNoDevice;
    this.layoutScanDevice = layoutScanDevice;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached; addView below does
    // the attaching when asked.
    View root = inflater.inflate(R.layout.storage_activity_device_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivityDeviceScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.layout_no_device;
      View layoutNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDevice == null) {
        break missingId;
      }
      // The include's inner views are bound through its own bind, starting from the include's view
      // rather than from this root.
      StorageLayoutNoScanDeviceBinding binding_layoutNoDevice = StorageLayoutNoScanDeviceBinding.bind(layoutNoDevice);

      id = R.id.layout_scan_device;
      View layoutScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanDevice == null) {
        break missingId;
      }
      StorageLayoutScanDeviceBinding binding_layoutScanDevice = StorageLayoutScanDeviceBinding.bind(layoutScanDevice);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The binding is built only when all four lookups succeed, and the root must be a
      // ConstraintLayout for the cast to pass.
      return new StorageActivityDeviceScanBinding((ConstraintLayout) rootView, binding_layoutTitle, binding_layoutNoDevice, binding_layoutScanDevice, rvContent);
    }
    // Reaching here means a break left id on the absent view; its resource name goes into the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
