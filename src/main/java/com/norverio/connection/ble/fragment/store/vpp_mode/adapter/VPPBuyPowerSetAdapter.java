/*
 * Sends each schedule bean to one of two row providers based on its itemType. TYPE_TASK rows go to
 * VPPPowerSetListProvider, which is built with the given type, and TYPE_ADD rows go to
 * AddVPPPlantProvider.
 */
package com.norverio.connection.ble.fragment.store.vpp_mode.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.norverio.connection.ble.fragment.store.vpp_mode.data.VPPScheduleBean;

import java.util.List;

public class VPPBuyPowerSetAdapter extends BaseProviderMultiAdapter<VPPScheduleBean> {
    public VPPBuyPowerSetAdapter(int type) {
        addItemProvider(new VPPPowerSetListProvider(type));
        addItemProvider(new AddVPPPlantProvider());
    }

    @Override
    protected int getItemType(List<? extends VPPScheduleBean> list, int i) {
        return list.get(i).getItemType();
    }
}
