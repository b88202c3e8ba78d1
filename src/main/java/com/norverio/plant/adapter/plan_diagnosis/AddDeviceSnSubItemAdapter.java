/*
 * Binds each SN string unchanged into one text row under its unbound main device, with no click
 * handling here.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.plant.R;

/**
 * The SNs of the devices under one unbound main device.
 */
public class AddDeviceSnSubItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AddDeviceSnSubItemAdapter() {
        super(R.layout.plant_item_plant_add_device_sn_sub_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_name, item);
    }
}
