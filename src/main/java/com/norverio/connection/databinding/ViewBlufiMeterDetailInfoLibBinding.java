/*
 * Binds a LinearLayout root, inflated from R.layout.view_blufi_meter_detail_info_lib, to ten typed
 * child views: two LinearLayouts and eight TextViews. The inflate overloads inflate the layout
 * without attaching, optionally add it to a parent, and pass the root to bind. bind resolves every
 * child id in a fixed order and stops at the first miss with a NullPointerException naming that
 * id. A returned instance therefore always holds a non-null reference in every field.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewBlufiMeterDetailInfoLibBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it and bind casts the given view to LinearLayout to
   * fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like layoutToday, this is typed as LinearLayout, so the layout's view for this id must be one
   * for the assignment in bind to work.
   */
  @NonNull
  public final LinearLayout layoutPowerFactor;

  @NonNull
  public final LinearLayout layoutToday;

  @NonNull
  public final TextView tvExportEnergy;

  @NonNull
  public final TextView tvImportEnergy;

  @NonNull
  public final TextView tvMeterHz;

  @NonNull
  public final TextView tvRs485;

  @NonNull
  public final TextView tvTodayExportEnergy;

  @NonNull
  public final TextView tvTodayImportEnergy;

  @NonNull
  public final TextView tvTotalPower;

  @NonNull
  public final TextView tvTotalPowerFactor;

  /**
   * Private, so instances come only from bind, after all ten children have been found.
   */
  private ViewBlufiMeterDetailInfoLibBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPowerFactor, @NonNull LinearLayout layoutToday,
      @NonNull TextView tvExportEnergy, @NonNull TextView tvImportEnergy,
      @NonNull TextView tvMeterHz, @NonNull TextView tvRs485, @NonNull TextView tvTodayExportEnergy,
      @NonNull TextView tvTodayImportEnergy, @NonNull TextView tvTotalPower,
      @NonNull TextView tvTotalPowerFactor) {
    this.rootView = rootView;
    this.layoutPowerFactor = layoutPowerFactor;
    this.layoutToday = layoutToday;
    this.tvExportEnergy = tvExportEnergy;
    this.tvImportEnergy = tvImportEnergy;
    this.tvMeterHz = tvMeterHz;
    this.tvRs485 = tvRs485;
    this.tvTodayExportEnergy = tvTodayExportEnergy;
    this.tvTodayImportEnergy = tvTodayImportEnergy;
    this.tvTotalPower = tvTotalPower;
    this.tvTotalPowerFactor = tvTotalPowerFactor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlufiMeterDetailInfoLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlufiMeterDetailInfoLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind always receives the layout's own
    // root rather than a parent container.
    View root = inflater.inflate(R.layout.view_blufi_meter_detail_info_lib, parent, false);
    // A true flag with a null parent fails at addView, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlufiMeterDetailInfoLibBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from layout_power_factor to tv_total_power_factor, and id is overwritten before
    // each one. If layout_power_factor, layout_today and tv_export_energy are found but
    // tv_import_energy is not, the break leaves id as R.id.tv_import_energy and the later children
    // are never searched.
    missingId: {
      id = R.id.layout_power_factor;
      LinearLayout layoutPowerFactor = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerFactor == null) {
        break missingId;
      }

      id = R.id.layout_today;
      LinearLayout layoutToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutToday == null) {
        break missingId;
      }

      id = R.id.tv_export_energy;
      TextView tvExportEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvExportEnergy == null) {
        break missingId;
      }

      id = R.id.tv_import_energy;
      TextView tvImportEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvImportEnergy == null) {
        break missingId;
      }

      id = R.id.tv_meter_hz;
      TextView tvMeterHz = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterHz == null) {
        break missingId;
      }

      id = R.id.tv_rs_485;
      TextView tvRs485 = ViewBindings.findChildViewById(rootView, id);
      if (tvRs485 == null) {
        break missingId;
      }

      id = R.id.tv_today_export_energy;
      TextView tvTodayExportEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayExportEnergy == null) {
        break missingId;
      }

      id = R.id.tv_today_import_energy;
      TextView tvTodayImportEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayImportEnergy == null) {
        break missingId;
      }

      id = R.id.tv_total_power;
      TextView tvTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPower == null) {
        break missingId;
      }

      id = R.id.tv_total_power_factor;
      TextView tvTotalPowerFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPowerFactor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when every child was found.
      return new ViewBlufiMeterDetailInfoLibBinding((LinearLayout) rootView, layoutPowerFactor,
          layoutToday, tvExportEnergy, tvImportEnergy, tvMeterHz, tvRs485, tvTodayExportEnergy,
          tvTodayImportEnergy, tvTotalPower, tvTotalPowerFactor);
    }
    // getResourceName gives the full package:type/entry form, so in the trace above the message
    // ends with id/tv_import_energy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
