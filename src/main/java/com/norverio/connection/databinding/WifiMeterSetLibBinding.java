/*
 * Holds typed references to the views of the wifi_meter_set_lib layout: a button, an edit text, an
 * image view, two linear layouts, a relative layout and three text views under a LinearLayout
 * root. The inflate methods build the tree from the layout and hand it to bind. bind resolves all
 * nine children by id, in a fixed order, before it builds the binding. If any child is absent,
 * bind throws a NullPointerException whose message carries that view's resource name, so a binding
 * never exists with some fields unset.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for wifi_meter_set_lib.
 */
public final class WifiMeterSetLibBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the public fields are its descendants, found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids as they stand, e.g. bnt_bind becomes bntBind.
   */
  @NonNull
  public final Button bntBind;

  @NonNull
  public final EditText etDeviceSnNumber;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final LinearLayout llMeterContent;

  @NonNull
  public final LinearLayout llScanSn;

  @NonNull
  public final RelativeLayout rlSn;

  @NonNull
  public final AppCompatTextView tvConnectStatus;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatTextView tvUnbind;

  private WifiMeterSetLibBinding(@NonNull LinearLayout rootView, @NonNull Button bntBind,
      @NonNull EditText etDeviceSnNumber, @NonNull AppCompatImageView ivScan,
      @NonNull LinearLayout llMeterContent, @NonNull LinearLayout llScanSn,
      @NonNull RelativeLayout rlSn, @NonNull AppCompatTextView tvConnectStatus,
      @NonNull AppCompatTextView tvSn, @NonNull AppCompatTextView tvUnbind) {
    this.rootView = rootView;
    this.bntBind = bntBind;
    this.etDeviceSnNumber = etDeviceSnNumber;
    this.ivScan = ivScan;
    this.llMeterContent = llMeterContent;
    this.llScanSn = llScanSn;
    this.rlSn = rlSn;
    this.tvConnectStatus = tvConnectStatus;
    this.tvSn = tvSn;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiMeterSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiMeterSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself, which bind
    // expects to be the LinearLayout.
    View root = inflater.inflate(R.layout.wifi_meter_set_lib, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a true flag with a null parent throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiMeterSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and each one sets id first. A break therefore exits with
    // id naming the first view that was not found, e.g. tv_sn when only that view is absent, even
    // if a later one is also missing.
    missingId: {
      id = R.id.bnt_bind;
      Button bntBind = ViewBindings.findChildViewById(rootView, id);
      if (bntBind == null) {
        break missingId;
      }

      id = R.id.et_device_sn_number;
      EditText etDeviceSnNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceSnNumber == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_meter_content;
      LinearLayout llMeterContent = ViewBindings.findChildViewById(rootView, id);
      if (llMeterContent == null) {
        break missingId;
      }

      id = R.id.ll_scan_sn;
      LinearLayout llScanSn = ViewBindings.findChildViewById(rootView, id);
      if (llScanSn == null) {
        break missingId;
      }

      id = R.id.rl_sn;
      RelativeLayout rlSn = ViewBindings.findChildViewById(rootView, id);
      if (rlSn == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      AppCompatTextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      AppCompatTextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new WifiMeterSetLibBinding((LinearLayout) rootView, bntBind, etDeviceSnNumber, ivScan,
          llMeterContent, llScanSn, rlSn, tvConnectStatus, tvSn, tvUnbind);
    }
    // Converts the failing id into its resource name so the exception message identifies the view
    // by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
