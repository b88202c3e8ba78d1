/*
 * Binds the Wi-Fi info layout's eight text views and one plain view to typed fields. The inflate
 * methods build R.layout.view_blufi_module_wifi_info_lib and pass its root to bind. bind finds
 * each view by id in a fixed order and calls the private constructor only when all nine are
 * present. If one is missing it throws, so callers can use every field without null checks.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_blufi_module_wifi_info_lib.
 */
public final class ViewBlufiModuleWifiInfoLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvWifiGateway and tvWifiIp are declared as TextView, and the other six text fields as
   * AppCompatTextView. The view in the layout must be of the declared class or a subclass, or bind
   * fails when it assigns the result.
   */
  @NonNull
  public final TextView tvWifiGateway;

  @NonNull
  public final TextView tvWifiIp;

  @NonNull
  public final AppCompatTextView tvWifiLink;

  @NonNull
  public final AppCompatTextView tvWifiMacAddr;

  @NonNull
  public final AppCompatTextView tvWifiMask;

  @NonNull
  public final AppCompatTextView tvWifiRouterBssid;

  @NonNull
  public final AppCompatTextView tvWifiRouterSingal;

  @NonNull
  public final AppCompatTextView tvWifiRouterSsid;

  /**
   * Plain View type, so only its presence is checked, not its class.
   */
  @NonNull
  public final View viewBlufiModuleWifiInfo;

  /**
   * Reached only from bind, after all nine lookups have returned views.
   */
  private ViewBlufiModuleWifiInfoLibBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWifiGateway, @NonNull TextView tvWifiIp,
      @NonNull AppCompatTextView tvWifiLink, @NonNull AppCompatTextView tvWifiMacAddr,
      @NonNull AppCompatTextView tvWifiMask, @NonNull AppCompatTextView tvWifiRouterBssid,
      @NonNull AppCompatTextView tvWifiRouterSingal, @NonNull AppCompatTextView tvWifiRouterSsid,
      @NonNull View viewBlufiModuleWifiInfo) {
    this.rootView = rootView;
    this.tvWifiGateway = tvWifiGateway;
    this.tvWifiIp = tvWifiIp;
    this.tvWifiLink = tvWifiLink;
    this.tvWifiMacAddr = tvWifiMacAddr;
    this.tvWifiMask = tvWifiMask;
    this.tvWifiRouterBssid = tvWifiRouterBssid;
    this.tvWifiRouterSingal = tvWifiRouterSingal;
    this.tvWifiRouterSsid = tvWifiRouterSsid;
    this.viewBlufiModuleWifiInfo = viewBlufiModuleWifiInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view each time; no inflation happens here.
    return rootView;
  }

  @NonNull
  public static ViewBlufiModuleWifiInfoLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes have no LayoutParams to fill and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlufiModuleWifiInfoLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams of the parent's kind without attaching
    // it; the attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_blufi_module_wifi_info_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree rooted at a LinearLayout that holds all nine ids, whether or not it came from
   * the inflate methods.
   */
  @NonNull
  public static ViewBlufiModuleWifiInfoLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The first missing id ends the search and is the one reported. If tv_wifi_ip and
      // tv_wifi_router_ssid were both absent, the message names tv_wifi_ip.
      id = R.id.tv_wifi_gateway;
      TextView tvWifiGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiGateway == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ip;
      TextView tvWifiIp = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiIp == null) {
        break missingId;
      }

      id = R.id.tv_wifi_link;
      AppCompatTextView tvWifiLink = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiLink == null) {
        break missingId;
      }

      id = R.id.tv_wifi_mac_addr;
      AppCompatTextView tvWifiMacAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiMacAddr == null) {
        break missingId;
      }

      id = R.id.tv_wifi_mask;
      AppCompatTextView tvWifiMask = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiMask == null) {
        break missingId;
      }

      id = R.id.tv_wifi_router_bssid;
      AppCompatTextView tvWifiRouterBssid = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiRouterBssid == null) {
        break missingId;
      }

      id = R.id.tv_wifi_router_singal;
      AppCompatTextView tvWifiRouterSingal = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiRouterSingal == null) {
        break missingId;
      }

      id = R.id.tv_wifi_router_ssid;
      AppCompatTextView tvWifiRouterSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiRouterSsid == null) {
        break missingId;
      }

      id = R.id.view_blufi_module_wifi_info;
      View viewBlufiModuleWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewBlufiModuleWifiInfo == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, so a root of another class fails with a
      // ClassCastException after all lookups have passed.
      return new ViewBlufiModuleWifiInfoLibBinding((LinearLayout) rootView, tvWifiGateway, tvWifiIp,
          tvWifiLink, tvWifiMacAddr, tvWifiMask, tvWifiRouterBssid, tvWifiRouterSingal,
          tvWifiRouterSsid, viewBlufiModuleWifiInfo);
    }
    // Converts the failed id into a readable name such as com.norverio.connection:id/tv_wifi_mask
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
