/*
 * Registers one item provider per kind of device row. getItemType returns the item's own type, and
 * the adapter sends each row to the provider whose getItemViewType matches that type. Only
 * InverterInfoProvider and ChargingPileProvider receive the Activity.
 */
package com.norverio.plant.inverter.adapter.list;

import android.app.Activity;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class InverterListAdapter extends BaseProviderMultiAdapter<DeviceListItem> {
    public InverterListAdapter(Activity context) {
        addItemProvider(new InverterInfoProvider(context));
        addItemProvider(new MeterModuleInfoProvider());
        addItemProvider(new ChargerInfoProvider());
        addItemProvider(new ChargingPileProvider(context));
        addItemProvider(new EnergyStorageProvider());
        //户用热泵
        addItemProvider(new HeatPumpProvider());
        addItemProvider(new EMSInfoProvider());
        addItemProvider(new AirConditionerProvider());
        addItemProvider(new FireControlProvider());

        //电表
        addItemProvider(new EnergyMeterProvider());
        //柴发
        addItemProvider(new DieselGeneratorProvider());

        //制氢电源
        addItemProvider(new H2HighInfoProvider());
        //智能插座
        addItemProvider(new SmartSocketProvider());

        //eddi设备
        addItemProvider(new EddiDeviceProvider());

        //干接点
        addItemProvider(new DryContactProvider());

        //液冷
        addItemProvider(new LiquidCoolingProvider());

        //PV Home
        addItemProvider(new PvHomeOptimizerProvider());

        //气象仪
        addItemProvider(new MeteorologicalInstrumentProvider());

    }

    @Override
    protected int getItemType(List<? extends DeviceListItem> data, int position) {
        // The row type comes from the item itself, so each item must carry a type that one of the
        // registered providers returns.
        return data.get(position).getItemType();
    }
}
