/*
 * Binds a four-value row that, unlike the four-content row, has no tip. Slots content1 to content4
 * fill the numbered text views in the order passed to fourTotalContent.
 */
package com.norverio.common.adapter.detail;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.R;

class FourTotalContentProvider extends BaseDetailItemProvider {

    public FourTotalContentProvider(boolean unifiedBackground) {
        super(unifiedBackground);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_item_four_total_content;
    }

    @Override
    public void convert(BaseViewHolder helper, DetailItem detailItem) {
        setBackground(helper, detailItem);
        helper.setText(R.id.tv_content_1, detailItem.content1)
                .setText(R.id.tv_content_2, detailItem.content2)
                .setText(R.id.tv_content_3, detailItem.content3)
                .setText(R.id.tv_content_4, detailItem.content4);
    }

    @Override
    public int getItemViewType() {
        return DetailItem.TYPE_FOUR_TOTAL_CONTENT;
    }

}
