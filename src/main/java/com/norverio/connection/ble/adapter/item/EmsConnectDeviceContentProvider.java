package com.norverio.connection.ble.adapter.item;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * A connected device: name (tip) and details (content); a tap on the row runs actionCallback, a
 * tap on its end icon (shown when showIcon and iconRes are set) runs actionCallback2.
 */
public class EmsConnectDeviceContentProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_ems_device_content;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        boolean showIcon = item.showIcon && item.iconRes != 0;
        helper.setText(R.id.tv_name, item.tip)
                .setText(R.id.tv_content, item.content)
                .setGone(R.id.iv_end, !showIcon);
        if (showIcon) {
            helper.setImageResource(R.id.iv_end, item.iconRes);
            ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_end), v -> {
                if (item.actionCallback2 != null) {
                    item.actionCallback2.action(null);
                }
            });
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, InfoItem data, int position) {
        super.onClick(helper, view, data, position);
        if (data.actionCallback != null) {
            data.actionCallback.action(null);
        }
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_CONNECT_DEVICE_CONTENT;
    }
}
