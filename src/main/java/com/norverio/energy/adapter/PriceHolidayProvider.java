/*
 * Draws a holiday price row from a PriceNode's holidayModel: its name, its date range and the
 * unit. The price field is bound through bindPrice, so edits land in the node's price.
 */
package com.norverio.energy.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.energy.R;

/**
 * A holiday price row: name, date range as month/day, and its price.
 */
public class PriceHolidayProvider extends BasePriceNodeProvider {

    public PriceHolidayProvider(boolean canEdit) {
        super(canEdit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.energy_layout_price_holiday;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        PriceNode priceNode = (PriceNode) baseNode;
        // Month and day are joined without padding, so a start of 12/24 and an end of 1/2 give
        // "12/24-1/2". holidayModel must be set, or this line throws.
        baseViewHolder.setText(R.id.tv_name, priceNode.holidayModel.name)
                .setText(R.id.tv_content, priceNode.holidayModel.startMonth + "/" + priceNode.holidayModel.startDay
                        + "-" + priceNode.holidayModel.endMonth + "/" + priceNode.holidayModel.endDay)
                .setText(R.id.tv_unit, priceNode.unit);
        bindPrice(baseViewHolder.getView(R.id.et_price), priceNode.price, price -> priceNode.price = price);
    }

    @Override
    public int getItemViewType() {
        return PriceNode.PRICE_HOLIDAY;
    }
}
