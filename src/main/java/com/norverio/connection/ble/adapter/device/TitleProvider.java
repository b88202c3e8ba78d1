package com.norverio.connection.ble.adapter.device;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Section title of the device list, with the count (num) beside it when there is one.
 */
public class TitleProvider extends BaseDeviceItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_device_title;
    }

    @Override
    public void convert(BaseViewHolder holder, DeviceItem item) {
        holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_num, item.num)
                .setGone(R.id.tv_num, TextUtils.isEmpty(item.num));
    }

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_TITLE;
    }
}
