/*
 * Binds the three text views of the plant_layout_item_meteorological_instrument_detail layout,
 * whose root must be a LinearLayout, into typed fields. inflate builds the view tree and hands it
 * to bind. bind finds tv_name, tv_unit and tv_value in that order and throws a
 * NullPointerException naming the first one that is absent, so any binding it returns has all
 * three set. bind only collects references and sets no text or state on the views.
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

import com.norverio.plant.R;

/**
 * 气象仪表.
 */
public final class PlantLayoutItemMeteorologicalInstrumentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvValue;

  private PlantLayoutItemMeteorologicalInstrumentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvUnit,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutItemMeteorologicalInstrumentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutItemMeteorologicalInstrumentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.plant_layout_item_meteorological_instrument_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutItemMeteorologicalInstrumentDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception below can name the view that was missing.
    int id;
    missingId: {
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout, even when all
      // three children were found.
      return new PlantLayoutItemMeteorologicalInstrumentDetailBinding((LinearLayout) rootView,
          tvName, tvUnit, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
