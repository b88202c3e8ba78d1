/*
 * Binds a detail row with a tip and two content strings, content1 and content2, each set into its
 * own text view without defaulting, after the base provider applies the row background.
 */
package com.norverio.common.adapter.detail;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.R;

class TwoContentProvider extends BaseDetailItemProvider {

    public TwoContentProvider(boolean unifiedBackground) {
        super(unifiedBackground);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_item_two_content;
    }

    @Override
    public void convert(BaseViewHolder holder, DetailItem detailItem) {
        setBackground(holder, detailItem);

        holder.setText(R.id.tv_tip, detailItem.tip)
                .setText(R.id.tv_content_1, detailItem.content1)
                .setText(R.id.tv_content_2, detailItem.content2);
    }

    @Override
    public int getItemViewType() {
        return 11;
    }
}
