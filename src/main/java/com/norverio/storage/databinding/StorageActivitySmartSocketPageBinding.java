/*
 * Gives typed access to the 38 child views of the storage_activity_smart_socket_page layout and to
 * its ConstraintLayout root, so screen code can use fields instead of searching by id. Either
 * inflate method creates the view tree and passes its root to bind. bind checks the required ids
 * one at a time in a fixed order and stops at the first one that is absent. Only when all 38 are
 * found does it call the private constructor, which just stores the references. The binding adds
 * no listeners and no state of its own.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.ConstraintStateLayout;
import com.norverio.storage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class StorageActivitySmartSocketPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the given view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six cl fields are plain ConstraintLayout containers that are looked up and stored like
   * every other field.
   */
  @NonNull
  public final ConstraintLayout clMoreData;

  @NonNull
  public final ConstraintLayout clNetStyle;

  @NonNull
  public final ConstraintLayout clOpen;

  @NonNull
  public final ConstraintLayout clSmartSet;

  @NonNull
  public final ConstraintLayout clTimeSet;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Each lookup returns whatever type its local variable declares, so a layout that has another
   * widget class under one of these ids fails with ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBluetooth;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivEdit2;

  @NonNull
  public final AppCompatImageView ivMoreData;

  @NonNull
  public final AppCompatImageView ivNetStyle;

  @NonNull
  public final AppCompatImageView ivOpen;

  @NonNull
  public final AppCompatImageView ivSmartSet;

  @NonNull
  public final AppCompatImageView ivSmartSetNext;

  @NonNull
  public final AppCompatImageView ivSmartSocket;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivTimeSet;

  @NonNull
  public final AppCompatImageView ivTitleHome;

  @NonNull
  public final AppCompatImageView ivWifi;

  @NonNull
  public final AppCompatImageView ivWifiSignal;

  /**
   * Declared with the ConstraintStateLayout type from the multistatelayout library; the binding
   * only stores the reference.
   */
  @NonNull
  public final ConstraintStateLayout layoutStatus;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Typed as the SmartRefreshLayout class from the smart refresh library; bind requires it to be
   * present like any other view.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvMouthPower;

  @NonNull
  public final AppCompatTextView tvMouthPowerTitle;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvOpenStatus;

  @NonNull
  public final AppCompatTextView tvOpenStatus2;

  @NonNull
  public final AppCompatTextView tvPower;

  @NonNull
  public final AppCompatTextView tvPowerTitle;

  @NonNull
  public final AppCompatTextView tvStatusName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTodayPower;

  @NonNull
  public final AppCompatTextView tvTodayPowerTitle;

  /**
   * viewStateBar and viewTop are typed as plain View, so any widget class under their ids is
   * accepted.
   */
  @NonNull
  public final View viewStateBar;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind, which has already made sure every argument is
   * non-null; the constructor copies references and does no checks.
   */
  private StorageActivitySmartSocketPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMoreData, @NonNull ConstraintLayout clNetStyle,
      @NonNull ConstraintLayout clOpen, @NonNull ConstraintLayout clSmartSet,
      @NonNull ConstraintLayout clTimeSet, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBluetooth,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivEdit2,
      @NonNull AppCompatImageView ivMoreData, @NonNull AppCompatImageView ivNetStyle,
      @NonNull AppCompatImageView ivOpen, @NonNull AppCompatImageView ivSmartSet,
      @NonNull AppCompatImageView ivSmartSetNext, @NonNull AppCompatImageView ivSmartSocket,
      @NonNull AppCompatImageView ivStatus, @NonNull AppCompatImageView ivTimeSet,
      @NonNull AppCompatImageView ivTitleHome, @NonNull AppCompatImageView ivWifi,
      @NonNull AppCompatImageView ivWifiSignal, @NonNull ConstraintStateLayout layoutStatus,
      @NonNull LinearLayout llTime, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvMouthPower, @NonNull AppCompatTextView tvMouthPowerTitle,
      @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvOpenStatus,
      @NonNull AppCompatTextView tvOpenStatus2, @NonNull AppCompatTextView tvPower,
      @NonNull AppCompatTextView tvPowerTitle, @NonNull AppCompatTextView tvStatusName,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTodayPower, @NonNull AppCompatTextView tvTodayPowerTitle,
      @NonNull View viewStateBar, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clMoreData = clMoreData;
    this.clNetStyle = clNetStyle;
    this.clOpen = clOpen;
    this.clSmartSet = clSmartSet;
    this.clTimeSet = clTimeSet;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivBluetooth = ivBluetooth;
    this.ivEdit = ivEdit;
    this.ivEdit2 = ivEdit2;
    this.ivMoreData = ivMoreData;
    this.ivNetStyle = ivNetStyle;
    this.ivOpen = ivOpen;
    this.ivSmartSet = ivSmartSet;
    this.ivSmartSetNext = ivSmartSetNext;
    this.ivSmartSocket = ivSmartSocket;
    this.ivStatus = ivStatus;
    this.ivTimeSet = ivTimeSet;
    this.ivTitleHome = ivTitleHome;
    this.ivWifi = ivWifi;
    this.ivWifiSignal = ivWifiSignal;
    this.layoutStatus = layoutStatus;
    this.llTime = llTime;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvMouthPower = tvMouthPower;
    this.tvMouthPowerTitle = tvMouthPowerTitle;
    this.tvNum = tvNum;
    this.tvOpenStatus = tvOpenStatus;
    this.tvOpenStatus2 = tvOpenStatus2;
    this.tvPower = tvPower;
    this.tvPowerTitle = tvPowerTitle;
    this.tvStatusName = tvStatusName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTodayPower = tvTodayPower;
    this.tvTodayPowerTitle = tvTodayPowerTitle;
    this.viewStateBar = viewStateBar;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, which inflate has added to the parent when
    // asked to.
    return rootView;
  }

  @NonNull
  public static StorageActivitySmartSocketPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root is not added anywhere, and the caller must
    // place it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivitySmartSocketPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, yet false
    // keeps the inflater returning the root itself rather than the parent; with attachToParent
    // true and a null parent, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.storage_activity_smart_socket_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree is still searched by bind, so an id missing from the layout is
    // reported the same way as for a view bound from elsewhere.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, and every id listed below must
   * exist somewhere under it.
   */
  @NonNull
  public static StorageActivitySmartSocketPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the id that was just searched for.
    missingId: {
      // Lookup order decides which id the error names: if both cl_more_data and tv_num are absent,
      // the message names cl_more_data, because that check runs first and ends the search.
      id = R.id.cl_more_data;
      ConstraintLayout clMoreData = ViewBindings.findChildViewById(rootView, id);
      if (clMoreData == null) {
        break missingId;
      }

      id = R.id.cl_net_style;
      ConstraintLayout clNetStyle = ViewBindings.findChildViewById(rootView, id);
      if (clNetStyle == null) {
        break missingId;
      }

      id = R.id.cl_open;
      ConstraintLayout clOpen = ViewBindings.findChildViewById(rootView, id);
      if (clOpen == null) {
        break missingId;
      }

      id = R.id.cl_smart_set;
      ConstraintLayout clSmartSet = ViewBindings.findChildViewById(rootView, id);
      if (clSmartSet == null) {
        break missingId;
      }

      id = R.id.cl_time_set;
      ConstraintLayout clTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (clTimeSet == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth;
      AppCompatImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_edit2;
      AppCompatImageView ivEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit2 == null) {
        break missingId;
      }

      id = R.id.iv_more_data;
      AppCompatImageView ivMoreData = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreData == null) {
        break missingId;
      }

      id = R.id.iv_net_style;
      AppCompatImageView ivNetStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivNetStyle == null) {
        break missingId;
      }

      id = R.id.iv_open;
      AppCompatImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_smart_set;
      AppCompatImageView ivSmartSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartSet == null) {
        break missingId;
      }

      id = R.id.iv_smart_set_next;
      AppCompatImageView ivSmartSetNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartSetNext == null) {
        break missingId;
      }

      id = R.id.iv_smart_socket;
      AppCompatImageView ivSmartSocket = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartSocket == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_time_set;
      AppCompatImageView ivTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeSet == null) {
        break missingId;
      }

      id = R.id.iv_title_home;
      AppCompatImageView ivTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHome == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      AppCompatImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.iv_wifi_signal;
      AppCompatImageView ivWifiSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiSignal == null) {
        break missingId;
      }

      id = R.id.layout_status;
      ConstraintStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      // This id keeps the camel-case name smartRefreshLayout, so it must match that exact name in
      // the layout.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_mouth_power;
      AppCompatTextView tvMouthPower = ViewBindings.findChildViewById(rootView, id);
      if (tvMouthPower == null) {
        break missingId;
      }

      id = R.id.tv_mouth_power_title;
      AppCompatTextView tvMouthPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMouthPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_open_status;
      AppCompatTextView tvOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenStatus == null) {
        break missingId;
      }

      id = R.id.tv_open_status2;
      AppCompatTextView tvOpenStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_power;
      AppCompatTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_power_title;
      AppCompatTextView tvPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      AppCompatTextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_power;
      AppCompatTextView tvTodayPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPower == null) {
        break missingId;
      }

      id = R.id.tv_today_power_title;
      AppCompatTextView tvTodayPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPowerTitle == null) {
        break missingId;
      }

      id = R.id.view_state_bar;
      View viewStateBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStateBar == null) {
        break missingId;
      }

      // Last check; getting past it means every one of the lookups above found a view.
      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast only after all the children are found, so a root of another type passes
      // every lookup and then throws ClassCastException here.
      return new StorageActivitySmartSocketPageBinding((ConstraintLayout) rootView, clMoreData,
          clNetStyle, clOpen, clSmartSet, clTimeSet, clTitle, ivBack, ivBluetooth, ivEdit, ivEdit2,
          ivMoreData, ivNetStyle, ivOpen, ivSmartSet, ivSmartSetNext, ivSmartSocket, ivStatus,
          ivTimeSet, ivTitleHome, ivWifi, ivWifiSignal, layoutStatus, llTime, smartRefreshLayout,
          tvMouthPower, tvMouthPowerTitle, tvNum, tvOpenStatus, tvOpenStatus2, tvPower,
          tvPowerTitle, tvStatusName, tvTime, tvTitle, tvTodayPower, tvTodayPowerTitle,
          viewStateBar, viewTop);
    }
    // Runs only after a break; getResourceName yields the package:type/entry form of id, so a
    // missing tv_num gives a name ending in id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
