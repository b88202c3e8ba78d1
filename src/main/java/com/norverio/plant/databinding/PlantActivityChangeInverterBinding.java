/*
 * Binds the views of the plant_activity_change_inverter layout: inflate creates the tree from
 * R.layout.plant_activity_change_inverter and passes its root to bind, which resolves ten required
 * children by ID in a fixed order and hands them to the private constructor. The resulting object
 * holds the root LinearLayout, the title bar as a nested CommonTitleBarBinding, text views, two
 * AppCompatEditText fields and a scan image. A missing child stops binding with a
 * NullPointerException that names it.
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

/**
 * Holds the views of plant_activity_change_inverter.
 */
public final class PlantActivityChangeInverterBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view given to bind after casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included layout_title view; CommonTitleBarBinding.bind runs on it straight after it
   * is found, before any later lookup.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvOriginalDeviceSn;

  @NonNull
  public final AppCompatTextView tvOriginalDeviceType;

  @NonNull
  public final AppCompatTextView tvOriginalDevicePower;

  @NonNull
  public final AppCompatTextView tvLastUpdateTime;

  @NonNull
  public final AppCompatEditText etInverterSn;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatTextView tvChangeDeviceType;

  @NonNull
  public final AppCompatEditText etComponentPower;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only once all ten
   * views are found.
   */
  private PlantActivityChangeInverterBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvOriginalDeviceSn, @NonNull AppCompatTextView tvOriginalDeviceType, @NonNull AppCompatTextView tvOriginalDevicePower, @NonNull AppCompatTextView tvLastUpdateTime, @NonNull AppCompatEditText etInverterSn, @NonNull AppCompatImageView ivScan, @NonNull AppCompatTextView tvChangeDeviceType, @NonNull AppCompatEditText etComponentPower, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvOriginalDeviceSn = tvOriginalDeviceSn;
    this.tvOriginalDeviceType = tvOriginalDeviceType;
    this.tvOriginalDevicePower = tvOriginalDevicePower;
    this.tvLastUpdateTime = tvLastUpdateTime;
    this.etInverterSn = etInverterSn;
    this.ivScan = ivScan;
    this.tvChangeDeviceType = tvChangeDeviceType;
    this.etComponentPower = etComponentPower;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on each call; the override narrows ViewBinding's View return type to
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static PlantActivityChangeInverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the root's own layout params from
    // the XML are then not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityChangeInverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself; attaching, if asked,
    // is done by the addView below.
    View root = inflater.inflate(R.layout.plant_activity_change_inverter, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityChangeInverterBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it names the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_original_device_sn;
      AppCompatTextView tvOriginalDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_original_device_type;
      AppCompatTextView tvOriginalDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_original_device_power;
      AppCompatTextView tvOriginalDevicePower = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalDevicePower == null) {
        break missingId;
      }

      id = R.id.tv_last_update_time;
      AppCompatTextView tvLastUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateTime == null) {
        break missingId;
      }

      id = R.id.et_inverter_sn;
      AppCompatEditText etInverterSn = ViewBindings.findChildViewById(rootView, id);
      if (etInverterSn == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_change_device_type;
      AppCompatTextView tvChangeDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDeviceType == null) {
        break missingId;
      }

      id = R.id.et_component_power;
      AppCompatEditText etComponentPower = ViewBindings.findChildViewById(rootView, id);
      if (etComponentPower == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Only reached when every lookup found its view; the cast assumes the layout's root is a
      // LinearLayout.
      return new PlantActivityChangeInverterBinding((LinearLayout) rootView, binding_layoutTitle, tvOriginalDeviceSn, tvOriginalDeviceType, tvOriginalDevicePower, tvLastUpdateTime, etInverterSn, ivScan, tvChangeDeviceType, etComponentPower, tvSave);
    }
    // For example, if et_inverter_sn is absent, the lookups before it pass, id is
    // R.id.et_inverter_sn, and getResourceName yields a name of the form package:id/et_inverter_sn
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
