/*
 * Binds each extended price entry to one row that shows its title, value, currency, unit and time.
 */
package com.norverio.energy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PriceExtendInfoListBean;
import com.norverio.energy.R;

/**
 * The extra grid price rows shown above a dynamic price.
 */
public class BasePriceInfoAdapter extends BaseQuickAdapter<PriceExtendInfoListBean, BaseViewHolder> {

    public BasePriceInfoAdapter() {
        super(R.layout.energy_item_base_price_info);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PriceExtendInfoListBean bean) {
        // Each string goes to its view exactly as the bean holds it, with no formatting, so the
        // value and currency appear unchanged.
        baseViewHolder.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_value, bean.getValue())
                .setText(R.id.tv_currency, bean.getCurrency())
                .setText(R.id.tv_unit, bean.getUnit())
                .setText(R.id.tv_time, bean.getTime());
    }
}
