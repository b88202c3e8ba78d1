/*
 * Binds the public fields of this class to the views of the layout
 * view_ble_store_real_time_run_image_lib, whose root must be a LinearLayout. Either inflate method
 * builds the view tree with LayoutInflater and passes its root to bind. bind looks up each child
 * view by resource id in a fixed order and stops at the first id it cannot find, throwing a
 * NullPointerException that names that id. Only when every lookup succeeds does bind call the
 * private constructor, so each field of a returned instance refers to a view in the tree that
 * getRoot returns. The instance holds nothing beyond these final references.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.DashView;

/**
 * View binding for view_ble_store_real_time_run_image_lib.
 */
public final class ViewBleStoreRealTimeRunImageLibBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the layout, kept private and exposed only through getRoot. It is
   * the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each DashView field gets its value from an assignment in bind, where the generic result of
   * findChildViewById is cast to DashView. A view with this id but of another class makes bind
   * fail with ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final DashView dash1;

  @NonNull
  public final DashView dash2;

  @NonNull
  public final DashView dash3;

  @NonNull
  public final DashView dash4;

  @NonNull
  public final DashView dash5;

  @NonNull
  public final DashView dashGen1;

  @NonNull
  public final DashView dashGen2;

  @NonNull
  public final DashView dashYaFeiLaGrid;

  /**
   * Group fields are looked up like any other child view, so each Group must be present in the
   * tree under its id; bind rejects a missing Group just as it rejects a missing widget.
   */
  @NonNull
  public final Group groupGen;

  @NonNull
  public final Group groupGridInfo;

  @NonNull
  public final Group groupYaFeiLaParallelGrid;

  /**
   * The view found under each of these ids must be an AppCompatImageView or a subclass, or the
   * cast in bind throws.
   */
  @NonNull
  public final AppCompatImageView ivBat;

  @NonNull
  public final AppCompatImageView ivBottom;

  @NonNull
  public final AppCompatImageView ivCenter;

  @NonNull
  public final AppCompatImageView ivCharge;

  @NonNull
  public final AppCompatImageView ivElect;

  @NonNull
  public final AppCompatImageView ivGen;

  @NonNull
  public final AppCompatImageView ivHouse;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivLoad;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivYaFeiLaElect;

  /**
   * These LinearLayout fields are containers below the root, never the root itself, because the
   * lookup in bind searches only under rootView.
   */
  @NonNull
  public final LinearLayout layoutMicroInv;

  @NonNull
  public final LinearLayout layoutShowType;

  @NonNull
  public final LinearLayout layoutSmartLoad;

  @NonNull
  public final LinearLayout llBatParam;

  @NonNull
  public final LinearLayout llLoadParam;

  /**
   * rlBat and rlLoad must be RelativeLayout instances; the assignment in bind checks their class,
   * unlike the plain View field vBatAh.
   */
  @NonNull
  public final RelativeLayout rlBat;

  @NonNull
  public final RelativeLayout rlLoad;

  /**
   * runImage is a separate LinearLayout found by id under the root; findChildViewById skips
   * rootView itself, so this field never refers to the object getRoot returns.
   */
  @NonNull
  public final LinearLayout runImage;

  /**
   * Text fields are typed AppCompatTextView, so a view of any other class under one of these ids
   * fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvBatAh;

  @NonNull
  public final AppCompatTextView tvBatKwh;

  @NonNull
  public final AppCompatTextView tvBatSoc;

  @NonNull
  public final AppCompatTextView tvBatteryW;

  @NonNull
  public final AppCompatTextView tvElect;

  @NonNull
  public final AppCompatTextView tvGenPower;

  @NonNull
  public final AppCompatTextView tvGenRunStatus;

  @NonNull
  public final AppCompatTextView tvLoadW;

  @NonNull
  public final AppCompatTextView tvLoadWTip;

  @NonNull
  public final AppCompatTextView tvMicroInvW;

  @NonNull
  public final AppCompatTextView tvNoBattery;

  @NonNull
  public final AppCompatTextView tvPvTip;

  @NonNull
  public final AppCompatTextView tvPvW;

  @NonNull
  public final AppCompatTextView tvShowType;

  @NonNull
  public final AppCompatTextView tvSmartLoadW;

  @NonNull
  public final AppCompatTextView tvYaFeiLaElect;

  /**
   * Declared only as View, so a view of any class with this id passes bind; only its presence is
   * checked.
   */
  @NonNull
  public final View vBatAh;

  /**
   * Private, so bind is the only way to build an instance. bind calls it only after every lookup
   * returned non-null, which is what keeps every field below non-null.
   */
  private ViewBleStoreRealTimeRunImageLibBinding(@NonNull LinearLayout rootView,
      @NonNull DashView dash1, @NonNull DashView dash2, @NonNull DashView dash3,
      @NonNull DashView dash4, @NonNull DashView dash5, @NonNull DashView dashGen1,
      @NonNull DashView dashGen2, @NonNull DashView dashYaFeiLaGrid, @NonNull Group groupGen,
      @NonNull Group groupGridInfo, @NonNull Group groupYaFeiLaParallelGrid,
      @NonNull AppCompatImageView ivBat, @NonNull AppCompatImageView ivBottom,
      @NonNull AppCompatImageView ivCenter, @NonNull AppCompatImageView ivCharge,
      @NonNull AppCompatImageView ivElect, @NonNull AppCompatImageView ivGen,
      @NonNull AppCompatImageView ivHouse, @NonNull AppCompatImageView ivLeft,
      @NonNull AppCompatImageView ivLoad, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatImageView ivYaFeiLaElect, @NonNull LinearLayout layoutMicroInv,
      @NonNull LinearLayout layoutShowType, @NonNull LinearLayout layoutSmartLoad,
      @NonNull LinearLayout llBatParam, @NonNull LinearLayout llLoadParam,
      @NonNull RelativeLayout rlBat, @NonNull RelativeLayout rlLoad, @NonNull LinearLayout runImage,
      @NonNull AppCompatTextView tvBatAh, @NonNull AppCompatTextView tvBatKwh,
      @NonNull AppCompatTextView tvBatSoc, @NonNull AppCompatTextView tvBatteryW,
      @NonNull AppCompatTextView tvElect, @NonNull AppCompatTextView tvGenPower,
      @NonNull AppCompatTextView tvGenRunStatus, @NonNull AppCompatTextView tvLoadW,
      @NonNull AppCompatTextView tvLoadWTip, @NonNull AppCompatTextView tvMicroInvW,
      @NonNull AppCompatTextView tvNoBattery, @NonNull AppCompatTextView tvPvTip,
      @NonNull AppCompatTextView tvPvW, @NonNull AppCompatTextView tvShowType,
      @NonNull AppCompatTextView tvSmartLoadW, @NonNull AppCompatTextView tvYaFeiLaElect,
      @NonNull View vBatAh) {
    // Plain reference assignments: no view is re-parented or modified here, so all fields point
    // into the tree rooted at rootView.
    this.rootView = rootView;
    this.dash1 = dash1;
    this.dash2 = dash2;
    this.dash3 = dash3;
    this.dash4 = dash4;
    this.dash5 = dash5;
    this.dashGen1 = dashGen1;
    this.dashGen2 = dashGen2;
    this.dashYaFeiLaGrid = dashYaFeiLaGrid;
    this.groupGen = groupGen;
    this.groupGridInfo = groupGridInfo;
    this.groupYaFeiLaParallelGrid = groupYaFeiLaParallelGrid;
    this.ivBat = ivBat;
    this.ivBottom = ivBottom;
    this.ivCenter = ivCenter;
    this.ivCharge = ivCharge;
    this.ivElect = ivElect;
    this.ivGen = ivGen;
    this.ivHouse = ivHouse;
    this.ivLeft = ivLeft;
    this.ivLoad = ivLoad;
    this.ivRight = ivRight;
    this.ivYaFeiLaElect = ivYaFeiLaElect;
    this.layoutMicroInv = layoutMicroInv;
    this.layoutShowType = layoutShowType;
    this.layoutSmartLoad = layoutSmartLoad;
    this.llBatParam = llBatParam;
    this.llLoadParam = llLoadParam;
    this.rlBat = rlBat;
    this.rlLoad = rlLoad;
    this.runImage = runImage;
    this.tvBatAh = tvBatAh;
    this.tvBatKwh = tvBatKwh;
    this.tvBatSoc = tvBatSoc;
    this.tvBatteryW = tvBatteryW;
    this.tvElect = tvElect;
    this.tvGenPower = tvGenPower;
    this.tvGenRunStatus = tvGenRunStatus;
    this.tvLoadW = tvLoadW;
    this.tvLoadWTip = tvLoadWTip;
    this.tvMicroInvW = tvMicroInvW;
    this.tvNoBattery = tvNoBattery;
    this.tvPvTip = tvPvTip;
    this.tvPvW = tvPvW;
    this.tvShowType = tvShowType;
    this.tvSmartLoadW = tvSmartLoadW;
    this.tvYaFeiLaElect = tvYaFeiLaElect;
    this.vBatAh = vBatAh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent LayoutInflater has nothing
   * to build layout params from, so the layout_ attributes on the layout's root are ignored.
   */
  @NonNull
  public static ViewBleStoreRealTimeRunImageLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, LayoutInflater builds the root's LayoutParams from it; the root is
   * then attached only if attachToParent is true. attachToParent true requires a non-null parent,
   * because addView is called on it directly.
   */
  @NonNull
  public static ViewBleStoreRealTimeRunImageLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attachToRoot even when attaching is wanted, so that inflate returns the
    // layout's own root rather than parent; bind needs that root.
    View root = inflater.inflate(R.layout.view_ble_store_real_time_run_image_lib, parent, false);
    // Adding after inflation keeps the LayoutParams that LayoutInflater built from parent, so the
    // root is laid out under parent's rules.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Resolves every field from an already-inflated tree of this layout. rootView must be a
   * LinearLayout, and each id below must exist under it with a compatible class. The first absent
   * id raises NullPointerException and a wrong class raises ClassCastException.
   */
  @NonNull
  public static ViewBleStoreRealTimeRunImageLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return inside it.
    // Control then falls to the error path, with id still holding the id that was not found.
    missingId: {
      // id is set before every lookup so that after a break it names the failed lookup; one
      // variable is reused for all of them.
      id = R.id.dash1;
      // Searches the descendants of rootView, not rootView itself, for a view with this id.
      // Because the result's type comes from the declared variable, the cast to DashView happens
      // on this assignment.
      DashView dash1 = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under the root; ids later in the sequence
      // are then never looked up.
      if (dash1 == null) {
        break missingId;
      }

      id = R.id.dash2;
      DashView dash2 = ViewBindings.findChildViewById(rootView, id);
      if (dash2 == null) {
        break missingId;
      }

      id = R.id.dash3;
      DashView dash3 = ViewBindings.findChildViewById(rootView, id);
      if (dash3 == null) {
        break missingId;
      }

      id = R.id.dash4;
      DashView dash4 = ViewBindings.findChildViewById(rootView, id);
      if (dash4 == null) {
        break missingId;
      }

      id = R.id.dash5;
      DashView dash5 = ViewBindings.findChildViewById(rootView, id);
      if (dash5 == null) {
        break missingId;
      }

      // Layout ids use underscores while fields use camel case: R.id.dash_gen1 fills dashGen1, and
      // an error message would show the underscore form.
      id = R.id.dash_gen1;
      DashView dashGen1 = ViewBindings.findChildViewById(rootView, id);
      if (dashGen1 == null) {
        break missingId;
      }

      id = R.id.dash_gen2;
      DashView dashGen2 = ViewBindings.findChildViewById(rootView, id);
      if (dashGen2 == null) {
        break missingId;
      }

      id = R.id.dash_ya_fei_la_grid;
      DashView dashYaFeiLaGrid = ViewBindings.findChildViewById(rootView, id);
      if (dashYaFeiLaGrid == null) {
        break missingId;
      }

      // The Group is checked for presence just like a widget, even though it only groups other
      // views in the layout.
      id = R.id.group_gen;
      Group groupGen = ViewBindings.findChildViewById(rootView, id);
      if (groupGen == null) {
        break missingId;
      }

      id = R.id.group_grid_info;
      Group groupGridInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupGridInfo == null) {
        break missingId;
      }

      id = R.id.group_ya_fei_la_parallel_grid;
      Group groupYaFeiLaParallelGrid = ViewBindings.findChildViewById(rootView, id);
      if (groupYaFeiLaParallelGrid == null) {
        break missingId;
      }

      id = R.id.iv_bat;
      AppCompatImageView ivBat = ViewBindings.findChildViewById(rootView, id);
      if (ivBat == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      AppCompatImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_center;
      AppCompatImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_charge;
      AppCompatImageView ivCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivCharge == null) {
        break missingId;
      }

      id = R.id.iv_elect;
      AppCompatImageView ivElect = ViewBindings.findChildViewById(rootView, id);
      if (ivElect == null) {
        break missingId;
      }

      id = R.id.iv_gen;
      AppCompatImageView ivGen = ViewBindings.findChildViewById(rootView, id);
      if (ivGen == null) {
        break missingId;
      }

      id = R.id.iv_house;
      AppCompatImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_load;
      AppCompatImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_ya_fei_la_elect;
      AppCompatImageView ivYaFeiLaElect = ViewBindings.findChildViewById(rootView, id);
      if (ivYaFeiLaElect == null) {
        break missingId;
      }

      id = R.id.layout_micro_inv;
      LinearLayout layoutMicroInv = ViewBindings.findChildViewById(rootView, id);
      if (layoutMicroInv == null) {
        break missingId;
      }

      id = R.id.layout_show_type;
      LinearLayout layoutShowType = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowType == null) {
        break missingId;
      }

      id = R.id.layout_smart_load;
      LinearLayout layoutSmartLoad = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartLoad == null) {
        break missingId;
      }

      id = R.id.ll_bat_param;
      LinearLayout llBatParam = ViewBindings.findChildViewById(rootView, id);
      if (llBatParam == null) {
        break missingId;
      }

      id = R.id.ll_load_param;
      LinearLayout llLoadParam = ViewBindings.findChildViewById(rootView, id);
      if (llLoadParam == null) {
        break missingId;
      }

      id = R.id.rl_bat;
      RelativeLayout rlBat = ViewBindings.findChildViewById(rootView, id);
      if (rlBat == null) {
        break missingId;
      }

      id = R.id.rl_load;
      RelativeLayout rlLoad = ViewBindings.findChildViewById(rootView, id);
      if (rlLoad == null) {
        break missingId;
      }

      // run_image must be a descendant; because findChildViewById skips rootView, the root
      // carrying this id would still leave the lookup null.
      id = R.id.run_image;
      LinearLayout runImage = ViewBindings.findChildViewById(rootView, id);
      if (runImage == null) {
        break missingId;
      }

      id = R.id.tv_bat_ah;
      AppCompatTextView tvBatAh = ViewBindings.findChildViewById(rootView, id);
      if (tvBatAh == null) {
        break missingId;
      }

      id = R.id.tv_bat_kwh;
      AppCompatTextView tvBatKwh = ViewBindings.findChildViewById(rootView, id);
      if (tvBatKwh == null) {
        break missingId;
      }

      id = R.id.tv_bat_soc;
      AppCompatTextView tvBatSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvBatSoc == null) {
        break missingId;
      }

      id = R.id.tv_battery_w;
      AppCompatTextView tvBatteryW = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryW == null) {
        break missingId;
      }

      id = R.id.tv_elect;
      AppCompatTextView tvElect = ViewBindings.findChildViewById(rootView, id);
      if (tvElect == null) {
        break missingId;
      }

      id = R.id.tv_gen_power;
      AppCompatTextView tvGenPower = ViewBindings.findChildViewById(rootView, id);
      if (tvGenPower == null) {
        break missingId;
      }

      id = R.id.tv_gen_run_status;
      AppCompatTextView tvGenRunStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGenRunStatus == null) {
        break missingId;
      }

      id = R.id.tv_load_w;
      AppCompatTextView tvLoadW = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadW == null) {
        break missingId;
      }

      id = R.id.tv_load_w_tip;
      AppCompatTextView tvLoadWTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadWTip == null) {
        break missingId;
      }

      id = R.id.tv_micro_inv_w;
      AppCompatTextView tvMicroInvW = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroInvW == null) {
        break missingId;
      }

      id = R.id.tv_no_battery;
      AppCompatTextView tvNoBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBattery == null) {
        break missingId;
      }

      id = R.id.tv_pv_tip;
      AppCompatTextView tvPvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPvTip == null) {
        break missingId;
      }

      id = R.id.tv_pv_w;
      AppCompatTextView tvPvW = ViewBindings.findChildViewById(rootView, id);
      if (tvPvW == null) {
        break missingId;
      }

      id = R.id.tv_show_type;
      AppCompatTextView tvShowType = ViewBindings.findChildViewById(rootView, id);
      if (tvShowType == null) {
        break missingId;
      }

      id = R.id.tv_smart_load_w;
      AppCompatTextView tvSmartLoadW = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartLoadW == null) {
        break missingId;
      }

      id = R.id.tv_ya_fei_la_elect;
      AppCompatTextView tvYaFeiLaElect = ViewBindings.findChildViewById(rootView, id);
      if (tvYaFeiLaElect == null) {
        break missingId;
      }

      // The last lookup in the sequence. If the layout lacks more than one id, only the one
      // earliest in this order is ever reported.
      id = R.id.v_bat_ah;
      View vBatAh = ViewBindings.findChildViewById(rootView, id);
      if (vBatAh == null) {
        break missingId;
      }

      // Every lookup succeeded, so the cast of rootView is the last check left; a root of any
      // other class throws ClassCastException here instead of a missing-id error.
      return new ViewBleStoreRealTimeRunImageLibBinding((LinearLayout) rootView, dash1, dash2,
          dash3, dash4, dash5, dashGen1, dashGen2, dashYaFeiLaGrid, groupGen, groupGridInfo,
          groupYaFeiLaParallelGrid, ivBat, ivBottom, ivCenter, ivCharge, ivElect, ivGen, ivHouse,
          ivLeft, ivLoad, ivRight, ivYaFeiLaElect, layoutMicroInv, layoutShowType, layoutSmartLoad,
          llBatParam, llLoadParam, rlBat, rlLoad, runImage, tvBatAh, tvBatKwh, tvBatSoc, tvBatteryW,
          tvElect, tvGenPower, tvGenRunStatus, tvLoadW, tvLoadWTip, tvMicroInvW, tvNoBattery,
          tvPvTip, tvPvW, tvShowType, tvSmartLoadW, tvYaFeiLaElect, vBatAh);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name; for example, if only dash2 is absent, the name ends in id/dash2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means no caller ever gets a binding with an empty field.
    // The message is the fixed prefix followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
