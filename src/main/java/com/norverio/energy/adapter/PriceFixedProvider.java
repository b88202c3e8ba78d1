/*
 * Draws the fixed price row of a PriceNode. The unit is shown as text, and the price goes through
 * bindPrice, which writes edits back to the node when the provider is editable.
 */
package com.norverio.energy.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.energy.R;

/**
 * The single price row of a fixed price.
 */
public class PriceFixedProvider extends BasePriceNodeProvider {

    public PriceFixedProvider(boolean canEdit) {
        super(canEdit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.energy_layout_price_fixed;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        PriceNode priceNode = (PriceNode) baseNode;
        baseViewHolder.setText(R.id.tv_price_unit, priceNode.unit);
        bindPrice(baseViewHolder.getView(R.id.et_price), priceNode.price, price -> priceNode.price = price);
    }

    @Override
    public int getItemViewType() {
        // PriceListAdapter picks this provider for each node whose getItemType returns this value.
        return PriceNode.PRICE_FIXED;
    }
}
