/*
 * Binds a diesel row: the tip and five text slots from content1 to content5. Background striping
 * and minimum height come from the shared base class, and the adapter routes diesel items here by
 * view type.
 */
package com.norverio.connection.net.adapter.detail;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.bean.DetailItem;

/**
 * Diesel row: a tip plus five content slots, in the order DetailItem.dieselContent assigns them.
 */
public class DieselContentProvider extends BaseDetailItemProvider {

    public DieselContentProvider(boolean unifiedBackground) {
        super(unifiedBackground);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_item_diesel_content;
    }

    @Override
    public void convert(BaseViewHolder helper, DetailItem detailItem) {
        // Background and minimum height are applied before the texts on each bind, so a recycled
        // row takes this item's styling.
        setBackground(helper, detailItem);
        helper.setText(R.id.tv_tip, detailItem.tip)
                .setText(R.id.tv_content_1, detailItem.content1)
                .setText(R.id.tv_content_2, detailItem.content2)
                .setText(R.id.tv_content_3, detailItem.content3)
                .setText(R.id.tv_content_4, detailItem.content4)
                .setText(R.id.tv_content_5, detailItem.content5);
    }

    /**
     * The adapter matches this value against each item's type to choose this provider, so it must
     * differ from the other providers' types.
     */
    @Override
    public int getItemViewType() {
        return DetailItem.TYPE_DIESEL_CONTENT;
    }

}
