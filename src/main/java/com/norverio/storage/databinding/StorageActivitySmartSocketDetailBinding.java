/*
 * Binds the storage_activity_smart_socket_detail layout to seven typed fields under a LinearLayout
 * root. Two of those fields are separate StorageLayoutPowerDataListBinding instances, one for
 * real-time data and one for totals, next to a status layout, a title bar, a chart RecyclerView, a
 * refresh layout and an update-time text. Both inflate overloads end in bind. bind looks up each
 * id in order, binds the three included layouts with their own bind methods, and then builds the
 * instance.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, which checks each required child before calling the private
 * constructor, so no field is null.
 */
public final class StorageActivitySmartSocketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutRealTimeData and layoutTotalData share a binding type but wrap different included roots,
   * found under layout_real_time_data and layout_total_data.
   */
  @NonNull
  public final StorageLayoutPowerDataListBinding layoutRealTimeData;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * This holds the title bar's binding rather than a View.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final StorageLayoutPowerDataListBinding layoutTotalData;

  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  /**
   * Two StorageLayoutPowerDataListBinding parameters are adjacent, so exchanging them in the call
   * from bind would compile yet bind the real-time and total sections the wrong way round.
   */
  private StorageActivitySmartSocketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull StorageLayoutPowerDataListBinding layoutRealTimeData,
      @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull StorageLayoutPowerDataListBinding layoutTotalData, @NonNull RecyclerView rvChart,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvUpdateTime) {
    this.rootView = rootView;
    this.layoutRealTimeData = layoutRealTimeData;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.layoutTotalData = layoutTotalData;
    this.rvChart = rvChart;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivitySmartSocketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivitySmartSocketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply LayoutParams while the flag
    // below alone controls attaching.
    View root = inflater.inflate(R.layout.storage_activity_smart_socket_detail, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivitySmartSocketDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so the first missing view decides the message.
    // Example: with layout_status and rv_chart both absent, the message names layout_status and
    // rv_chart is never reached.
    missingId: {
      id = R.id.layout_real_time_data;
      View layoutRealTimeData = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealTimeData == null) {
        break missingId;
      }
      // Each included section is wrapped immediately after it is found, so a failure inside
      // StorageLayoutPowerDataListBinding.bind propagates before later ids are checked.
      StorageLayoutPowerDataListBinding binding_layoutRealTimeData = StorageLayoutPowerDataListBinding.bind(layoutRealTimeData);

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
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.layout_total_data;
      View layoutTotalData = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalData == null) {
        break missingId;
      }
      // This is a second, independent bind of the same binding class on a different root; the two
      // instances share no views.
      StorageLayoutPowerDataListBinding binding_layoutTotalData = StorageLayoutPowerDataListBinding.bind(layoutTotalData);

      id = R.id.rv_chart;
      RecyclerView rvChart = ViewBindings.findChildViewById(rootView, id);
      if (rvChart == null) {
        break missingId;
      }

      // This screen requires the id R.id.smartRefreshLayout, a different constant from
      // R.id.smart_refresh_layout, so the layout must declare the view under this exact name.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      AppCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and the arguments must keep the constructor's
      // parameter order.
      return new StorageActivitySmartSocketDetailBinding((LinearLayout) rootView,
          binding_layoutRealTimeData, layoutStatus, binding_layoutTitle, binding_layoutTotalData,
          rvChart, smartRefreshLayout, tvUpdateTime);
    }
    // getResourceName turns the missing id into a name such as package:id/rv_chart for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
