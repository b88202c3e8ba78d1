/*
 * Holds typed references to the views of the plant_register_item_add_ems_device layout: a
 * ConstraintLayout root with a power input, a remove icon and several text labels. Both inflate
 * overloads build the view tree and then pass it to bind. bind looks up each child by id and
 * builds the binding through the private constructor, and callers may also call bind directly on a
 * view they inflated themselves. Once built, every field is final and non-null, so callers read
 * them directly with no further lookups.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantRegisterItemAddEmsDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDevicePower;

  @NonNull
  public final AppCompatEditText etPower;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final AppCompatTextView tvDevicePowerTip;

  @NonNull
  public final AppCompatTextView tvDeviceSn;

  @NonNull
  public final AppCompatTextView tvDeviceSnTip;

  @NonNull
  public final AppCompatTextView tvRequired;

  @NonNull
  public final AppCompatTextView tvTips;

  private PlantRegisterItemAddEmsDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDevicePower, @NonNull AppCompatEditText etPower,
      @NonNull AppCompatImageView ivRemove, @NonNull AppCompatTextView tvDevicePowerTip,
      @NonNull AppCompatTextView tvDeviceSn, @NonNull AppCompatTextView tvDeviceSnTip,
      @NonNull AppCompatTextView tvRequired, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.clDevicePower = clDevicePower;
    this.etPower = etPower;
    this.ivRemove = ivRemove;
    this.tvDevicePowerTip = tvDevicePowerTip;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceSnTip = tvDeviceSnTip;
    this.tvRequired = tvRequired;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantRegisterItemAddEmsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantRegisterItemAddEmsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because an attaching inflate would
    // return the parent instead of this layout's root. The parent still supplies layout params,
    // and attaching is done separately by addView.
    View root = inflater.inflate(R.layout.plant_register_item_add_ems_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantRegisterItemAddEmsDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried, so
    // the code after the block can name the missing view. Reaching the return means all eight
    // lookups succeeded.
    missingId: {
      id = R.id.cl_device_power;
      ConstraintLayout clDevicePower = ViewBindings.findChildViewById(rootView, id);
      if (clDevicePower == null) {
        break missingId;
      }

      id = R.id.et_power;
      AppCompatEditText etPower = ViewBindings.findChildViewById(rootView, id);
      if (etPower == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_device_power_tip;
      AppCompatTextView tvDevicePowerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePowerTip == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      AppCompatTextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_device_sn_tip;
      AppCompatTextView tvDeviceSnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSnTip == null) {
        break missingId;
      }

      id = R.id.tv_required;
      AppCompatTextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. Any other root type throws
      // ClassCastException here even when every child was found.
      return new PlantRegisterItemAddEmsDeviceBinding((ConstraintLayout) rootView, clDevicePower,
          etPower, ivRemove, tvDevicePowerTip, tvDeviceSn, tvDeviceSnTip, tvRequired, tvTips);
    }
    // getResourceName gives the full package:type/entry form, so a missing et_power is reported as
    // "Missing required view with ID: " followed by the app package and :id/et_power.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
