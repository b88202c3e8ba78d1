/*
 * Binds a single-text row for INFO_DISPLAY_ONE_COLUMN that shows item.tip, or "N/A" when the tip
 * is null or empty.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.ViewStoreRealTimeDataOneColumnsLibBinding;

public class DisplayOneColumnInfoItemProvider extends BaseInfoItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.view_store_real_time_data_one_columns_lib;
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_DISPLAY_ONE_COLUMN;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        ViewStoreRealTimeDataOneColumnsLibBinding mBinding = ViewStoreRealTimeDataOneColumnsLibBinding.bind(helper.itemView);
        // TextUtils.isEmpty treats both null and zero-length text as empty, so either case shows
        // "N/A".
        mBinding.tv1.setText(TextUtils.isEmpty(item.tip) ? "N/A" : item.tip);
    }
}
