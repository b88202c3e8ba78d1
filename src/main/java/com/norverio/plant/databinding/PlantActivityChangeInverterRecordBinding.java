/*
 * Binds the views of the plant_activity_change_inverter_record layout: inflate builds the tree
 * from R.layout.plant_activity_change_inverter_record, then bind finds nine children by ID and
 * passes them with the root to the private constructor. Besides the title bar, held as a nested
 * CommonTitleBarBinding, the fields are a LinearStateLayout and seven text views. Both entry
 * points end in bind, so the same missing-view check applies to each.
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

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_change_inverter_record.
 */
public final class PlantActivityChangeInverterRecordBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by passing the found layout_title view to CommonTitleBarBinding.bind, so this field is a
   * binding, not a view.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final AppCompatTextView tvOriginalDeviceSn;

  @NonNull
  public final AppCompatTextView tvOriginalDeviceType;

  @NonNull
  public final AppCompatTextView tvOriginalDevicePower;

  @NonNull
  public final AppCompatTextView tvChangeDeviceSn;

  @NonNull
  public final AppCompatTextView tvChangeDeviceType;

  @NonNull
  public final AppCompatTextView tvChangeDevicePower;

  @NonNull
  public final AppCompatTextView tvChangeTime;

  /**
   * Called only by bind, once all nine lookups have returned non-null views.
   */
  private PlantActivityChangeInverterRecordBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearStateLayout layoutStatus, @NonNull AppCompatTextView tvOriginalDeviceSn, @NonNull AppCompatTextView tvOriginalDeviceType, @NonNull AppCompatTextView tvOriginalDevicePower, @NonNull AppCompatTextView tvChangeDeviceSn, @NonNull AppCompatTextView tvChangeDeviceType, @NonNull AppCompatTextView tvChangeDevicePower, @NonNull AppCompatTextView tvChangeTime) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.layoutStatus = layoutStatus;
    this.tvOriginalDeviceSn = tvOriginalDeviceSn;
    this.tvOriginalDeviceType = tvOriginalDeviceType;
    this.tvOriginalDevicePower = tvOriginalDevicePower;
    this.tvChangeDeviceSn = tvChangeDeviceSn;
    this.tvChangeDeviceType = tvChangeDeviceType;
    this.tvChangeDevicePower = tvChangeDevicePower;
    this.tvChangeTime = tvChangeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityChangeInverterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityChangeInverterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; with a non-null parent the
    // root still gets layout params suited to that parent.
    View root = inflater.inflate(R.layout.plant_activity_change_inverter_record, parent, false);
    // If true, parent must not be null, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityChangeInverterRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out here, skipping the later lookups and the constructor; the first
    // view missing in this order is the one reported.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      // The lookups run in a fixed order, so if both layout_status and tv_change_time were
      // missing, only layout_status would appear in the error.
      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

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

      id = R.id.tv_change_device_sn;
      AppCompatTextView tvChangeDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_change_device_type;
      AppCompatTextView tvChangeDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_change_device_power;
      AppCompatTextView tvChangeDevicePower = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDevicePower == null) {
        break missingId;
      }

      id = R.id.tv_change_time;
      AppCompatTextView tvChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTime == null) {
        break missingId;
      }

      // All nine views were found; rootView must be a LinearLayout or this cast throws
      // ClassCastException.
      return new PlantActivityChangeInverterRecordBinding((LinearLayout) rootView, binding_layoutTitle, layoutStatus, tvOriginalDeviceSn, tvOriginalDeviceType, tvOriginalDevicePower, tvChangeDeviceSn, tvChangeDeviceType, tvChangeDevicePower, tvChangeTime);
    }
    // getResourceName turns the int in id into a readable name such as package:id/tv_change_time
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
