/*
 * Binds plant_fragment_google_map, whose root is a FrameLayout, and exposes a single text view,
 * tvPosition. inflate creates the tree and bind looks up tv_position, throwing with that resource
 * name if it is absent. Only that one child has a field here.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_fragment_google_map.
 */
public final class PlantFragmentGoogleMapBinding implements ViewBinding {
  /**
   * The root is typed FrameLayout, unlike the LinearLayout roots of the other bindings here. The
   * cast in bind and the return type of getRoot follow that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvPosition;

  private PlantFragmentGoogleMapBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvPosition) {
    this.rootView = rootView;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantFragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantFragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching happens afterwards by hand so that bind gets
    // the inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.plant_fragment_google_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantFragmentGoogleMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Requires the bound root to be a FrameLayout. Passing a view of another type fails with
      // ClassCastException at this cast, even when tv_position was found.
      return new PlantFragmentGoogleMapBinding((FrameLayout) rootView, tvPosition);
    }
    // Only one lookup exists, so reaching this line always means tv_position was not found under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
