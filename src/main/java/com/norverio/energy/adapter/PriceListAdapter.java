/*
 * Registers one provider per PriceNode item type. Each node is routed to the provider whose
 * getItemViewType matches the node's getItemType.
 */
package com.norverio.energy.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Shows a price built from PriceNode rows. With canEdit the price fields write into the nodes.
 */
public class PriceListAdapter extends BaseNodeAdapter {

    public PriceListAdapter(boolean canEdit) {
        super(null);
        // Full span, so a title fills the whole row when the list uses a grid.
        addFullSpanNodeProvider(new PriceTitleProvider());
        // One season class serves three item types; each instance keeps its own type to choose its
        // layout and its price fields.
        addNodeProvider(new PriceSeasonProvider(canEdit, PriceNode.PRICE_SEASON));
        addNodeProvider(new PriceSeasonProvider(canEdit, PriceNode.PRICE_SEASON_WITH_WEEKEND));
        addNodeProvider(new PriceSeasonProvider(canEdit, PriceNode.PRICE_SEASON_WITH_SAT_SUN));
        addNodeProvider(new PriceHolidayProvider(canEdit));
        addNodeProvider(new PricePeriodProvider(canEdit));
        addNodeProvider(new PriceFixedProvider(canEdit));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        return ((PriceNode) data.get(position)).getItemType();
    }
}
