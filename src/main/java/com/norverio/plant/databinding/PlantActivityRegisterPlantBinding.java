/*
 * Wraps the plant_activity_register_plant layout, which holds only a title bar and a FrameLayout
 * container. inflate builds the tree and hands its root to bind. bind finds both views by id and
 * either returns a binding with both fields set or throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_register_plant.
 */
public final class PlantActivityRegisterPlantBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so another root class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding that CommonTitleBarBinding.bind builds from the layout_title view.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * Typed as FrameLayout, so any FrameLayout subclass placed at fragment_container_view satisfies
   * bind's cast.
   */
  @NonNull
  public final FrameLayout fragmentContainerView;

  private PlantActivityRegisterPlantBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull FrameLayout fragmentContainerView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityRegisterPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityRegisterPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation. Attaching happens in the next step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.plant_activity_register_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityRegisterPlantBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups, title first. If both views are missing, id still holds layout_title at the
    // break, so only layout_title is named.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.fragment_container_view;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // Reached only when both views were found, so neither field can be null.
      return new PlantActivityRegisterPlantBinding((LinearLayout) rootView, binding_layoutTitle, fragmentContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
