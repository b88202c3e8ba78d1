/*
 * Binds a tip and a single value in its own layout, under a view type separate from the plain
 * text-display row.
 */
package com.norverio.common.adapter.detail;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.R;

class OneContentProvider extends BaseDetailItemProvider {

    public OneContentProvider(boolean unifiedBackground) {
        super(unifiedBackground);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_item_one_content;
    }

    @Override
    public void convert(BaseViewHolder helper, DetailItem detailItem) {
        setBackground(helper, detailItem);
        helper.setText(R.id.tv_tip, detailItem.tip)
                .setText(R.id.tv_content_1, detailItem.content1);
    }

    @Override
    public int getItemViewType() {
        return DetailItem.TYPE_ONE_CONTENT;
    }

}
