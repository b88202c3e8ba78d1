/*
 * Binds the views of the local_fragment_emanager_basic_info layout to typed, final fields, so a
 * fragment can reach every row without repeated lookups. Either inflate overload inflates the
 * layout and passes its root to bind. bind searches that tree for each required ID in a fixed
 * order and wraps each included row in its own binding class. It then hands everything to the
 * private constructor, and getRoot later returns the same root view. References are captured once
 * and never looked up again, so adding, removing or retyping a view in the XML means changing the
 * matching field, constructor parameter, lookup step and constructor call together.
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

/**
 * ViewBinding class for local_fragment_emanager_basic_info.xml
 */
public final class LocalFragmentEmanagerBasicInfoBinding implements ViewBinding {
  /*
   * Root Layout
   */
  @NonNull
  private final LinearLayout rootView;

  /*
   * Top Level Containers
   */
  @NonNull
  public final LinearLayoutCompat blePwdInfo;

  /**
   * Plain container found by ID in bind; unlike the layout* fields it is held as the view itself,
   * not as a nested binding.
   */
  @NonNull
  public final LinearLayoutCompat deviceInfo;

  /**
   * Another container held directly as LinearLayoutCompat; bind looks it up third, right after
   * device_info.
   */
  @NonNull
  public final LinearLayoutCompat exportLimitInfo;

  /*
   * Included Layouts
   */
  @NonNull
  public final LocalLayoutItemEmsPswBinding layoutBlePwdInfo;

  /**
   * Typed with the item-1 binding, shared with the Ethernet, Wi-Fi and model rows, while the other
   * 4G rows below use the item-3 type; the field type must match the class bind uses for this
   * include.
   */
  @NonNull
  public final LocalLayoutItemEmsBasicInfo1Binding layoutEms4g;

  /**
   * First of the item-3 rows; every item-3 field shares one type, so the compiler cannot catch two
   * of them being swapped in the constructor call.
   */
  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEms4gCcid;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEms4gConnect;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEms4gErrorCode;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEms4gGateway;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEms4gImei;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEms4gIp;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEms4gMac;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEms4gNet;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEms4gNetmask;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEms4gOperator;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEms4gSignal;

  /**
   * Item-1 binding like layoutEms4g; the Ethernet detail rows that follow are all item-3.
   */
  @NonNull
  public final LocalLayoutItemEmsBasicInfo1Binding layoutEmsEth;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthConnect;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthDns;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthGateway;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthIp;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthMac;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthMask;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsFirmwareVersion;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsHardwareVersion;

  /**
   * Item-1 binding, unlike the firmware, hardware and software version rows around it, which are
   * item-3.
   */
  @NonNull
  public final LocalLayoutItemEmsBasicInfo1Binding layoutEmsModel;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsPc;

  /**
   * The only field typed with the item-2 binding, so it is the one place to change if that row's
   * included layout changes.
   */
  @NonNull
  public final LocalLayoutItemEmsBasicInfo2Binding layoutEmsSn;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsSoftwareVersion;

  /**
   * Item-1 binding for the Wi-Fi group; its detail rows through layoutEmsWifiSsid use item-3.
   */
  @NonNull
  public final LocalLayoutItemEmsBasicInfo1Binding layoutEmsWifi;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiConnect;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiGateway;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiIp;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiMac;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiMask;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiRssi;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiSsid;

  /**
   * Export-limit rows reuse the item-3 binding type rather than a type of their own.
   */
  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutExportLimitMode;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutExportLimitStatus;

  /**
   * The only included layout bound with ViewTitleBarLibBinding instead of one of the item binding
   * classes.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * Held as a plain LinearLayoutCompat container, not a binding, like the Ethernet and Wi-Fi
   * containers below.
   */
  @NonNull
  public final LinearLayoutCompat net4gInfo;

  @NonNull
  public final LinearLayoutCompat netEthInfo;

  /**
   * Looked up after net_4g_info and net_eth_info; a missing view here is reported only when every
   * earlier lookup has already succeeded.
   */
  @NonNull
  public final LinearLayoutCompat netWifiInfo;

