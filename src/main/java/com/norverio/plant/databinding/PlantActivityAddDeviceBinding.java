/*
 * Binds the add-device screen's views by id: the title bar and three text options for inverter,
 * charging pile and mobile storage. bind looks up each required view in turn and throws with the
 * missing view's resource name if any lookup fails.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_add_device.
 */
public final class PlantActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvInverter;

  @NonNull
  public final AppCompatTextView tvChargingPile;

  @NonNull
  public final AppCompatTextView tvMobileStorage;

  private PlantActivityAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvInverter, @NonNull AppCompatTextView tvChargingPile, @NonNull AppCompatTextView tvMobileStorage) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvInverter = tvInverter;
    this.tvChargingPile = tvChargingPile;
    this.tvMobileStorage = tvMobileStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflater returns the layout's own root, which is then
    // added by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.plant_activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view for
    // the exception below.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // layout_title is an included layout: the found view is its root, which its own binding
      // class binds.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_inverter;
      AppCompatTextView tvInverter = ViewBindings.findChildViewById(rootView, id);
      if (tvInverter == null) {
        break missingId;
      }

      id = R.id.tv_charging_pile;
      AppCompatTextView tvChargingPile = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingPile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_storage;
      AppCompatTextView tvMobileStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileStorage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new PlantActivityAddDeviceBinding((LinearLayout) rootView, binding_layoutTitle, tvInverter, tvChargingPile, tvMobileStorage);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
