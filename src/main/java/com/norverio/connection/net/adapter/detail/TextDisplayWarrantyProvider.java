/*
 * Binds a plain read-only detail row in the warranty display layout, with tip as its label and
 * content1 as its shown text; it has no click handling of its own.
 */
package com.norverio.connection.net.adapter.detail;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.bean.DetailItem;

public class TextDisplayWarrantyProvider extends BaseDetailItemProvider {

    public TextDisplayWarrantyProvider(boolean unifiedBackground) {
        super(unifiedBackground);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_item_text_display_warranty;
    }

    @Override
    public void convert(BaseViewHolder holder, DetailItem detailItem) {
        // Background and minimum height come from the shared base rules.
        setBackground(holder, detailItem);

        holder.setText(R.id.tv_tip, detailItem.tip)
                .setText(R.id.tv_content, detailItem.content1);
    }

    @Override
    public int getItemViewType() {
        // TYPE_TEXT_DISPLAY_WARRANTY must stay unique among providers.
        return DetailItem.TYPE_TEXT_DISPLAY_WARRANTY;
    }
}
