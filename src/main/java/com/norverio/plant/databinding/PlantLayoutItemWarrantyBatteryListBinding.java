/*
 * Holds typed references to the views of the plant_layout_item_warranty_battery_list layout: a
 * LinearLayout root, a top ConstraintLayout, an image view, a RecyclerView and a title text view.
 * The inflate overloads create the tree and pass it to bind, which resolves each child by id and
 * builds the instance only if all are present. getRoot returns the same LinearLayout that layoutBg
 * refers to.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantLayoutItemWarrantyBatteryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlantLayoutItemWarrantyBatteryListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull AppCompatImageView ivNext,
      @NonNull LinearLayout layoutBg, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivNext = ivNext;
    this.layoutBg = layoutBg;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutItemWarrantyBatteryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutItemWarrantyBatteryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, then adds the root by hand;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.plant_layout_item_warranty_battery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutItemWarrantyBatteryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // cl_top and iv_next are checked before the root is cast, so a missing one of these is
      // reported as a missing view even when the root has the wrong type.
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // Casts the root rather than searching for it; a non-LinearLayout root throws
      // ClassCastException here, after the first two lookups.
      LinearLayout layoutBg = (LinearLayout) rootView;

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

      return new PlantLayoutItemWarrantyBatteryListBinding((LinearLayout) rootView, clTop, ivNext,
          layoutBg, rvContent, tvTitle);
    }
    // id holds the last id tried. Example: if iv_next is absent, the message names the iv_next
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
