/*
 * Wraps the inflated module-detail screen, exposing its title bar, four nested info sections
 * (base, layout4gInfo, Ethernet, Wi-Fi) and the refresh container as typed fields. inflate
 * produces the root view and delegates to bind, which finds each child by id in a fixed sequence
 * and binds each section through that section's own bind. Construction happens only after every
 * lookup succeeds; otherwise a NullPointerException names the first id not found. The holder's
 * fields are final, so a binding always reflects the views found when it was created.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ActivityBlufiModuleDetailLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBlufiModule4gInfoLibBinding layout4gInfo;

  @NonNull
  public final ViewBlufiModuleBaseInfoLibBinding layoutBaseInfo;

  @NonNull
  public final ViewBlufiModuleEthInfoLibBinding layoutEthInfo;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final ViewBlufiModuleWifiInfoLibBinding layoutWifiInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityBlufiModuleDetailLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBlufiModule4gInfoLibBinding layout4gInfo,
      @NonNull ViewBlufiModuleBaseInfoLibBinding layoutBaseInfo,
      @NonNull ViewBlufiModuleEthInfoLibBinding layoutEthInfo,
      @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull ViewBlufiModuleWifiInfoLibBinding layoutWifiInfo,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layout4gInfo = layout4gInfo;
    this.layoutBaseInfo = layoutBaseInfo;
    this.layoutEthInfo = layoutEthInfo;
    this.layoutTitle = layoutTitle;
    this.layoutWifiInfo = layoutWifiInfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlufiModuleDetailLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlufiModuleDetailLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does that, and it dereferences
    // parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blufi_module_detail_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlufiModuleDetailLibBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in "id".
    int id;
    missingId: {
      // Six lookups run in this order: layout_4g_info, layout_base_info, layout_eth_info,
      // layout_title, layout_wifi_info, swipeRefreshLayout. If the first two are present but
      // layout_eth_info is not, the exception names layout_eth_info and the rest are never looked
      // up.
      id = R.id.layout_4g_info;
      View layout4gInfo = ViewBindings.findChildViewById(rootView, id);
      if (layout4gInfo == null) {
        break missingId;
      }
      // Each nested bind runs right after its view is found, so its own lookups happen before the
      // next section is searched.
      ViewBlufiModule4gInfoLibBinding binding_layout4gInfo = ViewBlufiModule4gInfoLibBinding.bind(layout4gInfo);

      id = R.id.layout_base_info;
      View layoutBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseInfo == null) {
        break missingId;
      }
      ViewBlufiModuleBaseInfoLibBinding binding_layoutBaseInfo = ViewBlufiModuleBaseInfoLibBinding.bind(layoutBaseInfo);

      id = R.id.layout_eth_info;
      View layoutEthInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEthInfo == null) {
        break missingId;
      }
      ViewBlufiModuleEthInfoLibBinding binding_layoutEthInfo = ViewBlufiModuleEthInfoLibBinding.bind(layoutEthInfo);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.layout_wifi_info;
      View layoutWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiInfo == null) {
        break missingId;
      }
      ViewBlufiModuleWifiInfoLibBinding binding_layoutWifiInfo = ViewBlufiModuleWifiInfoLibBinding.bind(layoutWifiInfo);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups; the cast requires the layout root to be a
      // LinearLayout, else ClassCastException.
      return new ActivityBlufiModuleDetailLibBinding((LinearLayout) rootView, binding_layout4gInfo,
          binding_layoutBaseInfo, binding_layoutEthInfo, binding_layoutTitle,
          binding_layoutWifiInfo, swipeRefreshLayout);
    }
    // Converts the id left in id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
