package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Header of a time-of-use schedule: the period column (week or month) and the policy column.
 */
public class EmsPolicyTitleProvider extends BaseInfoItemProvider {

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
        return InfoItem.INFO_EMS_POLICY_TITLE;
    }
}
