/*
 * Binds the storage_activity_select_wifi layout to typed fields: a password field, a toggle image,
 * the ssid, next and skip text views, two linear layouts and a title bar. The inflate overloads
 * produce the tree and pass it to bind, which finds each required child by id, stops at the first
 * that is absent and otherwise builds the binding. Callers read the views through the public final
 * fields and the LinearLayout root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarTransparentEdit2Binding;
import com.norverio.storage.R;

public final class StorageActivitySelectWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etWifiPwd;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final LinearLayout layoutChangeWifi;

  /**
   * Stores the title bar as its own binding object, so views inside it are reached through this
   * field and not looked up again.
   */
  @NonNull
  public final CommonTitleBarTransparentEdit2Binding layoutTitle;

  @NonNull
  public final AppCompatTextView storageAppcompattextview4;

  @NonNull
  public final LinearLayout storageLinearlayout2;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvSsid;

  /**
   * Private constructor reached only from bind, after all nine lookups have returned non-null. It
   * only copies references into the final fields.
   */
  private StorageActivitySelectWifiBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etWifiPwd, @NonNull AppCompatImageView ivEye,
      @NonNull LinearLayout layoutChangeWifi,
      @NonNull CommonTitleBarTransparentEdit2Binding layoutTitle,
      @NonNull AppCompatTextView storageAppcompattextview4,
      @NonNull LinearLayout storageLinearlayout2, @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvSkip, @NonNull AppCompatTextView tvSsid) {
    this.rootView = rootView;
    this.etWifiPwd = etWifiPwd;
    this.ivEye = ivEye;
    this.layoutChangeWifi = layoutChangeWifi;
    this.layoutTitle = layoutTitle;
    this.storageAppcompattextview4 = storageAppcompattextview4;
    this.storageLinearlayout2 = storageLinearlayout2;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.tvSsid = tvSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivitySelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivitySelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because an attaching inflate would return the parent and not the
    // layout root that bind casts. parent is still passed so fitting layout params are created.
    View root = inflater.inflate(R.layout.storage_activity_select_wifi, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it. Attaching
    // happens before bind, so a failed lookup leaves the view already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout that holds these ids. A missing id raises
   * NullPointerException and a wrong view class raises ClassCastException.
   */
  @NonNull
  public static StorageActivitySelectWifiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves the id that failed. Example: if
    // et_wifi_pwd is found and iv_eye is not, the second check breaks and the message names
    // iv_eye. No later lookups run.
    missingId: {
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

      id = R.id.layout_change_wifi;
      LinearLayout layoutChangeWifi = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeWifi == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The wrapping binding is built only after layout_title passes its null check. Views inside
      // the title bar are then found by CommonTitleBarTransparentEdit2Binding.bind.
      CommonTitleBarTransparentEdit2Binding binding_layoutTitle = CommonTitleBarTransparentEdit2Binding.bind(layoutTitle);

      id = R.id.storageAppcompattextview4;
      AppCompatTextView storageAppcompattextview4 = ViewBindings.findChildViewById(rootView, id);
      if (storageAppcompattextview4 == null) {
        break missingId;
      }

      id = R.id.storageLinearlayout2;
      LinearLayout storageLinearlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (storageLinearlayout2 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      AppCompatTextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      // The cast of rootView comes after every lookup, so a root that is not a LinearLayout passes
      // all checks and throws ClassCastException here.
      return new StorageActivitySelectWifiBinding((LinearLayout) rootView, etWifiPwd, ivEye,
          layoutChangeWifi, binding_layoutTitle, storageAppcompattextview4, storageLinearlayout2,
          tvNext, tvSkip, tvSsid);
    }
    // Reached only through a break. getResourceName expands the saved id into a package:type/name
    // string for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
