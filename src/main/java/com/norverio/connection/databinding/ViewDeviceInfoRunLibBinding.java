/*
 * Wraps the view_device_info_run_lib layout: a LinearLayout root with four LinearLayout
 * containers, two RecyclerView lists, thirteen TextView fields and an included image block. Either
 * inflate overload turns the layout resource into a view tree and passes it to bind. bind resolves
 * each id in turn and returns only when every view is present; otherwise it throws with the
 * missing id's name. The included block is stored as a ViewDeviceInfoImageTopLibBinding built by
 * that class's own bind, so its checks run inside this one. All fields are final and are set once
 * in the constructor.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_device_info_run_lib.
 */
public final class ViewDeviceInfoRunLibBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given to LinearLayout before it is stored
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutGridAc1;

  @NonNull
  public final LinearLayout layoutGridAc2;

  @NonNull
  public final LinearLayout layoutGridAc3;

  /**
   * Holds a nested binding rather than a View, so the included views are reached as
   * layoutRunImage.brv, layoutRunImage.dash1 and so on, and its root as layoutRunImage.getRoot().
   */
  @NonNull
  public final ViewDeviceInfoImageTopLibBinding layoutRunImage;

  @NonNull
  public final RecyclerView recyclerViewPv;

  @NonNull
  public final RecyclerView rvGridMeterInfo;

  @NonNull
  public final TextView tvAc1A;

  @NonNull
  public final TextView tvAc1Hz;

  @NonNull
  public final TextView tvAc1V;

  @NonNull
  public final TextView tvAc2A;

  @NonNull
  public final TextView tvAc2Hz;

  @NonNull
  public final TextView tvAc2V;

  @NonNull
  public final TextView tvAc3A;

  @NonNull
  public final TextView tvAc3Hz;

  @NonNull
  public final TextView tvAc3V;

  @NonNull
  public final TextView tvPowerNow;

  @NonNull
  public final TextView tvPowerToday;

  @NonNull
  public final TextView tvPowerTotal;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final LinearLayout viewDeviceInfoRun;

  /**
   * Private; bind is its only caller and passes only views it has already null-checked.
   */
  private ViewDeviceInfoRunLibBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGridAc1, @NonNull LinearLayout layoutGridAc2,
      @NonNull LinearLayout layoutGridAc3, @NonNull ViewDeviceInfoImageTopLibBinding layoutRunImage,
      @NonNull RecyclerView recyclerViewPv, @NonNull RecyclerView rvGridMeterInfo,
      @NonNull TextView tvAc1A, @NonNull TextView tvAc1Hz, @NonNull TextView tvAc1V,
      @NonNull TextView tvAc2A, @NonNull TextView tvAc2Hz, @NonNull TextView tvAc2V,
      @NonNull TextView tvAc3A, @NonNull TextView tvAc3Hz, @NonNull TextView tvAc3V,
      @NonNull TextView tvPowerNow, @NonNull TextView tvPowerToday, @NonNull TextView tvPowerTotal,
      @NonNull TextView tvUpdateTime, @NonNull LinearLayout viewDeviceInfoRun) {
    this.rootView = rootView;
    this.layoutGridAc1 = layoutGridAc1;
    this.layoutGridAc2 = layoutGridAc2;
    this.layoutGridAc3 = layoutGridAc3;
    this.layoutRunImage = layoutRunImage;
    this.recyclerViewPv = recyclerViewPv;
    this.rvGridMeterInfo = rvGridMeterInfo;
    this.tvAc1A = tvAc1A;
    this.tvAc1Hz = tvAc1Hz;
    this.tvAc1V = tvAc1V;
    this.tvAc2A = tvAc2A;
    this.tvAc2Hz = tvAc2Hz;
    this.tvAc2V = tvAc2V;
    this.tvAc3A = tvAc3A;
    this.tvAc3Hz = tvAc3Hz;
    this.tvAc3V = tvAc3V;
    this.tvPowerNow = tvPowerNow;
    this.tvPowerToday = tvPowerToday;
    this.tvPowerTotal = tvPowerTotal;
    this.tvUpdateTime = tvUpdateTime;
    this.viewDeviceInfoRun = viewDeviceInfoRun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceInfoRunLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached and its
    // root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceInfoRunLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that attachment happens only through the explicit addView
    // below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_device_info_run_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceInfoRunLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, from layout_grid_ac1 to view_device_info_run, and id is
    // updated before each one, so after a break it holds the first id that was not found.
    missingId: {
      id = R.id.layout_grid_ac1;
      LinearLayout layoutGridAc1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridAc1 == null) {
        break missingId;
      }

      id = R.id.layout_grid_ac2;
      LinearLayout layoutGridAc2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridAc2 == null) {
        break missingId;
      }

      id = R.id.layout_grid_ac3;
      LinearLayout layoutGridAc3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridAc3 == null) {
        break missingId;
      }

      // Only the root of the included layout is found here, typed as plain View, because the
      // checks on its contents belong to the nested binding.
      id = R.id.layout_run_image;
      View layoutRunImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutRunImage == null) {
        break missingId;
      }
      // If the included layout lacks brv, brv2, dash1 or dash2, the nested bind throws its own
      // NullPointerException naming that id. It throws ClassCastException if the included root is
      // not a LinearLayout. Either way, this method never reaches the lookups after it.
      ViewDeviceInfoImageTopLibBinding binding_layoutRunImage = ViewDeviceInfoImageTopLibBinding.bind(layoutRunImage);

      id = R.id.recyclerView_pv;
      RecyclerView recyclerViewPv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPv == null) {
        break missingId;
      }

      id = R.id.rv_grid_meter_info;
      RecyclerView rvGridMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvGridMeterInfo == null) {
        break missingId;
      }

      id = R.id.tv_ac1_a;
      TextView tvAc1A = ViewBindings.findChildViewById(rootView, id);
      if (tvAc1A == null) {
        break missingId;
      }

      id = R.id.tv_ac1_hz;
      TextView tvAc1Hz = ViewBindings.findChildViewById(rootView, id);
      if (tvAc1Hz == null) {
        break missingId;
      }

      id = R.id.tv_ac1_v;
      TextView tvAc1V = ViewBindings.findChildViewById(rootView, id);
      if (tvAc1V == null) {
        break missingId;
      }

      id = R.id.tv_ac2_a;
      TextView tvAc2A = ViewBindings.findChildViewById(rootView, id);
      if (tvAc2A == null) {
        break missingId;
      }

      id = R.id.tv_ac2_hz;
      TextView tvAc2Hz = ViewBindings.findChildViewById(rootView, id);
      if (tvAc2Hz == null) {
        break missingId;
      }

      id = R.id.tv_ac2_v;
      TextView tvAc2V = ViewBindings.findChildViewById(rootView, id);
      if (tvAc2V == null) {
        break missingId;
      }

      id = R.id.tv_ac3_a;
      TextView tvAc3A = ViewBindings.findChildViewById(rootView, id);
      if (tvAc3A == null) {
        break missingId;
      }

      id = R.id.tv_ac3_hz;
      TextView tvAc3Hz = ViewBindings.findChildViewById(rootView, id);
      if (tvAc3Hz == null) {
        break missingId;
      }

      id = R.id.tv_ac3_v;
      TextView tvAc3V = ViewBindings.findChildViewById(rootView, id);
      if (tvAc3V == null) {
        break missingId;
      }

      id = R.id.tv_power_now;
      TextView tvPowerNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerNow == null) {
        break missingId;
      }

      id = R.id.tv_power_today;
      TextView tvPowerToday = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerToday == null) {
        break missingId;
      }

      id = R.id.tv_power_total;
      TextView tvPowerTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerTotal == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.view_device_info_run;
      LinearLayout viewDeviceInfoRun = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceInfoRun == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout and throws ClassCastException otherwise,
      // even after all twenty lookups have passed.
      return new ViewDeviceInfoRunLibBinding((LinearLayout) rootView, layoutGridAc1, layoutGridAc2,
          layoutGridAc3, binding_layoutRunImage, recyclerViewPv, rvGridMeterInfo, tvAc1A, tvAc1Hz,
          tvAc1V, tvAc2A, tvAc2Hz, tvAc2V, tvAc3A, tvAc3Hz, tvAc3V, tvPowerNow, tvPowerToday,
          tvPowerTotal, tvUpdateTime, viewDeviceInfoRun);
    }
    // Example: if tv_power_today is absent but every earlier view exists, id still holds
    // R.id.tv_power_today. getResourceName turns it into the package:id/tv_power_today form, and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
