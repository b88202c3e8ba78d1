/*
 * Displays inverter and meter rows in one list, choosing each row's provider from the item's own
 * type.
 */
package com.norverio.connection.sep.device.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class EmanagerAddDeviceAdapter extends BaseProviderMultiAdapter<EmanagerAddDeviceItem> {

    public EmanagerAddDeviceAdapter() {
        addItemProvider(new AddInverterItemProvider());
        addItemProvider(new AddMeterItemProvider());
    }

    @Override
    protected int getItemType(List<? extends EmanagerAddDeviceItem> list, int i) {
        // The base adapter matches this value against each provider's getItemViewType.
        return list.get(i).getItemType();
    }
}
