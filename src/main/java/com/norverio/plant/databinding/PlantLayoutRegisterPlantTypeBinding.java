/*
 * Binds a layout whose root is a ConstraintLayout, holding a type label, a constraint Group, a
 * price field and a unit label. inflate always calls bind. bind returns a holder only when all
 * four children are found; otherwise it throws, naming the first missing one.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_register_plant_type.
 */
public final class PlantLayoutRegisterPlantTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPlantType;

  /**
   * A ConstraintLayout Group is a helper view that sets the visibility of the views it references,
   * so showing or hiding it changes several views at once.
   */
  @NonNull
  public final Group groupGridPlant;

  @NonNull
  public final AppCompatEditText etPrice;

  @NonNull
  public final AppCompatTextView tvUnit;

  private PlantLayoutRegisterPlantTypeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvPlantType, @NonNull Group groupGridPlant, @NonNull AppCompatEditText etPrice, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.tvPlantType = tvPlantType;
    this.groupGridPlant = groupGridPlant;
    this.etPrice = etPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutRegisterPlantTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutRegisterPlantTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent's layout parameters apply but the root is added,
    // if at all, only by the explicit addView below.
    View root = inflater.inflate(R.layout.plant_layout_register_plant_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutRegisterPlantTypeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: tv_plant_type, group_grid_plant, et_price, tv_unit. id always
    // holds the one being looked up, and that is the id the error reports.
    missingId: {
      id = R.id.tv_plant_type;
      AppCompatTextView tvPlantType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantType == null) {
        break missingId;
      }

      id = R.id.group_grid_plant;
      Group groupGridPlant = ViewBindings.findChildViewById(rootView, id);
      if (groupGridPlant == null) {
        break missingId;
      }

      id = R.id.et_price;
      AppCompatEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this cast expects the root to be a
      // ConstraintLayout.
      return new PlantLayoutRegisterPlantTypeBinding((ConstraintLayout) rootView, tvPlantType, groupGridPlant, etPrice, tvUnit);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
