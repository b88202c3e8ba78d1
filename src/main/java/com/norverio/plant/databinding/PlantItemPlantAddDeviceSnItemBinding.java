/*
 * Binds plant_item_plant_add_device_sn_item, whose ConstraintLayout root is exposed as layoutItem.
 * The root holds a top ConstraintLayout, a RecyclerView and a title text view. inflate creates the
 * tree and hands it to bind, which resolves each child by id and throws naming the first one
 * absent. Nothing here sets an adapter or layout manager on rvContent.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemPlantAddDeviceSnItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * This refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  /**
   * The RecyclerView is only looked up here and is returned without any configuration.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlantItemPlantAddDeviceSnItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout layoutItem,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.layoutItem = layoutItem;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemPlantAddDeviceSnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemPlantAddDeviceSnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at this point, and attaching is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.plant_item_plant_add_device_sn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemPlantAddDeviceSnItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // The cast comes after the cl_top lookup, so a missing cl_top is reported before a root of
      // the wrong class.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PlantItemPlantAddDeviceSnItemBinding((ConstraintLayout) rootView, clTop,
          layoutItem, rvContent, tvTitle);
    }
    // The message carries the full resource name of the missing id. For example, with cl_top
    // present and rv_content absent, it names rv_content, and tv_title is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
