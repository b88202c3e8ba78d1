/*
 * Binds the storage_layout_scan_device layout, whose only required child is the scan_view image
 * view under a ConstraintLayout root. Both inflate overloads defer to bind, which throws naming
 * scan_view if that child is absent.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.storage.R;

/**
 * The scanning animation: a sweep that turns about its bottom-left corner.
 */
public final class StorageLayoutScanDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only reference besides the root; the binding itself attaches no behaviour to it.
   */
  @NonNull
  public final AppCompatImageView scanView;

  private StorageLayoutScanDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView scanView) {
    this.rootView = rootView;
    this.scanView = scanView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageLayoutScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageLayoutScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false; with attachToParent true, a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.storage_layout_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageLayoutScanDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single lookup, so the labelled block has one exit. id is still recorded so the error
      // message is built the same way as in the multi-view bindings.
      id = R.id.scan_view;
      AppCompatImageView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      return new StorageLayoutScanDeviceBinding((ConstraintLayout) rootView, scanView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
