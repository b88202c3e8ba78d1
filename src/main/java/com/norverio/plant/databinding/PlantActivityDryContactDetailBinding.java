/*
 * Holds typed references to the views of the plant_activity_dry_contact_detail layout, so callers
 * use fields instead of repeated id lookups. Callers get an instance from one of the inflate
 * methods, which inflate the layout and pass its root to bind. They can also call bind directly
 * when the root view already exists. bind looks up each of the twenty required ids below the root
 * in a fixed order. It either builds the object or throws for the first missing view, so a
 * returned instance holds a non-null reference in every field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lindroy.multistatelayout.widget.ConstraintStateLayout;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only bind calls the private constructor, so each instance comes from a lookup in which every
 * view was found. The view fields are final, so these references never change after construction.
 */
public final class PlantActivityDryContactDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCar;

  @NonNull
  public final AppCompatImageView ivOff;

  @NonNull
  public final AppCompatImageView ivOn;

  @NonNull
  public final AppCompatImageView ivTitleHome;

  /**
   * Typed as LottieAnimationView, so the view under layout_bg_anim must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView layoutBgAnim;

  @NonNull
  public final LinearLayout layoutControlMode;

  @NonNull
  public final LinearLayout layoutMoreSetting;

  @NonNull
  public final LinearLayout layoutOff;

  @NonNull
  public final LinearLayout layoutOn;

  /**
   * Typed as ConstraintStateLayout here, while the other bindings in this package type their
   * layout_status as LinearStateLayout, so the class must match what this layout declares under
   * that id.
   */
  @NonNull
  public final ConstraintStateLayout layoutStatus;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvOff;

  @NonNull
  public final AppCompatTextView tvOn;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so a view of any class under view_state_bar is accepted.
   */
  @NonNull
  public final View viewStateBar;

  /**
   * Stores the references as given, without checks; bind makes the null checks before it calls
   * this.
   */
  private PlantActivityDryContactDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clTop,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCar,
      @NonNull AppCompatImageView ivOff, @NonNull AppCompatImageView ivOn,
      @NonNull AppCompatImageView ivTitleHome, @NonNull LottieAnimationView layoutBgAnim,
      @NonNull LinearLayout layoutControlMode, @NonNull LinearLayout layoutMoreSetting,
      @NonNull LinearLayout layoutOff, @NonNull LinearLayout layoutOn,
      @NonNull ConstraintStateLayout layoutStatus, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvMode, @NonNull AppCompatTextView tvModel,
      @NonNull AppCompatTextView tvOff, @NonNull AppCompatTextView tvOn,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewStateBar) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivCar = ivCar;
    this.ivOff = ivOff;
    this.ivOn = ivOn;
    this.ivTitleHome = ivTitleHome;
    this.layoutBgAnim = layoutBgAnim;
    this.layoutControlMode = layoutControlMode;
    this.layoutMoreSetting = layoutMoreSetting;
    this.layoutOff = layoutOff;
    this.layoutOn = layoutOn;
    this.layoutStatus = layoutStatus;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvMode = tvMode;
    this.tvModel = tvModel;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
    this.tvTitle = tvTitle;
    this.viewStateBar = viewStateBar;
  }

  /**
   * Returns the same root object that bind received; on the inflate paths, this is the inflated
   * layout's top view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static PlantActivityDryContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it never attaches by itself; parent only supplies layout
   * params, and addView attaches the root when asked. bind then gets the inflated root, because
   * that is what inflate returns when it does not attach. If attachToParent is true, parent must
   * be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static PlantActivityDryContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_activity_dry_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each view with ViewBindings.findChildViewById, which searches below rootView. If all
   * views are found, it returns inside the labelled block. Otherwise control leaves the block and
   * it throws NullPointerException. For example, with cl_title present and cl_top absent, the
   * message names cl_top, in the package:id/name form that getResourceName returns.
   */
  @NonNull
  public static PlantActivityDryContactDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that the error path reports the right view. If the
      // two lines were swapped, a failure would report the view checked just before it.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_car;
      AppCompatImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_off;
      AppCompatImageView ivOff = ViewBindings.findChildViewById(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.iv_on;
      AppCompatImageView ivOn = ViewBindings.findChildViewById(rootView, id);
      if (ivOn == null) {
        break missingId;
      }

      id = R.id.iv_title_home;
      AppCompatImageView ivTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHome == null) {
        break missingId;
      }

      id = R.id.layout_bg_anim;
      LottieAnimationView layoutBgAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgAnim == null) {
        break missingId;
      }

      id = R.id.layout_control_mode;
      LinearLayout layoutControlMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutControlMode == null) {
        break missingId;
      }

      id = R.id.layout_more_setting;
      LinearLayout layoutMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreSetting == null) {
        break missingId;
      }

      id = R.id.layout_off;
      LinearLayout layoutOff = ViewBindings.findChildViewById(rootView, id);
      if (layoutOff == null) {
        break missingId;
      }

      id = R.id.layout_on;
      LinearLayout layoutOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutOn == null) {
        break missingId;
      }

      id = R.id.layout_status;
      ConstraintStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_model;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_off;
      AppCompatTextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_on;
      AppCompatTextView tvOn = ViewBindings.findChildViewById(rootView, id);
      if (tvOn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_state_bar;
      View viewStateBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStateBar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. A root of any other class
      // throws ClassCastException here, even after every lookup has succeeded.
      return new PlantActivityDryContactDetailBinding((ConstraintLayout) rootView, clTitle, clTop,
          ivBack, ivCar, ivOff, ivOn, ivTitleHome, layoutBgAnim, layoutControlMode,
          layoutMoreSetting, layoutOff, layoutOn, layoutStatus, smartRefreshLayout, tvMode, tvModel,
          tvOff, tvOn, tvTitle, viewStateBar);
    }
    // Reached only through a break, because the success path returns inside the block, so id
    // always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // If tv_title is the only absent view, the message ends in id/tv_title, even though all
    // earlier lookups succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
