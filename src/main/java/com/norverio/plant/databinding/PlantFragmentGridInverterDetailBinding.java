/*
 * Binds the grid inverter detail layout: a LinearLayout root holding six included item layouts,
 * each wrapped in its own binding class, plus three RecyclerViews and an update-time text view.
 * inflate creates the view tree and hands its root to bind. bind finds each required id in a fixed
 * order, builds nested bindings as it goes, and passes everything to the private constructor, so
 * the final fields are set once. A missing id stops bind with a NullPointerException naming that
 * id.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantFragmentGridInverterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlantLayoutItemPvMeterInfoListBinding layoutAcPvMeterInfo;

  @NonNull
  public final PlantLayoutItemAlarmsBinding layoutAlarms;

  /**
   * Uses the same binding class as layoutAntiCurrentMeterInfo on the AC-coupling screen, but is
   * found here under layout_anti_meter_info, so the two layouts use different ids.
   */
  @NonNull
  public final PlantLayoutItemRstNameInfoListBinding layoutAntiMeterInfo;

  @NonNull
  public final PlantLayoutItemStatisticsBinding layoutEnergy;

  /**
   * layoutGridInfo and layoutPhotovoltaicInfo share PlantLayoutItemInfoListBinding; only the id
   * used in bind tells them apart.
   */
  @NonNull
  public final PlantLayoutItemInfoListBinding layoutGridInfo;

  @NonNull
  public final PlantLayoutItemInfoListBinding layoutPhotovoltaicInfo;

  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  /**
   * Private, so bind is the only way in, and it calls this only after every argument has been
   * found.
   */
  private PlantFragmentGridInverterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PlantLayoutItemPvMeterInfoListBinding layoutAcPvMeterInfo,
      @NonNull PlantLayoutItemAlarmsBinding layoutAlarms,
      @NonNull PlantLayoutItemRstNameInfoListBinding layoutAntiMeterInfo,
      @NonNull PlantLayoutItemStatisticsBinding layoutEnergy,
      @NonNull PlantLayoutItemInfoListBinding layoutGridInfo,
      @NonNull PlantLayoutItemInfoListBinding layoutPhotovoltaicInfo,
      @NonNull RecyclerView rvChart, @NonNull RecyclerView rvInfo, @NonNull RecyclerView rvStatus,
      @NonNull AppCompatTextView tvUpdateTime) {
    this.rootView = rootView;
    this.layoutAcPvMeterInfo = layoutAcPvMeterInfo;
    this.layoutAlarms = layoutAlarms;
    this.layoutAntiMeterInfo = layoutAntiMeterInfo;
    this.layoutEnergy = layoutEnergy;
    this.layoutGridInfo = layoutGridInfo;
    this.layoutPhotovoltaicInfo = layoutPhotovoltaicInfo;
    this.rvChart = rvChart;
    this.rvInfo = rvInfo;
    this.rvStatus = rvStatus;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no container layout params.
   */
  @NonNull
  public static PlantFragmentGridInverterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantFragmentGridInverterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent, which is what
    // bind needs. The manual addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.plant_fragment_grid_inverter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantFragmentGridInverterDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The break always leaves id set to the lookup that failed, since each id is assigned right
    // before its lookup. For example, if layout_energy is absent, the three earlier lookups and
    // their nested binds run, then the break reports layout_energy.
    missingId: {
      id = R.id.layout_ac_pv_meter_info;
      View layoutAcPvMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcPvMeterInfo == null) {
        break missingId;
      }
      PlantLayoutItemPvMeterInfoListBinding binding_layoutAcPvMeterInfo = PlantLayoutItemPvMeterInfoListBinding.bind(layoutAcPvMeterInfo);

      id = R.id.layout_alarms;
      View layoutAlarms = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarms == null) {
        break missingId;
      }
      PlantLayoutItemAlarmsBinding binding_layoutAlarms = PlantLayoutItemAlarmsBinding.bind(layoutAlarms);

      id = R.id.layout_anti_meter_info;
      View layoutAntiMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAntiMeterInfo == null) {
        break missingId;
      }
      PlantLayoutItemRstNameInfoListBinding binding_layoutAntiMeterInfo = PlantLayoutItemRstNameInfoListBinding.bind(layoutAntiMeterInfo);

      id = R.id.layout_energy;
      View layoutEnergy = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnergy == null) {
        break missingId;
      }
      PlantLayoutItemStatisticsBinding binding_layoutEnergy = PlantLayoutItemStatisticsBinding.bind(layoutEnergy);

      id = R.id.layout_grid_info;
      View layoutGridInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridInfo == null) {
        break missingId;
      }
      PlantLayoutItemInfoListBinding binding_layoutGridInfo = PlantLayoutItemInfoListBinding.bind(layoutGridInfo);

      id = R.id.layout_photovoltaic_info;
      View layoutPhotovoltaicInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotovoltaicInfo == null) {
        break missingId;
      }
      PlantLayoutItemInfoListBinding binding_layoutPhotovoltaicInfo = PlantLayoutItemInfoListBinding.bind(layoutPhotovoltaicInfo);

      id = R.id.rv_chart;
      // Assigning the generic findChildViewById result to a RecyclerView casts here. A view of
      // another class under this id fails with ClassCastException, not the missing-view error.
      RecyclerView rvChart = ViewBindings.findChildViewById(rootView, id);
      if (rvChart == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      AppCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast assumes the layout's root is a
      // LinearLayout.
      return new PlantFragmentGridInverterDetailBinding((LinearLayout) rootView,
          binding_layoutAcPvMeterInfo, binding_layoutAlarms, binding_layoutAntiMeterInfo,
          binding_layoutEnergy, binding_layoutGridInfo, binding_layoutPhotovoltaicInfo, rvChart,
          rvInfo, rvStatus, tvUpdateTime);
    }
    // Converts the int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
