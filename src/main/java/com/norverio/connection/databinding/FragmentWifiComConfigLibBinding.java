/*
 * Resolves the views of the fragment_wifi_com_config_lib layout: a LinearLayout root with an
 * image, six LinearLayout rows, two TextViews and an included title bar. inflate builds the tree
 * and passes its root to bind. bind finds all nine children by ID in a fixed order. Only the title
 * is wrapped in its own binding, and the rest are kept as plain views. Every child is required, so
 * dropping or renaming one in the layout makes bind throw a NullPointerException naming that ID
 * instead of failing later in the fragment.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentWifiComConfigLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutRs485Set;

  @NonNull
  public final LinearLayout layoutSysConfig;

  /**
   * A binding for the included title bar rather than a raw view. Its own fields give access to the
   * bar's children.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayout layoutWifiConnect;

  @NonNull
  public final LinearLayout layoutWifiParam;

  @NonNull
  public final LinearLayout llConfigSet;

  @NonNull
  public final LinearLayout llNetworkDingosis;

  @NonNull
  public final TextView tvWifiConnection;

  @NonNull
  public final TextView tvWifiParam;

  private FragmentWifiComConfigLibBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutRs485Set,
      @NonNull LinearLayout layoutSysConfig, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LinearLayout layoutWifiConnect, @NonNull LinearLayout layoutWifiParam,
      @NonNull LinearLayout llConfigSet, @NonNull LinearLayout llNetworkDingosis,
      @NonNull TextView tvWifiConnection, @NonNull TextView tvWifiParam) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutRs485Set = layoutRs485Set;
    this.layoutSysConfig = layoutSysConfig;
    this.layoutTitle = layoutTitle;
    this.layoutWifiConnect = layoutWifiConnect;
    this.layoutWifiParam = layoutWifiParam;
    this.llConfigSet = llConfigSet;
    this.llNetworkDingosis = llNetworkDingosis;
    this.tvWifiConnection = tvWifiConnection;
    this.tvWifiParam = tvWifiParam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiComConfigLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiComConfigLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and attaching manually keeps bind working on the inflated
    // root itself. With attachToParent set to true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_wifi_com_config_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiComConfigLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup. That order is what lets the code after the block
    // report which view was missing.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_rs485_set;
      LinearLayout layoutRs485Set = ViewBindings.findChildViewById(rootView, id);
      if (layoutRs485Set == null) {
        break missingId;
      }

      id = R.id.layout_sys_config;
      LinearLayout layoutSysConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutSysConfig == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // An included layout is found as a plain View and then handed to its own binding's bind.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.layout_wifi_connect;
      LinearLayout layoutWifiConnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiConnect == null) {
        break missingId;
      }

      id = R.id.layout_wifi_param;
      LinearLayout layoutWifiParam = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiParam == null) {
        break missingId;
      }

      id = R.id.ll_config_set;
      LinearLayout llConfigSet = ViewBindings.findChildViewById(rootView, id);
      if (llConfigSet == null) {
        break missingId;
      }

      id = R.id.ll_network_dingosis;
      LinearLayout llNetworkDingosis = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkDingosis == null) {
        break missingId;
      }

      id = R.id.tv_wifi_connection;
      TextView tvWifiConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiConnection == null) {
        break missingId;
      }

      id = R.id.tv_wifi_param;
      TextView tvWifiParam = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiParam == null) {
        break missingId;
      }

      // Six arguments share the LinearLayout type, so swapping two of them would still compile.
      // The order must match the constructor's parameters.
      return new FragmentWifiComConfigLibBinding((LinearLayout) rootView, imageView,
          layoutRs485Set, layoutSysConfig, binding_layoutTitle, layoutWifiConnect,
          layoutWifiParam, llConfigSet, llNetworkDingosis, tvWifiConnection, tvWifiParam);
    }
    // Reached only by a break. getResourceName turns the stored numeric id into a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
