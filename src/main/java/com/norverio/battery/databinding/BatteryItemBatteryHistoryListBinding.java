/*
 * Holds typed references to the views of the battery history list item layout so callers can reach
 * each child without its own lookup. Both inflate overloads build the layout and hand its root to
 * bind, which finds every required child by ID in a fixed order, throws naming the first one that
 * is absent, and otherwise passes them all to the private constructor. The root view is stored
 * twice: once as the private field returned by getRoot, and once as the public layoutBg. Every
 * field is final, so a binding never changes after it is built.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.battery.R;

public final class BatteryItemBatteryHistoryListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is ConstraintLayout rather than
   * the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barriers here and the two guidelines below are ConstraintLayout helpers that only position
   * other views and draw nothing, yet bind still requires each one to be present.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Barrier barrierConnectMode;

  @NonNull
  public final AppCompatImageView ivInverter;

  @NonNull
  public final AppCompatImageView ivInverterStatus;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final Guideline plantGuideline2;

  @NonNull
  public final Guideline plantGuideline3;

  @NonNull
  public final LinearLayout plantLinearlayout;

  @NonNull
  public final ConstraintLayout plantView3;

  @NonNull
  public final AppCompatTextView tvBatterySn;

  @NonNull
  public final AppCompatTextView tvBmsSoftwareVersion;

  @NonNull
  public final AppCompatTextView tvBmsSoftwareVersionTip;

  @NonNull
  public final AppCompatTextView tvConnectMode;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvModelTip;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvWarrantyEnd;

  @NonNull
  public final AppCompatTextView tvWarrantyEndTip;

  @NonNull
  public final AppCompatTextView tvWarrantyStart;

  @NonNull
  public final AppCompatTextView tvWarrantyStartTip;

  private BatteryItemBatteryHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull Barrier barrier3,
      @NonNull Barrier barrier4, @NonNull Barrier barrierConnectMode,
      @NonNull AppCompatImageView ivInverter, @NonNull AppCompatImageView ivInverterStatus,
      @NonNull AppCompatImageView ivMore, @NonNull ConstraintLayout layoutBg,
      @NonNull Guideline plantGuideline2, @NonNull Guideline plantGuideline3,
      @NonNull LinearLayout plantLinearlayout, @NonNull ConstraintLayout plantView3,
      @NonNull AppCompatTextView tvBatterySn, @NonNull AppCompatTextView tvBmsSoftwareVersion,
      @NonNull AppCompatTextView tvBmsSoftwareVersionTip,
      @NonNull AppCompatTextView tvConnectMode, @NonNull AppCompatTextView tvModel,
      @NonNull AppCompatTextView tvModelTip, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvWarrantyEnd, @NonNull AppCompatTextView tvWarrantyEndTip,
      @NonNull AppCompatTextView tvWarrantyStart,
      @NonNull AppCompatTextView tvWarrantyStartTip) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.barrierConnectMode = barrierConnectMode;
    this.ivInverter = ivInverter;
    this.ivInverterStatus = ivInverterStatus;
    this.ivMore = ivMore;
    this.layoutBg = layoutBg;
    this.plantGuideline2 = plantGuideline2;
    this.plantGuideline3 = plantGuideline3;
    this.plantLinearlayout = plantLinearlayout;
    this.plantView3 = plantView3;
    this.tvBatterySn = tvBatterySn;
    this.tvBmsSoftwareVersion = tvBmsSoftwareVersion;
    this.tvBmsSoftwareVersionTip = tvBmsSoftwareVersionTip;
    this.tvConnectMode = tvConnectMode;
    this.tvModel = tvModel;
    this.tvModelTip = tvModelTip;
    this.tvStatus = tvStatus;
    this.tvWarrantyEnd = tvWarrantyEnd;
    this.tvWarrantyEndTip = tvWarrantyEndTip;
    this.tvWarrantyStart = tvWarrantyStart;
    this.tvWarrantyStartTip = tvWarrantyStartTip;
  }

  /**
   * Returns the same object as layoutBg.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryItemBatteryHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without the layout params a parent
    // would supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryItemBatteryHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned View the layout root rather than the
    // parent, while a non-null parent still supplies layout params; attaching is then done by
    // hand. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.battery_item_battery_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryItemBatteryHistoryListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its ID in "id".
    int id;
    missingId: {
      // The lookup order decides which view the error reports: if both barrier1 and tv_status are
      // absent, the message names barrier1, because the block is left at the first failure.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.barrier_connect_mode;
      Barrier barrierConnectMode = ViewBindings.findChildViewById(rootView, id);
      if (barrierConnectMode == null) {
        break missingId;
      }

      id = R.id.iv_inverter;
      AppCompatImageView ivInverter = ViewBindings.findChildViewById(rootView, id);
      if (ivInverter == null) {
        break missingId;
      }

      id = R.id.iv_inverter_status;
      AppCompatImageView ivInverterStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivInverterStatus == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // No lookup or null check here: findChildViewById searches below rootView, not the root
      // itself, so the root is cast directly. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.plantGuideline2;
      Guideline plantGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (plantGuideline2 == null) {
        break missingId;
      }

      id = R.id.plantGuideline3;
      Guideline plantGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (plantGuideline3 == null) {
        break missingId;
      }

      id = R.id.plantLinearlayout;
      LinearLayout plantLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (plantLinearlayout == null) {
        break missingId;
      }

      id = R.id.plantView3;
      ConstraintLayout plantView3 = ViewBindings.findChildViewById(rootView, id);
      if (plantView3 == null) {
        break missingId;
      }

      id = R.id.tv_battery_sn;
      AppCompatTextView tvBatterySn = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterySn == null) {
        break missingId;
      }

      id = R.id.tv_bms_software_version;
      AppCompatTextView tvBmsSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBmsSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_bms_software_version_tip;
      AppCompatTextView tvBmsSoftwareVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBmsSoftwareVersionTip == null) {
        break missingId;
      }

      id = R.id.tv_connect_mode;
      AppCompatTextView tvConnectMode = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectMode == null) {
        break missingId;
      }

      id = R.id.tv_model;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_model_tip;
      AppCompatTextView tvModelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTip == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_warranty_end;
      AppCompatTextView tvWarrantyEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyEnd == null) {
        break missingId;
      }

      id = R.id.tv_warranty_end_tip;
      AppCompatTextView tvWarrantyEndTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyEndTip == null) {
        break missingId;
      }

      id = R.id.tv_warranty_start;
      AppCompatTextView tvWarrantyStart = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyStart == null) {
        break missingId;
      }

      id = R.id.tv_warranty_start_tip;
      AppCompatTextView tvWarrantyStartTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyStartTip == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so rootView and layoutBg refer to
      // one object.
      return new BatteryItemBatteryHistoryListBinding((ConstraintLayout) rootView, barrier1,
          barrier2, barrier3, barrier4, barrierConnectMode, ivInverter, ivInverterStatus, ivMore,
          layoutBg, plantGuideline2, plantGuideline3, plantLinearlayout, plantView3, tvBatterySn,
          tvBmsSoftwareVersion, tvBmsSoftwareVersionTip, tvConnectMode, tvModel, tvModelTip,
          tvStatus, tvWarrantyEnd, tvWarrantyEndTip, tvWarrantyStart, tvWarrantyStartTip);
    }
    // Reached only through a break, with id holding the ID of the lookup that failed.
    // getResourceName returns the name in package:type/entry form, so a missing tv_status gives a
    // message ending in ":id/tv_status". Throwing here means callers never receive a binding with
    // some fields unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
