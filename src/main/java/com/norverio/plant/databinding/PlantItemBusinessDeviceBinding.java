/*
 * Binds the views of the plant_item_business_device layout: one image view and four text views
 * under a ConstraintLayout root. Callers use one of the inflate methods, or bind on a view they
 * already have. bind checks each child by id in order and throws naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemBusinessDeviceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; unlike the layouts that also carry layoutBg, nothing else refers
   * to the root here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvBat;

  @NonNull
  public final AppCompatTextView tvPower;

  @NonNull
  public final AppCompatTextView tvSoc;

  @NonNull
  public final AppCompatTextView tvStatus;

  private PlantItemBusinessDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvBat,
      @NonNull AppCompatTextView tvPower, @NonNull AppCompatTextView tvSoc,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvBat = tvBat;
    this.tvPower = tvPower;
    this.tvSoc = tvSoc;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemBusinessDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemBusinessDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation, so parent is only read for layout params unless
    // attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.plant_item_business_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemBusinessDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks with id still holding the id just tried. For example, if iv_icon
    // and tv_bat exist but tv_power does not, the error names tv_power.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_bat;
      AppCompatTextView tvBat = ViewBindings.findChildViewById(rootView, id);
      if (tvBat == null) {
        break missingId;
      }

      id = R.id.tv_power;
      AppCompatTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_soc;
      AppCompatTextView tvSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSoc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException only once every child has been found.
      return new PlantItemBusinessDeviceBinding((ConstraintLayout) rootView, ivIcon, tvBat, tvPower,
          tvSoc, tvStatus);
    }
    // Runs only after a break, when id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
