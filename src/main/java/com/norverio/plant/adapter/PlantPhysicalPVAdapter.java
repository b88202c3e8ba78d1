/*
 * Binds each PV input of a device as its name and its power.
 */
package com.norverio.plant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PlantSiteDeviceBean;
import com.norverio.common.utils.UnitUtils;
import com.norverio.plant.R;

/**
 * The PV inputs of one device in the physical overview: name and current power.
 */
public class PlantPhysicalPVAdapter extends BaseQuickAdapter<PlantSiteDeviceBean.PvDataListBean, BaseViewHolder> {

    public PlantPhysicalPVAdapter() {
        super(R.layout.plant_item_plant_physical_pv);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlantSiteDeviceBean.PvDataListBean item) {
        // The name is shown unchanged, while the raw power goes through UnitUtils.concatUnitW
        // before display.
        holder.setText(R.id.tv_name, item.getDataItemName())
                .setText(R.id.tv_power, UnitUtils.concatUnitW(item.getPower()));
    }
}
