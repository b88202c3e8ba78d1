/*
 * Holds typed references to the views of the negative-price setting layout, so callers reach each
 * view without looking it up again. Either inflate overload builds the view tree from
 * R.layout.energy_activity_negative_price_setting and hands it to bind, and bind can also be
 * called on a tree that was inflated elsewhere. bind looks up each required id in a fixed order,
 * stops at the first one that is absent and throws with that id's resource name. When every id is
 * found, it passes the views to the private constructor, which stores them in final fields. The
 * title bar is exposed as its own CommonTitleBarBinding rather than as a bare view.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

/**
 * The constructor is private, so instances come only from bind, and every field below has already
 * passed a null check by the time a caller sees it.
 */
public final class EnergyActivityNegativePriceSettingBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it is given to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNegativePriceMode;

  @NonNull
  public final ConstraintLayout clShutDownPv;

  @NonNull
  public final ConstraintLayout clTurnOffInverter;

  @NonNull
  public final CardView cvNegativePrice;

  @NonNull
  public final AppCompatImageView ivPriceSave;

  @NonNull
  public final AppCompatImageView ivShutDownPv;

  /**
   * Holds a nested binding built from the included title bar view, so its inner views are reached
   * through this object and need no fresh lookups.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llAddScene;

  @NonNull
  public final AppCompatTextView tvAddScene;

  @NonNull
  public final AppCompatTextView tvAntiReflux;

  @NonNull
  public final AppCompatTextView tvInverterTips1;

  @NonNull
  public final AppCompatTextView tvInverterTips2;

  @NonNull
  public final AppCompatTextView tvNegativePriceContent;

  @NonNull
  public final AppCompatTextView tvNegativePriceTitle;

  @NonNull
  public final AppCompatTextView tvPvRecord;

  @NonNull
  public final AppCompatTextView tvRecord;

  @NonNull
  public final AppCompatTextView tvShutDownPv;

  @NonNull
  public final AppCompatTextView tvShutDownPvContent;

  @NonNull
  public final AppCompatTextView tvTurnOffInverter;

  @NonNull
  public final View vNegativePriceLine;

  /**
   * Only stores its arguments, because all lookups and null checks happen in bind before this
   * runs; the argument order must match the call at the end of bind.
   */
  private EnergyActivityNegativePriceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNegativePriceMode, @NonNull ConstraintLayout clShutDownPv,
      @NonNull ConstraintLayout clTurnOffInverter, @NonNull CardView cvNegativePrice,
      @NonNull AppCompatImageView ivPriceSave, @NonNull AppCompatImageView ivShutDownPv,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llAddScene,
      @NonNull AppCompatTextView tvAddScene, @NonNull AppCompatTextView tvAntiReflux,
      @NonNull AppCompatTextView tvInverterTips1, @NonNull AppCompatTextView tvInverterTips2,
      @NonNull AppCompatTextView tvNegativePriceContent,
      @NonNull AppCompatTextView tvNegativePriceTitle, @NonNull AppCompatTextView tvPvRecord,
      @NonNull AppCompatTextView tvRecord, @NonNull AppCompatTextView tvShutDownPv,
      @NonNull AppCompatTextView tvShutDownPvContent,
      @NonNull AppCompatTextView tvTurnOffInverter, @NonNull View vNegativePriceLine) {
    this.rootView = rootView;
    this.clNegativePriceMode = clNegativePriceMode;
    this.clShutDownPv = clShutDownPv;
    this.clTurnOffInverter = clTurnOffInverter;
    this.cvNegativePrice = cvNegativePrice;
    this.ivPriceSave = ivPriceSave;
    this.ivShutDownPv = ivShutDownPv;
    this.layoutTitle = layoutTitle;
    this.llAddScene = llAddScene;
    this.tvAddScene = tvAddScene;
    this.tvAntiReflux = tvAntiReflux;
    this.tvInverterTips1 = tvInverterTips1;
    this.tvInverterTips2 = tvInverterTips2;
    this.tvNegativePriceContent = tvNegativePriceContent;
    this.tvNegativePriceTitle = tvNegativePriceTitle;
    this.tvPvRecord = tvPvRecord;
    this.tvRecord = tvRecord;
    this.tvShutDownPv = tvShutDownPv;
    this.tvShutDownPvContent = tvShutDownPvContent;
    this.tvTurnOffInverter = tvTurnOffInverter;
    this.vNegativePriceLine = vNegativePriceLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static EnergyActivityNegativePriceSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the new root is added to it
   * directly; a null parent is allowed only with false.
   */
  @NonNull
  public static EnergyActivityNegativePriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build the root's layout parameters from that
    // parent without adding the root to it; the add happens below, only when the caller asks for
    // it.
    View root = inflater.inflate(R.layout.energy_activity_negative_price_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout that lacks any required id fails here even though
    // inflation itself succeeded.
    return bind(root);
  }

  /**
   * Expects rootView to be this layout's LinearLayout root; each required id must resolve under
   * it, or a NullPointerException names the first one that is absent.
   */
  @NonNull
  public static EnergyActivityNegativePriceSettingBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id for the error below.
    int id;
    // Lookups run in field order and id is reassigned before each one. For example, if
    // tv_add_scene is absent, the eight lookups before it succeed, the ninth returns null, and id
    // still holds R.id.tv_add_scene when control reaches the throw.
    missingId: {
      id = R.id.cl_negative_price_mode;
      ConstraintLayout clNegativePriceMode = ViewBindings.findChildViewById(rootView, id);
      if (clNegativePriceMode == null) {
        break missingId;
      }

      id = R.id.cl_shut_down_pv;
      ConstraintLayout clShutDownPv = ViewBindings.findChildViewById(rootView, id);
      if (clShutDownPv == null) {
        break missingId;
      }

      id = R.id.cl_turn_off_inverter;
      ConstraintLayout clTurnOffInverter = ViewBindings.findChildViewById(rootView, id);
      if (clTurnOffInverter == null) {
        break missingId;
      }

      id = R.id.cv_negative_price;
      CardView cvNegativePrice = ViewBindings.findChildViewById(rootView, id);
      if (cvNegativePrice == null) {
        break missingId;
      }

      id = R.id.iv_price_save;
      AppCompatImageView ivPriceSave = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceSave == null) {
        break missingId;
      }

      id = R.id.iv_shut_down_pv;
      AppCompatImageView ivShutDownPv = ViewBindings.findChildViewById(rootView, id);
      if (ivShutDownPv == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar is bound only after its view is found, so a missing layout_title is reported
      // under its own id before any nested lookup happens.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_add_scene;
      LinearLayout llAddScene = ViewBindings.findChildViewById(rootView, id);
      if (llAddScene == null) {
        break missingId;
      }

      id = R.id.tv_add_scene;
      AppCompatTextView tvAddScene = ViewBindings.findChildViewById(rootView, id);
      if (tvAddScene == null) {
        break missingId;
      }

      id = R.id.tv_anti_reflux;
      AppCompatTextView tvAntiReflux = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiReflux == null) {
        break missingId;
      }

      id = R.id.tv_inverter_tips1;
      AppCompatTextView tvInverterTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterTips1 == null) {
        break missingId;
      }

      id = R.id.tv_inverter_tips2;
      AppCompatTextView tvInverterTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterTips2 == null) {
        break missingId;
      }

      id = R.id.tv_negative_price_content;
      AppCompatTextView tvNegativePriceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativePriceContent == null) {
        break missingId;
      }

      id = R.id.tv_negative_price_title;
      AppCompatTextView tvNegativePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_pv_record;
      AppCompatTextView tvPvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPvRecord == null) {
        break missingId;
      }

      id = R.id.tv_record;
      AppCompatTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_shut_down_pv;
      AppCompatTextView tvShutDownPv = ViewBindings.findChildViewById(rootView, id);
      if (tvShutDownPv == null) {
        break missingId;
      }

      id = R.id.tv_shut_down_pv_content;
      AppCompatTextView tvShutDownPvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShutDownPvContent == null) {
        break missingId;
      }

      id = R.id.tv_turn_off_inverter;
      AppCompatTextView tvTurnOffInverter = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOffInverter == null) {
        break missingId;
      }

      id = R.id.v_negative_price_line;
      View vNegativePriceLine = ViewBindings.findChildViewById(rootView, id);
      if (vNegativePriceLine == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new EnergyActivityNegativePriceSettingBinding((LinearLayout) rootView,
          clNegativePriceMode, clShutDownPv, clTurnOffInverter, cvNegativePrice, ivPriceSave,
          ivShutDownPv, binding_layoutTitle, llAddScene, tvAddScene, tvAntiReflux, tvInverterTips1,
          tvInverterTips2, tvNegativePriceContent, tvNegativePriceTitle, tvPvRecord, tvRecord,
          tvShutDownPv, tvShutDownPvContent, tvTurnOffInverter, vNegativePriceLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
