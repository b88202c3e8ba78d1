/*
 * Inflates or wraps the plant_dialog_charge_demand_power layout and keeps typed references to its
 * root and eleven child views, among them a custom MyLimitEditText, a ConstraintLayout Group and a
 * plain View. Both inflate overloads delegate to bind. bind resolves the eleven ids one after
 * another under the root, and only when every one is present does it call the private constructor.
 * A binding therefore exists only for a layout that holds all eleven views. Its fields stay fixed
 * for its lifetime.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.plant.R;

/**
 * The constructor is private, so bind is the single way an instance is built.
 */
public final class PlantDialogChargeDemandPowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPowerInput;

  /**
   * Bound as the custom MyLimitEditText type, so the view at et_current must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyLimitEditText etCurrent;

  /**
   * Bound like the other fields; which views this Group refers to is set by the layout, not by
   * this class.
   */
  @NonNull
  public final Group groupInput;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvRange;

  @NonNull
  public final AppCompatTextView tvSwitchTitle;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Typed as plain View, so any view class at v_switch is accepted, but only View methods are
   * available without a cast.
   */
  @NonNull
  public final View vSwitch;

  private PlantDialogChargeDemandPowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPowerInput, @NonNull MyLimitEditText etCurrent,
      @NonNull Group groupInput, @NonNull AppCompatImageView ivSwitch,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvRange,
      @NonNull AppCompatTextView tvSwitchTitle, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUnit,
      @NonNull View vSwitch) {
    this.rootView = rootView;
    this.clPowerInput = clPowerInput;
    this.etCurrent = etCurrent;
    this.groupInput = groupInput;
    this.ivSwitch = ivSwitch;
    this.tvConfirm = tvConfirm;
    this.tvRange = tvRange;
    this.tvSwitchTitle = tvSwitchTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.vSwitch = vSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantDialogChargeDemandPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and its
    // root layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantDialogChargeDemandPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be resolved. Attaching is left to addView
    // below, so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.plant_dialog_charge_demand_power, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a non-null parent is required.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantDialogChargeDemandPowerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cl_power_input;
      // Each assignment to id comes before its lookup, so a break leaves the id of the first
      // missing view. With both et_current and v_switch absent, the break happens at et_current
      // and only that id is named.
      ConstraintLayout clPowerInput = ViewBindings.findChildViewById(rootView, id);
      if (clPowerInput == null) {
        break missingId;
      }

      id = R.id.et_current;
      MyLimitEditText etCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etCurrent == null) {
        break missingId;
      }

      id = R.id.group_input;
      Group groupInput = ViewBindings.findChildViewById(rootView, id);
      if (groupInput == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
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

      id = R.id.tv_switch_title;
      AppCompatTextView tvSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTitle == null) {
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

      id = R.id.v_switch;
      View vSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vSwitch == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the layout's top-level
      // element to be a ConstraintLayout, otherwise a ClassCastException is thrown.
      return new PlantDialogChargeDemandPowerBinding((ConstraintLayout) rootView, clPowerInput,
          etCurrent, groupInput, ivSwitch, tvConfirm, tvRange, tvSwitchTitle, tvTips, tvTitle,
          tvUnit, vSwitch);
    }
    // Only a break reaches here. The numeric id becomes its full resource name so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
