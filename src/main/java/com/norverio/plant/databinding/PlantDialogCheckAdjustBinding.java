/*
 * Binds the plant_dialog_check_adjust layout to a LinearLayout-rooted binding whose one required
 * child, clCheckLoad, must be a ConstraintLayout with id cl_check_load.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_dialog_check_adjust.
 */
public final class PlantDialogCheckAdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, so a view with this id but of another class makes bind throw
   * ClassCastException at the lookup.
   */
  @NonNull
  public final ConstraintLayout clCheckLoad;

  private PlantDialogCheckAdjustBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCheckLoad) {
    this.rootView = rootView;
    this.clCheckLoad = clCheckLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantDialogCheckAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantDialogCheckAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is done below and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.plant_dialog_check_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantDialogCheckAdjustBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one lookup; if it fails, the code after the block reports cl_check_load by resource
      // name.
      id = R.id.cl_check_load;
      ConstraintLayout clCheckLoad = ViewBindings.findChildViewById(rootView, id);
      if (clCheckLoad == null) {
        break missingId;
      }

      return new PlantDialogCheckAdjustBinding((LinearLayout) rootView, clCheckLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
