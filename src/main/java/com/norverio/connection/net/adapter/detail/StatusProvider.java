/*
 * Binds a real-time status row: tip text, status text from content1 and an optional status icon.
 * Background and minimum height come from the shared base class.
 */
package com.norverio.connection.net.adapter.detail;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.bean.DetailItem;

public class StatusProvider extends BaseDetailItemProvider {

    public StatusProvider(boolean unifiedBackground) {
        super(unifiedBackground);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_item_real_time_status;
    }

    @Override
    public void convert(BaseViewHolder helper, DetailItem detailItem) {
        setBackground(helper, detailItem);
        // The status text comes from content1, the same slot the other providers use for their
        // first content.
        helper.setText(R.id.tv_tip, detailItem.tip)
                .setText(R.id.tv_status, detailItem.content1);
        // An icon of 0 skips setImageResource, leaving whatever image the view already holds.
        if (detailItem.iconRes != 0) {
            helper.setImageResource(R.id.iv_status, detailItem.iconRes);
        }
    }

    @Override
    public int getItemViewType() {
        return DetailItem.TYPE_REAL_TIME_STATUS;
    }
}
