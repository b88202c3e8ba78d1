/*
 * Binds energy_layout_preference_bat_heat, whose root is a ConstraintLayout rather than a
 * LinearLayout. It exposes a constraint Group, an enable icon and three text views. inflate builds
 * the tree and passes it to bind, which resolves the five children in order and throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyLayoutPreferenceBatHeatBinding implements ViewBinding {
  /**
   * Because the root is a ConstraintLayout, getRoot returns a ConstraintLayout and bind casts to
   * it; a layout with a different root type would fail that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility changes the visibility
   * of the views it references, so toggling groupHeat can hide or show several views at once.
   */
  @NonNull
  public final Group groupHeat;

  @NonNull
  public final AppCompatImageView ivEnable;

  @NonNull
  public final AppCompatTextView tvBatteryHeatDes;

  @NonNull
  public final AppCompatTextView tvBatteryHeatMode;

  @NonNull
  public final AppCompatTextView tvTitle;

  private EnergyLayoutPreferenceBatHeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupHeat,
      @NonNull AppCompatImageView ivEnable,
      @NonNull AppCompatTextView tvBatteryHeatDes,
      @NonNull AppCompatTextView tvBatteryHeatMode,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.groupHeat = groupHeat;
    this.ivEnable = ivEnable;
    this.tvBatteryHeatDes = tvBatteryHeatDes;
    this.tvBatteryHeatMode = tvBatteryHeatMode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyLayoutPreferenceBatHeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyLayoutPreferenceBatHeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned View equal to the ConstraintLayout root, with the parent
    // only lending layout params. Any attaching is done by addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.energy_layout_preference_bat_heat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyLayoutPreferenceBatHeatBinding bind(@NonNull View rootView) {
    int id;
    // The break target is this block: a null from any lookup leaves id at that view's id and falls
    // through to the throw.
    missingId: {
      id = R.id.group_heat;
      Group groupHeat = ViewBindings.findChildViewById(rootView, id);
      if (groupHeat == null) {
        break missingId;
      }

      id = R.id.iv_enable;
      AppCompatImageView ivEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivEnable == null) {
        break missingId;
      }

      id = R.id.tv_battery_heat_des;
      AppCompatTextView tvBatteryHeatDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryHeatDes == null) {
        break missingId;
      }

      id = R.id.tv_battery_heat_mode;
      AppCompatTextView tvBatteryHeatMode = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryHeatMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EnergyLayoutPreferenceBatHeatBinding((ConstraintLayout) rootView, groupHeat, ivEnable, tvBatteryHeatDes, tvBatteryHeatMode, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
