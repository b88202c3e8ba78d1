/*
 * Shows one price entry per row: its execution time, and its price prefixed with the currency
 * text.
 */
package com.norverio.energy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.NegativePriceBean;
import com.norverio.energy.R;

import java.math.BigDecimal;

public class PriceRecordsTimeAdapter extends BaseQuickAdapter<NegativePriceBean, BaseViewHolder> {

    public PriceRecordsTimeAdapter() {
        super(R.layout.energy_item_price_records_time);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NegativePriceBean negativePriceBean) {
        // The price is passed through BigDecimal and printed with its toString. A value the
        // constructor rejects throws while the row binds.
        BigDecimal price = new BigDecimal(negativePriceBean.getPrice());
        baseViewHolder.setText(R.id.tv_time, negativePriceBean.getExecuteTime())
                .setText(R.id.tv_price, negativePriceBean.getCurrency() + price);
    }
}
