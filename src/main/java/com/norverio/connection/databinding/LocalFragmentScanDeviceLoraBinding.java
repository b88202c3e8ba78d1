/*
 * Holds typed references to the views of a layout with a LinearLayout root containing two
 * RecyclerViews, a select-all row, a SwipeRefreshLayout, several text views and two included
 * sub-layouts. Either inflate overload builds the tree from its layout resource and hands the root
 * to bind. bind looks up each of the 13 required ids in a fixed order and wraps the includes in
 * their own binding classes. It then calls the private constructor or throws naming the first
 * missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalFragmentScanDeviceLoraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelectAll;

  @NonNull
  public final LinearLayout layoutBindDevice;

  /**
   * An included sub-layout held as its binding object; its inner views are reached through that
   * binding's fields.
   */
  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottomBnt;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayout layoutUnbindDevice;

  @NonNull
  public final RecyclerView rvBindDevice;

  @NonNull
  public final RecyclerView rvUnbindDevice;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvBindDeviceNum;

  @NonNull
  public final AppCompatTextView tvUnbindDeviceNum;

  @NonNull
  public final AppCompatTextView tvWarmTip;

  /**
   * Declared as plain View, so any view class under v_select_all satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View vSelectAll;

  /**
   * Private, so instances come only from bind after all lookups have succeeded; several
   * neighbouring parameters share a type, so the call in bind must keep this order.
   */
  private LocalFragmentScanDeviceLoraBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelectAll, @NonNull LinearLayout layoutBindDevice,
      @NonNull LocalLayoutBottomBntBinding layoutBottomBnt,
      @NonNull LinearLayout layoutSelectAll, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LinearLayout layoutUnbindDevice, @NonNull RecyclerView rvBindDevice,
      @NonNull RecyclerView rvUnbindDevice, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvBindDeviceNum, @NonNull AppCompatTextView tvUnbindDeviceNum,
      @NonNull AppCompatTextView tvWarmTip, @NonNull View vSelectAll) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.layoutBindDevice = layoutBindDevice;
    this.layoutBottomBnt = layoutBottomBnt;
    this.layoutSelectAll = layoutSelectAll;
    this.layoutTitle = layoutTitle;
    this.layoutUnbindDevice = layoutUnbindDevice;
    this.rvBindDevice = rvBindDevice;
    this.rvUnbindDevice = rvUnbindDevice;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBindDeviceNum = tvBindDeviceNum;
    this.tvUnbindDeviceNum = tvUnbindDeviceNum;
    this.tvWarmTip = tvWarmTip;
    this.vSelectAll = vSelectAll;
  }

  /**
   * Narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentScanDeviceLoraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentScanDeviceLoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching because LayoutInflater.inflate would otherwise return the parent;
    // parent is still passed so layout params match it, and it must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.local_fragment_scan_device_lora, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing id, and ClassCastException if the root is not a
   * LinearLayout or a found view's class differs from its field's type.
   */
  @NonNull
  public static LocalFragmentScanDeviceLoraBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, reported below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the failing id; if several are
      // missing, only the first in this order, starting with iv_select_all, is named.
      id = R.id.iv_select_all;
      AppCompatImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_bind_device;
      LinearLayout layoutBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindDevice == null) {
        break missingId;
      }

      // The include is null-checked as a plain View first, so its absence is reported under
      // layout_bottom_bnt before its own binding class ever sees it.
      id = R.id.layout_bottom_bnt;
      View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBnt == null) {
        break missingId;
      }
      LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

      id = R.id.layout_select_all;
      LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.layout_unbind_device;
      LinearLayout layoutUnbindDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnbindDevice == null) {
        break missingId;
      }

      id = R.id.rv_bind_device;
      RecyclerView rvBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvBindDevice == null) {
        break missingId;
      }

      id = R.id.rv_unbind_device;
      RecyclerView rvUnbindDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvUnbindDevice == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_bind_device_num;
      AppCompatTextView tvBindDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_unbind_device_num;
      AppCompatTextView tvUnbindDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_warm_tip;
      AppCompatTextView tvWarmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmTip == null) {
        break missingId;
      }

      id = R.id.v_select_all;
      View vSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (vSelectAll == null) {
        break missingId;
      }

      // Reached only when all 13 lookups returned a view; the LinearLayout cast and the
      // constructor's parameter order both apply here.
      return new LocalFragmentScanDeviceLoraBinding((LinearLayout) rootView, ivSelectAll,
          layoutBindDevice, binding_layoutBottomBnt, layoutSelectAll, binding_layoutTitle,
          layoutUnbindDevice, rvBindDevice, rvUnbindDevice, swipeRefreshLayout, tvBindDeviceNum,
          tvUnbindDeviceNum, tvWarmTip, vSelectAll);
    }
    // The id is turned into its package:type/name string for the message, and the unchecked
    // exception leaves through both inflate overloads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
