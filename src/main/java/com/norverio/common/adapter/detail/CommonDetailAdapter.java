/*
 * Binds device detail beans as name and content rows and hides the divider under the last row.
 * With three items, only index 2 equals size minus one, so only that row loses its line.
 */
package com.norverio.common.adapter.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.R;
import com.norverio.common.net.response.DeviceDetailInfoBean;

public class CommonDetailAdapter extends BaseQuickAdapter<DeviceDetailInfoBean, BaseViewHolder> {

    public CommonDetailAdapter() {
        super(R.layout.common_item_device_info_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceDetailInfoBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getContent());
        helper.setGone(R.id.view_line, getItemPosition(item) == getData().size() - 1);
    }
}
