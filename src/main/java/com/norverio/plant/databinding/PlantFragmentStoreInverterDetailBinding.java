/*
 * Holds typed references to every required view of the plant_fragment_store_inverter_detail
 * layout, so callers reach them without repeated id lookups. Either inflate overload inflates that
 * layout and passes the root to bind. bind looks up each child by id in a fixed order, wraps each
 * included sub-layout in its own binding object, and hands everything to the private constructor.
 * If any lookup returns null, bind stops there and throws a NullPointerException naming that id,
 * so a partly built binding is never returned. After construction all fields are final, and
 * getRoot gives back the LinearLayout at the top of the layout.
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

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot;
 * the concrete root type here is LinearLayout, matching the cast in bind.
 */
public final class PlantFragmentStoreInverterDetailBinding implements ViewBinding {
    /**
     * Private root of the inflated layout, reachable only through getRoot; bind assumes it is a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A binding for an included sub-layout rather than a plain view; its own fields reach the
     * views inside that include.
     */
    @NonNull
    public final PlantLayoutItemPvMeterInfoListBinding layoutAcPvMeterInfo;

    @NonNull
    public final PlantLayoutItemAlarmsBinding layoutAlarms;

    /**
     * Shares the PlantLayoutItemRstNameInfoListBinding type with layoutChargingPilePvMeterInfo;
     * each field is bound from its own include root, so their inner views are distinct objects.
     */
    @NonNull
    public final PlantLayoutItemRstNameInfoListBinding layoutAntiCurrentMeterInfo;

    /**
     * One of five fields typed PlantLayoutItemInfoListBinding (battery, grid, load, parallel,
     * photovoltaic); the same included layout is reused, and each field wraps a different include
     * root found by its own id.
     */
    @NonNull
    public final PlantLayoutItemInfoListBinding layoutBatteryInfo;

    @NonNull
    public final PlantLayoutItemRstNameInfoListBinding layoutChargingPilePvMeterInfo;

    /**
     * Shares the PlantLayoutItemStatisticsBinding type with layoutLoad; each wraps a separate
     * instance of that include.
     */
    @NonNull
    public final PlantLayoutItemStatisticsBinding layoutEnergy;

    /**
     * One of three PlantLayoutItemRstInfoListBinding fields, together with layoutLoadRstInfo and
     * layoutPvEnergyMeterInfo, each bound from its own include root.
     */
    @NonNull
    public final PlantLayoutItemRstInfoListBinding layoutGridEnergyMeterInfo;

    @NonNull
    public final PlantLayoutItemInfoListBinding layoutGridInfo;

    @NonNull
    public final PlantLayoutItemStatisticsBinding layoutLoad;

    @NonNull
    public final PlantLayoutItemInfoListBinding layoutLoadInfo;

    @NonNull
    public final PlantLayoutItemLoadInfoListBinding layoutLoadInfo2;

    @NonNull
    public final PlantLayoutItemRstInfoListBinding layoutLoadRstInfo;

    @NonNull
    public final PlantLayoutItemInfoListBinding layoutParallelInfo;

    @NonNull
    public final PlantLayoutItemInfoListBinding layoutPhotovoltaicInfo;

    @NonNull
    public final PlantLayoutItemRstInfoListBinding layoutPvEnergyMeterInfo;

    /**
     * The three RecyclerViews and tvUpdateTime are ordinary views stored directly, with no nested
     * binding around them.
     */
    @NonNull
    public final RecyclerView rvChart;

    @NonNull
    public final RecyclerView rvInfo;

    @NonNull
    public final RecyclerView rvStatus;

    @NonNull
    public final AppCompatTextView tvUpdateTime;

