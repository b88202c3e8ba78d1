/*
 * Gives typed access to the views of the activity_wifi_list_lib layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child by id and wraps
 * the included title bar in its own binding. It then returns one object holding them all, or
 * throws naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWifiListLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWifiSacn;

  @NonNull
  public final LinearLayout layoutScanTitle;

  /**
   * Holds the binding that ViewTitleBarLibBinding.bind made from the included layout_title view,
   * not that view itself.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout sfRefreshLayout;

  @NonNull
  public final TextView tvWifiStatus;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityWifiListLibBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgWifiSacn, @NonNull LinearLayout layoutScanTitle,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout sfRefreshLayout, @NonNull TextView tvWifiStatus) {
    this.rootView = rootView;
    this.imgWifiSacn = imgWifiSacn;
    this.layoutScanTitle = layoutScanTitle;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.sfRefreshLayout = sfRefreshLayout;
    this.tvWifiStatus = tvWifiStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiListLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiListLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is what bind must
    // receive; the parent only supplies layout params. attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_wifi_list_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiListLibBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_wifi_sacn;
      // Lookups run in a fixed order, so if img_wifi_sacn and tv_wifi_status were both absent,
      // only img_wifi_sacn would be reported.
      ImageView imgWifiSacn = ViewBindings.findChildViewById(rootView, id);
      if (imgWifiSacn == null) {
        break missingId;
      }

      id = R.id.layout_scan_title;
      LinearLayout layoutScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanTitle == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after the included view is found; the nested bind can throw on its own if that
      // layout lacks a view it requires.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sf_refreshLayout;
      SmartRefreshLayout sfRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (sfRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_wifi_status;
      TextView tvWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiStatus == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other type throws ClassCastException here.
      return new ActivityWifiListLibBinding((LinearLayout) rootView, imgWifiSacn, layoutScanTitle,
          binding_layoutTitle, recyclerView, sfRefreshLayout, tvWifiStatus);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into a readable name
    // such as package:id/recyclerView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
