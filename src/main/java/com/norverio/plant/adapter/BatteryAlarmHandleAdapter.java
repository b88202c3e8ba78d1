/*
 * Inflates the plant_item_battery_alarm_handle layout for every item; convert binds no data, so
 * rows show the layout as is.
 */
package com.norverio.plant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.plant.R;

public class BatteryAlarmHandleAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public BatteryAlarmHandleAdapter() {
        super(R.layout.plant_item_battery_alarm_handle);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
