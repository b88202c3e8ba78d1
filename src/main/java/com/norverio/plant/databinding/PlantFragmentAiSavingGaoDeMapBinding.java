/*
 * Wraps the map layout's ConstraintLayout root in a binding with no child views, so inflate and
 * bind only check and cast the root.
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

public final class PlantFragmentAiSavingGaoDeMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PlantFragmentAiSavingGaoDeMapBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantFragmentAiSavingGaoDeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantFragmentAiSavingGaoDeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The addView below attaches when asked and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.plant_fragment_ai_saving_gao_de_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantFragmentAiSavingGaoDeMapBinding bind(@NonNull View rootView) {
    // Guards against null despite the annotation, because Java callers can still pass null. The
    // cast below then assumes the root is a ConstraintLayout and throws ClassCastException
    // otherwise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlantFragmentAiSavingGaoDeMapBinding((ConstraintLayout) rootView);
  }
}