    /**
     * Private so instances come only from bind, which has already checked that every argument was
     * found; the constructor itself only stores references and performs no checks.
     */
    private PlantFragmentStoreInverterDetailBinding(@NonNull LinearLayout rootView,
            @NonNull PlantLayoutItemPvMeterInfoListBinding layoutAcPvMeterInfo,
            @NonNull PlantLayoutItemAlarmsBinding layoutAlarms,
            @NonNull PlantLayoutItemRstNameInfoListBinding layoutAntiCurrentMeterInfo,
            @NonNull PlantLayoutItemInfoListBinding layoutBatteryInfo,
            @NonNull PlantLayoutItemRstNameInfoListBinding layoutChargingPilePvMeterInfo,
            @NonNull PlantLayoutItemStatisticsBinding layoutEnergy,
            @NonNull PlantLayoutItemRstInfoListBinding layoutGridEnergyMeterInfo,
            @NonNull PlantLayoutItemInfoListBinding layoutGridInfo,
            @NonNull PlantLayoutItemStatisticsBinding layoutLoad,
            @NonNull PlantLayoutItemInfoListBinding layoutLoadInfo,
            @NonNull PlantLayoutItemLoadInfoListBinding layoutLoadInfo2,
            @NonNull PlantLayoutItemRstInfoListBinding layoutLoadRstInfo,
            @NonNull PlantLayoutItemInfoListBinding layoutParallelInfo,
            @NonNull PlantLayoutItemInfoListBinding layoutPhotovoltaicInfo,
            @NonNull PlantLayoutItemRstInfoListBinding layoutPvEnergyMeterInfo,
            @NonNull RecyclerView rvChart, @NonNull RecyclerView rvInfo,
            @NonNull RecyclerView rvStatus, @NonNull AppCompatTextView tvUpdateTime) {
        this.rootView = rootView;
        this.layoutAcPvMeterInfo = layoutAcPvMeterInfo;
        this.layoutAlarms = layoutAlarms;
        this.layoutAntiCurrentMeterInfo = layoutAntiCurrentMeterInfo;
        this.layoutBatteryInfo = layoutBatteryInfo;
        this.layoutChargingPilePvMeterInfo = layoutChargingPilePvMeterInfo;
        this.layoutEnergy = layoutEnergy;
        this.layoutGridEnergyMeterInfo = layoutGridEnergyMeterInfo;
        this.layoutGridInfo = layoutGridInfo;
        this.layoutLoad = layoutLoad;
        this.layoutLoadInfo = layoutLoadInfo;
        this.layoutLoadInfo2 = layoutLoadInfo2;
        this.layoutLoadRstInfo = layoutLoadRstInfo;
        this.layoutParallelInfo = layoutParallelInfo;
        this.layoutPhotovoltaicInfo = layoutPhotovoltaicInfo;
        this.layoutPvEnergyMeterInfo = layoutPvEnergyMeterInfo;
        this.rvChart = rvChart;
        this.rvInfo = rvInfo;
        this.rvStatus = rvStatus;
        this.tvUpdateTime = tvUpdateTime;
    }

