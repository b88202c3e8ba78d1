/*
 * Renders TYPE_ALARM rows of the settings adapter from storage_layout_item_alarm, binding the
 * icon, the tip and the item's name.
 */
package com.norverio.storage.param_setting.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.utils.UnitUtils;
import com.norverio.storage.R;

/**
 * Alarm row: icon, alarm name (tip) and when it was read (name).
 */
class AlarmMessageProvider extends BaseItemProvider<ParamListItem> {
    @Override
    public int getItemViewType() {
        return ParamListItem.TYPE_ALARM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.storage_layout_item_alarm;
    }

    @Override
    public void convert(BaseViewHolder helper, ParamListItem data) {
        // Only the read time goes through UnitUtils.getDefaultString before display; the tip is
        // set as it is.
        helper.setImageResource(R.id.iv_icon, data.iconRes)
                .setText(R.id.tv_tip, data.tip)
                .setText(R.id.tv_content, UnitUtils.getDefaultString(data.name));
    }
}
