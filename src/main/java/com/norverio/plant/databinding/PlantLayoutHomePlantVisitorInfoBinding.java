/*
 * Binds the visitor info layout, a LinearLayout root with one text view and one included row
 * wrapped in CommonLayoutItemActionTextBinding. bind finds tv_invite, then the row's root, binds
 * the row, and returns the combined object. The first absent ID is reported in a
 * NullPointerException.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonLayoutItemActionTextBinding;
import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_home_plant_visitor_info.
 */
public final class PlantLayoutHomePlantVisitorInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvInvite;

  /**
   * A nested binding rather than a view; the row's children are reached through it.
   */
  @NonNull
  public final CommonLayoutItemActionTextBinding layoutVisitorCount;

  private PlantLayoutHomePlantVisitorInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvInvite, @NonNull CommonLayoutItemActionTextBinding layoutVisitorCount) {
    this.rootView = rootView;
    this.tvInvite = tvInvite;
    this.layoutVisitorCount = layoutVisitorCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutHomePlantVisitorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutHomePlantVisitorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind needs.
    View root = inflater.inflate(R.layout.plant_layout_home_plant_visitor_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutHomePlantVisitorInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_invite;
      AppCompatTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.layout_visitor_count;
      View layoutVisitorCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitorCount == null) {
        break missingId;
      }
      // Runs only after layout_visitor_count was found; nothing here catches an exception it
      // throws.
      CommonLayoutItemActionTextBinding binding_layoutVisitorCount = CommonLayoutItemActionTextBinding.bind(layoutVisitorCount);

      // The root must be a LinearLayout for this cast to succeed.
      return new PlantLayoutHomePlantVisitorInfoBinding((LinearLayout) rootView, tvInvite, binding_layoutVisitorCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
