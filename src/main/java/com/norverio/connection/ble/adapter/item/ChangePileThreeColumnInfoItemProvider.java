package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Charge pile table row: a label and two values (e.g. a phase's voltage and current); an empty
 * value shows "--".
 */
public class ChangePileThreeColumnInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.view_real_time_data_three_columns_lib;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_1, item.tip)
                .setText(R.id.tv_2, TextUtils.isEmpty(item.content) ? "--" : item.content)
                .setText(R.id.tv_3, TextUtils.isEmpty(item.content2) ? "--" : item.content2);
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_CHARGE_PILE_THREE_COLUMN;
    }
}
