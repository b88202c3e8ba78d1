/*
 * Wraps a layout whose only required child is one image view, giving callers the root and that
 * view as fields. Both inflate overloads end in bind, which can also be used on a tree inflated
 * elsewhere.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_register_plant_parallel_machine.
 */
public final class PlantLayoutRegisterPlantParallelMachineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivParallelMachine;

  private PlantLayoutRegisterPlantParallelMachineBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivParallelMachine) {
    this.rootView = rootView;
    this.ivParallelMachine = ivParallelMachine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutRegisterPlantParallelMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutRegisterPlantParallelMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_layout_register_plant_parallel_machine, parent, false);
    if (attachToParent) {
      // With a null parent this throws NullPointerException, so callers asking to attach must pass
      // a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutRegisterPlantParallelMachineBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks past the constructor and falls through to the error, with id still
    // set to the missing view's id.
    missingId: {
      id = R.id.iv_parallel_machine;
      AppCompatImageView ivParallelMachine = ViewBindings.findChildViewById(rootView, id);
      if (ivParallelMachine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type fails here.
      return new PlantLayoutRegisterPlantParallelMachineBinding((LinearLayout) rootView, ivParallelMachine);
    }
    // getResourceName gives the id's full resource name, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
