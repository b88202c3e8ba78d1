/*
 * Holds typed references to fourteen children of an inflated LinearLayout: five DashView and nine
 * AppCompatImageView instances. Both inflate overloads build the view tree from
 * R.layout.view_ble_ac_real_time_run_image_lib and pass it to bind. bind looks up each child by id
 * and throws on the first one it cannot find. Otherwise it hands every reference to the private
 * constructor. Once built, the object keeps no state beyond these final references.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.DashView;

/**
 * View binding for view_ble_ac_real_time_run_image_lib.
 */
public final class ViewBleAcRealTimeRunImageLibBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final AppCompatImageView ivHouse;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivLoad;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * Only bind calls this, after it has null-checked each child. Its argument order must match this
   * parameter order. Because dash1 to dash5 share a type, swapping two of them would still compile
   * but would bind the wrong view.
   */
  private ViewBleAcRealTimeRunImageLibBinding(@NonNull LinearLayout rootView,
      @NonNull DashView dash1, @NonNull DashView dash2, @NonNull DashView dash3,
      @NonNull DashView dash4, @NonNull DashView dash5, @NonNull AppCompatImageView ivBat,
      @NonNull AppCompatImageView ivBottom, @NonNull AppCompatImageView ivCenter,
      @NonNull AppCompatImageView ivCharge, @NonNull AppCompatImageView ivElect,
      @NonNull AppCompatImageView ivHouse, @NonNull AppCompatImageView ivLeft,
      @NonNull AppCompatImageView ivLoad, @NonNull AppCompatImageView ivRight) {
    this.rootView = rootView;
    this.dash1 = dash1;
    this.dash2 = dash2;
    this.dash3 = dash3;
    this.dash4 = dash4;
    this.dash5 = dash5;
    this.ivBat = ivBat;
    this.ivBottom = ivBottom;
    this.ivCenter = ivCenter;
    this.ivCharge = ivCharge;
    this.ivElect = ivElect;
    this.ivHouse = ivHouse;
    this.ivLeft = ivLeft;
    this.ivLoad = ivLoad;
    this.ivRight = ivRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBleAcRealTimeRunImageLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBleAcRealTimeRunImageLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately below. Inflating with
    // attach set to true returns the parent, not the new root that bind needs.
    View root = inflater.inflate(R.layout.view_ble_ac_real_time_run_image_lib, parent, false);
    // If this flag is true and parent is null, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in declaration order. The first null result skips the remaining
   * lookups and the constructor, and control falls through to the throw after the labeled block.
   */
  @NonNull
  public static ViewBleAcRealTimeRunImageLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it holding the id that failed. For
      // example, if dash1 to dash4 resolve but dash5 does not, id equals R.id.dash5 when the
      // message is built.
      id = R.id.dash1;
      // The generic result is cast to DashView on assignment. A view with this id but another
      // class therefore throws ClassCastException instead of reaching the null check.
      DashView dash1 = ViewBindings.findChildViewById(rootView, id);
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

      // rootView itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewBleAcRealTimeRunImageLibBinding((LinearLayout) rootView, dash1, dash2, dash3,
          dash4, dash5, ivBat, ivBottom, ivCenter, ivCharge, ivElect, ivHouse, ivLeft, ivLoad,
          ivRight);
    }
    // Converts the numeric id that failed into its resource name, so the exception identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
