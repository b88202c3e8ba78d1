/*
 * Builds the add device confirmation dialog's view tree, rooted at a ConstraintLayout, and keeps
 * final typed references to an edit field, a LinearLayout, six text views and two lines. inflate
 * creates the tree and passes the root to bind. bind finds the ten children in field order and
 * either returns a filled instance or throws, naming the first one it could not find. The
 * references are set once and the class holds no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantDialogAddDeviceConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  /**
   * layoutPlant is looked up as a LinearLayout child, unlike the root, which is a
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout layoutPlant;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvPlantName;

  @NonNull
  public final AppCompatTextView tvSystemPowerTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Both lines are plain View, so any view class with these IDs passes the lookup.
   */
  @NonNull
  public final View vDividerLine;

  @NonNull
  public final View vMiddleLine;

  private PlantDialogAddDeviceConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull LinearLayout layoutPlant,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvPlantName, @NonNull AppCompatTextView tvSystemPowerTip,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUnit,
      @NonNull View vDividerLine, @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.layoutPlant = layoutPlant;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPlantName = tvPlantName;
    this.tvSystemPowerTip = tvSystemPowerTip;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.vDividerLine = vDividerLine;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor, typed as ConstraintLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static PlantDialogAddDeviceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantDialogAddDeviceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root. The parent, which must be non-null
    // when attachToParent is true, gets the root added below.
    View root = inflater.inflate(R.layout.plant_dialog_add_device_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantDialogAddDeviceConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its ID.
    int id;
    // id is set before each lookup so a break carries out the failing ID. With et_content found
    // but layout_plant missing, the break fires with id equal to R.id.layout_plant and the eight
    // later lookups never run.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layout_plant;
      LinearLayout layoutPlant = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlant == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      AppCompatTextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      id = R.id.tv_system_power_tip;
      AppCompatTextView tvSystemPowerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemPowerTip == null) {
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

      id = R.id.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = R.id.v_middle_line;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new PlantDialogAddDeviceConfirmBinding((ConstraintLayout) rootView, etContent,
          layoutPlant, tvCancel, tvConfirm, tvPlantName, tvSystemPowerTip, tvTitle, tvUnit,
          vDividerLine, vMiddleLine);
    }
    // Only reached by a break; getResourceName turns the ID into its package:type/entry name, and
    // the exception means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
