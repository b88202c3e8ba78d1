/*
 * Binds the plant_dialog_inverter_screen layout to a LinearLayout-rooted binding with three type
 * text views, two editable fields, and reset and confirm texts. inflate creates the tree, and bind
 * resolves the seven ids in field order, stopping at the first absent one with a
 * NullPointerException that names it. Only a complete set reaches the private constructor, so all
 * fields are non-null for the life of the binding.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_dialog_inverter_screen.
 */
public final class PlantDialogInverterScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTypeGrid;

  @NonNull
  public final AppCompatTextView tvTypeStorage;

  @NonNull
  public final AppCompatTextView tvTypeAcCoupling;

  /**
   * AppCompatEditText fields; bind sets no text, hint or input rules on them, so their content is
   * whatever the layout and later code put there.
   */
  @NonNull
  public final AppCompatEditText etPowerFrom;

  @NonNull
  public final AppCompatEditText etPowerTo;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * Private; bind is the only caller and runs it only after all seven lookups returned views.
   */
  private PlantDialogInverterScreenBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTypeGrid, @NonNull AppCompatTextView tvTypeStorage, @NonNull AppCompatTextView tvTypeAcCoupling, @NonNull AppCompatEditText etPowerFrom, @NonNull AppCompatEditText etPowerTo, @NonNull AppCompatTextView tvReset, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.tvTypeGrid = tvTypeGrid;
    this.tvTypeStorage = tvTypeStorage;
    this.tvTypeAcCoupling = tvTypeAcCoupling;
    this.etPowerFrom = etPowerFrom;
    this.etPowerTo = etPowerTo;
    this.tvReset = tvReset;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantDialogInverterScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantDialogInverterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; attaching happens through the addView below, which throws
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.plant_dialog_inverter_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantDialogInverterScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the failed lookup; for example, with et_power_to missing, the three
    // type views and et_power_from are found first and the message names et_power_to.
    missingId: {
      id = R.id.tv_type_grid;
      AppCompatTextView tvTypeGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeGrid == null) {
        break missingId;
      }

      id = R.id.tv_type_storage;
      AppCompatTextView tvTypeStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStorage == null) {
        break missingId;
      }

      id = R.id.tv_type_ac_coupling;
      AppCompatTextView tvTypeAcCoupling = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAcCoupling == null) {
        break missingId;
      }

      id = R.id.et_power_from;
      AppCompatEditText etPowerFrom = ViewBindings.findChildViewById(rootView, id);
      if (etPowerFrom == null) {
        break missingId;
      }

      id = R.id.et_power_to;
      AppCompatEditText etPowerTo = ViewBindings.findChildViewById(rootView, id);
      if (etPowerTo == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root
      // class.
      return new PlantDialogInverterScreenBinding((LinearLayout) rootView, tvTypeGrid, tvTypeStorage, tvTypeAcCoupling, etPowerFrom, etPowerTo, tvReset, tvConfirm);
    }
    // Converts the int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
