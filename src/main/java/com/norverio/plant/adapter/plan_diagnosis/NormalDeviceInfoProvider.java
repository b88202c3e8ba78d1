/*
 * Item provider for device entries whose type is CommunicationDeviceBean.TYPE_NORMAL. It supplies
 * the normal-device layout, and its bind step leaves the inflated views as they are for every
 * entry.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.CommunicationDeviceBean;
import com.norverio.plant.R;

public class NormalDeviceInfoProvider extends BaseItemProvider<CommunicationDeviceBean> {

    @Override
    public int getItemViewType() {
        return CommunicationDeviceBean.TYPE_NORMAL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_plant_communication_device_normal;
    }

    @Override
    public void convert(BaseViewHolder helper, CommunicationDeviceBean data) {
    }

}
