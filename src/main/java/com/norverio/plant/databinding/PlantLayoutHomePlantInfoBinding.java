/*
 * Gives typed access to the home plant info layout, whose root is a ConstraintLayout rather than
 * the LinearLayout used by the other bindings here. The root holds an image view, two Group
 * helpers and five text views. bind walks the eight IDs in a fixed order and either returns a
 * fully filled instance or throws on the first absent view. A ConstraintLayout Group applies its
 * visibility to the views it references, so groupHome and groupPlant can show or hide sets of
 * children together.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_home_plant_info.
 */
public final class PlantLayoutHomePlantInfoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHomePic;

  /**
   * A Group draws nothing itself, but it is still looked up like any view, so a layout without
   * group_home makes bind throw.
   */
  @NonNull
  public final Group groupHome;

  @NonNull
  public final AppCompatTextView tvHomeName;

  @NonNull
  public final Group groupPlant;

  @NonNull
  public final AppCompatTextView tvCapacity;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvAddress;

  /**
   * Called only by bind, once all eight lookups have succeeded.
   */
  private PlantLayoutHomePlantInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivHomePic, @NonNull Group groupHome, @NonNull AppCompatTextView tvHomeName, @NonNull Group groupPlant, @NonNull AppCompatTextView tvCapacity, @NonNull AppCompatTextView tvCreateTime, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvAddress) {
    this.rootView = rootView;
    this.ivHomePic = ivHomePic;
    this.groupHome = groupHome;
    this.tvHomeName = tvHomeName;
    this.groupPlant = groupPlant;
    this.tvCapacity = tvCapacity;
    this.tvCreateTime = tvCreateTime;
    this.tvTime = tvTime;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutHomePlantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout parameters from a container are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutHomePlantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.plant_layout_home_plant_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutHomePlantInfoBinding bind(@NonNull View rootView) {
    // Records the ID under lookup so the error message can name it.
    int id;
    missingId: {
      id = R.id.iv_home_pic;
      AppCompatImageView ivHomePic = ViewBindings.findChildViewById(rootView, id);
      if (ivHomePic == null) {
        break missingId;
      }

      id = R.id.group_home;
      Group groupHome = ViewBindings.findChildViewById(rootView, id);
      if (groupHome == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      AppCompatTextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.group_plant;
      Group groupPlant = ViewBindings.findChildViewById(rootView, id);
      if (groupPlant == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      AppCompatTextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new PlantLayoutHomePlantInfoBinding((ConstraintLayout) rootView, ivHomePic, groupHome, tvHomeName, groupPlant, tvCapacity, tvCreateTime, tvTime, tvAddress);
    }
    // For example, with iv_home_pic and group_home present but tv_home_name absent, id is
    // R.id.tv_home_name and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
