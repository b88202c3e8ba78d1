/*
 * Gives typed access to the root ConstraintLayout of the map fragment layout and nothing else.
 * inflate builds the view and passes it to bind, which only null-checks and casts it.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norverio.plant.R;

public final class PlantFragmentGaoDeMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PlantFragmentGaoDeMapBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantFragmentGaoDeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantFragmentGaoDeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind needs. addView
    // attaches it afterwards and fails on a null parent.
    View root = inflater.inflate(R.layout.plant_fragment_gao_de_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantFragmentGaoDeMapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new PlantFragmentGaoDeMapBinding((ConstraintLayout) rootView);
  }
}
