/*
 * Gives typed access to the ten child views of the common_dialog_input_parameter layout plus its
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or hand an already inflated root straight to bind. bind resolves
 * every required child by id in a fixed order and builds an instance only when all are found;
 * otherwise it throws, naming the first id it could not find. All references are final and set
 * once in the private constructor, so an instance stays tied to the views under a single root.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;
import com.norverio.connection.widget.MyLimitEditText;

public final class CommonDialogInputParameterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), while the child views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPowerInput;

  /**
   * Declared as MyLimitEditText, so the view found for et_power must be of that class, or the
   * assignment in bind throws ClassCastException.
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

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final View vMiddleLine;

  private CommonDialogInputParameterBinding(@NonNull ConstraintLayout rootView,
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
  public static CommonDialogInputParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout attributes on the root element are not turned into layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogInputParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, because inflating with attach returns
    // parent instead of the layout root; parent here only supplies layout parameters, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.common_dialog_input_parameter, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogInputParameterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If only tv_tips is absent, the first five lookups succeed, id is R.id.tv_tips when the break
    // runs, and the exception names tv_tips; if several are absent, only the earliest in this
    // order is reported.
    missingId: {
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

      // Reached only after all ten lookups succeed; the root must itself be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new CommonDialogInputParameterBinding((ConstraintLayout) rootView, clPowerInput,
          etPower, tvCancel, tvConfirm, tvRange, tvTips, tvTitle, tvUnit, vDividerLine,
          vMiddleLine);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into a
    // package:type/entry name and throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
