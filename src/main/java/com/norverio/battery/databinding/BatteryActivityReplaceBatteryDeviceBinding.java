/*
 * Holds typed references to the views of the battery_activity_replace_battery_device layout, so
 * callers do not need their own id lookups. inflate builds the layout from resources and passes
 * its root to bind. bind can also take a root that was inflated elsewhere. It resolves every
 * required child id under that root and passes the results to the private constructor. Each
 * reference is final and set once, so a binding matches exactly the view tree it was built from.
 * If any id cannot be found, no binding is created and bind throws instead.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.battery.R;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BatteryActivityReplaceBatteryDeviceBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. Every other reference in this class was found
   * among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBindSn;

  @NonNull
  public final AppCompatEditText etReplacedSn;

  @NonNull
  public final AppCompatEditText etTotalChargingCapacity;

  @NonNull
  public final AppCompatEditText etTotalChargingEnergy;

  @NonNull
  public final AppCompatEditText etTotalDischargeCapacity;

  @NonNull
  public final AppCompatEditText etTotalDischargeEnergy;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Holds the binding of the included title bar rather than a plain view. bind builds it from the
   * view found under layout_title.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llEt;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvReplaced;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvBindSn;

  @NonNull
  public final AppCompatTextView tvBindStatus;

  @NonNull
  public final AppCompatTextView tvReplacedSn;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatTextView tvTotalChargingCapacity;

  @NonNull
  public final AppCompatTextView tvTotalChargingEnergy;

  @NonNull
  public final AppCompatTextView tvTotalDischargeCapacity;

  @NonNull
  public final AppCompatTextView tvTotalDischargeEnergy;

  private BatteryActivityReplaceBatteryDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBindSn, @NonNull AppCompatEditText etReplacedSn,
      @NonNull AppCompatEditText etTotalChargingCapacity,
      @NonNull AppCompatEditText etTotalChargingEnergy,
      @NonNull AppCompatEditText etTotalDischargeCapacity,
      @NonNull AppCompatEditText etTotalDischargeEnergy, @NonNull LinearStateLayout layoutStatus,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llEt,
      @NonNull RecyclerView rvInfo, @NonNull RecyclerView rvReplaced,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvBindSn,
      @NonNull AppCompatTextView tvBindStatus, @NonNull AppCompatTextView tvReplacedSn,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvSn,
      @NonNull AppCompatTextView tvTotalChargingCapacity,
      @NonNull AppCompatTextView tvTotalChargingEnergy,
      @NonNull AppCompatTextView tvTotalDischargeCapacity,
      @NonNull AppCompatTextView tvTotalDischargeEnergy) {
    this.rootView = rootView;
    this.clBindSn = clBindSn;
    this.etReplacedSn = etReplacedSn;
    this.etTotalChargingCapacity = etTotalChargingCapacity;
    this.etTotalChargingEnergy = etTotalChargingEnergy;
    this.etTotalDischargeCapacity = etTotalDischargeCapacity;
    this.etTotalDischargeEnergy = etTotalDischargeEnergy;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.llEt = llEt;
    this.rvInfo = rvInfo;
    this.rvReplaced = rvReplaced;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBindSn = tvBindSn;
    this.tvBindStatus = tvBindStatus;
    this.tvReplacedSn = tvReplacedSn;
    this.tvSave = tvSave;
    this.tvSn = tvSn;
    this.tvTotalChargingCapacity = tvTotalChargingCapacity;
    this.tvTotalChargingEnergy = tvTotalChargingEnergy;
    this.tvTotalDischargeCapacity = tvTotalDischargeCapacity;
    this.tvTotalDischargeEnergy = tvTotalDischargeEnergy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. With a null parent, LayoutInflater builds no
   * layout params for the root from a parent.
   */
  @NonNull
  public static BatteryActivityReplaceBatteryDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true. LayoutInflater.inflate
   * returns the parent rather than the new view when it attaches, so adding the view afterwards
   * keeps root pointing at this layout's own root for bind. A non-null parent still supplies the
   * root's layout params.
   */
  @NonNull
  public static BatteryActivityReplaceBatteryDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.battery_activity_replace_battery_device, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in the order written and stops at the first missing id. rootView
   * must be a LinearLayout, because the final constructor call casts it and would otherwise throw
   * ClassCastException.
   */
  @NonNull
  public static BatteryActivityReplaceBatteryDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of the labeled block to the error code below, with id still
    // holding the id that failed, so one throw site serves every lookup.
    missingId: {
      // id is assigned before each lookup, not after, so a break leaves it naming the view that
      // was not found.
      id = R.id.cl_bind_sn;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // Its generic result is assigned to the declared type, so a view of another class throws
      // ClassCastException here.
      ConstraintLayout clBindSn = ViewBindings.findChildViewById(rootView, id);
      if (clBindSn == null) {
        break missingId;
      }

      id = R.id.et_replaced_sn;
      AppCompatEditText etReplacedSn = ViewBindings.findChildViewById(rootView, id);
      if (etReplacedSn == null) {
        break missingId;
      }

      id = R.id.et_total_charging_capacity;
      AppCompatEditText etTotalChargingCapacity = ViewBindings.findChildViewById(rootView, id);
      if (etTotalChargingCapacity == null) {
        break missingId;
      }

      id = R.id.et_total_charging_energy;
      AppCompatEditText etTotalChargingEnergy = ViewBindings.findChildViewById(rootView, id);
      if (etTotalChargingEnergy == null) {
        break missingId;
      }

      id = R.id.et_total_discharge_capacity;
      AppCompatEditText etTotalDischargeCapacity = ViewBindings.findChildViewById(rootView, id);
      if (etTotalDischargeCapacity == null) {
        break missingId;
      }

      id = R.id.et_total_discharge_energy;
      AppCompatEditText etTotalDischargeEnergy = ViewBindings.findChildViewById(rootView, id);
      if (etTotalDischargeEnergy == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because it is the root of an included layout, which is wrapped
      // in its own binding below.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so it is never built from a
      // missing view. The constructor receives this binding, not the raw view.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_et;
      LinearLayout llEt = ViewBindings.findChildViewById(rootView, id);
      if (llEt == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rv_replaced;
      RecyclerView rvReplaced = ViewBindings.findChildViewById(rootView, id);
      if (rvReplaced == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_bind_sn;
      AppCompatTextView tvBindSn = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSn == null) {
        break missingId;
      }

      id = R.id.tv_bind_status;
      AppCompatTextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_replaced_sn;
      AppCompatTextView tvReplacedSn = ViewBindings.findChildViewById(rootView, id);
      if (tvReplacedSn == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_total_charging_capacity;
      AppCompatTextView tvTotalChargingCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChargingCapacity == null) {
        break missingId;
      }

      id = R.id.tv_total_charging_energy;
      AppCompatTextView tvTotalChargingEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChargingEnergy == null) {
        break missingId;
      }

      id = R.id.tv_total_discharge_capacity;
      AppCompatTextView tvTotalDischargeCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDischargeCapacity == null) {
        break missingId;
      }

      id = R.id.tv_total_discharge_energy;
      AppCompatTextView tvTotalDischargeEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDischargeEnergy == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so all constructor arguments are
      // non-null.
      return new BatteryActivityReplaceBatteryDeviceBinding((LinearLayout) rootView, clBindSn,
          etReplacedSn, etTotalChargingCapacity, etTotalChargingEnergy, etTotalDischargeCapacity,
          etTotalDischargeEnergy, layoutStatus, binding_layoutTitle, llEt, rvInfo, rvReplaced,
          smartRefreshLayout, tvBindSn, tvBindStatus, tvReplacedSn, tvSave, tvSn,
          tvTotalChargingCapacity, tvTotalChargingEnergy, tvTotalDischargeCapacity,
          tvTotalDischargeEnergy);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form. For example, if only tv_save is absent, the lookups up to tv_replaced_sn succeed, id
    // is left at R.id.tv_save, and the message ends with id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never hold a partial binding. No later id is
    // checked once one is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
