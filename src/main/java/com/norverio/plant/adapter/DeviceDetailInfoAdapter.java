/*
 * Binds the name and value rows of a device's details.
 */
package com.norverio.plant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.DeviceDetailInfoBean;
import com.norverio.plant.R;

/**
 * Name and value rows of a device's details; the last row has no divider.
 */
public class DeviceDetailInfoAdapter extends BaseQuickAdapter<DeviceDetailInfoBean, BaseViewHolder> {

    public DeviceDetailInfoAdapter() {
        super(R.layout.plant_item_device_info_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceDetailInfoBean item) {
        // The divider is hidden only at the last index; in a 4-row list the row at position 3 has
        // none.
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getContent())
                .setGone(R.id.view_line, getItemPosition(item) == getData().size() - 1);
    }
}
