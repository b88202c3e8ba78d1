package com.norverio.connection.ble.adapter.item;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * A found device offered for adding: model (tip), SN (content) and its selection mark (iconRes);
 * a tap runs actionCallback, which toggles the selection.
 */
public class EmsAddDeviceContentProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_ems_device_content;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_name, item.tip)
                .setText(R.id.tv_content, item.content)
                .setImageResource(R.id.iv_end, item.iconRes);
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
        return InfoItem.INFO_EMS_ADD_DEVICE_CONTENT;
    }
}
