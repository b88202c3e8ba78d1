/*
 * Holds typed references to the views of the plant_item_meter_module_info layout, so callers can
 * reach them as fields instead of repeating id lookups. Each inflate overload builds the view tree
 * from that layout and hands it to bind. bind looks up every required child in a fixed order and
 * fails on the first one that is absent; if all are present, it builds the instance through the
 * private constructor. The root must be a ConstraintLayout, and it serves both as getRoot() and as
 * layoutBg. All fields are final and set once, so an instance stays tied to the tree it was bound
 * to.
 */
package com.norverio.plant.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot() without knowing
 * which layout it came from.
 */
public final class PlantItemMeterModuleInfoBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot(); it is the same object as layoutBg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three barriers are ConstraintLayout helpers, but bind looks them up like any other child,
   * so it fails if any of them is absent from the layout.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  /**
   * Declared as a LinearLayout, so ImageView methods are not available on it whatever its name
   * suggests.
   */
  @NonNull
  public final LinearLayout ivConnection;

  @NonNull
  public final AppCompatImageView ivModule;

  @NonNull
  public final AppCompatImageView ivModuleStatus;

  @NonNull
  public final LinearLayout ivMore;

  /**
   * Not a separate child: bind stores the root itself here, so any change made through layoutBg
   * also applies to getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final ConstraintLayout llLeft;

  @NonNull
  public final LinearLayout plantLinearlayout;

  @NonNull
  public final AppCompatTextView tvModuleSn;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTip2;

  @NonNull
  public final AppCompatTextView tvTip3;

  @NonNull
  public final AppCompatTextView tvValue1;

  @NonNull
  public final AppCompatTextView tvValue2;

  @NonNull
  public final AppCompatTextView tvValue3;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is missing.
   */
  private PlantItemMeterModuleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull Barrier barrier3,
      @NonNull LinearLayout ivConnection, @NonNull AppCompatImageView ivModule,
      @NonNull AppCompatImageView ivModuleStatus, @NonNull LinearLayout ivMore,
      @NonNull ConstraintLayout layoutBg, @NonNull ConstraintLayout llLeft,
      @NonNull LinearLayout plantLinearlayout, @NonNull AppCompatTextView tvModuleSn,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTip1,
      @NonNull AppCompatTextView tvTip2, @NonNull AppCompatTextView tvTip3,
      @NonNull AppCompatTextView tvValue1, @NonNull AppCompatTextView tvValue2,
      @NonNull AppCompatTextView tvValue3) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.ivConnection = ivConnection;
    this.ivModule = ivModule;
    this.ivModuleStatus = ivModuleStatus;
    this.ivMore = ivMore;
    this.layoutBg = layoutBg;
    this.llLeft = llLeft;
    this.plantLinearlayout = plantLinearlayout;
    this.tvModuleSn = tvModuleSn;
    this.tvStatus = tvStatus;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemMeterModuleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemMeterModuleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // left to the flag below, so the view is added at most once.
    View root = inflater.inflate(R.layout.plant_item_meter_module_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemMeterModuleInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed; a successful bind returns from inside the block.
    missingId: {
      id = R.id.barrier1;
      // Lookups run in field order from barrier1 through tv_value_3, and the first null ends the
      // block.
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

      id = R.id.iv_connection;
      LinearLayout ivConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivConnection == null) {
        break missingId;
      }

      id = R.id.iv_module;
      AppCompatImageView ivModule = ViewBindings.findChildViewById(rootView, id);
      if (ivModule == null) {
        break missingId;
      }

      id = R.id.iv_module_status;
      AppCompatImageView ivModuleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivModuleStatus == null) {
        break missingId;
      }

      id = R.id.iv_more;
      LinearLayout ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root doubles as layoutBg; this cast throws ClassCastException if the root is not a
      // ConstraintLayout. No lookup happens here, so id keeps its previous value.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.ll_left;
      ConstraintLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.plantLinearlayout;
      LinearLayout plantLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (plantLinearlayout == null) {
        break missingId;
      }

      id = R.id.tv_module_sn;
      AppCompatTextView tvModuleSn = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleSn == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      AppCompatTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      AppCompatTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      AppCompatTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      AppCompatTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      AppCompatTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      // rootView and layoutBg both receive the same root object.
      return new PlantItemMeterModuleInfoBinding((ConstraintLayout) rootView, barrier1, barrier2,
          barrier3, ivConnection, ivModule, ivModuleStatus, ivMore, layoutBg, llLeft,
          plantLinearlayout, tvModuleSn, tvStatus, tvTip1, tvTip2, tvTip3, tvValue1, tvValue2,
          tvValue3);
    }
    // Reached only after a break, so id names the first missing view in lookup order. For example,
    // if tv_tip_2 and tv_value_3 are both absent, only tv_tip_2 is reported, because the block
    // stops there.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so a layout that lacks a required
    // view fails at bind time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
