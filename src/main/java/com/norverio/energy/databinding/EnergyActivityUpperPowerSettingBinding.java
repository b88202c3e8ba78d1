/*
 * Binds the energy_activity_upper_power_setting layout, exposing its LinearLayout root, the
 * included title bar as a nested binding, an AppCompatEditText and three AppCompatTextViews.
 * Inflation goes through bind, which finds the five children in order and calls the private
 * constructor only when all exist. A missing child raises an exception naming its resource. The
 * binding holds references only; reading or checking the edit text's content is left to callers.
 */
package com.norverio.energy.databinding;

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

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyActivityUpperPowerSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatEditText etPower;

  @NonNull
  public final AppCompatTextView tvRange;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Three arguments share the AppCompatTextView type, so their order has to match the call in bind
   * exactly.
   */
  private EnergyActivityUpperPowerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatEditText etPower,
      @NonNull AppCompatTextView tvRange,
      @NonNull AppCompatTextView tvUnit,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.etPower = etPower;
    this.tvRange = tvRange;
    this.tvUnit = tvUnit;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyActivityUpperPowerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityUpperPowerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so the returned View is the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.energy_activity_upper_power_setting, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyActivityUpperPowerSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and the first null breaks out with that ID kept for the error
    // message.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title bar is exposed as a nested binding rather than a raw View.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      // The edit field is resolved with its concrete AppCompatEditText type, so callers get its
      // text-editing methods directly.
      id = R.id.et_power;
      AppCompatEditText etPower = ViewBindings.findChildViewById(rootView, id);
      if (etPower == null) {
        break missingId;
      }

      id = R.id.tv_range;
      AppCompatTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point; the root must be a LinearLayout or the cast
      // throws.
      return new EnergyActivityUpperPowerSettingBinding((LinearLayout) rootView, binding_layoutTitle, etPower, tvRange, tvUnit, tvSave);
    }
    // For example, a layout lacking tv_unit gets past et_power and tv_range and reports a name
    // ending in id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
