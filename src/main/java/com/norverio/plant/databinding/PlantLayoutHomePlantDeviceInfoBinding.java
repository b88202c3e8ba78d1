/*
 * Binds the home-page device-info layout. inflate creates the tree from
 * R.layout.plant_layout_home_plant_device_info, and bind resolves its children into public final
 * fields. Three children, the battery, device and inverter counts, are included sub-layouts. bind
 * finds each as a plain View and wraps it with CommonLayoutItemActionTextBinding.bind, so those
 * fields expose child bindings rather than views. Both inflate methods end in bind, which is the
 * only caller of the private constructor.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonLayoutItemActionTextBinding;
import com.norverio.plant.R;

/**
 * 设备 ，更新时间
 */
public final class PlantLayoutHomePlantDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGo;

  /**
   * Child binding for the battery-count row, built by binding the view found under
   * layout_battery_count. The row's own views are reached through this object.
   */
  @NonNull
  public final CommonLayoutItemActionTextBinding layoutBatteryCount;

  @NonNull
  public final CommonLayoutItemActionTextBinding layoutDeviceCount;

  @NonNull
  public final CommonLayoutItemActionTextBinding layoutInverterCount;

  @NonNull
  public final LinearLayout llUpdateTime;

  @NonNull
  public final AppCompatTextView tvDeviceInfo;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  private PlantLayoutHomePlantDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGo,
      @NonNull CommonLayoutItemActionTextBinding layoutBatteryCount,
      @NonNull CommonLayoutItemActionTextBinding layoutDeviceCount,
      @NonNull CommonLayoutItemActionTextBinding layoutInverterCount,
      @NonNull LinearLayout llUpdateTime, @NonNull AppCompatTextView tvDeviceInfo,
      @NonNull AppCompatTextView tvUpdateTime) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.layoutBatteryCount = layoutBatteryCount;
    this.layoutDeviceCount = layoutDeviceCount;
    this.layoutInverterCount = layoutInverterCount;
    this.llUpdateTime = llUpdateTime;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutHomePlantDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutHomePlantDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives LayoutParams only. Attachment follows and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.plant_layout_home_plant_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutHomePlantDeviceInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_go;
      AppCompatImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      // The include is looked up as a plain View and null-checked before binding. So a missing
      // include is reported here by its own id, rather than surfacing from the nested bind.
      id = R.id.layout_battery_count;
      View layoutBatteryCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryCount == null) {
        break missingId;
      }
      // The row is bound right away, before the later lookups run. Any error raised by the nested
      // bind therefore stops this method before ll_update_time and the text views are checked.
      CommonLayoutItemActionTextBinding binding_layoutBatteryCount = CommonLayoutItemActionTextBinding.bind(layoutBatteryCount);

      id = R.id.layout_device_count;
      View layoutDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceCount == null) {
        break missingId;
      }
      CommonLayoutItemActionTextBinding binding_layoutDeviceCount = CommonLayoutItemActionTextBinding.bind(layoutDeviceCount);

      id = R.id.layout_inverter_count;
      View layoutInverterCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInverterCount == null) {
        break missingId;
      }
      CommonLayoutItemActionTextBinding binding_layoutInverterCount = CommonLayoutItemActionTextBinding.bind(layoutInverterCount);

      id = R.id.ll_update_time;
      LinearLayout llUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      AppCompatTextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      AppCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The three nested bindings, not their Views, go into the constructor, and the cast requires
      // a ConstraintLayout root.
      return new PlantLayoutHomePlantDeviceInfoBinding((ConstraintLayout) rootView, ivGo,
          binding_layoutBatteryCount, binding_layoutDeviceCount, binding_layoutInverterCount,
          llUpdateTime, tvDeviceInfo, tvUpdateTime);
    }
    // Reached only through a break, so id is the first missing child in lookup order. For example,
    // if layout_device_count and tv_update_time are both missing, layout_device_count is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
