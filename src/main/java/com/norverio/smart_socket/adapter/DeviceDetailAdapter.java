/*
 * Lists name and content pairs of device details, one line per entry.
 */
package com.norverio.smart_socket.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.DeviceDetailInfoBean;
import com.norverio.storage.R;

/**
 * 设备详情信息
 */
public class DeviceDetailAdapter extends BaseQuickAdapter<DeviceDetailInfoBean, BaseViewHolder> {

    public DeviceDetailAdapter() {
        super(R.layout.storage_item_device_info_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceDetailInfoBean detailInfoBean) {
        holder.setText(R.id.tv_name, detailInfoBean.getName())
                .setText(R.id.tv_content, detailInfoBean.getContent());
        // The divider is hidden only on the last row. With three items, the one at position 2
        // hides it. getItemPosition looks the bean up in the data on each bind.
        holder.setGone(R.id.view_line,getItemPosition(detailInfoBean) == getData().size() - 1);
    }
}
