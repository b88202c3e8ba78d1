/*
 * Binds a power-setting panel whose LinearLayout root holds one EditText, three LinearLayout rows,
 * a RelativeLayout mode row and five AppCompatTextView labels. Either inflate overload feeds the
 * new tree to bind. bind searches the ten children in a fixed order and builds the binding only if
 * all are found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_ble_ac_power_set_lib.
 */
public final class ViewBleAcPowerSetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etMode2Value is the panel's only input field; everything else bound here is a container or a
   * label.
   */
  @NonNull
  public final EditText etMode2Value;

  /**
   * llMode1Value and llMode2Value are separate rows, and bind requires both to exist in the layout
   * at the same time.
   */
  @NonNull
  public final LinearLayout llMode1Value;

  @NonNull
  public final LinearLayout llMode2Value;

  @NonNull
  public final LinearLayout llPowerParam2;

  /**
   * rlReactivePowerCompensationMode is the only RelativeLayout, so its XML tag must produce a
   * RelativeLayout or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RelativeLayout rlReactivePowerCompensationMode;

  @NonNull
  public final AppCompatTextView tvFactorRange;

  @NonNull
  public final AppCompatTextView tvMode2Range;

  @NonNull
  public final AppCompatTextView tvReactivePowerCompensationMode;

  @NonNull
  public final AppCompatTextView tvReactivePowerCompensationValue;

  @NonNull
  public final AppCompatTextView tvValueUnit;

  /**
   * bind is the only caller and passes the views in parameter order, so any new view needs
   * matching changes in the field list, this constructor and bind.
   */
  private ViewBleAcPowerSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMode2Value, @NonNull LinearLayout llMode1Value,
      @NonNull LinearLayout llMode2Value, @NonNull LinearLayout llPowerParam2,
      @NonNull RelativeLayout rlReactivePowerCompensationMode,
      @NonNull AppCompatTextView tvFactorRange, @NonNull AppCompatTextView tvMode2Range,
      @NonNull AppCompatTextView tvReactivePowerCompensationMode,
      @NonNull AppCompatTextView tvReactivePowerCompensationValue,
      @NonNull AppCompatTextView tvValueUnit) {
    this.rootView = rootView;
    this.etMode2Value = etMode2Value;
    this.llMode1Value = llMode1Value;
    this.llMode2Value = llMode2Value;
    this.llPowerParam2 = llPowerParam2;
    this.rlReactivePowerCompensationMode = rlReactivePowerCompensationMode;
    this.tvFactorRange = tvFactorRange;
    this.tvMode2Range = tvMode2Range;
    this.tvReactivePowerCompensationMode = tvReactivePowerCompensationMode;
    this.tvReactivePowerCompensationValue = tvReactivePowerCompensationValue;
    this.tvValueUnit = tvValueUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBleAcPowerSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBleAcPowerSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this panel's root; attachToParent true then needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_ble_ac_power_set_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBleAcPowerSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned ahead of every lookup, so breaking out leaves it on the missing view, which
    // the exception after this block reports.
    missingId: {
      id = R.id.et_mode2_value;
      EditText etMode2Value = ViewBindings.findChildViewById(rootView, id);
      if (etMode2Value == null) {
        break missingId;
      }

      id = R.id.ll_mode1_value;
      LinearLayout llMode1Value = ViewBindings.findChildViewById(rootView, id);
      if (llMode1Value == null) {
        break missingId;
      }

      id = R.id.ll_mode2_value;
      LinearLayout llMode2Value = ViewBindings.findChildViewById(rootView, id);
      if (llMode2Value == null) {
        break missingId;
      }

      id = R.id.ll_power_param2;
      LinearLayout llPowerParam2 = ViewBindings.findChildViewById(rootView, id);
      if (llPowerParam2 == null) {
        break missingId;
      }

      id = R.id.rl_reactive_power_compensation_mode;
      // The generic lookup casts to the declared type, so a view of another class under this ID
      // throws ClassCastException here instead of taking the missing-ID path.
      RelativeLayout rlReactivePowerCompensationMode = ViewBindings.findChildViewById(rootView, id);
      if (rlReactivePowerCompensationMode == null) {
        break missingId;
      }

      id = R.id.tv_factor_range;
      AppCompatTextView tvFactorRange = ViewBindings.findChildViewById(rootView, id);
      if (tvFactorRange == null) {
        break missingId;
      }

      id = R.id.tv_mode2_range;
      AppCompatTextView tvMode2Range = ViewBindings.findChildViewById(rootView, id);
      if (tvMode2Range == null) {
        break missingId;
      }

      id = R.id.tv_reactive_power_compensation_mode;
      AppCompatTextView tvReactivePowerCompensationMode = ViewBindings.findChildViewById(rootView, id);
      if (tvReactivePowerCompensationMode == null) {
        break missingId;
      }

      id = R.id.tv_reactive_power_compensation_value;
      AppCompatTextView tvReactivePowerCompensationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReactivePowerCompensationValue == null) {
        break missingId;
      }

      // tvValueUnit is checked last; a view missing earlier in the list is reported first and
      // stops the search before this point.
      id = R.id.tv_value_unit;
      AppCompatTextView tvValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUnit == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a LinearLayout throws ClassCastException
      // after all ten lookups succeed.
      return new ViewBleAcPowerSetLibBinding((LinearLayout) rootView, etMode2Value, llMode1Value,
          llMode2Value, llPowerParam2, rlReactivePowerCompensationMode, tvFactorRange, tvMode2Range,
          tvReactivePowerCompensationMode, tvReactivePowerCompensationValue, tvValueUnit);
    }
    // getResourceName expands the numeric ID to its package:type/entry form, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
