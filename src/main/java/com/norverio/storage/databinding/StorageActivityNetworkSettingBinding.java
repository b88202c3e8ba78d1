/*
 * Binds the network setting layout: the row that changes the Wi-Fi network, the SSID text, the
 * password field with its eye icon, and the save text. bind looks up the title include and these
 * five views in that order and returns only when all are present. The first missing id ends the
 * lookups and is named in the thrown NullPointerException. Reading the typed password or toggling
 * its visibility is left to callers.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;

/**
 * The router the device joins: network, password and save.
 */
public final class StorageActivityNetworkSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * Plain LinearLayout row; any click handling on it is attached by callers.
   */
  @NonNull
  public final LinearLayout layoutChangeWifi;

  @NonNull
  public final AppCompatTextView tvSsid;

  /**
   * The one editable field of the screen; everything else here is display text or a tap target.
   */
  @NonNull
  public final AppCompatEditText etWifiPwd;

  /**
   * Image view paired with the password field; swapping its icon and the field's input type is up
   * to callers.
   */
  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatTextView tvSave;

  private StorageActivityNetworkSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull LinearLayout layoutChangeWifi,
      @NonNull AppCompatTextView tvSsid,
      @NonNull AppCompatEditText etWifiPwd,
      @NonNull AppCompatImageView ivEye,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.layoutChangeWifi = layoutChangeWifi;
    this.tvSsid = tvSsid;
    this.etWifiPwd = etWifiPwd;
    this.ivEye = ivEye;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivityNetworkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivityNetworkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params at inflation; attaching, if asked, happens in the next
    // step and fails on a null parent.
    View root = inflater.inflate(R.layout.storage_activity_network_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivityNetworkSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title include is wrapped right after its view is found, before the next id is checked.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.layout_change_wifi;
      LinearLayout layoutChangeWifi = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeWifi == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      AppCompatTextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      id = R.id.et_wifi_pwd;
      AppCompatEditText etWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPwd == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All six views are resolved; the root cast expects a ConstraintLayout.
      return new StorageActivityNetworkSettingBinding((ConstraintLayout) rootView, binding_layoutTitle, layoutChangeWifi, tvSsid, etWifiPwd, ivEye, tvSave);
    }
    // At this point id is the lookup that came back null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
