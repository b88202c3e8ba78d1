/*
 * Gives typed access to the views of the activity_wifi_main_lib layout, including two included
 * sub-layouts that get bindings of their own. inflate creates the tree and hands its root to bind.
 * bind checks eight ids in a fixed order and binds the basic-info and title sub-layouts as it
 * reaches them. It builds the object only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ActivityWifiMainLibBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; the cast in bind means the layout's top view has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView configWifiStatus;

  @NonNull
  public final ImageView ivJump;

  /**
   * Nested binding built from the view with id layout_basic_info; the views of that sub-layout are
   * read through it.
   */
  @NonNull
  public final ViewBleDeviceBasicInfoLibBinding layoutBasicInfo;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final RelativeLayout rlConfigWifi;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvJumpConfig;

  /**
   * Reached only from bind, after all eight lookups have returned non-null views.
   */
  private ActivityWifiMainLibBinding(@NonNull LinearLayout rootView,
      @NonNull TextView configWifiStatus, @NonNull ImageView ivJump,
      @NonNull ViewBleDeviceBasicInfoLibBinding layoutBasicInfo,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView recyclerViewList,
      @NonNull RelativeLayout rlConfigWifi, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvJumpConfig) {
    this.rootView = rootView;
    this.configWifiStatus = configWifiStatus;
    this.ivJump = ivJump;
    this.layoutBasicInfo = layoutBasicInfo;
    this.layoutTitle = layoutTitle;
    this.recyclerViewList = recyclerViewList;
    this.rlConfigWifi = rlConfigWifi;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvJumpConfig = tvJumpConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiMainLibBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater ignores layout_ attributes on the layout's root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiMainLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root rather than the
    // parent. Attaching is done by hand afterwards and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wifi_main_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiMainLibBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.config_wifi_status;
      // If both iv_jump and tv_jump_config were absent from the tree, the exception would name
      // iv_jump, the earlier of the two in this sequence.
      TextView configWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (configWifiStatus == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.layout_basic_info;
      View layoutBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicInfo == null) {
        break missingId;
      }
      // The basic-info binding is made before layout_title is looked up, so a failure inside it
      // throws before any later id is checked.
      ViewBleDeviceBasicInfoLibBinding binding_layoutBasicInfo = ViewBleDeviceBasicInfoLibBinding.bind(layoutBasicInfo);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.recyclerView_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.rl_config_wifi;
      RelativeLayout rlConfigWifi = ViewBindings.findChildViewById(rootView, id);
      if (rlConfigWifi == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_jump_config;
      TextView tvJumpConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpConfig == null) {
        break missingId;
      }

      // Arguments follow constructor order; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new ActivityWifiMainLibBinding((LinearLayout) rootView, configWifiStatus, ivJump,
          binding_layoutBasicInfo, binding_layoutTitle, recyclerViewList, rlConfigWifi,
          swipeRefreshLayout, tvJumpConfig);
    }
    // The break leaves id set to the failed lookup, for example R.id.rl_config_wifi, which
    // getResourceName resolves to its package:id/rl_config_wifi form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
