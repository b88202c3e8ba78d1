/*
 * Shows a list of communication devices with two row kinds. Each bean reports its own item type,
 * and the adapter binds it with whichever of the two registered providers declares that view type.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import android.content.Context;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.norverio.common.net.response.CommunicationDeviceBean;

import java.util.List;

public class PlantCommunicationDeviceListAdapter extends BaseProviderMultiAdapter<CommunicationDeviceBean> {
    public PlantCommunicationDeviceListAdapter(Context context) {
        super();
        addItemProvider(new OffLineDeviceInfoProvider());
        addItemProvider(new NormalDeviceInfoProvider());
    }

    @Override
    protected int getItemType(List<? extends CommunicationDeviceBean> list, int i) {
        // The value must equal the getItemViewType of one registered provider, or the row has no
        // provider to bind it.
        return list.get(i).getItemType();
    }
}
