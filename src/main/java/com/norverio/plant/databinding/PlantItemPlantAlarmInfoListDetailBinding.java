/*
 * Binds plant_item_plant_alarm_info_list_detail, a ConstraintLayout root exposed as layoutBg with
 * one required text view, tv_title. bind casts the root, looks up tv_title, and throws a
 * NullPointerException naming it if it is absent.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemPlantAlarmInfoListDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself under a second name, so it is always present once the cast
   * succeeds.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlantItemPlantAlarmInfoListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemPlantAlarmInfoListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemPlantAlarmInfoListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters but not attached here. The flag below decides
    // attachment and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.plant_item_plant_alarm_info_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemPlantAlarmInfoListDetailBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException here, before tv_title is
    // checked.
    ConstraintLayout layoutBg = (ConstraintLayout) rootView;

    int id = R.id.tv_title;
    AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      // There is only one id to report, so no labelled block is needed to remember which lookup
      // failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PlantItemPlantAlarmInfoListDetailBinding((ConstraintLayout) rootView, layoutBg,
        tvTitle);
  }
}
