/*
 * Binds a layout with two image views and two RecyclerViews, one image and one list each under the
 * charge and discharge ids. inflate builds the layout from resources and passes its root to bind,
 * which can also wrap a view made elsewhere. bind finds the four children in a fixed order and
 * throws a NullPointerException naming the first that is absent. It sets up no adapters or layout
 * managers on the RecyclerViews, which is left to the caller.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemWorkModeTimeSharingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addChargeSetting;

  @NonNull
  public final ImageView addDisChargeSetting;

  @NonNull
  public final RecyclerView recyclerViewChargeSettings;

  @NonNull
  public final RecyclerView recyclerViewDischargeSettings;

  private LocalLayoutItemWorkModeTimeSharingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addChargeSetting, @NonNull ImageView addDisChargeSetting,
      @NonNull RecyclerView recyclerViewChargeSettings,
      @NonNull RecyclerView recyclerViewDischargeSettings) {
    this.rootView = rootView;
    this.addChargeSetting = addChargeSetting;
    this.addDisChargeSetting = addDisChargeSetting;
    this.recyclerViewChargeSettings = recyclerViewChargeSettings;
    this.recyclerViewDischargeSettings = recyclerViewDischargeSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemWorkModeTimeSharingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemWorkModeTimeSharingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.local_layout_item_work_mode_time_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemWorkModeTimeSharingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.add_charge_setting;
      ImageView addChargeSetting = ViewBindings.findChildViewById(rootView, id);
      if (addChargeSetting == null) {
        break missingId;
      }

      id = R.id.add_disCharge_setting;
      ImageView addDisChargeSetting = ViewBindings.findChildViewById(rootView, id);
      if (addDisChargeSetting == null) {
        break missingId;
      }

      id = R.id.recyclerView_charge_settings;
      // Cast to RecyclerView on assignment, so another view class under this id throws
      // ClassCastException.
      RecyclerView recyclerViewChargeSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChargeSettings == null) {
        break missingId;
      }

      id = R.id.recyclerView_discharge_settings;
      RecyclerView recyclerViewDischargeSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDischargeSettings == null) {
        break missingId;
      }

      return new LocalLayoutItemWorkModeTimeSharingBinding((LinearLayout) rootView,
          addChargeSetting, addDisChargeSetting, recyclerViewChargeSettings,
          recyclerViewDischargeSettings);
    }
    // If only the discharge RecyclerView is absent, all three earlier lookups pass and the message
    // names recyclerView_discharge_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
