/*
 * Binds the views of the plant_activity_charging_pile layout: inflate builds the tree from
 * R.layout.plant_activity_charging_pile and hands its root to bind, which finds twenty-four
 * children by ID in a fixed order and passes them to the private constructor. The root is a
 * ConstraintLayout, and the back image and title text are plain fields rather than part of a
 * nested binding. The remaining fields cover a LinearStateLayout, a SmartRefreshLayout, a
 * LottieAnimationView, image and text views, three LinearLayouts and a RecyclerView. If any child
 * is absent, bind throws NullPointerException naming it, so no instance has a missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of plant_activity_charging_pile.
 */
public final class PlantActivityChargingPileBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout here, so bind casts the incoming view to that class and getRoot
   * returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewStateBar;

  /**
   * Back image and title text are found directly by bind as ordinary fields; this layout includes
   * no nested binding.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A LottieAnimationView; bind only finds it, so loading and playing any animation is left to the
   * code using this binding.
   */
  @NonNull
  public final LottieAnimationView layoutBgAnim;

  @NonNull
  public final AppCompatImageView ivCar;

  @NonNull
  public final AppCompatImageView ivRightRed;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatTextView tvPower;

  /**
   * llChargingStatus, llTime and llChargeMode are typed as LinearLayout; if the view with that ID
   * is another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llChargingStatus;

  @NonNull
  public final AppCompatTextView tvChargingStatus;

  @NonNull
  public final AppCompatTextView tvChargingCode;

  @NonNull
  public final AppCompatTextView tvChargeEnergy;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvChargingTips;

  @NonNull
  public final LinearLayout llChargeMode;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvStopTips;

  /**
   * A RecyclerView shows no items until an adapter is set on it, which nothing in this binding
   * does.
   */
  @NonNull
  public final RecyclerView rvAlarm;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvEnd;

  /**
   * Private, with one parameter per field plus the root; bind is the only caller and passes them
   * in declaration order.
   */
  private PlantActivityChargingPileBinding(@NonNull ConstraintLayout rootView, @NonNull View viewStateBar, @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvTitle, @NonNull LinearStateLayout layoutStatus, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LottieAnimationView layoutBgAnim, @NonNull AppCompatImageView ivCar, @NonNull AppCompatImageView ivRightRed, @NonNull AppCompatTextView tvSn, @NonNull AppCompatTextView tvPower, @NonNull LinearLayout llChargingStatus, @NonNull AppCompatTextView tvChargingStatus, @NonNull AppCompatTextView tvChargingCode, @NonNull AppCompatTextView tvChargeEnergy, @NonNull LinearLayout llTime, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvChargingTips, @NonNull LinearLayout llChargeMode, @NonNull AppCompatTextView tvMode, @NonNull AppCompatTextView tvStopTips, @NonNull RecyclerView rvAlarm, @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvEnd) {
    this.rootView = rootView;
    this.viewStateBar = viewStateBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.layoutStatus = layoutStatus;
    this.smartRefreshLayout = smartRefreshLayout;
    this.layoutBgAnim = layoutBgAnim;
    this.ivCar = ivCar;
    this.ivRightRed = ivRightRed;
    this.tvSn = tvSn;
    this.tvPower = tvPower;
    this.llChargingStatus = llChargingStatus;
    this.tvChargingStatus = tvChargingStatus;
    this.tvChargingCode = tvChargingCode;
    this.tvChargeEnergy = tvChargeEnergy;
    this.llTime = llTime;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvChargingTips = tvChargingTips;
    this.llChargeMode = llChargeMode;
    this.tvMode = tvMode;
    this.tvStopTips = tvStopTips;
    this.rvAlarm = rvAlarm;
    this.tvConfirm = tvConfirm;
    this.tvEnd = tvEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, typed as ConstraintLayout rather than the View that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static PlantActivityChargingPileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityChargingPileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind expects; the
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.plant_activity_charging_pile, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityChargingPileBinding bind(@NonNull View rootView) {
    // Updated before each of the twenty-four lookups, so after a break it identifies exactly the
    // view that was not found.
    int id;
    // The first missing view ends the search; views later in the order are never looked up, so
    // only one missing ID is ever reported.
    missingId: {
      // The lookup order decides which ID is reported: with both tv_time and tv_end missing,
      // tv_time comes first, so it is the one in the message.
      id = R.id.view_state_bar;
      View viewStateBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStateBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.layout_bg_anim;
      LottieAnimationView layoutBgAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgAnim == null) {
        break missingId;
      }

      id = R.id.iv_car;
      AppCompatImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_right_red;
      AppCompatImageView ivRightRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRightRed == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_power;
      AppCompatTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.ll_charging_status;
      LinearLayout llChargingStatus = ViewBindings.findChildViewById(rootView, id);
      if (llChargingStatus == null) {
        break missingId;
      }

      id = R.id.tv_charging_status;
      AppCompatTextView tvChargingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingStatus == null) {
        break missingId;
      }

      id = R.id.tv_charging_code;
      AppCompatTextView tvChargingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingCode == null) {
        break missingId;
      }

      id = R.id.tv_charge_energy;
      AppCompatTextView tvChargeEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeEnergy == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_charging_tips;
      AppCompatTextView tvChargingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingTips == null) {
        break missingId;
      }

      id = R.id.ll_charge_mode;
      LinearLayout llChargeMode = ViewBindings.findChildViewById(rootView, id);
      if (llChargeMode == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_stop_tips;
      AppCompatTextView tvStopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTips == null) {
        break missingId;
      }

      id = R.id.rv_alarm;
      RecyclerView rvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end;
      AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      // Reached only if no lookup broke out; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new PlantActivityChargingPileBinding((ConstraintLayout) rootView, viewStateBar, ivBack, tvTitle, layoutStatus, smartRefreshLayout, layoutBgAnim, ivCar, ivRightRed, tvSn, tvPower, llChargingStatus, tvChargingStatus, tvChargingCode, tvChargeEnergy, llTime, tvTime, tvTips, tvChargingTips, llChargeMode, tvMode, tvStopTips, rvAlarm, tvConfirm, tvEnd);
    }
    // getResourceName gives the full name for id; if rv_alarm were the first missing view, the
    // text would end in package:id/rv_alarm.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never see a half-built
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
