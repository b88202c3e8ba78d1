/*
 * Binds plant_item_plant_check_four_item: an image view, two text views and the ConstraintLayout
 * root, which is exposed as layoutItem. inflate creates the tree and calls bind, which looks up
 * iv_next, tv_name and tv_value in that order. The first absent child ends binding with a
 * NullPointerException naming it.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemPlantCheckFourItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  /**
   * This is the same object as rootView, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvValue;

  private PlantItemPlantCheckFourItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNext, @NonNull ConstraintLayout layoutItem,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.layoutItem = layoutItem;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemPlantCheckFourItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemPlantCheckFourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters, and the flag below controls attachment.
    View root = inflater.inflate(R.layout.plant_item_plant_check_four_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemPlantCheckFourItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_next;
      // The lookup is generic, so a view of another class under iv_next throws ClassCastException
      // at this assignment.
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // The cast comes after the iv_next lookup, so a missing iv_next is reported before a root of
      // the wrong class.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new PlantItemPlantCheckFourItemBinding((ConstraintLayout) rootView, ivNext, layoutItem,
          tvName, tvValue);
    }
    // id holds the failed lookup. For example, with iv_next and tv_name present but tv_value
    // absent, the message names tv_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
