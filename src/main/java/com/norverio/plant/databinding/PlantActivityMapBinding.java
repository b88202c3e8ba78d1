/*
 * Gives typed access to the map layout, whose root is a ConstraintLayout: a fragment container,
 * back and navigation icons, and a list of plant info. It has no title-bar include, so bind only
 * looks up four plain views in order. It throws with the resource name of the first one absent and
 * otherwise calls the private constructor.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_map.
 */
public final class PlantActivityMapBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type without a cast by callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNavigation;

  @NonNull
  public final RecyclerView rvPlantInfo;

  private PlantActivityMapBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainerView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivNavigation, @NonNull RecyclerView rvPlantInfo) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.ivBack = ivBack;
    this.ivNavigation = ivNavigation;
    this.rvPlantInfo = rvPlantInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root. Attaching is done by addView when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.plant_activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityMapBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it on the missing view.
    int id;
    missingId: {
      id = R.id.fragment_container_view;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      AppCompatImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.rv_plant_info;
      RecyclerView rvPlantInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPlantInfo == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout here, unlike the LinearLayout roots of the
      // other layouts, or the cast fails.
      return new PlantActivityMapBinding((ConstraintLayout) rootView, fragmentContainerView, ivBack, ivNavigation, rvPlantInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if iv_navigation is absent, id is R.id.iv_navigation and the message ends in
    // id/iv_navigation; rv_plant_info is not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
