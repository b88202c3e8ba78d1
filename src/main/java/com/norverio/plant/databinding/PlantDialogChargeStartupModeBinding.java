/*
 * Exposes the five required child views of plant_dialog_charge_startup_mode through final fields
 * of a LinearLayout-rooted binding. inflate produces the tree and bind resolves each id in turn,
 * throwing a NullPointerException that names the first id it cannot find; only a full set reaches
 * the private constructor.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_dialog_charge_startup_mode.
 */
public final class PlantDialogChargeStartupModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llPlugAndCharge and ivSelected1, like llEmsModule and ivSelected2, come from separate lookups;
   * the binding stores no link between the two members of either pair.
   */
  @NonNull
  public final LinearLayout llPlugAndCharge;

  @NonNull
  public final AppCompatImageView ivSelected1;

  @NonNull
  public final LinearLayout llEmsModule;

  @NonNull
  public final AppCompatImageView ivSelected2;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private PlantDialogChargeStartupModeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPlugAndCharge, @NonNull AppCompatImageView ivSelected1, @NonNull LinearLayout llEmsModule, @NonNull AppCompatImageView ivSelected2, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.llPlugAndCharge = llPlugAndCharge;
    this.ivSelected1 = ivSelected1;
    this.llEmsModule = llEmsModule;
    this.ivSelected2 = ivSelected2;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantDialogChargeStartupModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; adding getRoot to a window or container
    // is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantDialogChargeStartupModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params; the flag is applied by the addView call below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.plant_dialog_charge_startup_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantDialogChargeStartupModeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break exits this block it still holds the id
    // that failed.
    missingId: {
      id = R.id.ll_plug_and_charge;
      LinearLayout llPlugAndCharge = ViewBindings.findChildViewById(rootView, id);
      if (llPlugAndCharge == null) {
        break missingId;
      }

      id = R.id.iv_selected1;
      AppCompatImageView ivSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected1 == null) {
        break missingId;
      }

      id = R.id.ll_ems_module;
      LinearLayout llEmsModule = ViewBindings.findChildViewById(rootView, id);
      if (llEmsModule == null) {
        break missingId;
      }

      id = R.id.iv_selected2;
      AppCompatImageView ivSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a layout whose root has another class fails with
      // ClassCastException.
      return new PlantDialogChargeStartupModeBinding((LinearLayout) rootView, llPlugAndCharge, ivSelected1, llEmsModule, ivSelected2, tvConfirm);
    }
    // Builds the message from the resource name of the failed id rather than its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
