/*
 * Gives typed access to the views of the battery_dialog_modify_capacity layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind, which also accepts a
 * root inflated elsewhere. bind resolves each required child and hands them to the private
 * constructor. A missing child stops construction with an exception naming its id.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.battery.R;
import com.norverio.connection.widget.MyLimitEditText;

public final class BatteryDialogModifyCapacityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPowerInput;

  /**
   * Typed as MyLimitEditText. bind assigns the found view to this type, so a layout with a
   * different class under et_power throws ClassCastException.
   */
  @NonNull
  public final MyLimitEditText etPower;

  @NonNull
  public final AppCompatTextView tvCancel;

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

  /**
   * Typed only as View because bind looks these ids up with the base type. Callers must cast to
   * use anything beyond View methods.
   */
  @NonNull
  public final View vDividerLine;

  @NonNull
  public final View vMiddleLine;

  private BatteryDialogModifyCapacityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPowerInput, @NonNull MyLimitEditText etPower,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvRange, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUnit,
      @NonNull View vDividerLine, @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.clPowerInput = clPowerInput;
    this.etPower = etPower;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvRange = tvRange;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.vDividerLine = vDividerLine;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryDialogModifyCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view afterwards, so root is the dialog's own layout root and
   * not the parent that an attaching inflate would return. attachToParent true needs a non-null
   * parent, or addView throws NullPointerException.
   */
  @NonNull
  public static BatteryDialogModifyCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.battery_dialog_modify_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and reports only the first one missing. rootView must be a
   * ConstraintLayout, because the constructor call casts it.
   */
  @NonNull
  public static BatteryDialogModifyCapacityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the failing id in place for the
      // message below.
      id = R.id.cl_power_input;
      ConstraintLayout clPowerInput = ViewBindings.findChildViewById(rootView, id);
      if (clPowerInput == null) {
        break missingId;
      }

      id = R.id.et_power;
      MyLimitEditText etPower = ViewBindings.findChildViewById(rootView, id);
      if (etPower == null) {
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

      // Reached only when all lookups succeeded, so every field is non-null as annotated.
      return new BatteryDialogModifyCapacityBinding((ConstraintLayout) rootView, clPowerInput,
          etPower, tvCancel, tvConfirm, tvRange, tvTips, tvTitle, tvUnit, vDividerLine, vMiddleLine);
    }
    // For example, if v_middle_line is the only missing view, every earlier lookup succeeds, id
    // stays at R.id.v_middle_line, and the message ends with id/v_middle_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