    /**
     * Returns the same LinearLayout on every call; the return type is narrowed from View to
     * LinearLayout, which the interface allows as a covariant override.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no layout params from a container, and the
     * caller must add it to a hierarchy itself.
     */
    @NonNull
    public static PlantFragmentStoreInverterDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantFragmentStoreInverterDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than parent, which is the view bind needs; parent is still passed so the root gets
        // layout params generated by it.
        View root = inflater.inflate(R.layout.plant_fragment_store_inverter_detail, parent, false);
        if (attachToParent) {
            // Attaching is done manually when requested, which requires a non-null parent whenever
            // attachToParent is true.
            parent.addView(root);
        }
        // bind either returns a complete binding or throws; if attachToParent was true, the view
        // is already inside parent at that point.
        return bind(root);
    }

    @NonNull
    public static PlantFragmentStoreInverterDetailBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so that when a lookup fails and the block is left, it
        // still holds the id that was not found.
        int id;
        // Labelled block: every failed lookup breaks out to the error path below, and only
        // reaching the end returns a binding. Lookups run in the order written, so only the first
        // missing view is reported.
        missingId: {
            id = R.id.layout_ac_pv_meter_info;
            // For an include, this id names the included layout's root view, which is then handed
            // to the nested binding's bind to resolve the views inside it.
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

            id = R.id.layout_anti_current_meter_info;
            View layoutAntiCurrentMeterInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutAntiCurrentMeterInfo == null) {
                break missingId;
            }
            PlantLayoutItemRstNameInfoListBinding binding_layoutAntiCurrentMeterInfo = PlantLayoutItemRstNameInfoListBinding.bind(layoutAntiCurrentMeterInfo);

            id = R.id.layout_battery_info;
            View layoutBatteryInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutBatteryInfo == null) {
                break missingId;
            }
            PlantLayoutItemInfoListBinding binding_layoutBatteryInfo = PlantLayoutItemInfoListBinding.bind(layoutBatteryInfo);

            id = R.id.layout_charging_pile_pv_meter_info;
            View layoutChargingPilePvMeterInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutChargingPilePvMeterInfo == null) {
                break missingId;
            }
            PlantLayoutItemRstNameInfoListBinding binding_layoutChargingPilePvMeterInfo = PlantLayoutItemRstNameInfoListBinding.bind(layoutChargingPilePvMeterInfo);

            id = R.id.layout_energy;
            View layoutEnergy = ViewBindings.findChildViewById(rootView, id);
            if (layoutEnergy == null) {
                break missingId;
            }
            PlantLayoutItemStatisticsBinding binding_layoutEnergy = PlantLayoutItemStatisticsBinding.bind(layoutEnergy);

            id = R.id.layout_grid_energy_meter_info;
            View layoutGridEnergyMeterInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutGridEnergyMeterInfo == null) {
                break missingId;
            }
            PlantLayoutItemRstInfoListBinding binding_layoutGridEnergyMeterInfo = PlantLayoutItemRstInfoListBinding.bind(layoutGridEnergyMeterInfo);

            id = R.id.layout_grid_info;
            View layoutGridInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutGridInfo == null) {
                break missingId;
            }
            PlantLayoutItemInfoListBinding binding_layoutGridInfo = PlantLayoutItemInfoListBinding.bind(layoutGridInfo);

            id = R.id.layout_load;
            View layoutLoad = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoad == null) {
                break missingId;
            }
            PlantLayoutItemStatisticsBinding binding_layoutLoad = PlantLayoutItemStatisticsBinding.bind(layoutLoad);

            id = R.id.layout_load_info;
            View layoutLoadInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoadInfo == null) {
                break missingId;
            }
            PlantLayoutItemInfoListBinding binding_layoutLoadInfo = PlantLayoutItemInfoListBinding.bind(layoutLoadInfo);

            id = R.id.layout_load_info2;
            View layoutLoadInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoadInfo2 == null) {
                break missingId;
            }
            PlantLayoutItemLoadInfoListBinding binding_layoutLoadInfo2 = PlantLayoutItemLoadInfoListBinding.bind(layoutLoadInfo2);

            id = R.id.layout_load_rst_info;
            View layoutLoadRstInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoadRstInfo == null) {
                break missingId;
            }
            PlantLayoutItemRstInfoListBinding binding_layoutLoadRstInfo = PlantLayoutItemRstInfoListBinding.bind(layoutLoadRstInfo);

            id = R.id.layout_parallel_info;
            View layoutParallelInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutParallelInfo == null) {
                break missingId;
            }
            PlantLayoutItemInfoListBinding binding_layoutParallelInfo = PlantLayoutItemInfoListBinding.bind(layoutParallelInfo);

            id = R.id.layout_photovoltaic_info;
            View layoutPhotovoltaicInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhotovoltaicInfo == null) {
                break missingId;
            }
            PlantLayoutItemInfoListBinding binding_layoutPhotovoltaicInfo = PlantLayoutItemInfoListBinding.bind(layoutPhotovoltaicInfo);

            id = R.id.layout_pv_energy_meter_info;
            View layoutPvEnergyMeterInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutPvEnergyMeterInfo == null) {
                break missingId;
            }
            PlantLayoutItemRstInfoListBinding binding_layoutPvEnergyMeterInfo = PlantLayoutItemRstInfoListBinding.bind(layoutPvEnergyMeterInfo);

            id = R.id.rv_chart;
            // Typed lookup: the result is assigned straight to RecyclerView with no nested bind,
            // because this is an ordinary view.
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

            // Reached only when all nineteen lookups have succeeded; the cast assumes the layout's
            // root is a LinearLayout.
            return new PlantFragmentStoreInverterDetailBinding((LinearLayout) rootView,
                    binding_layoutAcPvMeterInfo, binding_layoutAlarms,
                    binding_layoutAntiCurrentMeterInfo, binding_layoutBatteryInfo,
                    binding_layoutChargingPilePvMeterInfo, binding_layoutEnergy,
                    binding_layoutGridEnergyMeterInfo, binding_layoutGridInfo, binding_layoutLoad,
                    binding_layoutLoadInfo, binding_layoutLoadInfo2, binding_layoutLoadRstInfo,
                    binding_layoutParallelInfo, binding_layoutPhotovoltaicInfo,
                    binding_layoutPvEnergyMeterInfo, rvChart, rvInfo, rvStatus, tvUpdateTime);
        }
        // Turns the numeric id into its full resource name. For example, if layout_alarms is
        // absent, the block is left with id equal to R.id.layout_alarms, and the name ends in
        // :id/layout_alarms, so the message identifies the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a binding with a null field;
        // the message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
