/*
 * Wraps the root FrameLayout of the plant_fragment_plant_gao_de_map layout and keeps no child view
 * references. inflate builds the tree, and bind checks and casts the root.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norverio.plant.R;

public final class PlantFragmentPlantGaoDeMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PlantFragmentPlantGaoDeMapBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantFragmentPlantGaoDeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantFragmentPlantGaoDeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does that when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.plant_fragment_plant_gao_de_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantFragmentPlantGaoDeMapBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null root
    // fail with a named NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlantFragmentPlantGaoDeMapBinding((FrameLayout) rootView);
  }
}
