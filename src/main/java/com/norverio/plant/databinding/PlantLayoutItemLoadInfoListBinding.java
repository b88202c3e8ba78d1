/*
 * Binds the views of the plant_layout_item_load_info_list layout into one object of typed,
 * non-null references. Callers either inflate the layout through inflate, which then calls bind,
 * or pass an already inflated root straight to bind. bind looks up each required child by id and
 * throws a NullPointerException naming the first one it cannot find, so any binding it returns has
 * every field set. The two load-info fields are themselves bindings, built by handing the found
 * sub-views to PlantLayoutItemRstInfoList2Binding.bind, so a view missing inside either of them
 * also makes this bind fail.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * 负载信息列表.
 */
public final class PlantLayoutItemLoadInfoListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind passes the same root object for layoutBg, so the two always
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTotalPower;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutBg;

  /**
   * Binding over the sub-view found under layout_load_info1; its own fields reach the views inside
   * that sub-view.
   */
  @NonNull
  public final PlantLayoutItemRstInfoList2Binding layoutLoadInfo1;

  @NonNull
  public final PlantLayoutItemRstInfoList2Binding layoutLoadInfo2;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTotalPower;

  private PlantLayoutItemLoadInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTotalPower, @NonNull Guideline guideline,
      @NonNull ConstraintLayout layoutBg, @NonNull PlantLayoutItemRstInfoList2Binding layoutLoadInfo1,
      @NonNull PlantLayoutItemRstInfoList2Binding layoutLoadInfo2,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle1,
      @NonNull AppCompatTextView tvTotalPower) {
    this.rootView = rootView;
    this.clTotalPower = clTotalPower;
    this.guideline = guideline;
    this.layoutBg = layoutBg;
    this.layoutLoadInfo1 = layoutLoadInfo1;
    this.layoutLoadInfo2 = layoutLoadInfo2;
    this.tvTip = tvTip;
    this.tvTitle1 = tvTitle1;
    this.tvTotalPower = tvTotalPower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutItemLoadInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutItemLoadInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent is used only to build the root's layout params, and attaching is
    // done by addView below. When attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.plant_layout_item_load_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutItemLoadInfoListBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.cl_total_power;
      ConstraintLayout clTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (clTotalPower == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The background layout is the root view itself.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.layout_load_info1;
      View layoutLoadInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadInfo1 == null) {
        break missingId;
      }
      // If a view inside the sub-view is missing, the nested bind throws here, before any of the
      // later lookups run.
      PlantLayoutItemRstInfoList2Binding binding_layoutLoadInfo1 = PlantLayoutItemRstInfoList2Binding.bind(layoutLoadInfo1);

      id = R.id.layout_load_info2;
      View layoutLoadInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadInfo2 == null) {
        break missingId;
      }
      PlantLayoutItemRstInfoList2Binding binding_layoutLoadInfo2 = PlantLayoutItemRstInfoList2Binding.bind(layoutLoadInfo2);

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_total_power;
      AppCompatTextView tvTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPower == null) {
        break missingId;
      }

      return new PlantLayoutItemLoadInfoListBinding((ConstraintLayout) rootView, clTotalPower,
          guideline, layoutBg, binding_layoutLoadInfo1, binding_layoutLoadInfo2, tvTip, tvTitle1,
          tvTotalPower);
    }
    // Example: if tv_tip is absent, the lookups from cl_total_power through layout_load_info2
    // succeed, id is left at R.id.tv_tip, and the message names that resource; tv_title_1 and
    // tv_total_power are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
