/*
 * Inflates or wraps the plant_dialog_charge_max_power layout and holds its root together with six
 * named child views. Callers use inflate, which inflates and then calls bind, or call bind on a
 * view they inflated themselves. bind finds the six views by id in sequence and gives up at the
 * first absence with a NullPointerException carrying that id's name. When all six are found, the
 * private constructor stores them in final fields.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * With a private constructor, bind is the only path to an instance.
 */
public final class PlantDialogChargeMaxPowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPowerInput;

  @NonNull
  public final AppCompatEditText etPower;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvRange;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnit;

  private PlantDialogChargeMaxPowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPowerInput, @NonNull AppCompatEditText etPower,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvRange,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.clPowerInput = clPowerInput;
    this.etPower = etPower;
    this.tvConfirm = tvConfirm;
    this.tvRange = tvRange;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantDialogChargeMaxPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root whose root layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantDialogChargeMaxPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent.
    // bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.plant_dialog_charge_max_power, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the caller must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantDialogChargeMaxPowerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cl_power_input;
      // Each id is stored before its search, so on a break it names the first missing view in the
      // order cl_power_input, et_power, tv_confirm, tv_range, tv_title, tv_unit.
      ConstraintLayout clPowerInput = ViewBindings.findChildViewById(rootView, id);
      if (clPowerInput == null) {
        break missingId;
      }

      id = R.id.et_power;
      AppCompatEditText etPower = ViewBindings.findChildViewById(rootView, id);
      if (etPower == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_range;
      AppCompatTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all six views exist. The root must be a ConstraintLayout, since any
      // other class makes this cast throw ClassCastException.
      return new PlantDialogChargeMaxPowerBinding((ConstraintLayout) rootView, clPowerInput,
          etPower, tvConfirm, tvRange, tvTitle, tvUnit);
    }
    // Reached only through a break. The resource name of the last id set becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
