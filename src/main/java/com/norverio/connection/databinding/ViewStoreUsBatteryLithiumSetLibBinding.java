/*
 * Gives typed access to the views of the view_store_us_battery_lithium_set_lib layout, whose root
 * is a LinearLayout. Both inflate methods produce the root and hand it to bind, which also accepts
 * a root inflated elsewhere. bind looks up each child by id in field order, throws for the first
 * one missing, and otherwise passes all of them to the private constructor. The instance exposes
 * six MyLimitEditText inputs and a mix of TextView and AppCompatTextView fields, and getRoot
 * returns the root.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

/**
 * View binding for view_store_us_battery_lithium_set_lib.
 */
public final class ViewStoreUsBatteryLithiumSetLibBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to LinearLayout. It is not looked up by id, and getRoot is its
   * only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * etBatchgCapacityH and etBatchgCapacityL are separate inputs, each found through its own id.
   * bind checks only that each exists, not how their values relate.
   */
  @NonNull
  public final MyLimitEditText etBatchgCapacityH;

  @NonNull
  public final MyLimitEditText etBatchgCapacityL;

  @NonNull
  public final MyLimitEditText etChargingCurrentLimitUs;

  @NonNull
  public final MyLimitEditText etDischargeCurrentLimitUs;

  @NonNull
  public final MyLimitEditText etForcedAverageChargingPower;

  /**
   * No tv or tvRange field shares this name's suffix. tvBatchgCapacityGrid and tvRangeDischarge
   * are likewise without an et field of the same suffix.
   */
  @NonNull
  public final MyLimitEditText etLowerLimitOfBatteryGridConnectedDischarge;

  /**
   * TextView-typed fields accept a plain TextView or any subclass, AppCompatTextView included. The
   * AppCompatTextView fields require that class or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView tvBatchgCapacityGrid;

  @NonNull
  public final TextView tvBatchgCapacityH;

  @NonNull
  public final TextView tvBatchgCapacityL;

  @NonNull
  public final AppCompatTextView tvChargingCurrentLimitUs;

  @NonNull
  public final AppCompatTextView tvDischargeCurrentLimitUs;

  @NonNull
  public final AppCompatTextView tvForcedAverageChargingPower;

  @NonNull
  public final TextView tvRangeBatchgCapacityH;

  @NonNull
  public final TextView tvRangeBatchgCapacityL;

  @NonNull
  public final AppCompatTextView tvRangeChargingCurrentLimitUs;

  @NonNull
  public final TextView tvRangeDischarge;

  @NonNull
  public final AppCompatTextView tvRangeDischargeCurrentLimitUs;

  @NonNull
  public final AppCompatTextView tvRangeForcedAverageChargingPower;

  /**
   * Private and called only from bind, with references that have already passed their null checks.
   * It stores them without further checks.
   */
  private ViewStoreUsBatteryLithiumSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etBatchgCapacityH, @NonNull MyLimitEditText etBatchgCapacityL,
      @NonNull MyLimitEditText etChargingCurrentLimitUs,
      @NonNull MyLimitEditText etDischargeCurrentLimitUs,
      @NonNull MyLimitEditText etForcedAverageChargingPower,
      @NonNull MyLimitEditText etLowerLimitOfBatteryGridConnectedDischarge,
      @NonNull TextView tvBatchgCapacityGrid, @NonNull TextView tvBatchgCapacityH,
      @NonNull TextView tvBatchgCapacityL, @NonNull AppCompatTextView tvChargingCurrentLimitUs,
      @NonNull AppCompatTextView tvDischargeCurrentLimitUs,
      @NonNull AppCompatTextView tvForcedAverageChargingPower,
      @NonNull TextView tvRangeBatchgCapacityH, @NonNull TextView tvRangeBatchgCapacityL,
      @NonNull AppCompatTextView tvRangeChargingCurrentLimitUs, @NonNull TextView tvRangeDischarge,
      @NonNull AppCompatTextView tvRangeDischargeCurrentLimitUs,
      @NonNull AppCompatTextView tvRangeForcedAverageChargingPower) {
    this.rootView = rootView;
    this.etBatchgCapacityH = etBatchgCapacityH;
    this.etBatchgCapacityL = etBatchgCapacityL;
    this.etChargingCurrentLimitUs = etChargingCurrentLimitUs;
    this.etDischargeCurrentLimitUs = etDischargeCurrentLimitUs;
    this.etForcedAverageChargingPower = etForcedAverageChargingPower;
    this.etLowerLimitOfBatteryGridConnectedDischarge = etLowerLimitOfBatteryGridConnectedDischarge;
    this.tvBatchgCapacityGrid = tvBatchgCapacityGrid;
    this.tvBatchgCapacityH = tvBatchgCapacityH;
    this.tvBatchgCapacityL = tvBatchgCapacityL;
    this.tvChargingCurrentLimitUs = tvChargingCurrentLimitUs;
    this.tvDischargeCurrentLimitUs = tvDischargeCurrentLimitUs;
    this.tvForcedAverageChargingPower = tvForcedAverageChargingPower;
    this.tvRangeBatchgCapacityH = tvRangeBatchgCapacityH;
    this.tvRangeBatchgCapacityL = tvRangeBatchgCapacityL;
    this.tvRangeChargingCurrentLimitUs = tvRangeChargingCurrentLimitUs;
    this.tvRangeDischarge = tvRangeDischarge;
    this.tvRangeDischargeCurrentLimitUs = tvRangeDischargeCurrentLimitUs;
    this.tvRangeForcedAverageChargingPower = tvRangeForcedAverageChargingPower;
  }

  /**
   * Returns LinearLayout rather than View, so callers can use linear-layout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ViewStoreUsBatteryLithiumSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root. The parent only
   * shapes the root's layout params.
   */
  @NonNull
  public static ViewStoreUsBatteryLithiumSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_store_us_battery_lithium_set_lib, parent, false);
    // Attaching happens by hand. attachToParent true with a null parent throws
    // NullPointerException at addView before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups below run in field order, and that order decides which id the error names when
   * several views are missing.
   */
  @NonNull
  public static ViewStoreUsBatteryLithiumSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view just searched. For
      // example, a layout without both et_batchg_capacity_l and tv_range_discharge reports only
      // et_batchg_capacity_l, the earlier of the two.
      id = R.id.et_batchg_capacity_h;
      MyLimitEditText etBatchgCapacityH = ViewBindings.findChildViewById(rootView, id);
      if (etBatchgCapacityH == null) {
        break missingId;
      }

      id = R.id.et_batchg_capacity_l;
      MyLimitEditText etBatchgCapacityL = ViewBindings.findChildViewById(rootView, id);
      if (etBatchgCapacityL == null) {
        break missingId;
      }

      id = R.id.et_charging_current_limit_us;
      MyLimitEditText etChargingCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (etChargingCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.et_discharge_current_limit_us;
      MyLimitEditText etDischargeCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (etDischargeCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.et_forced_average_charging_power;
      MyLimitEditText etForcedAverageChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (etForcedAverageChargingPower == null) {
        break missingId;
      }

      id = R.id.et_lower_limit_of_battery_grid_connected_discharge;
      MyLimitEditText etLowerLimitOfBatteryGridConnectedDischarge = ViewBindings.findChildViewById(rootView, id);
      if (etLowerLimitOfBatteryGridConnectedDischarge == null) {
        break missingId;
      }

      // The first lookup typed as plain TextView. Any TextView subclass with this id passes the
      // assignment cast.
      id = R.id.tv_batchg_capacity_grid;
      TextView tvBatchgCapacityGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchgCapacityGrid == null) {
        break missingId;
      }

      id = R.id.tv_batchg_capacity_h;
      TextView tvBatchgCapacityH = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchgCapacityH == null) {
        break missingId;
      }

      id = R.id.tv_batchg_capacity_l;
      TextView tvBatchgCapacityL = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchgCapacityL == null) {
        break missingId;
      }

      id = R.id.tv_charging_current_limit_us;
      AppCompatTextView tvChargingCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.tv_discharge_current_limit_us;
      AppCompatTextView tvDischargeCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargeCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.tv_forced_average_charging_power;
      AppCompatTextView tvForcedAverageChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvForcedAverageChargingPower == null) {
        break missingId;
      }

      id = R.id.tv_range_batchg_capacity_h;
      TextView tvRangeBatchgCapacityH = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeBatchgCapacityH == null) {
        break missingId;
      }

      id = R.id.tv_range_batchg_capacity_l;
      TextView tvRangeBatchgCapacityL = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeBatchgCapacityL == null) {
        break missingId;
      }

      id = R.id.tv_range_charging_current_limit_us;
      AppCompatTextView tvRangeChargingCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeChargingCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.tv_range_discharge;
      TextView tvRangeDischarge = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeDischarge == null) {
        break missingId;
      }

      id = R.id.tv_range_discharge_current_limit_us;
      AppCompatTextView tvRangeDischargeCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeDischargeCurrentLimitUs == null) {
        break missingId;
      }

      // Last check; success here leads straight to the return.
      id = R.id.tv_range_forced_average_charging_power;
      AppCompatTextView tvRangeForcedAverageChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeForcedAverageChargingPower == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // surfaces as ClassCastException rather than as the missing-id message.
      return new ViewStoreUsBatteryLithiumSetLibBinding((LinearLayout) rootView, etBatchgCapacityH,
          etBatchgCapacityL, etChargingCurrentLimitUs, etDischargeCurrentLimitUs,
          etForcedAverageChargingPower, etLowerLimitOfBatteryGridConnectedDischarge,
          tvBatchgCapacityGrid, tvBatchgCapacityH, tvBatchgCapacityL, tvChargingCurrentLimitUs,
          tvDischargeCurrentLimitUs, tvForcedAverageChargingPower, tvRangeBatchgCapacityH,
          tvRangeBatchgCapacityL, tvRangeChargingCurrentLimitUs, tvRangeDischarge,
          tvRangeDischargeCurrentLimitUs, tvRangeForcedAverageChargingPower);
    }
    // Reached only through a break. The resource name of the failing id goes into the
    // NullPointerException message, and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
