/*
 * Gives typed access to the views of the activity_wifi_set_router_lib layout. These are a save
 * button, six EditText fields, two toggle buttons, an image, a label, two containers and an
 * included title bar. inflate builds the tree and calls bind, which looks up the fourteen ids in a
 * fixed order and wraps the title bar in its own binding. bind creates the object only when all
 * fourteen are found; otherwise it throws naming the first missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.ParentLinearLayout;

public final class ActivityWifiSetRouterLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntSave;

  @NonNull
  public final EditText etDnsFirst;

  @NonNull
  public final EditText etDnsOther;

  @NonNull
  public final EditText etGatewayIp;

  @NonNull
  public final EditText etRouteIp;

  @NonNull
  public final EditText etSubnetMask;

  @NonNull
  public final EditText etWifiPwd;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * Typed as the project's own ParentLinearLayout widget, so the view with id pll_route_dhcp must
   * be that class or a subclass.
   */
  @NonNull
  public final ParentLinearLayout pllRouteDhcp;

  /**
   * Typed as a plain LinearLayout, unlike pllRouteDhcp.
   */
  @NonNull
  public final LinearLayout pllRouteParam;

  /**
   * Both toggles are ToggleButton, so their checked state can be read directly from these fields.
   */
  @NonNull
  public final ToggleButton swConnectWifi;

  @NonNull
  public final ToggleButton swSetDhcp;

  @NonNull
  public final TextView tvRouteName;

  /**
   * Private; bind passes fifteen values in this exact order, the root first.
   */
  private ActivityWifiSetRouterLibBinding(@NonNull LinearLayout rootView, @NonNull Button bntSave,
      @NonNull EditText etDnsFirst, @NonNull EditText etDnsOther, @NonNull EditText etGatewayIp,
      @NonNull EditText etRouteIp, @NonNull EditText etSubnetMask, @NonNull EditText etWifiPwd,
      @NonNull ImageView imgHead, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull ParentLinearLayout pllRouteDhcp, @NonNull LinearLayout pllRouteParam,
      @NonNull ToggleButton swConnectWifi, @NonNull ToggleButton swSetDhcp,
      @NonNull TextView tvRouteName) {
    this.rootView = rootView;
    this.bntSave = bntSave;
    this.etDnsFirst = etDnsFirst;
    this.etDnsOther = etDnsOther;
    this.etGatewayIp = etGatewayIp;
    this.etRouteIp = etRouteIp;
    this.etSubnetMask = etSubnetMask;
    this.etWifiPwd = etWifiPwd;
    this.imgHead = imgHead;
    this.layoutTitle = layoutTitle;
    this.pllRouteDhcp = pllRouteDhcp;
    this.pllRouteParam = pllRouteParam;
    this.swConnectWifi = swConnectWifi;
    this.swSetDhcp = swSetDhcp;
    this.tvRouteName = tvRouteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSetRouterLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater ignores layout_ attributes on the layout's root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSetRouterLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_wifi_set_router_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSetRouterLibBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bnt_save;
      // findChildViewById is generic, so a view that has this id but another type throws
      // ClassCastException on this assignment rather than returning null.
      Button bntSave = ViewBindings.findChildViewById(rootView, id);
      if (bntSave == null) {
        break missingId;
      }

      id = R.id.et_dns_first;
      EditText etDnsFirst = ViewBindings.findChildViewById(rootView, id);
      if (etDnsFirst == null) {
        break missingId;
      }

      id = R.id.et_dns_other;
      EditText etDnsOther = ViewBindings.findChildViewById(rootView, id);
      if (etDnsOther == null) {
        break missingId;
      }

      id = R.id.et_gateway_ip;
      EditText etGatewayIp = ViewBindings.findChildViewById(rootView, id);
      if (etGatewayIp == null) {
        break missingId;
      }

      id = R.id.et_route_ip;
      EditText etRouteIp = ViewBindings.findChildViewById(rootView, id);
      if (etRouteIp == null) {
        break missingId;
      }

      id = R.id.et_subnet_mask;
      EditText etSubnetMask = ViewBindings.findChildViewById(rootView, id);
      if (etSubnetMask == null) {
        break missingId;
      }

      id = R.id.et_wifi_pwd;
      EditText etWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPwd == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Bound in place, between img_head and pll_route_dhcp; an exception from the nested bind
      // stops the lookups that follow.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.pll_route_dhcp;
      ParentLinearLayout pllRouteDhcp = ViewBindings.findChildViewById(rootView, id);
      if (pllRouteDhcp == null) {
        break missingId;
      }

      id = R.id.pll_route_param;
      LinearLayout pllRouteParam = ViewBindings.findChildViewById(rootView, id);
      if (pllRouteParam == null) {
        break missingId;
      }

      id = R.id.sw_connect_wifi;
      ToggleButton swConnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (swConnectWifi == null) {
        break missingId;
      }

      id = R.id.sw_set_dhcp;
      ToggleButton swSetDhcp = ViewBindings.findChildViewById(rootView, id);
      if (swSetDhcp == null) {
        break missingId;
      }

      id = R.id.tv_route_name;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other top view throws ClassCastException even
      // though every child was found.
      return new ActivityWifiSetRouterLibBinding((LinearLayout) rootView, bntSave, etDnsFirst,
          etDnsOther, etGatewayIp, etRouteIp, etSubnetMask, etWifiPwd, imgHead, binding_layoutTitle,
          pllRouteDhcp, pllRouteParam, swConnectWifi, swSetDhcp, tvRouteName);
    }
    // If, say, et_gateway_ip and sw_set_dhcp were both missing, id holds et_gateway_ip because it
    // is checked first, and its package:id/et_gateway_ip name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
