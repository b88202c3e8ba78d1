/*
 * Provider for INFO_DISPLAY_TWO_COLUMN rows. It reads the row's views through view binding, not by
 * id lookups on the holder.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.ViewRealTimeDataTwoColumnsLibBinding;

/**
 * A label and its value in one row; an empty value shows "N/A".
 */
public class DisplayTwoColumnInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.view_real_time_data_two_columns_lib;
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_DISPLAY_TWO_COLUMN;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        // bind only wraps the view that is already inflated. It works because getLayoutId returns
        // this binding's layout; pointing it at another layout would break the field lookups.
        ViewRealTimeDataTwoColumnsLibBinding mBinding = ViewRealTimeDataTwoColumnsLibBinding.bind(helper.itemView);
        mBinding.tv1.setText(item.tip);
        // A null or empty content shows the fallback. A null tip gets no substitute.
        mBinding.tv2.setText(TextUtils.isEmpty(item.content) ? "N/A" : item.content);
    }
}
