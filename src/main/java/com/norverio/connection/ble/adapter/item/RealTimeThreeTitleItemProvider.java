/*
 * Provider for INFO_REAL_TIME_TITLE_THREE rows. It uses the same three-column layout as
 * DisplayThreeColumnInfoItemProvider, but passes empty text through instead of "N/A".
 */
package com.norverio.connection.ble.adapter.item;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Header row of a three-column table: the section name and two column titles.
 */
public class RealTimeThreeTitleItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.view_real_time_data_three_columns_lib;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_1, item.tip)
                .setText(R.id.tv_2, item.content)
                .setText(R.id.tv_3, item.content2);
        ((TextView) helper.getView(R.id.tv_1)).setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_REAL_TIME_TITLE_THREE;
    }
}
