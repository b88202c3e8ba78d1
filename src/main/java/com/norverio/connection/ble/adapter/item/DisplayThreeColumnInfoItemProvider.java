/*
 * Provider for the adapter's INFO_DISPLAY_THREE_COLUMN rows. The adapter picks it by
 * getItemViewType, inflates the layout from getLayoutId, and calls convert on each bind.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * A label and two values in one row; an empty value shows "N/A".
 */
public class DisplayThreeColumnInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.view_real_time_data_three_columns_lib;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        // Only the two values get the fallback. The tip label is passed through as given.
        helper.setText(R.id.tv_1, item.tip)
                .setText(R.id.tv_2, TextUtils.isEmpty(item.content) ? "N/A" : item.content)
                .setText(R.id.tv_3, TextUtils.isEmpty(item.content2) ? "N/A" : item.content2);
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_DISPLAY_THREE_COLUMN;
    }
}
