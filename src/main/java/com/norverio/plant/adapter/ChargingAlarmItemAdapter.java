/*
 * Lists charging-module alarms with one row per bean. Each row shows only the alarm name, and
 * there are no click handling or status views.
 */
package com.norverio.plant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.ChargingModuleAlarmBean;
import com.norverio.plant.R;

public class ChargingAlarmItemAdapter extends BaseQuickAdapter<ChargingModuleAlarmBean, BaseViewHolder>{

    public ChargingAlarmItemAdapter() {
        super(R.layout.plant_item_charging_alarm);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargingModuleAlarmBean item) {
        holder.setText(R.id.tv_name,item.getAlarmName());
    }
}
