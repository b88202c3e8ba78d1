/*
 * Multi-type list adapter that registers one provider per row type and chooses each row's provider
 * from the type constant carried by its DeviceItem.
 */
package com.norverio.connection.ble.adapter.device;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class DeviceAdapter extends BaseProviderMultiAdapter<DeviceItem> {

    /**
     * Every provider's getItemViewType must be distinct and match a DeviceItem type constant,
     * otherwise that row has no provider to bind it.
     */
    public DeviceAdapter() {
        addItemProvider(new TitleProvider());
        addItemProvider(new InverterContentProvider());
        addItemProvider(new MeterContentProvider());
        addItemProvider(new IconTitleProvider());
        addItemProvider(new GridItemProvider());
        addItemProvider(new HeatPumpProvider());
        addItemProvider(new ModuleContentProvider());
        addItemProvider(new InverterEditProvider());
        addItemProvider(new GridItemStringValueProvider());
        addItemProvider(new ChargePileContentProvider());
        addItemProvider(new DryContactProvider());
        addItemProvider(new DeviceActionProvider());
    }

    @Override
    protected int getItemType(List<? extends DeviceItem> list, int i) {
        return list.get(i).getItemType();
    }
}
