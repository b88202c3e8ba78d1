/*
 * Inflates or wraps the plant_dialog_charge_cycle_time layout and holds typed references to its
 * root and seven of its child views, so callers reach them through final fields instead of
 * repeated lookups. Both inflate overloads end in bind. bind looks each id up under the root and
 * stops at the first one missing; if all are found it hands the seven views to the private
 * constructor. Once an instance exists, every field is non-null and is never reassigned.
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
 * The constructor is private, so instances come only from bind, either called directly or reached
 * through inflate.
 */
public final class PlantDialogChargeCycleTimeBinding implements ViewBinding {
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
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnit;

  private PlantDialogChargeCycleTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPowerInput, @NonNull AppCompatEditText etPower,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvRange,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.clPowerInput = clPowerInput;
    this.etPower = etPower;
    this.tvConfirm = tvConfirm;
    this.tvRange = tvRange;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantDialogChargeCycleTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's own layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantDialogChargeCycleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // is done by addView below, so bind gets the inflated root itself rather than the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.plant_dialog_charge_cycle_time, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantDialogChargeCycleTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cl_power_input;
      // id is set before each lookup, so after a break it holds exactly the view that was not
      // found. Lookups run in this fixed order, so with both cl_power_input and tv_unit absent,
      // only cl_power_input is reported.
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

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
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

      // The cast runs only after all seven lookups pass, and it needs the layout's top-level view
      // to be a ConstraintLayout. Any other root type fails here with a ClassCastException.
      return new PlantDialogChargeCycleTimeBinding((ConstraintLayout) rootView, clPowerInput,
          etPower, tvConfirm, tvRange, tvTips, tvTitle, tvUnit);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
