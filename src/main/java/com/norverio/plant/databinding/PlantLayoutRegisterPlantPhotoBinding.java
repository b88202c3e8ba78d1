/*
 * Binds a layout with a background container and one image view. The inflater never attaches the
 * root; attaching, if asked for, is a separate addView. bind then checks that both children exist
 * before building the immutable holder.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_register_plant_photo.
 */
public final class PlantLayoutRegisterPlantPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatImageView ivPhoto;

  private PlantLayoutRegisterPlantPhotoBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layoutBg, @NonNull AppCompatImageView ivPhoto) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutRegisterPlantPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutRegisterPlantPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets its layout parameters apply to the root without adding the
    // root yet.
    View root = inflater.inflate(R.layout.plant_layout_register_plant_photo, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutRegisterPlantPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, layout_bg then iv_photo. If both are missing only layout_bg is
    // reported, because the first break stops the search.
    missingId: {
      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root must really be a LinearLayout or
      // the cast fails.
      return new PlantLayoutRegisterPlantPhotoBinding((LinearLayout) rootView, layoutBg, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
