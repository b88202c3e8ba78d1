/*
 * Inflates the time-of-use BMS mode settings item layout and binds its child views. inflate
 * produces the view tree and hands it to bind, which finds each child by id and stores it in a
 * public final field. If a child is missing, bind throws a NullPointerException naming the first
 * absent id. The root must be a LinearLayout, which is returned by getRoot and also exposed as
 * llTimeOfUseBmsModeSet.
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

public final class ViewItemNetTimeOfUseBmsModeSetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addChargeSettingBmsMode;

  @NonNull
  public final ImageView addDisChargeSettingBmsMode;

  @NonNull
  public final ImageView ivAddChargeQues;

  @NonNull
  public final ImageView ivAddDischargeQuesBmsMode;

  /**
   * Assigned the root view itself in bind rather than found by id, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llTimeOfUseBmsModeSet;

  @NonNull
  public final TextView localTextview41;

  @NonNull
  public final TextView localTextview51;

  @NonNull
  public final RecyclerView rvChargeBmsMode;

  @NonNull
  public final RecyclerView rvDischargeBmsMode;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ViewItemNetTimeOfUseBmsModeSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addChargeSettingBmsMode, @NonNull ImageView addDisChargeSettingBmsMode,
      @NonNull ImageView ivAddChargeQues, @NonNull ImageView ivAddDischargeQuesBmsMode,
      @NonNull LinearLayout llTimeOfUseBmsModeSet, @NonNull TextView localTextview41,
      @NonNull TextView localTextview51, @NonNull RecyclerView rvChargeBmsMode,
      @NonNull RecyclerView rvDischargeBmsMode) {
    this.rootView = rootView;
    this.addChargeSettingBmsMode = addChargeSettingBmsMode;
    this.addDisChargeSettingBmsMode = addDisChargeSettingBmsMode;
    this.ivAddChargeQues = ivAddChargeQues;
    this.ivAddDischargeQuesBmsMode = ivAddDischargeQuesBmsMode;
    this.llTimeOfUseBmsModeSet = llTimeOfUseBmsModeSet;
    this.localTextview41 = localTextview41;
    this.localTextview51 = localTextview51;
    this.rvChargeBmsMode = rvChargeBmsMode;
    this.rvDischargeBmsMode = rvDischargeBmsMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemNetTimeOfUseBmsModeSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemNetTimeOfUseBmsModeSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for it while attaching stays false. The
    // returned view is therefore always the inflated root, which is added below only if requested.
    // That step needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_net_time_of_use_bms_mode_set_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemNetTimeOfUseBmsModeSetLibBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is reassigned before each lookup, a break leaves it holding the failed id. When
    // several views are absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.add_charge_setting_bms_mode;
      ImageView addChargeSettingBmsMode = ViewBindings.findChildViewById(rootView, id);
      if (addChargeSettingBmsMode == null) {
        break missingId;
      }

      id = R.id.add_disCharge_setting_bms_mode;
      ImageView addDisChargeSettingBmsMode = ViewBindings.findChildViewById(rootView, id);
      if (addDisChargeSettingBmsMode == null) {
        break missingId;
      }

      // Unlike its neighbours, this id has no bms_mode suffix. Lookups search only this root's
      // descendants, so an identically named id in another layout does not interfere.
      id = R.id.iv_add_charge_ques;
      ImageView ivAddChargeQues = ViewBindings.findChildViewById(rootView, id);
      if (ivAddChargeQues == null) {
        break missingId;
      }

      id = R.id.iv_add_discharge_ques_bms_mode;
      ImageView ivAddDischargeQuesBmsMode = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDischargeQuesBmsMode == null) {
        break missingId;
      }

      // The cast runs only after the four lookups above succeed. It throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout llTimeOfUseBmsModeSet = (LinearLayout) rootView;

      id = R.id.localTextview41;
      TextView localTextview41 = ViewBindings.findChildViewById(rootView, id);
      if (localTextview41 == null) {
        break missingId;
      }

      id = R.id.localTextview51;
      TextView localTextview51 = ViewBindings.findChildViewById(rootView, id);
      if (localTextview51 == null) {
        break missingId;
      }

      id = R.id.rv_charge_bms_mode;
      RecyclerView rvChargeBmsMode = ViewBindings.findChildViewById(rootView, id);
      if (rvChargeBmsMode == null) {
        break missingId;
      }

      id = R.id.rv_discharge_bms_mode;
      RecyclerView rvDischargeBmsMode = ViewBindings.findChildViewById(rootView, id);
      if (rvDischargeBmsMode == null) {
        break missingId;
      }

      return new ViewItemNetTimeOfUseBmsModeSetLibBinding((LinearLayout) rootView,
          addChargeSettingBmsMode, addDisChargeSettingBmsMode, ivAddChargeQues,
          ivAddDischargeQuesBmsMode, llTimeOfUseBmsModeSet, localTextview41, localTextview51,
          rvChargeBmsMode, rvDischargeBmsMode);
    }
    // getResourceName turns the numeric id into a package:id/entry name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
