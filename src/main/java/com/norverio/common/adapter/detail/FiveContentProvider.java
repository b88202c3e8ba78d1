/*
 * Binds a five-value row with no tip. Slots content1 to content5 fill the text views of the same
 * number, in the order the values were passed to fiveContent.
 */
package com.norverio.common.adapter.detail;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.R;

class FiveContentProvider extends BaseDetailItemProvider {

    public FiveContentProvider(boolean unifiedBackground) {
        super(unifiedBackground);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_item_five_content;
    }

    @Override
    public void convert(BaseViewHolder helper, DetailItem detailItem) {
        setBackground(helper, detailItem);
        helper.setText(R.id.tv_content_1, detailItem.content1)
                .setText(R.id.tv_content_2, detailItem.content2)
                .setText(R.id.tv_content_3, detailItem.content3)
                .setText(R.id.tv_content_4, detailItem.content4)
                .setText(R.id.tv_content_5, detailItem.content5);
    }

    @Override
    public int getItemViewType() {
        return DetailItem.TYPE_FIVE_CONTENT;
    }

}
