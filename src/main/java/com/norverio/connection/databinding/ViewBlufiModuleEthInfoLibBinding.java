/*
 * Binds the Ethernet info layout's five text views and one plain view to typed fields. The inflate
 * methods build R.layout.view_blufi_module_eth_info_lib and pass the root to bind, which finds
 * each view by id and calls the private constructor. If any id is missing, bind throws instead of
 * returning, so a binding never holds null fields.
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

/**
 * View binding for view_blufi_module_eth_info_lib.
 */
public final class ViewBlufiModuleEthInfoLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvEthGateway;

  @NonNull
  public final AppCompatTextView tvEthLink;

  @NonNull
  public final AppCompatTextView tvEthMacAddr;

  @NonNull
  public final AppCompatTextView tvEthMacIp;

  @NonNull
  public final AppCompatTextView tvEthMask;

  /**
   * Typed as plain View, so the view under this id may be of any class as long as it exists.
   */
  @NonNull
  public final View viewBlufiModuleEthInfo;

  /**
   * Private; bind is the only caller and only once all six lookups have found their views.
   */
  private ViewBlufiModuleEthInfoLibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvEthGateway, @NonNull AppCompatTextView tvEthLink,
      @NonNull AppCompatTextView tvEthMacAddr, @NonNull AppCompatTextView tvEthMacIp,
      @NonNull AppCompatTextView tvEthMask, @NonNull View viewBlufiModuleEthInfo) {
    this.rootView = rootView;
    this.tvEthGateway = tvEthGateway;
    this.tvEthLink = tvEthLink;
    this.tvEthMacAddr = tvEthMacAddr;
    this.tvEthMacIp = tvEthMacIp;
    this.tvEthMask = tvEthMask;
    this.viewBlufiModuleEthInfo = viewBlufiModuleEthInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ViewBlufiModuleEthInfoLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutParams written on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlufiModuleEthInfoLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams; attaching happens after. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_blufi_module_eth_info_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout containing all six ids.
   */
  @NonNull
  public static ViewBlufiModuleEthInfoLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent id, so with tv_eth_link and
      // tv_eth_mask both gone, only tv_eth_link is reported.
      id = R.id.tv_eth_gateway;
      AppCompatTextView tvEthGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvEthGateway == null) {
        break missingId;
      }

      id = R.id.tv_eth_link;
      AppCompatTextView tvEthLink = ViewBindings.findChildViewById(rootView, id);
      if (tvEthLink == null) {
        break missingId;
      }

      id = R.id.tv_eth_mac_addr;
      AppCompatTextView tvEthMacAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvEthMacAddr == null) {
        break missingId;
      }

      id = R.id.tv_eth_mac_ip;
      AppCompatTextView tvEthMacIp = ViewBindings.findChildViewById(rootView, id);
      if (tvEthMacIp == null) {
        break missingId;
      }

      id = R.id.tv_eth_mask;
      AppCompatTextView tvEthMask = ViewBindings.findChildViewById(rootView, id);
      if (tvEthMask == null) {
        break missingId;
      }

      id = R.id.view_blufi_module_eth_info;
      View viewBlufiModuleEthInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewBlufiModuleEthInfo == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a LinearLayout
      // gives a ClassCastException rather than the missing-view message.
      return new ViewBlufiModuleEthInfoLibBinding((LinearLayout) rootView, tvEthGateway, tvEthLink,
          tvEthMacAddr, tvEthMacIp, tvEthMask, viewBlufiModuleEthInfo);
    }
    // id still holds the id that failed, and getResourceName gives a name such as
    // com.norverio.connection:id/tv_eth_gateway for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
