/*
 * Binds a detail row that shows a tip beside three content values, and is picked for items whose
 * view type is DetailItem.TYPE_THREE_CONTENT. The base class's background is set before the texts.
 */
package com.norverio.connection.net.adapter.detail;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.bean.DetailItem;

public class ThreeContentProvider extends BaseDetailItemProvider {

    public ThreeContentProvider(boolean unifiedBackground) {
        super(unifiedBackground);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_item_three_content;
    }

    @Override
    public void convert(BaseViewHolder holder, DetailItem detailItem) {
        // Setting the background first gives each recycled row its own background, whatever it
        // showed before.
        setBackground(holder, detailItem);

        // The three contents are set as given, with no default-string fallback.
        holder.setText(R.id.tv_tip, detailItem.tip)
                .setText(R.id.tv_content_1, detailItem.content1)
                .setText(R.id.tv_content_2, detailItem.content2)
                .setText(R.id.tv_content_3, detailItem.content3);
    }

    @Override
    public int getItemViewType() {
        // TYPE_THREE_CONTENT must stay unique among providers.
        return DetailItem.TYPE_THREE_CONTENT;
    }
}
