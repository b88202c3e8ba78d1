/*
 * Draws a season price row from a PriceNode's seasonModel. The item type fixed at construction
 * picks both the layout and how many price fields are bound. Each field writes its edits back to
 * its own field of the node.
 */
package com.norverio.energy.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.energy.R;

/**
 * A season price row: one price (PRICE_SEASON), weekday and weekend prices
 * (PRICE_SEASON_WITH_WEEKEND), or weekday, Saturday and Sunday prices (PRICE_SEASON_WITH_SAT_SUN).
 */
public class PriceSeasonProvider extends BasePriceNodeProvider {
    /**
     * Holds one of the three PRICE_SEASON types. Any other value falls back to the single price
     * layout and binds only the main price.
     */
    private final int itemType;

    public PriceSeasonProvider(boolean canEdit, int itemType) {
        super(canEdit);
        this.itemType = itemType;
    }

    @Override
    public int getLayoutId() {
        if (itemType == PriceNode.PRICE_SEASON_WITH_WEEKEND) {
            return R.layout.energy_layout_price_season_with_weekend;
        } else if (itemType == PriceNode.PRICE_SEASON_WITH_SAT_SUN) {
            return R.layout.energy_layout_price_season_with_sat_sun;
        }
        return R.layout.energy_layout_price_season;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        PriceNode priceNode = (PriceNode) baseNode;
        baseViewHolder.setText(R.id.tv_name, priceNode.seasonModel.seasonName)
                .setText(R.id.tv_content, priceNode.seasonModel.getDisplayTime())
                .setText(R.id.tv_unit, priceNode.unit);
        // The main price field is in all three layouts, so it is bound for every type.
        bindPrice(baseViewHolder.getView(R.id.et_price), priceNode.price, price -> priceNode.price = price);
        // Each extra EditText keeps its own watcher in its own tag, so the weekend, Saturday and
        // Sunday prices never write into one another's node fields.
        if (itemType == PriceNode.PRICE_SEASON_WITH_WEEKEND) {
            baseViewHolder.setText(R.id.tv_weekend_unit, priceNode.unit);
            bindPrice(baseViewHolder.getView(R.id.et_weekend_price), priceNode.priceWeekend, price -> priceNode.priceWeekend = price);
        } else if (itemType == PriceNode.PRICE_SEASON_WITH_SAT_SUN) {
            baseViewHolder.setText(R.id.tv_sat_unit, priceNode.unit)
                    .setText(R.id.tv_sun_unit, priceNode.unit);
            bindPrice(baseViewHolder.getView(R.id.et_sat_price), priceNode.priceSat, price -> priceNode.priceSat = price);
            bindPrice(baseViewHolder.getView(R.id.et_sun_price), priceNode.priceSun, price -> priceNode.priceSun = price);
        }
    }

    @Override
    public int getItemViewType() {
        return itemType;
    }
}
