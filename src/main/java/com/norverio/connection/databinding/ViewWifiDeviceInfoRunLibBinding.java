/*
 * Turns the view_wifi_device_info_run_lib layout into an object with typed fields for its AC and
 * CT readout TextViews, the update-time text, two LinearLayout sections, a RecyclerView, and a
 * nested binding for an included sub-layout. The inflate overloads create the tree and pass it to
 * bind. Bind finds every child in a fixed order, wraps the layout_run_image view through
 * ViewDeviceInfoImageTopLibBinding.bind, and builds the instance only when all lookups succeed.
 * When one is missing, it throws a NullPointerException naming the first absent id. getRoot
 * returns the root LinearLayout, which is also exposed as viewDeviceInfoRun.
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

public final class ViewWifiDeviceInfoRunLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a binding object for the sub-layout with id layout_run_image, not a View.
   * Callers reach that sub-layout's children through it.
   */
  @NonNull
  public final ViewDeviceInfoImageTopLibBinding layoutRunImage;

  @NonNull
  public final LinearLayout llGridRuninfo;

  @NonNull
  public final LinearLayout llMeter;

  /**
   * This class only locates the RecyclerView. It does not set an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewPv;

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
  public final TextView tvCt1A;

  @NonNull
  public final TextView tvCt1V;

  @NonNull
  public final TextView tvCt1W;

  @NonNull
  public final TextView tvCt2A;

  @NonNull
  public final TextView tvCt2V;

  @NonNull
  public final TextView tvCt2W;

  @NonNull
  public final TextView tvCt3A;

  @NonNull
  public final TextView tvCt3V;

  @NonNull
  public final TextView tvCt3W;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * This is the same object as rootView, filled by casting the root rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout viewDeviceInfoRun;

  /**
   * The constructor is private, so bind is the only way in. It takes the nested binding rather
   * than the raw included view.
   */
  private ViewWifiDeviceInfoRunLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewDeviceInfoImageTopLibBinding layoutRunImage,
      @NonNull LinearLayout llGridRuninfo, @NonNull LinearLayout llMeter,
      @NonNull RecyclerView recyclerViewPv, @NonNull TextView tvAc1A, @NonNull TextView tvAc1Hz,
      @NonNull TextView tvAc1V, @NonNull TextView tvAc2A, @NonNull TextView tvAc2Hz,
      @NonNull TextView tvAc2V, @NonNull TextView tvAc3A, @NonNull TextView tvAc3Hz,
      @NonNull TextView tvAc3V, @NonNull TextView tvCt1A, @NonNull TextView tvCt1V,
      @NonNull TextView tvCt1W, @NonNull TextView tvCt2A, @NonNull TextView tvCt2V,
      @NonNull TextView tvCt2W, @NonNull TextView tvCt3A, @NonNull TextView tvCt3V,
      @NonNull TextView tvCt3W, @NonNull TextView tvUpdateTime,
      @NonNull LinearLayout viewDeviceInfoRun) {
    this.rootView = rootView;
    this.layoutRunImage = layoutRunImage;
    this.llGridRuninfo = llGridRuninfo;
    this.llMeter = llMeter;
    this.recyclerViewPv = recyclerViewPv;
    this.tvAc1A = tvAc1A;
    this.tvAc1Hz = tvAc1Hz;
    this.tvAc1V = tvAc1V;
    this.tvAc2A = tvAc2A;
    this.tvAc2Hz = tvAc2Hz;
    this.tvAc2V = tvAc2V;
    this.tvAc3A = tvAc3A;
    this.tvAc3Hz = tvAc3Hz;
    this.tvAc3V = tvAc3V;
    this.tvCt1A = tvCt1A;
    this.tvCt1V = tvCt1V;
    this.tvCt1W = tvCt1W;
    this.tvCt2A = tvCt2A;
    this.tvCt2V = tvCt2V;
    this.tvCt2W = tvCt2W;
    this.tvCt3A = tvCt3A;
    this.tvCt3V = tvCt3V;
    this.tvCt3W = tvCt3W;
    this.tvUpdateTime = tvUpdateTime;
    this.viewDeviceInfoRun = viewDeviceInfoRun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWifiDeviceInfoRunLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWifiDeviceInfoRunLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root even when a parent is given.
    // That keeps the search in bind on the right tree, and the explicit addView does any
    // attaching.
    View root = inflater.inflate(R.layout.view_wifi_device_info_run_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWifiDeviceInfoRunLibBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching and breaks on null, so the code after the block reports
    // the first missing id in this order. For example, if every view up to tv_ct2_v exists but
    // tv_ct2_w is missing, tv_ct3_a and later are never searched, and the message names tv_ct2_w.
    missingId: {
      id = R.id.layout_run_image;
      // The lookup is typed as a plain View because this field is stored as a binding, not as the
      // view itself.
      View layoutRunImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutRunImage == null) {
        break missingId;
      }
      // The nested bind runs before tv-level lookups, as soon as layout_run_image is found. So the
      // sub-layout's own checks happen before the later ids in this method are searched.
      ViewDeviceInfoImageTopLibBinding binding_layoutRunImage = ViewDeviceInfoImageTopLibBinding.bind(layoutRunImage);

      id = R.id.ll_grid_runinfo;
      LinearLayout llGridRuninfo = ViewBindings.findChildViewById(rootView, id);
      if (llGridRuninfo == null) {
        break missingId;
      }

      id = R.id.ll_meter;
      LinearLayout llMeter = ViewBindings.findChildViewById(rootView, id);
      if (llMeter == null) {
        break missingId;
      }

      id = R.id.recyclerView_pv;
      RecyclerView recyclerViewPv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPv == null) {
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

      id = R.id.tv_ct1_a;
      TextView tvCt1A = ViewBindings.findChildViewById(rootView, id);
      if (tvCt1A == null) {
        break missingId;
      }

      id = R.id.tv_ct1_v;
      TextView tvCt1V = ViewBindings.findChildViewById(rootView, id);
      if (tvCt1V == null) {
        break missingId;
      }

      id = R.id.tv_ct1_w;
      TextView tvCt1W = ViewBindings.findChildViewById(rootView, id);
      if (tvCt1W == null) {
        break missingId;
      }

      id = R.id.tv_ct2_a;
      TextView tvCt2A = ViewBindings.findChildViewById(rootView, id);
      if (tvCt2A == null) {
        break missingId;
      }

      id = R.id.tv_ct2_v;
      TextView tvCt2V = ViewBindings.findChildViewById(rootView, id);
      if (tvCt2V == null) {
        break missingId;
      }

      id = R.id.tv_ct2_w;
      TextView tvCt2W = ViewBindings.findChildViewById(rootView, id);
      if (tvCt2W == null) {
        break missingId;
      }

      id = R.id.tv_ct3_a;
      TextView tvCt3A = ViewBindings.findChildViewById(rootView, id);
      if (tvCt3A == null) {
        break missingId;
      }

      id = R.id.tv_ct3_v;
      TextView tvCt3V = ViewBindings.findChildViewById(rootView, id);
      if (tvCt3V == null) {
        break missingId;
      }

      id = R.id.tv_ct3_w;
      TextView tvCt3W = ViewBindings.findChildViewById(rootView, id);
      if (tvCt3W == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout viewDeviceInfoRun = (LinearLayout) rootView;

      // Most of these arguments are TextViews, so the compiler cannot catch a swap between
      // neighbours. The order must match the constructor's parameters one for one, starting with
      // the nested binding.
      return new ViewWifiDeviceInfoRunLibBinding((LinearLayout) rootView, binding_layoutRunImage,
          llGridRuninfo, llMeter, recyclerViewPv, tvAc1A, tvAc1Hz, tvAc1V, tvAc2A, tvAc2Hz, tvAc2V,
          tvAc3A, tvAc3Hz, tvAc3V, tvCt1A, tvCt1V, tvCt1W, tvCt2A, tvCt2V, tvCt2W, tvCt3A, tvCt3V,
          tvCt3W, tvUpdateTime, viewDeviceInfoRun);
    }
    // getResourceName turns the numeric id left by the failed step into its readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
