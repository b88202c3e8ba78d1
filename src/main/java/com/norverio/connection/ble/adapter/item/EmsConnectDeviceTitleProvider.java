package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Title row above a list of devices, with a note (content) at its end.
 */
public class EmsConnectDeviceTitleProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_column_title;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_1, item.tip)
                .setText(R.id.tv_2, item.content)
                .setGone(R.id.iv_icon, true);
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_CONNECT_DEVICE_TITLE;
    }
}
