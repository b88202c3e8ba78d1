/*
 * Binds plant_item_plant_add_device_sn_sub_item, which is a ConstraintLayout root exposed as
 * layoutItem with one required text view, tv_name. Because there is only one lookup, bind has no
 * labelled block and throws directly from the null check.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemPlantAddDeviceSnSubItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final AppCompatTextView tvName;

  private PlantItemPlantAddDeviceSnSubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutItem, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemPlantAddDeviceSnSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemPlantAddDeviceSnSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and attaching happens below when the flag is true.
    View root = inflater.inflate(R.layout.plant_item_plant_add_device_sn_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemPlantAddDeviceSnSubItemBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another class fails with ClassCastException before
    // tv_name is looked up.
    ConstraintLayout layoutItem = (ConstraintLayout) rootView;

    int id = R.id.tv_name;
    AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      // getResourceName returns the package-qualified name, so the message carries the package and
      // type along with tv_name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PlantItemPlantAddDeviceSnSubItemBinding((ConstraintLayout) rootView, layoutItem,
        tvName);
  }
}
