/*
 * Binds the local_layout_item_lora_scan_device_bind layout, a LinearLayout root with two
 * AppCompatTextView children and a plain bottom-line View. bind casts the root first, then
 * resolves tv_sn, tv_status and v_bottom_line in that order. It throws with the first absent ID's
 * resource name.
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

public final class LocalLayoutItemLoraScanDeviceBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final View vBottomLine;

  private LocalLayoutItemLoraScanDeviceBindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBg, @NonNull AppCompatTextView tvSn,
      @NonNull AppCompatTextView tvStatus, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvSn = tvSn;
    this.tvStatus = tvStatus;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemLoraScanDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemLoraScanDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_layout_item_lora_scan_device_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemLoraScanDeviceBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup and before id is assigned. That compiles because id is
      // read only after a break, and every break follows an assignment. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      // The result is typed as a plain View, so a view of any class under that ID satisfies the
      // lookup.
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // layoutBg and rootView are the same LinearLayout passed twice.
      return new LocalLayoutItemLoraScanDeviceBindBinding((LinearLayout) rootView, layoutBg, tvSn,
          tvStatus, vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
