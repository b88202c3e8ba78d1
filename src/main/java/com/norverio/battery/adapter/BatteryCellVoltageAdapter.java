/*
 * Binds each battery cell entry to a row that shows its information category as the name and its
 * voltage with a " mV" suffix.
 */
package com.norverio.battery.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.R;
import com.norverio.common.net.response.BatteryCellListBean;

public class BatteryCellVoltageAdapter extends BaseQuickAdapter<BatteryCellListBean, BaseViewHolder> {

    public BatteryCellVoltageAdapter() {
        super(R.layout.battery_item_cell_voltage);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatteryCellListBean item) {
        // The voltage is concatenated as it is, so a value of 3300 appears as "3300 mV".
        helper.setText(R.id.tv_name, item.getInformationCategory())
                .setText(R.id.tv_content, item.getBatVoltage() + " mV");
    }
}
