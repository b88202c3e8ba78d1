/*
 * Binds the views of the plant_activity_edit_inverter layout into eight typed fields. An inflate
 * method inflates the layout and hands its root to bind. bind then finds each required view below
 * the root, or throws NullPointerException for the first one missing. layout_title is an included
 * layout, so bind wraps the view found there in CommonTitleBarBinding and stores that binding
 * instead of the raw view.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

public final class PlantActivityEditInverterBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout because bind casts it to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etComponentPower;

  @NonNull
  public final AppCompatEditText etDeviceAlias;

  @NonNull
  public final AppCompatImageView ivComponentPower;

  /**
   * Holds the binding object that bind built from the view found under layout_title, not that view
   * itself.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvComponentPowerTip;

  @NonNull
  public final AppCompatTextView tvDeviceAliasTip;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTip2;

  private PlantActivityEditInverterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etComponentPower, @NonNull AppCompatEditText etDeviceAlias,
      @NonNull AppCompatImageView ivComponentPower, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatTextView tvComponentPowerTip, @NonNull AppCompatTextView tvDeviceAliasTip,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvTip2) {
    this.rootView = rootView;
    this.etComponentPower = etComponentPower;
    this.etDeviceAlias = etDeviceAlias;
    this.ivComponentPower = ivComponentPower;
    this.layoutTitle = layoutTitle;
    this.tvComponentPowerTip = tvComponentPowerTip;
    this.tvDeviceAliasTip = tvDeviceAliasTip;
    this.tvSave = tvSave;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityEditInverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params, because the inflater is told not to attach; the root is
   * added with addView when requested. A null parent with attachToParent true throws
   * NullPointerException there.
   */
  @NonNull
  public static PlantActivityEditInverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plant_activity_edit_inverter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first absent one. For example, if tv_save and
   * tv_tip_2 are both absent, the exception names tv_save, because it is checked first.
   */
  @NonNull
  public static PlantActivityEditInverterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_component_power;
      AppCompatEditText etComponentPower = ViewBindings.findChildViewById(rootView, id);
      if (etComponentPower == null) {
        break missingId;
      }

      id = R.id.et_device_alias;
      AppCompatEditText etDeviceAlias = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceAlias == null) {
        break missingId;
      }

      id = R.id.iv_component_power;
      AppCompatImageView ivComponentPower = ViewBindings.findChildViewById(rootView, id);
      if (ivComponentPower == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is made right after its view is known to be non-null, and before
      // tv_component_power_tip is looked up.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_component_power_tip;
      AppCompatTextView tvComponentPowerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentPowerTip == null) {
        break missingId;
      }

      id = R.id.tv_device_alias_tip;
      AppCompatTextView tvDeviceAliasTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAliasTip == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      AppCompatTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout whose top element is another class throws
      // ClassCastException here.
      return new PlantActivityEditInverterBinding((LinearLayout) rootView, etComponentPower,
          etDeviceAlias, ivComponentPower, binding_layoutTitle, tvComponentPowerTip,
          tvDeviceAliasTip, tvSave, tvTip2);
    }
    // Only reachable through a break, and id still holds the failed lookup's id because each
    // assignment comes before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
