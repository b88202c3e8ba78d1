/*
 * Binds the views of the layout plant_activity_shelly_device_page to typed fields so callers can
 * reach them without repeated lookups. Both inflate overloads inflate that layout and end in bind.
 * bind looks up each required child by id in a fixed order and hands all of them to the private
 * constructor. The object keeps no state beyond these final references, which are set once and
 * never null. If any required child is absent, bind throws instead of returning a partial binding,
 * and the root view itself must be a ConstraintLayout.
 */
package com.norverio.plant.databinding;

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
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The class is final and its constructor private, so instances come only from bind, directly or
 * through inflate, and every field points into the same view tree that getRoot() returns.
 */
public final class PlantActivityShellyDevicePageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOpen;

  @NonNull
  public final ConstraintLayout clSmartSet;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEdit;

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
  public final AppCompatImageView ivTitleHome;

  @NonNull
  public final ConstraintStateLayout layoutStatus;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvCurrent;

  @NonNull
  public final AppCompatTextView tvCurrentTitle;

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
   * Typed as plain View, so bind accepts a view of any class carrying this id, and callers that
   * need a subclass must cast it themselves.
   */
  @NonNull
  public final View viewStateBar;

  @NonNull
  public final View viewTop;

  /**
   * Only stores references, with no lookups or checks; it relies on bind having found every
   * argument non-null.
   */
  private PlantActivityShellyDevicePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOpen, @NonNull ConstraintLayout clSmartSet,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivOpen,
      @NonNull AppCompatImageView ivSmartSet, @NonNull AppCompatImageView ivSmartSetNext,
      @NonNull AppCompatImageView ivSmartSocket, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatImageView ivTitleHome, @NonNull ConstraintStateLayout layoutStatus,
      @NonNull LinearLayout llTime, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvCurrent, @NonNull AppCompatTextView tvCurrentTitle,
      @NonNull AppCompatTextView tvOpenStatus, @NonNull AppCompatTextView tvOpenStatus2,
      @NonNull AppCompatTextView tvPower, @NonNull AppCompatTextView tvPowerTitle,
      @NonNull AppCompatTextView tvStatusName, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTodayPower,
      @NonNull AppCompatTextView tvTodayPowerTitle, @NonNull View viewStateBar,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.clOpen = clOpen;
    this.clSmartSet = clSmartSet;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivOpen = ivOpen;
    this.ivSmartSet = ivSmartSet;
    this.ivSmartSetNext = ivSmartSetNext;
    this.ivSmartSocket = ivSmartSocket;
    this.ivStatus = ivStatus;
    this.ivTitleHome = ivTitleHome;
    this.layoutStatus = layoutStatus;
    this.llTime = llTime;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCurrent = tvCurrent;
    this.tvCurrentTitle = tvCurrentTitle;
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
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no container to build
   * the root's layout params from.
   */
  @NonNull
  public static PlantActivityShellyDevicePageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build the root's layout params. Attaching is
   * done separately, so the returned binding's root is the inflated view and never the parent.
   */
  @NonNull
  public static PlantActivityShellyDevicePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_activity_shelly_device_page, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly and a
    // null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not just one from inflate. Each id is
   * searched among rootView's descendants through ViewBindings.findChildViewById.
   */
  @NonNull
  public static PlantActivityShellyDevicePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Each step assigns id before searching, so on break id names the first view not found, and
    // later ids are never checked.
    missingId: {
      id = R.id.cl_open;
      // The generic result is cast to the declared type at this assignment. A view that has this
      // id but a different class therefore fails with ClassCastException, not the missing-id
      // error.
      ConstraintLayout clOpen = ViewBindings.findChildViewById(rootView, id);
      if (clOpen == null) {
        break missingId;
      }

      id = R.id.cl_smart_set;
      ConstraintLayout clSmartSet = ViewBindings.findChildViewById(rootView, id);
      if (clSmartSet == null) {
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

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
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

      id = R.id.iv_title_home;
      AppCompatImageView ivTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHome == null) {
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

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_current;
      AppCompatTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_current_title;
      AppCompatTextView tvCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTitle == null) {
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

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed. The cast requires rootView to be a
      // ConstraintLayout, so any other root type fails here with ClassCastException even though
      // every child was found.
      return new PlantActivityShellyDevicePageBinding((ConstraintLayout) rootView, clOpen, clSmartSet,
          clTitle, ivBack, ivEdit, ivOpen, ivSmartSet, ivSmartSetNext, ivSmartSocket, ivStatus,
          ivTitleHome, layoutStatus, llTime, smartRefreshLayout, tvCurrent, tvCurrentTitle,
          tvOpenStatus, tvOpenStatus2, tvPower, tvPowerTitle, tvStatusName, tvTime, tvTitle,
          tvTodayPower, tvTodayPowerTitle, viewStateBar, viewTop);
    }
    // Turns the int id into its full resource name of the form package:id/entry. For example, if
    // tv_power is absent the message ends in :id/tv_power, which is easier to trace than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try. It arises only when the layout lacks an id
    // this class expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
