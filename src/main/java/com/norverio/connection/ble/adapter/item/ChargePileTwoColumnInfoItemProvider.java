/*
 * Draws an INFO_CHARGE_PILE_TWO_COLUMN InfoItem, a label and its value. The nested list built by
 * ChargePileRunInfoItemProvider uses it for work mode, power and energies.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.ViewRealTimeDataTwoColumnsLibBinding;

/**
 * Charge pile row: a label and its value; an empty value shows "--".
 */
public class ChargePileTwoColumnInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.view_real_time_data_two_columns_lib;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        ViewRealTimeDataTwoColumnsLibBinding binding = ViewRealTimeDataTwoColumnsLibBinding.bind(helper.itemView);
        binding.tv1.setText(item.tip);
        // A null or empty value shows "--" rather than a blank cell; the label is shown as given.
        binding.tv2.setText(TextUtils.isEmpty(item.content) ? "--" : item.content);
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_CHARGE_PILE_TWO_COLUMN;
    }
}
