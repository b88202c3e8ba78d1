/*
 * Binds a LinearLayout of four included rows, each held as a binding from the common module rather
 * than as a bare view. bind finds each included root by ID and binds it at once with the matching
 * common binding. Only after all four steps succeed does it build this object. Three rows use
 * CommonLayoutItemTextDisplayBinding, while layout_plant_id uses CommonLayoutItemTextCopyBinding.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonLayoutItemTextCopyBinding;
import com.norverio.common.databinding.CommonLayoutItemTextDisplayBinding;
import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_home_plant_info2.
 */
public final class PlantLayoutHomePlantInfo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding, not the included view itself; the view is reached through the
   * binding's getRoot.
   */
  @NonNull
  public final CommonLayoutItemTextDisplayBinding layoutHomeName;

  @NonNull
  public final CommonLayoutItemTextCopyBinding layoutPlantId;

  @NonNull
  public final CommonLayoutItemTextDisplayBinding layoutPlantInfo;

  @NonNull
  public final CommonLayoutItemTextDisplayBinding layoutPlantRole;

  private PlantLayoutHomePlantInfo2Binding(@NonNull LinearLayout rootView, @NonNull CommonLayoutItemTextDisplayBinding layoutHomeName, @NonNull CommonLayoutItemTextCopyBinding layoutPlantId, @NonNull CommonLayoutItemTextDisplayBinding layoutPlantInfo, @NonNull CommonLayoutItemTextDisplayBinding layoutPlantRole) {
    this.rootView = rootView;
    this.layoutHomeName = layoutHomeName;
    this.layoutPlantId = layoutPlantId;
    this.layoutPlantInfo = layoutPlantInfo;
    this.layoutPlantRole = layoutPlantRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutHomePlantInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutHomePlantInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.plant_layout_home_plant_info2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutHomePlantInfo2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_home_name;
      // Found as a plain View because its children are resolved by the nested binding in the next
      // step.
      View layoutHomeName = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeName == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception from it stops the method
      // before later IDs here are checked.
      CommonLayoutItemTextDisplayBinding binding_layoutHomeName = CommonLayoutItemTextDisplayBinding.bind(layoutHomeName);

      id = R.id.layout_plant_id;
      View layoutPlantId = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlantId == null) {
        break missingId;
      }
      CommonLayoutItemTextCopyBinding binding_layoutPlantId = CommonLayoutItemTextCopyBinding.bind(layoutPlantId);

      id = R.id.layout_plant_info;
      View layoutPlantInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlantInfo == null) {
        break missingId;
      }
      CommonLayoutItemTextDisplayBinding binding_layoutPlantInfo = CommonLayoutItemTextDisplayBinding.bind(layoutPlantInfo);

      id = R.id.layout_plant_role;
      View layoutPlantRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlantRole == null) {
        break missingId;
      }
      CommonLayoutItemTextDisplayBinding binding_layoutPlantRole = CommonLayoutItemTextDisplayBinding.bind(layoutPlantRole);

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown.
      return new PlantLayoutHomePlantInfo2Binding((LinearLayout) rootView, binding_layoutHomeName, binding_layoutPlantId, binding_layoutPlantInfo, binding_layoutPlantRole);
    }
    // Reached only when one of the four included views is absent from the tree; id then holds that
    // view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
