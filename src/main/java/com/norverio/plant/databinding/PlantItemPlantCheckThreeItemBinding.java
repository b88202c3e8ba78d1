/*
 * Binds plant_item_plant_check_three_item: a top ConstraintLayout, two image views, a
 * RecyclerView, a title text view, and the ConstraintLayout root exposed as layoutItem. inflate
 * builds the tree and calls bind. bind resolves cl_top, iv_copy, iv_next, rv_content and tv_title
 * in that order, casting the root between iv_next and rv_content. The first absent child stops
 * binding with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemPlantCheckThreeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivNext;

  /**
   * This is the same view as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  /**
   * The RecyclerView is returned as found, and nothing here gives it an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlantItemPlantCheckThreeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatImageView ivNext, @NonNull ConstraintLayout layoutItem,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivCopy = ivCopy;
    this.ivNext = ivNext;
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
  public static PlantItemPlantCheckThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the layout attributes on the root element, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemPlantCheckThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters, and attaching is left to the flag below.
    View root = inflater.inflate(R.layout.plant_item_plant_check_three_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemPlantCheckThreeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      // The lookup is generic, so a view of another class under iv_copy throws ClassCastException
      // at this assignment rather than returning null.
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws here, but only after cl_top, iv_copy and
      // iv_next are all found.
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

      return new PlantItemPlantCheckThreeItemBinding((ConstraintLayout) rootView, clTop, ivCopy,
          ivNext, layoutItem, rvContent, tvTitle);
    }
    // id holds the failed lookup. For example, if cl_top is found but iv_copy is absent, the
    // message names iv_copy, and the remaining ids and the root cast are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
