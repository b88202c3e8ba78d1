/*
 * Keeps typed references to the views of the local_fragment_lora_basic_info layout, most of which
 * are included item layouts wrapped in their own binding objects. inflate builds the tree and
 * hands its root to bind; bind can also be called on an existing tree. bind looks up each required
 * view by id in a fixed order, and for each included layout it calls the matching binding class's
 * bind on the found sub-view before moving on. The result is either an instance whose fields are
 * all final and non-null, or a NullPointerException naming the first id that was absent, with the
 * views before it already looked up but then discarded.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalFragmentLoraBasicInfoBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to LinearLayout, so a differently typed root fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * deviceInfo and netInfo are plain containers found directly by id, not wrapped in a binding.
   */
  @NonNull
  public final LinearLayoutCompat deviceInfo;

  /**
   * Each field typed as a binding wraps an included layout: three item binding types are used,
   * LocalLayoutItemEmsBasicInfo1Binding for layoutModel and layoutNet,
   * LocalLayoutItemEmsBasicInfo2Binding for layoutSn, and LocalLayoutItemEmsBasicInfo3Binding for
   * the other item fields, so swapping the layout used for an item means changing both its field
   * type and its bind call.
   */
  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutBssid;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutConnectStatus;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutFirmwareVersion;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutGateway;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutHardwareVersion;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutIp;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutMac;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutMask;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo1Binding layoutModel;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo1Binding layoutNet;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutPc;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutSingal;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo2Binding layoutSn;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutSsid;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayoutCompat netInfo;

  /**
   * Looked up last in bind, so if only this view is missing, every earlier lookup and nested bind
   * has already run before the exception is thrown.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already been
   * checked for null there.
   */
  private LocalFragmentLoraBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat deviceInfo,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutBssid,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutConnectStatus,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutFirmwareVersion,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutGateway,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutHardwareVersion,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutIp,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutMac,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutMask,
      @NonNull LocalLayoutItemEmsBasicInfo1Binding layoutModel,
      @NonNull LocalLayoutItemEmsBasicInfo1Binding layoutNet,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutPc,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutSingal,
      @NonNull LocalLayoutItemEmsBasicInfo2Binding layoutSn,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutSsid,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayoutCompat netInfo,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.deviceInfo = deviceInfo;
    this.layoutBssid = layoutBssid;
    this.layoutConnectStatus = layoutConnectStatus;
    this.layoutFirmwareVersion = layoutFirmwareVersion;
    this.layoutGateway = layoutGateway;
    this.layoutHardwareVersion = layoutHardwareVersion;
    this.layoutIp = layoutIp;
    this.layoutMac = layoutMac;
    this.layoutMask = layoutMask;
    this.layoutModel = layoutModel;
    this.layoutNet = layoutNet;
    this.layoutPc = layoutPc;
    this.layoutSingal = layoutSingal;
    this.layoutSn = layoutSn;
    this.layoutSsid = layoutSsid;
    this.layoutTitle = layoutTitle;
    this.netInfo = netInfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentLoraBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no container to produce layout
    // params and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentLoraBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching is done below so
    // bind always receives the layout's own root, and attachToParent true needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.local_fragment_lora_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentLoraBasicInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break out of this labeled block skips the constructor call and lands on the error path
    // below, so a successful return is only possible when all lookups found their view.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; e.g.
      // with layout_gateway absent, id equals R.id.layout_gateway when control leaves the block.
      id = R.id.device_info;
      LinearLayoutCompat deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.layout_bssid;
      View layoutBssid = ViewBindings.findChildViewById(rootView, id);
      if (layoutBssid == null) {
        break missingId;
      }
      // A nested bind runs as soon as its root is found, so it may throw its own missing-view
      // error for a child inside the include even when this layout's ids are all present.
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutBssid = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutBssid);

      id = R.id.layout_connect_status;
      View layoutConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectStatus == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutConnectStatus = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutConnectStatus);

      id = R.id.layout_firmware_version;
      View layoutFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirmwareVersion == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutFirmwareVersion = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutFirmwareVersion);

      id = R.id.layout_gateway;
      View layoutGateway = ViewBindings.findChildViewById(rootView, id);
      if (layoutGateway == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutGateway = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutGateway);

      id = R.id.layout_hardware_version;
      View layoutHardwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutHardwareVersion == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutHardwareVersion = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutHardwareVersion);

      id = R.id.layout_ip;
      View layoutIp = ViewBindings.findChildViewById(rootView, id);
      if (layoutIp == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutIp = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutIp);

      id = R.id.layout_mac;
      View layoutMac = ViewBindings.findChildViewById(rootView, id);
      if (layoutMac == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutMac = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutMac);

      id = R.id.layout_mask;
      View layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutMask = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutMask);

      id = R.id.layout_model;
      View layoutModel = ViewBindings.findChildViewById(rootView, id);
      if (layoutModel == null) {
        break missingId;
      }
      // layout_model uses the Info1 item binding rather than Info3, so its included layout must
      // contain the views that binding expects.
      LocalLayoutItemEmsBasicInfo1Binding binding_layoutModel = LocalLayoutItemEmsBasicInfo1Binding.bind(layoutModel);

      id = R.id.layout_net;
      View layoutNet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNet == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo1Binding binding_layoutNet = LocalLayoutItemEmsBasicInfo1Binding.bind(layoutNet);

      id = R.id.layout_pc;
      View layoutPc = ViewBindings.findChildViewById(rootView, id);
      if (layoutPc == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutPc = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutPc);

      id = R.id.layout_singal;
      View layoutSingal = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingal == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutSingal = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutSingal);

      id = R.id.layout_sn;
      View layoutSn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSn == null) {
        break missingId;
      }
      // layout_sn is the only item bound with the Info2 item binding.
      LocalLayoutItemEmsBasicInfo2Binding binding_layoutSn = LocalLayoutItemEmsBasicInfo2Binding.bind(layoutSn);

      id = R.id.layout_ssid;
      View layoutSsid = ViewBindings.findChildViewById(rootView, id);
      if (layoutSsid == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutSsid = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutSsid);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar binding is taken from the same ViewTitleBarLibBinding type used by other
      // screens, found here under layout_title.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.net_info;
      LinearLayoutCompat netInfo = ViewBindings.findChildViewById(rootView, id);
      if (netInfo == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order; several adjacent
      // parameters share the Info3 type, so a swapped pair would still compile and put values in
      // the wrong fields.
      return new LocalFragmentLoraBasicInfoBinding((LinearLayout) rootView, deviceInfo,
          binding_layoutBssid, binding_layoutConnectStatus, binding_layoutFirmwareVersion,
          binding_layoutGateway, binding_layoutHardwareVersion, binding_layoutIp, binding_layoutMac,
          binding_layoutMask, binding_layoutModel, binding_layoutNet, binding_layoutPc,
          binding_layoutSingal, binding_layoutSn, binding_layoutSsid, binding_layoutTitle, netInfo,
          swipeRefreshLayout);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
