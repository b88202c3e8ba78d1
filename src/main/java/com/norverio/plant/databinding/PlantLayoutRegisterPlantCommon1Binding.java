/*
 * Binds plant_layout_register_plant_common1, a LinearLayout root holding the et_plant_name edit
 * text, the cl_plant_power container, the iv_plant_power image view and the et_power edit text.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks the four views up
 * by id and builds the binding through the private constructor.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_register_plant_common1.
 */
public final class PlantLayoutRegisterPlantCommon1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etPlantName;

  @NonNull
  public final ConstraintLayout clPlantPower;

  @NonNull
  public final AppCompatImageView ivPlantPower;

  @NonNull
  public final AppCompatEditText etPower;

  /**
   * etPlantName and etPower share a type, so swapping them in bind's call would compile but bind
   * each field to the other's view. The call's argument order must follow this parameter list.
   */
  private PlantLayoutRegisterPlantCommon1Binding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etPlantName, @NonNull ConstraintLayout clPlantPower, @NonNull AppCompatImageView ivPlantPower, @NonNull AppCompatEditText etPower) {
    this.rootView = rootView;
    this.etPlantName = etPlantName;
    this.clPlantPower = clPlantPower;
    this.ivPlantPower = ivPlantPower;
    this.etPower = etPower;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutRegisterPlantCommon1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout parameters. The root is attached afterwards by addView,
   * and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static PlantLayoutRegisterPlantCommon1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_layout_register_plant_common1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutRegisterPlantCommon1Binding bind(@NonNull View rootView) {
    // Lookups run in the order et_plant_name, cl_plant_power, iv_plant_power, et_power, and stop
    // at the first null. For example, if cl_plant_power is missing, id is R.id.cl_plant_power at
    // the break and the last two views are not looked up.
    int id;
    missingId: {
      id = R.id.et_plant_name;
      AppCompatEditText etPlantName = ViewBindings.findChildViewById(rootView, id);
      if (etPlantName == null) {
        break missingId;
      }

      // cl_plant_power, iv_plant_power and et_power are also looked up by
      // PlantLayoutRegisterPlantOptionalFillingBinding. Each binding searches only below its own
      // root.
      id = R.id.cl_plant_power;
      ConstraintLayout clPlantPower = ViewBindings.findChildViewById(rootView, id);
      if (clPlantPower == null) {
        break missingId;
      }

      id = R.id.iv_plant_power;
      AppCompatImageView ivPlantPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPlantPower == null) {
        break missingId;
      }

      id = R.id.et_power;
      AppCompatEditText etPower = ViewBindings.findChildViewById(rootView, id);
      if (etPower == null) {
        break missingId;
      }

      return new PlantLayoutRegisterPlantCommon1Binding((LinearLayout) rootView, etPlantName, clPlantPower, ivPlantPower, etPower);
    }
    // Builds the message from the resource name of whichever id was being looked up when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
