/*
 * Gives typed access to the views of the activity_wifi_param_set_lib layout: two text inputs, four
 * text labels and an included title bar. inflate produces the tree and passes it to bind. bind
 * verifies each id in turn and returns a fully populated object, or throws on the first missing
 * one.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ActivityWifiParamSetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view with id et_wifi_pwd must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etWifiPwd;

  @NonNull
  public final EditText etWifiSsid;

  /**
   * Wraps the included title bar; its views come from ViewTitleBarLibBinding.bind, not from this
   * class.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final TextView tvEncryptionMethod;

  @NonNull
  public final TextView tvSsidHead;

  @NonNull
  public final TextView tvSubnetMask;

  @NonNull
  public final TextView tvWifiGateway;

  /**
   * Private; bind is the single place that supplies these values, and all are already non-null.
   */
  private ActivityWifiParamSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etWifiPwd, @NonNull EditText etWifiSsid,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull TextView tvEncryptionMethod,
      @NonNull TextView tvSsidHead, @NonNull TextView tvSubnetMask,
      @NonNull TextView tvWifiGateway) {
    this.rootView = rootView;
    this.etWifiPwd = etWifiPwd;
    this.etWifiSsid = etWifiSsid;
    this.layoutTitle = layoutTitle;
    this.tvEncryptionMethod = tvEncryptionMethod;
    this.tvSsidHead = tvSsidHead;
    this.tvSubnetMask = tvSubnetMask;
    this.tvWifiGateway = tvWifiGateway;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiParamSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiParamSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind expects;
    // attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wifi_param_set_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiParamSetLibBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_wifi_pwd;
      // The first null result breaks out with id unchanged, so later ids such as et_wifi_ssid are
      // not checked.
      EditText etWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPwd == null) {
        break missingId;
      }

      id = R.id.et_wifi_ssid;
      EditText etWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (etWifiSsid == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method without the missing-view message
      // below.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.tv_encryption_method;
      TextView tvEncryptionMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptionMethod == null) {
        break missingId;
      }

      id = R.id.tv_ssid_head;
      TextView tvSsidHead = ViewBindings.findChildViewById(rootView, id);
      if (tvSsidHead == null) {
        break missingId;
      }

      id = R.id.tv_subnet_mask;
      TextView tvSubnetMask = ViewBindings.findChildViewById(rootView, id);
      if (tvSubnetMask == null) {
        break missingId;
      }

      id = R.id.tv_wifi_gateway;
      TextView tvWifiGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiGateway == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
      // passed.
      return new ActivityWifiParamSetLibBinding((LinearLayout) rootView, etWifiPwd, etWifiSsid,
          binding_layoutTitle, tvEncryptionMethod, tvSsidHead, tvSubnetMask, tvWifiGateway);
    }
    // For a missing tv_subnet_mask, the message reads Missing required view with ID: followed by
    // its package:id/tv_subnet_mask name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
