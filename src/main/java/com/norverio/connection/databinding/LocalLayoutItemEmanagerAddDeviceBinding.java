/*
 * Inflates or wraps the local_layout_item_emanager_add_device layout and keeps typed references to
 * its LinearLayout root and thirteen child views, including two Barrier and one Guideline helpers
 * of ConstraintLayout alongside the text, image and layout views. Both inflate overloads funnel
 * into bind, which checks each id in a fixed order and stops at the first missing one, so a
 * returned object has every field non-null. The helpers are checked like any other view, so a
 * layout that drops one of them makes bind throw.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemEmanagerAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrierDeviceType;

  @NonNull
  public final Barrier barrierSn;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ConstraintLayout layoutSelect;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressTip;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvDeviceType;

  @NonNull
  public final AppCompatTextView tvDeviceTypeTip;

  @NonNull
  public final AppCompatTextView tvErrorTip;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatTextView tvSnTip;

  /**
   * Private and only called by bind after all thirteen lookups succeed; argument order must match
   * the fields, because eight parameters are AppCompatTextView and two are Barrier, so a swap
   * would still compile.
   */
  private LocalLayoutItemEmanagerAddDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierDeviceType, @NonNull Barrier barrierSn, @NonNull Guideline guideLine,
      @NonNull AppCompatImageView ivDelete, @NonNull ConstraintLayout layoutSelect,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAddressTip,
      @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvDeviceType,
      @NonNull AppCompatTextView tvDeviceTypeTip, @NonNull AppCompatTextView tvErrorTip,
      @NonNull AppCompatTextView tvSn, @NonNull AppCompatTextView tvSnTip) {
    this.rootView = rootView;
    this.barrierDeviceType = barrierDeviceType;
    this.barrierSn = barrierSn;
    this.guideLine = guideLine;
    this.ivDelete = ivDelete;
    this.layoutSelect = layoutSelect;
    this.tvAddress = tvAddress;
    this.tvAddressTip = tvAddressTip;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceTypeTip = tvDeviceTypeTip;
    this.tvErrorTip = tvErrorTip;
    this.tvSn = tvSn;
    this.tvSnTip = tvSnTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemEmanagerAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemEmanagerAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated LinearLayout, not parent; parent
    // is used only for layout params, and addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.local_layout_item_emanager_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemEmanagerAddDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The two Barriers and the Guideline come first; though they draw nothing, a layout without
      // any of them makes bind throw before the visible views are checked.
      id = R.id.barrier_device_type;
      Barrier barrierDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (barrierDeviceType == null) {
        break missingId;
      }

      id = R.id.barrier_sn;
      Barrier barrierSn = ViewBindings.findChildViewById(rootView, id);
      if (barrierSn == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_select;
      // layout_select is a nested ConstraintLayout found by searching the root's descendants, so
      // it need not be a direct child of the root.
      ConstraintLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_tip;
      AppCompatTextView tvAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTip == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      AppCompatTextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_type_tip;
      AppCompatTextView tvDeviceTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTypeTip == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      AppCompatTextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_sn_tip;
      AppCompatTextView tvSnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSnTip == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new LocalLayoutItemEmanagerAddDeviceBinding((LinearLayout) rootView, barrierDeviceType,
          barrierSn, guideLine, ivDelete, layoutSelect, tvAddress, tvAddressTip, tvDeviceName,
          tvDeviceType, tvDeviceTypeTip, tvErrorTip, tvSn, tvSnTip);
    }
    // If, for example, tv_sn is missing, id still holds R.id.tv_sn when the break lands here, the
    // message names it, and tv_sn_tip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
