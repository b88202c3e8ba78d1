/*
 * Gives typed, non-null access to the views of the fragment_ble_store_real_time_lib layout: three
 * image views, eleven LinearLayout sections, ten RecyclerViews, a SwipeRefreshLayout, two
 * TextViews and one included sub-layout held as its own binding. Both inflate overloads end in
 * bind, which can also be called on a root inflated elsewhere. bind resolves 28 ids in a fixed
 * order and builds the binding only when all of them are present. Otherwise it throws naming the
 * first id it could not find, so no public field of a returned instance is null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for fragment_ble_store_real_time_lib.
 */
public final class FragmentBleStoreRealTimeLibBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBatCharge;

  /**
   * Unlike the two plain ImageView icons this one is typed AppCompatImageView; the lookup for it
   * casts to this type, so the layout must declare a matching class.
   */
  @NonNull
  public final AppCompatImageView ivBatteryGo;

  @NonNull
  public final ImageView ivCharging;

  @NonNull
  public final LinearLayout layoutBatTitle;

  @NonNull
  public final LinearLayout layoutMeterBInfo;

  @NonNull
  public final LinearLayout layoutParallelInfo;

  @NonNull
  public final LinearLayout layoutPvInfo;

  /**
   * Holds a nested binding rather than a View, so the run image's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final ViewBleStoreRealTimeRunImageLibBinding layoutRunImage;

  @NonNull
  public final LinearLayout llBatInfo;

  @NonNull
  public final LinearLayout llBatteryStatus;

  @NonNull
  public final LinearLayout llDieselInfo;

  @NonNull
  public final LinearLayout llLoadInfo;

  @NonNull
  public final LinearLayout llMicroInvInfo;

  @NonNull
  public final LinearLayout llPowerInfo;

  @NonNull
  public final LinearLayout llSmartLoadInfo;

  /**
   * This class only locates the RecyclerViews; it sets no adapter or layout manager on any of
   * them.
   */
  @NonNull
  public final RecyclerView rvBatteryInfo;

  @NonNull
  public final RecyclerView rvChargePile;

  @NonNull
  public final RecyclerView rvDieselInfo;

  @NonNull
  public final RecyclerView rvGridInfo;

  @NonNull
  public final RecyclerView rvLoadInfo;

  @NonNull
  public final RecyclerView rvMeterB;

  @NonNull
  public final RecyclerView rvMicroInvInfo;

  @NonNull
  public final RecyclerView rvParallelInfo;

  @NonNull
  public final RecyclerView rvPv;

  @NonNull
  public final RecyclerView rvSmartLoadInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBatStatus;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private and reached only from bind; many parameters share a type (eleven LinearLayout, ten
   * RecyclerView), so a swapped pair here would still compile.
   */
  private FragmentBleStoreRealTimeLibBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBatCharge, @NonNull AppCompatImageView ivBatteryGo,
      @NonNull ImageView ivCharging, @NonNull LinearLayout layoutBatTitle,
      @NonNull LinearLayout layoutMeterBInfo, @NonNull LinearLayout layoutParallelInfo,
      @NonNull LinearLayout layoutPvInfo,
      @NonNull ViewBleStoreRealTimeRunImageLibBinding layoutRunImage,
      @NonNull LinearLayout llBatInfo, @NonNull LinearLayout llBatteryStatus,
      @NonNull LinearLayout llDieselInfo, @NonNull LinearLayout llLoadInfo,
      @NonNull LinearLayout llMicroInvInfo, @NonNull LinearLayout llPowerInfo,
      @NonNull LinearLayout llSmartLoadInfo, @NonNull RecyclerView rvBatteryInfo,
      @NonNull RecyclerView rvChargePile, @NonNull RecyclerView rvDieselInfo,
      @NonNull RecyclerView rvGridInfo, @NonNull RecyclerView rvLoadInfo,
      @NonNull RecyclerView rvMeterB, @NonNull RecyclerView rvMicroInvInfo,
      @NonNull RecyclerView rvParallelInfo, @NonNull RecyclerView rvPv,
      @NonNull RecyclerView rvSmartLoadInfo, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvBatStatus, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.ivBatCharge = ivBatCharge;
    this.ivBatteryGo = ivBatteryGo;
    this.ivCharging = ivCharging;
    this.layoutBatTitle = layoutBatTitle;
    this.layoutMeterBInfo = layoutMeterBInfo;
    this.layoutParallelInfo = layoutParallelInfo;
    this.layoutPvInfo = layoutPvInfo;
    this.layoutRunImage = layoutRunImage;
    this.llBatInfo = llBatInfo;
    this.llBatteryStatus = llBatteryStatus;
    this.llDieselInfo = llDieselInfo;
    this.llLoadInfo = llLoadInfo;
    this.llMicroInvInfo = llMicroInvInfo;
    this.llPowerInfo = llPowerInfo;
    this.llSmartLoadInfo = llSmartLoadInfo;
    this.rvBatteryInfo = rvBatteryInfo;
    this.rvChargePile = rvChargePile;
    this.rvDieselInfo = rvDieselInfo;
    this.rvGridInfo = rvGridInfo;
    this.rvLoadInfo = rvLoadInfo;
    this.rvMeterB = rvMeterB;
    this.rvMicroInvInfo = rvMicroInvInfo;
    this.rvParallelInfo = rvParallelInfo;
    this.rvPv = rvPv;
    this.rvSmartLoadInfo = rvSmartLoadInfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBatStatus = tvBatStatus;
    this.tvUpdateTime = tvUpdateTime;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleStoreRealTimeLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and the result is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleStoreRealTimeLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is left to the flag so that it
    // happens through addView below.
    View root = inflater.inflate(R.layout.fragment_ble_store_real_time_lib, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, and its lookups stay inside root's subtree either way.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout, a LinearLayout containing every
   * required id; it may come from inflate or from any other inflation of the same layout.
   */
  @NonNull
  public static FragmentBleStoreRealTimeLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup is followed by a null check that breaks out with id still holding the failed
    // value, so the first absent id in this order is the one reported.
    missingId: {
      id = R.id.iv_bat_charge;
      // The generic lookup casts on assignment, so a view with this id but an unrelated type
      // throws ClassCastException rather than the missing-view message.
      ImageView ivBatCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivBatCharge == null) {
        break missingId;
      }

      id = R.id.iv_battery_go;
      AppCompatImageView ivBatteryGo = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryGo == null) {
        break missingId;
      }

      id = R.id.iv_charging;
      ImageView ivCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivCharging == null) {
        break missingId;
      }

      id = R.id.layout_bat_title;
      LinearLayout layoutBatTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatTitle == null) {
        break missingId;
      }

      id = R.id.layout_meter_b_info;
      LinearLayout layoutMeterBInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeterBInfo == null) {
        break missingId;
      }

      id = R.id.layout_parallel_info;
      LinearLayout layoutParallelInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutParallelInfo == null) {
        break missingId;
      }

      id = R.id.layout_pv_info;
      LinearLayout layoutPvInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPvInfo == null) {
        break missingId;
      }

      id = R.id.layout_run_image;
      // Typed as View because only its presence is checked here; the nested binding below does the
      // typed work.
      View layoutRunImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutRunImage == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind is never handed null.
      ViewBleStoreRealTimeRunImageLibBinding binding_layoutRunImage = ViewBleStoreRealTimeRunImageLibBinding.bind(layoutRunImage);

      id = R.id.ll_bat_info;
      LinearLayout llBatInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBatInfo == null) {
        break missingId;
      }

      id = R.id.ll_battery_status;
      LinearLayout llBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryStatus == null) {
        break missingId;
      }

      id = R.id.ll_diesel_info;
      LinearLayout llDieselInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDieselInfo == null) {
        break missingId;
      }

      id = R.id.ll_load_info;
      LinearLayout llLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLoadInfo == null) {
        break missingId;
      }

      id = R.id.ll_micro_inv_info;
      LinearLayout llMicroInvInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMicroInvInfo == null) {
        break missingId;
      }

      id = R.id.ll_power_info;
      LinearLayout llPowerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPowerInfo == null) {
        break missingId;
      }

      id = R.id.ll_smart_load_info;
      LinearLayout llSmartLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSmartLoadInfo == null) {
        break missingId;
      }

      // The ten RecyclerView lookups follow in alphabetical order of id; if several are absent,
      // rv_battery_info is reported before the others.
      id = R.id.rv_battery_info;
      RecyclerView rvBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBatteryInfo == null) {
        break missingId;
      }

      id = R.id.rv_charge_pile;
      RecyclerView rvChargePile = ViewBindings.findChildViewById(rootView, id);
      if (rvChargePile == null) {
        break missingId;
      }

      id = R.id.rv_diesel_info;
      RecyclerView rvDieselInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDieselInfo == null) {
        break missingId;
      }

      id = R.id.rv_grid_info;
      RecyclerView rvGridInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvGridInfo == null) {
        break missingId;
      }

      id = R.id.rv_load_info;
      RecyclerView rvLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvLoadInfo == null) {
        break missingId;
      }

      id = R.id.rv_meter_b;
      RecyclerView rvMeterB = ViewBindings.findChildViewById(rootView, id);
      if (rvMeterB == null) {
        break missingId;
      }

      id = R.id.rv_micro_inv_info;
      RecyclerView rvMicroInvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvMicroInvInfo == null) {
        break missingId;
      }

      id = R.id.rv_parallel_info;
      RecyclerView rvParallelInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvParallelInfo == null) {
        break missingId;
      }

      id = R.id.rv_pv;
      RecyclerView rvPv = ViewBindings.findChildViewById(rootView, id);
      if (rvPv == null) {
        break missingId;
      }

      id = R.id.rv_smart_load_info;
      RecyclerView rvSmartLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvSmartLoadInfo == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The swipeRefreshLayout id name is also used by sibling layouts; the search stays below
      // this rootView, so those do not collide.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_bat_status;
      TextView tvBatStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatStatus == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the arguments must follow the constructor's
      // parameter order.
      return new FragmentBleStoreRealTimeLibBinding((LinearLayout) rootView, ivBatCharge,
          ivBatteryGo, ivCharging, layoutBatTitle, layoutMeterBInfo, layoutParallelInfo,
          layoutPvInfo, binding_layoutRunImage, llBatInfo, llBatteryStatus, llDieselInfo,
          llLoadInfo, llMicroInvInfo, llPowerInfo, llSmartLoadInfo, rvBatteryInfo, rvChargePile,
          rvDieselInfo, rvGridInfo, rvLoadInfo, rvMeterB, rvMicroInvInfo, rvParallelInfo, rvPv,
          rvSmartLoadInfo, swipeRefreshLayout, tvBatStatus, tvUpdateTime);
    }
    // getResourceName gives a package:type/entry name, so a missing update-time label yields a
    // message ending in id/tv_update_time.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this NullPointerException instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
