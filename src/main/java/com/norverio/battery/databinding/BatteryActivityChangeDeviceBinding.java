/*
 * Binds the battery_activity_change_device layout: a LinearLayout root with an EditText, an
 * ImageView, an included title bar and four text views, one of them tv_save. Both inflate methods
 * end in bind, which also works on a root inflated elsewhere. bind looks up the seven children in
 * the order written and throws on the first one missing, so a binding it returns has every field
 * set.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.battery.R;
import com.norverio.common.databinding.CommonTitleBarBinding;

public final class BatteryActivityChangeDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBatterySn;

  @NonNull
  public final ImageView ivScan;

  /**
   * Holds the title bar's binding, built from the included view, so its inner views are reached
   * through it.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final TextView tvChangeDeviceType;

  @NonNull
  public final TextView tvOriginalDeviceSn;

  @NonNull
  public final TextView tvOriginalDeviceType;

  @NonNull
  public final TextView tvSave;

  private BatteryActivityChangeDeviceBinding(@NonNull LinearLayout rootView, @NonNull EditText etBatterySn, @NonNull ImageView ivScan, @NonNull CommonTitleBarBinding layoutTitle, @NonNull TextView tvChangeDeviceType, @NonNull TextView tvOriginalDeviceSn, @NonNull TextView tvOriginalDeviceType, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etBatterySn = etBatterySn;
    this.ivScan = ivScan;
    this.layoutTitle = layoutTitle;
    this.tvChangeDeviceType = tvChangeDeviceType;
    this.tvOriginalDeviceSn = tvOriginalDeviceSn;
    this.tvOriginalDeviceType = tvOriginalDeviceType;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryActivityChangeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root stays detached without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryActivityChangeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, leaving parent only to supply layout params.
    // attachToParent true adds the root with addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.battery_activity_change_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryActivityChangeDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that a break out of this block still holds the id that was
    // not found.
    missingId: {
      id = R.id.et_battery_sn;
      EditText etBatterySn = ViewBindings.findChildViewById(rootView, id);
      if (etBatterySn == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_change_device_type;
      TextView tvChangeDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_original_device_sn;
      TextView tvOriginalDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_original_device_type;
      TextView tvOriginalDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new BatteryActivityChangeDeviceBinding((LinearLayout) rootView, etBatterySn, ivScan, binding_layoutTitle, tvChangeDeviceType, tvOriginalDeviceSn, tvOriginalDeviceType, tvSave);
    }
    // Maps the failing id to its resource name, in the form package:id/entry; for example, it ends
    // in id/tv_save if that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
