/*
 * Binds the local_layout_item_lora_scan_device layout, a LinearLayout root with a selection image,
 * two AppCompatTextView children and a bottom-line View. inflate produces the tree, and bind
 * resolves iv_select, tv_sn, tv_status and v_bottom_line in order. It builds the binding when all
 * four exist. The first missing ID stops the search and becomes part of a NullPointerException
 * message.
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

public final class LocalLayoutItemLoraScanDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  /**
   * This holds the root itself, so it is the same instance that getRoot() returns.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final View vBottomLine;

  private LocalLayoutItemLoraScanDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull LinearLayout layoutBg,
      @NonNull AppCompatTextView tvSn, @NonNull AppCompatTextView tvStatus,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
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
  public static LocalLayoutItemLoraScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemLoraScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the LayoutParams. Attaching is left to the addView below,
    // which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.local_layout_item_lora_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemLoraScanDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // This is taken from the root by cast because the child search skips the root. If iv_select
      // is missing, the method has already left the block and this cast is not reached.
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
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new LocalLayoutItemLoraScanDeviceBinding((LinearLayout) rootView, ivSelect, layoutBg,
          tvSn, tvStatus, vBottomLine);
    }
    // getResourceName turns the int ID back into its package:id/entry name, so the message names
    // the view rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
