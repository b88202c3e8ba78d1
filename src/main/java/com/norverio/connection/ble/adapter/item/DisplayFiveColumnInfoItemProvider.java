/*
 * Draws an INFO_DISPLAY_FIVE_COLUMN InfoItem in five cells: tip as the label, then content to
 * content4 in order.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.ViewRealTimeDataFiveColumnsLibBinding;

/**
 * A label and four values in one row; an empty value shows "N/A".
 */
public class DisplayFiveColumnInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.view_real_time_data_five_columns_lib;
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_DISPLAY_FIVE_COLUMN;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        ViewRealTimeDataFiveColumnsLibBinding mBinding = ViewRealTimeDataFiveColumnsLibBinding.bind(helper.itemView);
        mBinding.tv1.setText(item.tip);
        // Each of the four values falls back to "N/A" on its own when null or empty, so one
        // missing value does not hide the rest of the row.
        mBinding.tv2.setText(TextUtils.isEmpty(item.content) ? "N/A" : item.content);
        mBinding.tv3.setText(TextUtils.isEmpty(item.content2) ? "N/A" : item.content2);
        mBinding.tv4.setText(TextUtils.isEmpty(item.content3) ? "N/A" : item.content3);
        mBinding.tv5.setText(TextUtils.isEmpty(item.content4) ? "N/A" : item.content4);
    }
}
