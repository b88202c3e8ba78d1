/*
 * Binds DataRechargeYearPrice items as price-and-duration options, using a dark text colour for
 * the checked option and a light one for the rest.
 */
package com.norverio.module.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.module.R;
import com.norverio.module.response.DataRechargeYearPrice;

public class DataTimeChooseAdapter extends BaseQuickAdapter<DataRechargeYearPrice, BaseViewHolder> {

    public DataTimeChooseAdapter() {
        super(R.layout.module_item_time_choose_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, DataRechargeYearPrice item) {
        TextView tvValue = (TextView) helper.findView(R.id.tv_value);
        // Joins two formatted strings with no separator, the yearly price first and then the year
        // count; the int year becomes a string with + "".
        helper.setText(R.id.tv_value,
                String.format("%s%s",
                        getContext().getString(R.string.common_my_network_card_yuan_per_year,
                                item.getPrice()),
                        getContext().getString(R.string.common_my_network_card_year,
                                item.getYear() + "")));

        // The isCheck flag only drives the colour here; nothing in this adapter changes it, so a
        // new selection must update the items and rebind them.
        if (item.isCheck()) {
            tvValue.setTextColor(ContextCompat.getColor(getContext(), R.color.common_181D27));
        } else {
            tvValue.setTextColor(ContextCompat.getColor(getContext(), R.color.common_CDD2DA));
        }
    }
}
