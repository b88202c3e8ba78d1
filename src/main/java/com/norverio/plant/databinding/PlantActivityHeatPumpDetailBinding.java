/*
 * Binds the heat pump detail layout, whose root is a ConstraintLayout, exposing thirty-five child
 * views as typed final fields. They include image and text views, nested ConstraintLayouts, a
 * SeekBar, a Lottie animation view, a state layout and a refresh layout. inflate builds the tree
 * and always ends in bind, which resolves every child by id from the root in one fixed order. It
 * either returns a complete instance or throws, naming the first id it could not find. No field
 * here is a nested binding; every field is a plain view.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of plant_activity_heat_pump_detail.
 */
public final class PlantActivityHeatPumpDetailBinding implements ViewBinding {
  /**
   * Root of the tree, typed ConstraintLayout because bind casts it; getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the lookup in bind applies no narrower cast and a view of any class
   * under view_state_bar is accepted.
   */
  @NonNull
  public final View viewStateBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * LottieAnimationView from the Lottie library; the lookup in bind throws ClassCastException if
   * the view under layout_bg_anim is of another class.
   */
  @NonNull
  public final LottieAnimationView layoutBgAnim;

  @NonNull
  public final AppCompatImageView ivCar;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Like clMode, clMute, clTargetTemp and clWaterData, this ConstraintLayout is found by searching
   * from the root, not from any other field, so bind does not depend on which container holds
   * which view.
   */
  @NonNull
  public final ConstraintLayout clOpen;

  @NonNull
  public final AppCompatImageView ivOpen;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final ConstraintLayout clMode;

  @NonNull
  public final AppCompatImageView ivModel;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final ConstraintLayout clMute;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final AppCompatImageView ivMuteBg;

  @NonNull
  public final ConstraintLayout clTargetTemp;

  @NonNull
  public final AppCompatTextView tvTargetTemperature;

  @NonNull
  public final AppCompatImageView ivReduce;

  @NonNull
  public final AppCompatImageView ivAdd;

  /**
   * A framework android.widget.SeekBar rather than an AppCompat widget; its type is fixed by the
   * matching local in bind.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvWaterTemp;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatImageView ivGuideHand;

  @NonNull
  public final AppCompatTextView tvAiSetting;

  @NonNull
  public final ConstraintLayout clWaterData;

  /**
   * tvValue1 to tvValue6 are resolved last, in numeric order, so a missing tv_value3 is reported
   * only after the first thirty-one lookups have passed.
   */
  @NonNull
  public final AppCompatTextView tvValue1;

  @NonNull
  public final AppCompatTextView tvValue2;

  @NonNull
  public final AppCompatTextView tvValue3;

  @NonNull
  public final AppCompatTextView tvValue4;

  @NonNull
  public final AppCompatTextView tvValue5;

  @NonNull
  public final AppCompatTextView tvValue6;

  private PlantActivityHeatPumpDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View viewStateBar, @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvTitle, @NonNull LinearStateLayout layoutStatus, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LottieAnimationView layoutBgAnim, @NonNull AppCompatImageView ivCar, @NonNull AppCompatImageView ivStatus, @NonNull AppCompatTextView tvStatus, @NonNull ConstraintLayout clOpen, @NonNull AppCompatImageView ivOpen, @NonNull AppCompatTextView tvOpen, @NonNull ConstraintLayout clMode, @NonNull AppCompatImageView ivModel, @NonNull AppCompatTextView tvModel, @NonNull ConstraintLayout clMute, @NonNull AppCompatImageView ivMute, @NonNull AppCompatImageView ivMuteBg, @NonNull ConstraintLayout clTargetTemp, @NonNull AppCompatTextView tvTargetTemperature, @NonNull AppCompatImageView ivReduce, @NonNull AppCompatImageView ivAdd, @NonNull SeekBar seekBar, @NonNull AppCompatTextView tvWaterTemp, @NonNull AppCompatTextView tvStart, @NonNull AppCompatTextView tvEnd, @NonNull AppCompatImageView ivGuideHand, @NonNull AppCompatTextView tvAiSetting, @NonNull ConstraintLayout clWaterData, @NonNull AppCompatTextView tvValue1, @NonNull AppCompatTextView tvValue2, @NonNull AppCompatTextView tvValue3, @NonNull AppCompatTextView tvValue4, @NonNull AppCompatTextView tvValue5, @NonNull AppCompatTextView tvValue6) {
    this.rootView = rootView;
    this.viewStateBar = viewStateBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.layoutStatus = layoutStatus;
    this.smartRefreshLayout = smartRefreshLayout;
    this.layoutBgAnim = layoutBgAnim;
    this.ivCar = ivCar;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.clOpen = clOpen;
    this.ivOpen = ivOpen;
    this.tvOpen = tvOpen;
    this.clMode = clMode;
    this.ivModel = ivModel;
    this.tvModel = tvModel;
    this.clMute = clMute;
    this.ivMute = ivMute;
    this.ivMuteBg = ivMuteBg;
    this.clTargetTemp = clTargetTemp;
    this.tvTargetTemperature = tvTargetTemperature;
    this.ivReduce = ivReduce;
    this.ivAdd = ivAdd;
    this.seekBar = seekBar;
    this.tvWaterTemp = tvWaterTemp;
    this.tvStart = tvStart;
    this.tvEnd = tvEnd;
    this.ivGuideHand = ivGuideHand;
    this.tvAiSetting = tvAiSetting;
    this.clWaterData = clWaterData;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout stored at construction, the same object bind received.
    return rootView;
  }

  @NonNull
  public static PlantActivityHeatPumpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityHeatPumpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs; the
    // parent, if given, only supplies layout params, and addView attaches it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.plant_activity_heat_pump_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityHeatPumpDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the thirty-five lookups, so after a break it names the one
    // that failed; the order below also decides which view is reported when several are absent,
    // and if an id occurs twice, whichever match the search reaches first is kept.
    missingId: {
      id = R.id.view_state_bar;
      // Stored as View, so no cast beyond View applies to this lookup.
      View viewStateBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStateBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.layout_bg_anim;
      // findChildViewById returns whatever type the assignment asks for, so the cast to
      // LottieAnimationView happens here and fails with ClassCastException if the view under this
      // id is of another class.
      LottieAnimationView layoutBgAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgAnim == null) {
        break missingId;
      }

      id = R.id.iv_car;
      AppCompatImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.cl_open;
      // The first of the nested ConstraintLayouts; it and every later view are searched for from
      // rootView, so each id only has to be reachable under the root, whatever the nesting.
      ConstraintLayout clOpen = ViewBindings.findChildViewById(rootView, id);
      if (clOpen == null) {
        break missingId;
      }

      id = R.id.iv_open;
      AppCompatImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.tv_open;
      AppCompatTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.cl_mode;
      ConstraintLayout clMode = ViewBindings.findChildViewById(rootView, id);
      if (clMode == null) {
        break missingId;
      }

      id = R.id.iv_model;
      AppCompatImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.tv_model;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.cl_mute;
      ConstraintLayout clMute = ViewBindings.findChildViewById(rootView, id);
      if (clMute == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      AppCompatImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_mute_bg;
      AppCompatImageView ivMuteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteBg == null) {
        break missingId;
      }

      id = R.id.cl_target_temp;
      ConstraintLayout clTargetTemp = ViewBindings.findChildViewById(rootView, id);
      if (clTargetTemp == null) {
        break missingId;
      }

      id = R.id.tv_target_temperature;
      AppCompatTextView tvTargetTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTemperature == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      AppCompatImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The assigned type is android.widget.SeekBar, so a view of any SeekBar subclass under
      // seek_bar passes this lookup.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_water_temp;
      AppCompatTextView tvWaterTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterTemp == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_end;
      AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.iv_guide_hand;
      AppCompatImageView ivGuideHand = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideHand == null) {
        break missingId;
      }

      id = R.id.tv_ai_setting;
      AppCompatTextView tvAiSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSetting == null) {
        break missingId;
      }

      id = R.id.cl_water_data;
      // Last container before the six value texts; once it passes, only the tv_value lookups can
      // still break out.
      ConstraintLayout clWaterData = ViewBindings.findChildViewById(rootView, id);
      if (clWaterData == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      AppCompatTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      AppCompatTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      AppCompatTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value4;
      AppCompatTextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tv_value5;
      AppCompatTextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tv_value6;
      AppCompatTextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue6 == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeeded; unlike the LinearLayout roots the
      // other bindings cast to, this cast requires the layout's top view to be a ConstraintLayout.
      return new PlantActivityHeatPumpDetailBinding((ConstraintLayout) rootView, viewStateBar, ivBack, tvTitle, layoutStatus, smartRefreshLayout, layoutBgAnim, ivCar, ivStatus, tvStatus, clOpen, ivOpen, tvOpen, clMode, ivModel, tvModel, clMute, ivMute, ivMuteBg, clTargetTemp, tvTargetTemperature, ivReduce, ivAdd, seekBar, tvWaterTemp, tvStart, tvEnd, ivGuideHand, tvAiSetting, clWaterData, tvValue1, tvValue2, tvValue3, tvValue4, tvValue5, tvValue6);
    }
    // Converts the failing int id to its resource name for the thrown message; e.g. a missing
    // iv_guide_hand gives a name ending in id/iv_guide_hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
