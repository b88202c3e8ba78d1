/*
 * Draws a group title row from a PriceNode's title and its two optional content lines. It takes no
 * input, so canEdit is fixed to false.
 */
package com.norverio.energy.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.energy.R;

/**
 * A group title (season, holiday or day kind) above its price rows.
 */
public class PriceTitleProvider extends BasePriceNodeProvider {

    public PriceTitleProvider() {
        super(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.energy_layout_price_title;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        PriceNode priceNode = (PriceNode) baseNode;
        // A content line is hidden when it is null or empty. A title with content1 "" and content2
        // "Mon-Fri" shows only the title and the second line.
        baseViewHolder.setText(R.id.tv_title, priceNode.title)
                .setText(R.id.tv_content1, priceNode.content1)
                .setText(R.id.tv_content2, priceNode.content2)
                .setGone(R.id.tv_content1, priceNode.content1 == null || priceNode.content1.isEmpty())
                .setGone(R.id.tv_content2, priceNode.content2 == null || priceNode.content2.isEmpty());
    }

    @Override
    public int getItemViewType() {
        return PriceNode.PRICE_TITLE_NODE;
    }
}
