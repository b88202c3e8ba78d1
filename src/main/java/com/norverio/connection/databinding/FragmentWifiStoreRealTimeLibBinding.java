/*
 * Gives typed access to the views of one swipe-to-refresh screen layout, so callers need no
 * repeated id lookups or casts. The two inflate methods build the view tree from
 * R.layout.fragment_wifi_store_real_time_lib, attach it to a parent only when asked, and then hand
 * the root to bind. bind finds every required child by id, in a fixed order, and hands them to the
 * private constructor, which stores them in final fields. If any required child is absent, bind
 * throws a NullPointerException that names the first missing id. The root view fills two fields,
 * and one child is wrapped in its own nested binding rather than kept as a plain View.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Instances come only from inflate or bind, because the constructor is private; once built, every
 * field holds a non-null view and none can be reassigned.
 */
public final class FragmentWifiStoreRealTimeLibBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree and is what getRoot returns; bind passes the same object
   * here and to swipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This holds a binding object, not a View; its children are reached through that binding's own
   * fields, and bind builds it by calling ViewStoreDeviceInfoImageTopLibBinding.bind on the child
   * found under R.id.layout_run_image.
   */
  @NonNull
  public final ViewStoreDeviceInfoImageTopLibBinding layoutRunImage;

  /**
   * Each LinearLayout field below is the child found under the matching ll_ id in bind, for
   * example llStoreAcInfo2 under R.id.ll_store_ac_info2.
   */
  @NonNull
  public final LinearLayout llStoreAcInfo2;

  @NonNull
  public final LinearLayout llStoreAcInfo3;

  @NonNull
  public final LinearLayout llStoreLoadInfo2;

  @NonNull
  public final LinearLayout llStoreLoadInfo3;

  @NonNull
  public final LinearLayout llStorePvInfo2;

  @NonNull
  public final LinearLayout llStorePvInfo3;

  @NonNull
  public final LinearLayout llStoreRuninfo;

  /**
   * No id lookup fills this field: bind casts the root itself to SwipeRefreshLayout, so this field
   * and getRoot() return the same object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Each TextView field from here to tvUpdateTime is the child found under the snake_case id of
   * the same name, for example tvStoreAc1Hz under R.id.tv_store_ac1_hz.
   */
  @NonNull
  public final TextView tvLoadNum1;

  @NonNull
  public final TextView tvStoreAc1A;

  @NonNull
  public final TextView tvStoreAc1Hz;

  @NonNull
  public final TextView tvStoreAc1V;

  @NonNull
  public final TextView tvStoreAc1W;

  @NonNull
  public final TextView tvStoreAc2A;

  @NonNull
  public final TextView tvStoreAc2Hz;

  @NonNull
  public final TextView tvStoreAc2V;

  @NonNull
  public final TextView tvStoreAc2W;

  @NonNull
  public final TextView tvStoreAc3A;

  @NonNull
  public final TextView tvStoreAc3Hz;

  @NonNull
  public final TextView tvStoreAc3V;

  @NonNull
  public final TextView tvStoreAc3W;

  @NonNull
  public final TextView tvStoreBatteryAc;

  @NonNull
  public final TextView tvStoreBatteryCapacity;

  @NonNull
  public final TextView tvStoreBatteryPow;

  @NonNull
  public final TextView tvStoreBatteryType;

  @NonNull
  public final TextView tvStoreBatteryV;

  @NonNull
  public final TextView tvStoreLoadAc1;

  @NonNull
  public final TextView tvStoreLoadAc2;

  @NonNull
  public final TextView tvStoreLoadAc3;

  @NonNull
  public final TextView tvStoreLoadApw1;

  @NonNull
  public final TextView tvStoreLoadApw2;

  @NonNull
  public final TextView tvStoreLoadApw3;

  @NonNull
  public final TextView tvStoreLoadCurw1;

  @NonNull
  public final TextView tvStoreLoadCurw2;

  @NonNull
  public final TextView tvStoreLoadCurw3;

  @NonNull
  public final TextView tvStoreLoadHz1;

  @NonNull
  public final TextView tvStoreLoadHz2;

  @NonNull
  public final TextView tvStoreLoadHz3;

  @NonNull
  public final TextView tvStoreLoadV1;

  @NonNull
  public final TextView tvStoreLoadV2;

  @NonNull
  public final TextView tvStoreLoadV3;

  @NonNull
  public final TextView tvStorePv1A;

  @NonNull
  public final TextView tvStorePv1As1;

  @NonNull
  public final TextView tvStorePv1V;

  @NonNull
  public final TextView tvStorePv2A;

  @NonNull
  public final TextView tvStorePv2As2;

  @NonNull
  public final TextView tvStorePv2V;

  @NonNull
  public final TextView tvStorePv3A;

  @NonNull
  public final TextView tvStorePv3As3;

  @NonNull
  public final TextView tvStorePv3V;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Only bind calls this, with its arguments in the same order as the field declarations; the
   * first and tenth arguments are the same root object.
   */
  private FragmentWifiStoreRealTimeLibBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewStoreDeviceInfoImageTopLibBinding layoutRunImage,
      @NonNull LinearLayout llStoreAcInfo2, @NonNull LinearLayout llStoreAcInfo3,
      @NonNull LinearLayout llStoreLoadInfo2, @NonNull LinearLayout llStoreLoadInfo3,
      @NonNull LinearLayout llStorePvInfo2, @NonNull LinearLayout llStorePvInfo3,
      @NonNull LinearLayout llStoreRuninfo, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvLoadNum1, @NonNull TextView tvStoreAc1A, @NonNull TextView tvStoreAc1Hz,
      @NonNull TextView tvStoreAc1V, @NonNull TextView tvStoreAc1W, @NonNull TextView tvStoreAc2A,
      @NonNull TextView tvStoreAc2Hz, @NonNull TextView tvStoreAc2V, @NonNull TextView tvStoreAc2W,
      @NonNull TextView tvStoreAc3A, @NonNull TextView tvStoreAc3Hz, @NonNull TextView tvStoreAc3V,
      @NonNull TextView tvStoreAc3W, @NonNull TextView tvStoreBatteryAc,
      @NonNull TextView tvStoreBatteryCapacity, @NonNull TextView tvStoreBatteryPow,
      @NonNull TextView tvStoreBatteryType, @NonNull TextView tvStoreBatteryV,
      @NonNull TextView tvStoreLoadAc1, @NonNull TextView tvStoreLoadAc2,
      @NonNull TextView tvStoreLoadAc3, @NonNull TextView tvStoreLoadApw1,
      @NonNull TextView tvStoreLoadApw2, @NonNull TextView tvStoreLoadApw3,
      @NonNull TextView tvStoreLoadCurw1, @NonNull TextView tvStoreLoadCurw2,
      @NonNull TextView tvStoreLoadCurw3, @NonNull TextView tvStoreLoadHz1,
      @NonNull TextView tvStoreLoadHz2, @NonNull TextView tvStoreLoadHz3,
      @NonNull TextView tvStoreLoadV1, @NonNull TextView tvStoreLoadV2,
      @NonNull TextView tvStoreLoadV3, @NonNull TextView tvStorePv1A, @NonNull TextView tvStorePv1As1,
      @NonNull TextView tvStorePv1V, @NonNull TextView tvStorePv2A, @NonNull TextView tvStorePv2As2,
      @NonNull TextView tvStorePv2V, @NonNull TextView tvStorePv3A, @NonNull TextView tvStorePv3As3,
      @NonNull TextView tvStorePv3V, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.layoutRunImage = layoutRunImage;
    this.llStoreAcInfo2 = llStoreAcInfo2;
    this.llStoreAcInfo3 = llStoreAcInfo3;
    this.llStoreLoadInfo2 = llStoreLoadInfo2;
    this.llStoreLoadInfo3 = llStoreLoadInfo3;
    this.llStorePvInfo2 = llStorePvInfo2;
    this.llStorePvInfo3 = llStorePvInfo3;
    this.llStoreRuninfo = llStoreRuninfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvLoadNum1 = tvLoadNum1;
    this.tvStoreAc1A = tvStoreAc1A;
    this.tvStoreAc1Hz = tvStoreAc1Hz;
    this.tvStoreAc1V = tvStoreAc1V;
    this.tvStoreAc1W = tvStoreAc1W;
    this.tvStoreAc2A = tvStoreAc2A;
    this.tvStoreAc2Hz = tvStoreAc2Hz;
    this.tvStoreAc2V = tvStoreAc2V;
    this.tvStoreAc2W = tvStoreAc2W;
    this.tvStoreAc3A = tvStoreAc3A;
    this.tvStoreAc3Hz = tvStoreAc3Hz;
    this.tvStoreAc3V = tvStoreAc3V;
    this.tvStoreAc3W = tvStoreAc3W;
    this.tvStoreBatteryAc = tvStoreBatteryAc;
    this.tvStoreBatteryCapacity = tvStoreBatteryCapacity;
    this.tvStoreBatteryPow = tvStoreBatteryPow;
    this.tvStoreBatteryType = tvStoreBatteryType;
    this.tvStoreBatteryV = tvStoreBatteryV;
    this.tvStoreLoadAc1 = tvStoreLoadAc1;
    this.tvStoreLoadAc2 = tvStoreLoadAc2;
    this.tvStoreLoadAc3 = tvStoreLoadAc3;
    this.tvStoreLoadApw1 = tvStoreLoadApw1;
    this.tvStoreLoadApw2 = tvStoreLoadApw2;
    this.tvStoreLoadApw3 = tvStoreLoadApw3;
    this.tvStoreLoadCurw1 = tvStoreLoadCurw1;
    this.tvStoreLoadCurw2 = tvStoreLoadCurw2;
    this.tvStoreLoadCurw3 = tvStoreLoadCurw3;
    this.tvStoreLoadHz1 = tvStoreLoadHz1;
    this.tvStoreLoadHz2 = tvStoreLoadHz2;
    this.tvStoreLoadHz3 = tvStoreLoadHz3;
    this.tvStoreLoadV1 = tvStoreLoadV1;
    this.tvStoreLoadV2 = tvStoreLoadV2;
    this.tvStoreLoadV3 = tvStoreLoadV3;
    this.tvStorePv1A = tvStorePv1A;
    this.tvStorePv1As1 = tvStorePv1As1;
    this.tvStorePv1V = tvStorePv1V;
    this.tvStorePv2A = tvStorePv2A;
    this.tvStorePv2As2 = tvStorePv2As2;
    this.tvStorePv2V = tvStorePv2V;
    this.tvStorePv3A = tvStorePv3A;
    this.tvStorePv3As3 = tvStorePv3As3;
    this.tvStorePv3V = tvStorePv3V;
    this.tvUpdateTime = tvUpdateTime;
  }

  /**
   * Returns the stored root, which lets code that only knows the ViewBinding interface still reach
   * the top view, for example to return it as a screen's content view.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the XML are not resolved against any
   * container, and the view is left unattached, so the caller must add it somewhere.
   */
  @NonNull
  public static FragmentWifiStoreRealTimeLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or the addView call throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentWifiStoreRealTimeLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root; false
    // stops the inflater attaching it, leaving that choice to the check below.
    View root = inflater.inflate(R.layout.fragment_wifi_store_real_time_lib, parent, false);
    if (attachToParent) {
      // The view is added here, after inflation, so a binding is still produced whether or not it
      // is attached.
      parent.addView(root);
    }
    // The lookups in bind run on the view tree just built, so a layout without one of the required
    // ids fails here with the exception described in bind.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a SwipeRefreshLayout holding every required id somewhere
   * beneath it. If the first eight lookups succeed but the root has a different type, the cast
   * below throws a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public static FragmentWifiStoreRealTimeLibBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block ends either in the return at its bottom or in a break. So the code after
    // the block runs only when a lookup failed, and id still holds the id that failed.
    missingId: {
      id = R.id.layout_run_image;
      // findChildViewById searches the views beneath rootView for the id and returns null when
      // nothing matches; a null result is turned into a break on the next line.
      View layoutRunImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutRunImage == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the found view and throws its own exception if
      // one of its children is missing, before any of the lookups below run.
      ViewStoreDeviceInfoImageTopLibBinding binding_layoutRunImage = ViewStoreDeviceInfoImageTopLibBinding.bind(layoutRunImage);

      id = R.id.ll_store_ac_info2;
      LinearLayout llStoreAcInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (llStoreAcInfo2 == null) {
        break missingId;
      }

      id = R.id.ll_store_ac_info3;
      LinearLayout llStoreAcInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (llStoreAcInfo3 == null) {
        break missingId;
      }

      id = R.id.ll_store_load_info2;
      LinearLayout llStoreLoadInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (llStoreLoadInfo2 == null) {
        break missingId;
      }

      id = R.id.ll_store_load_info3;
      LinearLayout llStoreLoadInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (llStoreLoadInfo3 == null) {
        break missingId;
      }

      id = R.id.ll_store_pv_info2;
      LinearLayout llStorePvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (llStorePvInfo2 == null) {
        break missingId;
      }

      id = R.id.ll_store_pv_info3;
      LinearLayout llStorePvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (llStorePvInfo3 == null) {
        break missingId;
      }

      id = R.id.ll_store_runinfo;
      LinearLayout llStoreRuninfo = ViewBindings.findChildViewById(rootView, id);
      if (llStoreRuninfo == null) {
        break missingId;
      }

      // The root is not looked up by id; it is the view handed to bind, so it fills this field
      // without a null check.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The lookups run in field order. If several ids are missing, only the first is reported:
      // with both tv_load_num1 and tv_update_time absent, the message names tv_load_num1 and the
      // later lookups never run.
      id = R.id.tv_load_num1;
      TextView tvLoadNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadNum1 == null) {
        break missingId;
      }

      id = R.id.tv_store_ac1_a;
      TextView tvStoreAc1A = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAc1A == null) {
        break missingId;
      }

      id = R.id.tv_store_ac1_hz;
      TextView tvStoreAc1Hz = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAc1Hz == null) {
        break missingId;
      }

      id = R.id.tv_store_ac1_v;
      TextView tvStoreAc1V = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAc1V == null) {
        break missingId;
      }

      id = R.id.tv_store_ac1_w;
      TextView tvStoreAc1W = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAc1W == null) {
        break missingId;
      }

      id = R.id.tv_store_ac2_a;
      TextView tvStoreAc2A = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAc2A == null) {
        break missingId;
      }

      id = R.id.tv_store_ac2_hz;
      TextView tvStoreAc2Hz = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAc2Hz == null) {
        break missingId;
      }

      id = R.id.tv_store_ac2_v;
      TextView tvStoreAc2V = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAc2V == null) {
        break missingId;
      }

      id = R.id.tv_store_ac2_w;
      TextView tvStoreAc2W = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAc2W == null) {
        break missingId;
      }

      id = R.id.tv_store_ac3_a;
      TextView tvStoreAc3A = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAc3A == null) {
        break missingId;
      }

      id = R.id.tv_store_ac3_hz;
      TextView tvStoreAc3Hz = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAc3Hz == null) {
        break missingId;
      }

      id = R.id.tv_store_ac3_v;
      TextView tvStoreAc3V = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAc3V == null) {
        break missingId;
      }

      id = R.id.tv_store_ac3_w;
      TextView tvStoreAc3W = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAc3W == null) {
        break missingId;
      }

      // The battery group of lookups follows the same rule: one null result ends the method, and
      // none of the views found so far are kept.
      id = R.id.tv_store_battery_ac;
      TextView tvStoreBatteryAc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreBatteryAc == null) {
        break missingId;
      }

      id = R.id.tv_store_battery_capacity;
      TextView tvStoreBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreBatteryCapacity == null) {
        break missingId;
      }

      id = R.id.tv_store_battery_pow;
      TextView tvStoreBatteryPow = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreBatteryPow == null) {
        break missingId;
      }

      id = R.id.tv_store_battery_type;
      TextView tvStoreBatteryType = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreBatteryType == null) {
        break missingId;
      }

      id = R.id.tv_store_battery_v;
      TextView tvStoreBatteryV = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreBatteryV == null) {
        break missingId;
      }

      id = R.id.tv_store_load_ac1;
      TextView tvStoreLoadAc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLoadAc1 == null) {
        break missingId;
      }

      id = R.id.tv_store_load_ac2;
      TextView tvStoreLoadAc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLoadAc2 == null) {
        break missingId;
      }

      id = R.id.tv_store_load_ac3;
      TextView tvStoreLoadAc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLoadAc3 == null) {
        break missingId;
      }

      id = R.id.tv_store_load_apw1;
      TextView tvStoreLoadApw1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLoadApw1 == null) {
        break missingId;
      }

      id = R.id.tv_store_load_apw2;
      TextView tvStoreLoadApw2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLoadApw2 == null) {
        break missingId;
      }

      id = R.id.tv_store_load_apw3;
      TextView tvStoreLoadApw3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLoadApw3 == null) {
        break missingId;
      }

      id = R.id.tv_store_load_curw1;
      TextView tvStoreLoadCurw1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLoadCurw1 == null) {
        break missingId;
      }

      id = R.id.tv_store_load_curw2;
      TextView tvStoreLoadCurw2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLoadCurw2 == null) {
        break missingId;
      }

      id = R.id.tv_store_load_curw3;
      TextView tvStoreLoadCurw3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLoadCurw3 == null) {
        break missingId;
      }

      id = R.id.tv_store_load_hz1;
      TextView tvStoreLoadHz1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLoadHz1 == null) {
        break missingId;
      }

      id = R.id.tv_store_load_hz2;
      TextView tvStoreLoadHz2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLoadHz2 == null) {
        break missingId;
      }

      id = R.id.tv_store_load_hz3;
      TextView tvStoreLoadHz3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLoadHz3 == null) {
        break missingId;
      }

      id = R.id.tv_store_load_v1;
      TextView tvStoreLoadV1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLoadV1 == null) {
        break missingId;
      }

      id = R.id.tv_store_load_v2;
      TextView tvStoreLoadV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLoadV2 == null) {
        break missingId;
      }

      id = R.id.tv_store_load_v3;
      TextView tvStoreLoadV3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLoadV3 == null) {
        break missingId;
      }

      // The pv group is looked up for indexes 1 to 3, and each index needs all three of its ids
      // (_a, _as, _v) to be present.
      id = R.id.tv_store_pv1_a;
      TextView tvStorePv1A = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePv1A == null) {
        break missingId;
      }

      id = R.id.tv_store_pv1_as1;
      TextView tvStorePv1As1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePv1As1 == null) {
        break missingId;
      }

      id = R.id.tv_store_pv1_v;
      TextView tvStorePv1V = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePv1V == null) {
        break missingId;
      }

      id = R.id.tv_store_pv2_a;
      TextView tvStorePv2A = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePv2A == null) {
        break missingId;
      }

      id = R.id.tv_store_pv2_as2;
      TextView tvStorePv2As2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePv2As2 == null) {
        break missingId;
      }

      id = R.id.tv_store_pv2_v;
      TextView tvStorePv2V = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePv2V == null) {
        break missingId;
      }

      id = R.id.tv_store_pv3_a;
      TextView tvStorePv3A = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePv3A == null) {
        break missingId;
      }

      id = R.id.tv_store_pv3_as3;
      TextView tvStorePv3As3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePv3As3 == null) {
        break missingId;
      }

      id = R.id.tv_store_pv3_v;
      TextView tvStorePv3V = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePv3V == null) {
        break missingId;
      }

      // This is the last required lookup; getting past it means every field of the binding has a
      // non-null value.
      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // rootView is cast again here for the rootView field, and swipeRefreshLayout carries the
      // result of the earlier cast, so both arguments refer to one object.
      return new FragmentWifiStoreRealTimeLibBinding((SwipeRefreshLayout) rootView,
          binding_layoutRunImage, llStoreAcInfo2, llStoreAcInfo3, llStoreLoadInfo2,
          llStoreLoadInfo3, llStorePvInfo2, llStorePvInfo3, llStoreRuninfo, swipeRefreshLayout,
          tvLoadNum1, tvStoreAc1A, tvStoreAc1Hz, tvStoreAc1V, tvStoreAc1W, tvStoreAc2A,
          tvStoreAc2Hz, tvStoreAc2V, tvStoreAc2W, tvStoreAc3A, tvStoreAc3Hz, tvStoreAc3V,
          tvStoreAc3W, tvStoreBatteryAc, tvStoreBatteryCapacity, tvStoreBatteryPow, tvStoreBatteryType,
          tvStoreBatteryV, tvStoreLoadAc1, tvStoreLoadAc2, tvStoreLoadAc3, tvStoreLoadApw1,
          tvStoreLoadApw2, tvStoreLoadApw3, tvStoreLoadCurw1, tvStoreLoadCurw2, tvStoreLoadCurw3,
          tvStoreLoadHz1, tvStoreLoadHz2, tvStoreLoadHz3, tvStoreLoadV1, tvStoreLoadV2,
          tvStoreLoadV3, tvStorePv1A, tvStorePv1As1, tvStorePv1V, tvStorePv2A, tvStorePv2As2,
          tvStorePv2V, tvStorePv3A, tvStorePv3As3, tvStorePv3V, tvUpdateTime);
    }
    // Reached only after a break. getResourceName turns the numeric id into its readable
    // package:type/entry name, which makes the error show which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view, so callers that catch only
    // ClassCastException or resource errors will not catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
