/*
 * Binds the battery_activity_change_battery_record layout: a LinearLayout root with a status
 * container, an included title bar and five text views. Both inflate methods pass their new root
 * to bind, and bind can also take a root inflated elsewhere. bind checks each required child in
 * turn and throws on the first one not found, so the constructor only ever receives views that
 * exist.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.battery.R;
import com.norverio.common.databinding.CommonTitleBarBinding;

public final class BatteryActivityChangeBatteryRecordBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Binding of the included title bar, not the bar's view itself.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final TextView tvChangeDeviceSn;

  @NonNull
  public final TextView tvChangeDeviceType;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvOriginalDeviceSn;

  @NonNull
  public final TextView tvOriginalDeviceType;

  private BatteryActivityChangeBatteryRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle, @NonNull TextView tvChangeDeviceSn, @NonNull TextView tvChangeDeviceType, @NonNull TextView tvChangeTime, @NonNull TextView tvOriginalDeviceSn, @NonNull TextView tvOriginalDeviceType) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.tvChangeDeviceSn = tvChangeDeviceSn;
    this.tvChangeDeviceType = tvChangeDeviceType;
    this.tvChangeTime = tvChangeTime;
    this.tvOriginalDeviceSn = tvOriginalDeviceSn;
    this.tvOriginalDeviceType = tvOriginalDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryActivityChangeBatteryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryActivityChangeBatteryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so parent serves only for layout params. When attachToParent
    // is true the root is added by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.battery_activity_change_battery_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryActivityChangeBatteryRecordBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup assigns id first, so a break leaves id on the missing child and
    // the code after the block reports that one.
    missingId: {
      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Found as a plain View, then wrapped by CommonTitleBarBinding.bind into the title bar's own
      // binding.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_change_device_sn;
      TextView tvChangeDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_change_device_type;
      TextView tvChangeDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_change_time;
      TextView tvChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTime == null) {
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

      return new BatteryActivityChangeBatteryRecordBinding((LinearLayout) rootView, layoutStatus, binding_layoutTitle, tvChangeDeviceSn, tvChangeDeviceType, tvChangeTime, tvOriginalDeviceSn, tvOriginalDeviceType);
    }
    // Resolves the id into its resource name, such as package:id/tv_change_time when that view is
    // absent, to put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
