/*
 * Inflates the plant_item_add_device_sub layout for every item; convert binds nothing, so each row
 * shows the layout unchanged.
 */
package com.norverio.plant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.plant.R;

public class AddDeviceItemAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public AddDeviceItemAdapter() {
        super(R.layout.plant_item_add_device_sub);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
