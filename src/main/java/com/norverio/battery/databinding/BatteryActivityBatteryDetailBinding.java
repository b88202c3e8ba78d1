/*
 * Typed view references for the battery_activity_battery_detail layout: a LinearLayout root and
 * thirteen children. Among them are five RecyclerViews, a refresh layout, a scroll view and two
 * text views, and the title include is held as a nested binding. inflate creates the layout and
 * passes its root to bind. bind checks each required ID in turn and either builds the binding
 * through the private constructor or throws a NullPointerException naming the first missing ID.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.battery.R;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BatteryActivityBatteryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView batteryNestedscrollview;

  @NonNull
  public final ConstraintLayout layoutBmsInfo;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * The only child wrapped in a nested binding; every other field holds its view directly.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llReplace;

  @NonNull
  public final RecyclerView rvBatteryInfo;

  @NonNull
  public final RecyclerView rvBms;

  @NonNull
  public final RecyclerView rvPlantInfo;

  @NonNull
  public final RecyclerView rvReplaced;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvBms;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private BatteryActivityBatteryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView batteryNestedscrollview,
      @NonNull ConstraintLayout layoutBmsInfo, @NonNull LinearStateLayout layoutStatus,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llReplace,
      @NonNull RecyclerView rvBatteryInfo, @NonNull RecyclerView rvBms,
      @NonNull RecyclerView rvPlantInfo, @NonNull RecyclerView rvReplaced,
      @NonNull RecyclerView rvStatus, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvBms, @NonNull AppCompatTextView tvUpdateTime) {
    this.rootView = rootView;
    this.batteryNestedscrollview = batteryNestedscrollview;
    this.layoutBmsInfo = layoutBmsInfo;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.llReplace = llReplace;
    this.rvBatteryInfo = rvBatteryInfo;
    this.rvBms = rvBms;
    this.rvPlantInfo = rvPlantInfo;
    this.rvReplaced = rvReplaced;
    this.rvStatus = rvStatus;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBms = tvBms;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryActivityBatteryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryActivityBatteryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so bind receives the
    // layout's own root. A null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.battery_activity_battery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryActivityBatteryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, breaking out with id holding that
    // view's ID. If all thirteen succeed, the method returns from inside the block and the throw
    // after it is never reached.
    missingId: {
      id = R.id.batteryNestedscrollview;
      NestedScrollView batteryNestedscrollview = ViewBindings.findChildViewById(rootView, id);
      if (batteryNestedscrollview == null) {
        break missingId;
      }

      id = R.id.layout_bms_info;
      ConstraintLayout layoutBmsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBmsInfo == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title include is bound into its nested binding as soon as its root view is found.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_replace;
      LinearLayout llReplace = ViewBindings.findChildViewById(rootView, id);
      if (llReplace == null) {
        break missingId;
      }

      id = R.id.rv_battery_info;
      RecyclerView rvBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBatteryInfo == null) {
        break missingId;
      }

      id = R.id.rv_bms;
      RecyclerView rvBms = ViewBindings.findChildViewById(rootView, id);
      if (rvBms == null) {
        break missingId;
      }

      id = R.id.rv_plant_info;
      RecyclerView rvPlantInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPlantInfo == null) {
        break missingId;
      }

      id = R.id.rv_replaced;
      RecyclerView rvReplaced = ViewBindings.findChildViewById(rootView, id);
      if (rvReplaced == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_bms;
      AppCompatTextView tvBms = ViewBindings.findChildViewById(rootView, id);
      if (tvBms == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      AppCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; otherwise a
      // ClassCastException is thrown.
      return new BatteryActivityBatteryDetailBinding((LinearLayout) rootView,
          batteryNestedscrollview, layoutBmsInfo, layoutStatus, binding_layoutTitle, llReplace,
          rvBatteryInfo, rvBms, rvPlantInfo, rvReplaced, rvStatus, smartRefreshLayout, tvBms,
          tvUpdateTime);
    }
    // Resolves the failing ID to its full resource name, e.g. a missing tv_bms gives a message
    // ending in id/tv_bms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
