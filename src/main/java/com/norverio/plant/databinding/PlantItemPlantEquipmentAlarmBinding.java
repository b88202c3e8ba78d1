/*
 * Exposes the root and nine child views of one inflated item layout as final fields, including a
 * RecyclerView and two text views. The two inflate methods differ only in parent handling and both
 * finish in bind, which may also be called on a root created some other way. Construction happens
 * only inside bind after all eight id lookups succeed, so no field of a returned instance is null.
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

public final class PlantItemPlantEquipmentAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout flRight;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Same view as rootView: bind fills it from the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewLine;

  private PlantItemPlantEquipmentAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull ConstraintLayout flRight,
      @NonNull AppCompatImageView ivDown, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout layoutBg, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTips, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clData = clData;
    this.flRight = flRight;
    this.ivDown = ivDown;
    this.ivIcon = ivIcon;
    this.layoutBg = layoutBg;
    this.rvContent = rvContent;
    this.tvName = tvName;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemPlantEquipmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemPlantEquipmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false in the inflater call and done explicitly below; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.plant_item_plant_equipment_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemPlantEquipmentAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from cl_data to view_line and stop at the first null, leaving id on that view;
    // with tv_tips and view_line both missing, the exception names tv_tips.
    missingId: {
      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.fl_right;
      ConstraintLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // A cast of the root; if the root is not a ConstraintLayout this throws ClassCastException
      // and no id is reported.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutBg.
      return new PlantItemPlantEquipmentAlarmBinding((ConstraintLayout) rootView, clData, flRight,
          ivDown, ivIcon, layoutBg, rvContent, tvName, tvTips, viewLine);
    }
    // Resolves the failing id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