  /**
   * Looked up last in bind, so it is set only when every other required view was found.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself just stores them.
   */
  private LocalFragmentEmanagerBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat blePwdInfo, @NonNull LinearLayoutCompat deviceInfo,
      @NonNull LinearLayoutCompat exportLimitInfo,
      @NonNull LocalLayoutItemEmsPswBinding layoutBlePwdInfo,
      @NonNull LocalLayoutItemEmsBasicInfo1Binding layoutEms4g,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEms4gCcid,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEms4gConnect,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEms4gErrorCode,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEms4gGateway,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEms4gImei,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEms4gIp,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEms4gMac,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEms4gNet,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEms4gNetmask,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEms4gOperator,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEms4gSignal,
      @NonNull LocalLayoutItemEmsBasicInfo1Binding layoutEmsEth,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthConnect,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthDns,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthGateway,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthIp,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthMac,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthMask,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsFirmwareVersion,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsHardwareVersion,
      @NonNull LocalLayoutItemEmsBasicInfo1Binding layoutEmsModel,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsPc,
      @NonNull LocalLayoutItemEmsBasicInfo2Binding layoutEmsSn,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsSoftwareVersion,
      @NonNull LocalLayoutItemEmsBasicInfo1Binding layoutEmsWifi,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiConnect,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiGateway,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiIp,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiMac,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiMask,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiRssi,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiSsid,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutExportLimitMode,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutExportLimitStatus,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayoutCompat net4gInfo,
      @NonNull LinearLayoutCompat netEthInfo, @NonNull LinearLayoutCompat netWifiInfo,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    // Kept as LinearLayout so getRoot can return that narrower type without a cast.
    this.rootView = rootView;
    this.blePwdInfo = blePwdInfo;
    this.deviceInfo = deviceInfo;
    this.exportLimitInfo = exportLimitInfo;
    // Stores the nested binding object built in bind, not the included View it was created from.
    this.layoutBlePwdInfo = layoutBlePwdInfo;
    this.layoutEms4g = layoutEms4g;
    this.layoutEms4gCcid = layoutEms4gCcid;
    this.layoutEms4gConnect = layoutEms4gConnect;
    this.layoutEms4gErrorCode = layoutEms4gErrorCode;
    this.layoutEms4gGateway = layoutEms4gGateway;
    this.layoutEms4gImei = layoutEms4gImei;
    this.layoutEms4gIp = layoutEms4gIp;
    this.layoutEms4gMac = layoutEms4gMac;
    this.layoutEms4gNet = layoutEms4gNet;
    this.layoutEms4gNetmask = layoutEms4gNetmask;
    this.layoutEms4gOperator = layoutEms4gOperator;
    this.layoutEms4gSignal = layoutEms4gSignal;
    this.layoutEmsEth = layoutEmsEth;
    this.layoutEmsEthConnect = layoutEmsEthConnect;
    this.layoutEmsEthDns = layoutEmsEthDns;
    this.layoutEmsEthGateway = layoutEmsEthGateway;
    this.layoutEmsEthIp = layoutEmsEthIp;
    this.layoutEmsEthMac = layoutEmsEthMac;
    this.layoutEmsEthMask = layoutEmsEthMask;
    this.layoutEmsFirmwareVersion = layoutEmsFirmwareVersion;
    this.layoutEmsHardwareVersion = layoutEmsHardwareVersion;
    this.layoutEmsModel = layoutEmsModel;
    this.layoutEmsPc = layoutEmsPc;
    this.layoutEmsSn = layoutEmsSn;
    this.layoutEmsSoftwareVersion = layoutEmsSoftwareVersion;
    this.layoutEmsWifi = layoutEmsWifi;
    this.layoutEmsWifiConnect = layoutEmsWifiConnect;
    this.layoutEmsWifiGateway = layoutEmsWifiGateway;
    this.layoutEmsWifiIp = layoutEmsWifiIp;
    this.layoutEmsWifiMac = layoutEmsWifiMac;
    this.layoutEmsWifiMask = layoutEmsWifiMask;
    this.layoutEmsWifiRssi = layoutEmsWifiRssi;
    this.layoutEmsWifiSsid = layoutEmsWifiSsid;
    this.layoutExportLimitMode = layoutExportLimitMode;
    this.layoutExportLimitStatus = layoutExportLimitStatus;
    // Title bar binding; assigned the object bind built from the layout_title view.
    this.layoutTitle = layoutTitle;
    this.net4gInfo = net4gInfo;
    this.netEthInfo = netEthInfo;
    this.netWifiInfo = netWifiInfo;
    // Last assignment; after this every public field is non-null for the object's lifetime, since
    // all are final.
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implements ViewBinding by returning the exact view passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as bind's rootView argument, already cast to LinearLayout there.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until the caller adds it to one.
   */
  @NonNull
  public static LocalFragmentEmanagerBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; the returned binding wraps the newly inflated root,
   * never the parent.
   */
  @NonNull
  public static LocalFragmentEmanagerBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false here, because with true it would return the
    // parent and bind would search the wrong root; the parent argument is still passed so the root
    // gets layout params for it.
    View root = inflater.inflate(R.layout.local_fragment_emanager_basic_info, parent, false);
    // parent is dereferenced in this branch, so passing true requires a non-null parent.
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the inflated layout itself, which is what bind
      // needs.
      parent.addView(root);
    }
    // All lookup and failure handling happens in bind, so both inflate paths behave the same as
    // binding an existing view.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout; rootView must be a LinearLayout, or the
   * cast before the constructor call throws ClassCastException once all lookups succeed.
   */
  @NonNull
  public static LocalFragmentEmanagerBasicInfoBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID just tried,
    // skipping the return so control falls to the throw below.
    missingId: {
      // id is set before every lookup so it always names the view being searched when a break
      // happens; for example, if device_info is absent, id holds R.id.device_info at the break.
      id = R.id.ble_pwd_info;
      // The result type comes from the assignment, so a view of another class under this ID fails
      // with ClassCastException instead of taking the null branch.
      LinearLayoutCompat blePwdInfo = ViewBindings.findChildViewById(rootView, id);
      if (blePwdInfo == null) {
        break missingId;
      }

      // Second lookup; it runs only if ble_pwd_info was found, since any earlier miss has already
      // left the block.
      id = R.id.device_info;
      LinearLayoutCompat deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      // Export-limit container; its two item rows are looked up much later, under
      // layout_export_limit_mode and layout_export_limit_status.
      id = R.id.export_limit_info;
      LinearLayoutCompat exportLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (exportLimitInfo == null) {
        break missingId;
      }

      // From here on, included layouts are looked up as plain View, since only their root is
      // needed to build a nested binding.
      id = R.id.layout_ble_pwd_info;
      View layoutBlePwdInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlePwdInfo == null) {
        break missingId;
      }
      // The nested bind is reached only after the null check, so it always receives a non-null
      // view; it runs in sequence, before the next ID is tried.
      LocalLayoutItemEmsPswBinding binding_layoutBlePwdInfo = LocalLayoutItemEmsPswBinding.bind(layoutBlePwdInfo);

      // Bound with the item-1 class; switching which layout this include uses means changing this
      // bind call and the field type together.
      id = R.id.layout_ems_4g;
      View layoutEms4g = ViewBindings.findChildViewById(rootView, id);
      if (layoutEms4g == null) {
        break missingId;
      }
      // Same check-then-bind pattern as every include: find the root, break if absent, then build
      // the typed binding.
      LocalLayoutItemEmsBasicInfo1Binding binding_layoutEms4g = LocalLayoutItemEmsBasicInfo1Binding.bind(layoutEms4g);

      // First item-3 row of the 4G group; the next ten lookups repeat this exact shape with
      // different IDs.
      id = R.id.layout_ems_4g_ccid;
      View layoutEms4gCcid = ViewBindings.findChildViewById(rootView, id);
      if (layoutEms4gCcid == null) {
        break missingId;
      }
      // Each item-3 row gets its own binding instance, even though all share one class.
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEms4gCcid = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEms4gCcid);

      id = R.id.layout_ems_4g_connect;
      View layoutEms4gConnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutEms4gConnect == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEms4gConnect = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEms4gConnect);

      id = R.id.layout_ems_4g_error_code;
      View layoutEms4gErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutEms4gErrorCode == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEms4gErrorCode = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEms4gErrorCode);

      id = R.id.layout_ems_4g_gateway;
      View layoutEms4gGateway = ViewBindings.findChildViewById(rootView, id);
      if (layoutEms4gGateway == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEms4gGateway = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEms4gGateway);

      id = R.id.layout_ems_4g_imei;
      View layoutEms4gImei = ViewBindings.findChildViewById(rootView, id);
      if (layoutEms4gImei == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEms4gImei = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEms4gImei);

      id = R.id.layout_ems_4g_ip;
      View layoutEms4gIp = ViewBindings.findChildViewById(rootView, id);
      if (layoutEms4gIp == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEms4gIp = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEms4gIp);

      id = R.id.layout_ems_4g_mac;
      View layoutEms4gMac = ViewBindings.findChildViewById(rootView, id);
      if (layoutEms4gMac == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEms4gMac = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEms4gMac);

      id = R.id.layout_ems_4g_net;
      View layoutEms4gNet = ViewBindings.findChildViewById(rootView, id);
      if (layoutEms4gNet == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEms4gNet = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEms4gNet);

      id = R.id.layout_ems_4g_netmask;
      View layoutEms4gNetmask = ViewBindings.findChildViewById(rootView, id);
      if (layoutEms4gNetmask == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEms4gNetmask = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEms4gNetmask);

      id = R.id.layout_ems_4g_operator;
      View layoutEms4gOperator = ViewBindings.findChildViewById(rootView, id);
      if (layoutEms4gOperator == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEms4gOperator = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEms4gOperator);

      id = R.id.layout_ems_4g_signal;
      View layoutEms4gSignal = ViewBindings.findChildViewById(rootView, id);
      if (layoutEms4gSignal == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEms4gSignal = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEms4gSignal);

      // Start of the Ethernet group, again headed by an item-1 row.
      id = R.id.layout_ems_eth;
      View layoutEmsEth = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsEth == null) {
        break missingId;
      }
      // Built with the item-1 class, matching the layoutEmsEth field type.
      LocalLayoutItemEmsBasicInfo1Binding binding_layoutEmsEth = LocalLayoutItemEmsBasicInfo1Binding.bind(layoutEmsEth);

      id = R.id.layout_ems_eth_connect;
      View layoutEmsEthConnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsEthConnect == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsEthConnect = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsEthConnect);

      id = R.id.layout_ems_eth_dns;
      View layoutEmsEthDns = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsEthDns == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsEthDns = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsEthDns);

      id = R.id.layout_ems_eth_gateway;
      View layoutEmsEthGateway = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsEthGateway == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsEthGateway = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsEthGateway);

      id = R.id.layout_ems_eth_ip;
      View layoutEmsEthIp = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsEthIp == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsEthIp = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsEthIp);

      id = R.id.layout_ems_eth_mac;
      View layoutEmsEthMac = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsEthMac == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsEthMac = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsEthMac);

      id = R.id.layout_ems_eth_mask;
      View layoutEmsEthMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsEthMask == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsEthMask = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsEthMask);

      // Device version rows use item-3, like the network detail rows.
      id = R.id.layout_ems_firmware_version;
      View layoutEmsFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsFirmwareVersion == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsFirmwareVersion = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsFirmwareVersion);

      id = R.id.layout_ems_hardware_version;
      View layoutEmsHardwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsHardwareVersion == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsHardwareVersion = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsHardwareVersion);

      // The model row is item-1, not item-3, though it sits among the version rows.
      id = R.id.layout_ems_model;
      View layoutEmsModel = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsModel == null) {
        break missingId;
      }
      // Item-1 bind; a mismatch between this class and the included XML would surface inside that
      // class's own bind.
      LocalLayoutItemEmsBasicInfo1Binding binding_layoutEmsModel = LocalLayoutItemEmsBasicInfo1Binding.bind(layoutEmsModel);

      id = R.id.layout_ems_pc;
      View layoutEmsPc = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsPc == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsPc = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsPc);

      // Serial-number row, the only include bound with the item-2 class.
      id = R.id.layout_ems_sn;
      View layoutEmsSn = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsSn == null) {
        break missingId;
      }
      // The sole use of the item-2 binding in this method.
      LocalLayoutItemEmsBasicInfo2Binding binding_layoutEmsSn = LocalLayoutItemEmsBasicInfo2Binding.bind(layoutEmsSn);

      id = R.id.layout_ems_software_version;
      View layoutEmsSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsSoftwareVersion == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsSoftwareVersion = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsSoftwareVersion);

      // Start of the Wi-Fi group, headed by an item-1 row like the 4G and Ethernet groups.
      id = R.id.layout_ems_wifi;
      View layoutEmsWifi = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsWifi == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo1Binding binding_layoutEmsWifi = LocalLayoutItemEmsBasicInfo1Binding.bind(layoutEmsWifi);

      id = R.id.layout_ems_wifi_connect;
      View layoutEmsWifiConnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsWifiConnect == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsWifiConnect = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsWifiConnect);

      id = R.id.layout_ems_wifi_gateway;
      View layoutEmsWifiGateway = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsWifiGateway == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsWifiGateway = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsWifiGateway);

      id = R.id.layout_ems_wifi_ip;
      View layoutEmsWifiIp = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsWifiIp == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsWifiIp = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsWifiIp);

      id = R.id.layout_ems_wifi_mac;
      View layoutEmsWifiMac = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsWifiMac == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsWifiMac = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsWifiMac);

      id = R.id.layout_ems_wifi_mask;
      View layoutEmsWifiMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsWifiMask == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsWifiMask = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsWifiMask);

      id = R.id.layout_ems_wifi_rssi;
      View layoutEmsWifiRssi = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsWifiRssi == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsWifiRssi = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsWifiRssi);

      id = R.id.layout_ems_wifi_ssid;
      View layoutEmsWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsWifiSsid == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsWifiSsid = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsWifiSsid);

      // Export-limit rows come after all network rows, so a missing network row is reported first.
      id = R.id.layout_export_limit_mode;
      View layoutExportLimitMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutExportLimitMode == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutExportLimitMode = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutExportLimitMode);

      id = R.id.layout_export_limit_status;
      View layoutExportLimitStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutExportLimitStatus == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutExportLimitStatus = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutExportLimitStatus);

      // Title bar include, bound with a class outside the item family.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built only after the layout_title null check.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // Back to plain containers, cast to LinearLayoutCompat through the assignment.
      id = R.id.net_4g_info;
      LinearLayoutCompat net4gInfo = ViewBindings.findChildViewById(rootView, id);
      if (net4gInfo == null) {
        break missingId;
      }

      id = R.id.net_eth_info;
      LinearLayoutCompat netEthInfo = ViewBindings.findChildViewById(rootView, id);
      if (netEthInfo == null) {
        break missingId;
      }

      // Wi-Fi container lookup; same null-check pattern, no nested binding.
      id = R.id.net_wifi_info;
      LinearLayoutCompat netWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (netWifiInfo == null) {
        break missingId;
      }

      // The only ID here written in camelCase rather than snake_case; it must match the XML
      // exactly.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments must follow the constructor's
      // parameter order exactly, because many share the item-3 type and a swap would compile yet
      // attach rows to the wrong fields.
      return new LocalFragmentEmanagerBasicInfoBinding((LinearLayout) rootView, blePwdInfo,
          deviceInfo, exportLimitInfo, binding_layoutBlePwdInfo, binding_layoutEms4g,
          binding_layoutEms4gCcid, binding_layoutEms4gConnect, binding_layoutEms4gErrorCode,
          binding_layoutEms4gGateway, binding_layoutEms4gImei, binding_layoutEms4gIp,
          binding_layoutEms4gMac, binding_layoutEms4gNet, binding_layoutEms4gNetmask,
          binding_layoutEms4gOperator, binding_layoutEms4gSignal, binding_layoutEmsEth,
          binding_layoutEmsEthConnect, binding_layoutEmsEthDns, binding_layoutEmsEthGateway,
          binding_layoutEmsEthIp, binding_layoutEmsEthMac, binding_layoutEmsEthMask,
          binding_layoutEmsFirmwareVersion, binding_layoutEmsHardwareVersion, binding_layoutEmsModel,
          binding_layoutEmsPc, binding_layoutEmsSn, binding_layoutEmsSoftwareVersion,
          binding_layoutEmsWifi, binding_layoutEmsWifiConnect, binding_layoutEmsWifiGateway,
          binding_layoutEmsWifiIp, binding_layoutEmsWifiMac, binding_layoutEmsWifiMask,
          binding_layoutEmsWifiRssi, binding_layoutEmsWifiSsid, binding_layoutExportLimitMode,
          binding_layoutExportLimitStatus, binding_layoutTitle, net4gInfo, netEthInfo, netWifiInfo,
          swipeRefreshLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so a missing net_eth_info yields a name ending in id/net_eth_info.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path, so a caller never receives an object with null fields; the
    // first missing view in lookup order is the only one reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
