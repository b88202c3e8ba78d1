/*
 * Gives typed access to the views of one row layout: inflate builds the tree unattached,
 * optionally adds it to a parent, then passes the root to bind. bind looks up each required child
 * by id and throws if one is absent. The object only keeps the references it was built with.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_register_plant_owner.
 */
public final class PlantLayoutRegisterPlantOwnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvPlantOwner;

  private PlantLayoutRegisterPlantOwnerBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvPlantOwner) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvPlantOwner = tvPlantOwner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutRegisterPlantOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutRegisterPlantOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attaching is done by hand below; a
    // null parent is fine when attachToParent is false.
    View root = inflater.inflate(R.layout.plant_layout_register_plant_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutRegisterPlantOwnerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id names the first view not found, and
    // every miss shares one error path.
    missingId: {
      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_plant_owner;
      AppCompatTextView tvPlantOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantOwner == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PlantLayoutRegisterPlantOwnerBinding((LinearLayout) rootView, layoutBg, tvPlantOwner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
