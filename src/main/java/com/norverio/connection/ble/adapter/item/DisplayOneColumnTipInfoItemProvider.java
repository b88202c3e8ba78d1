/*
 * Binds a single tip line from item.tip into the tip-style layout for the
 * INFO_DISPLAY_ONE_COLUMN_TIP type.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.ViewStoreRealTimeDataOneColumnsTipLibBinding;

public class DisplayOneColumnTipInfoItemProvider extends BaseInfoItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.view_store_real_time_data_one_columns_tip_lib;
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_DISPLAY_ONE_COLUMN_TIP;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        ViewStoreRealTimeDataOneColumnsTipLibBinding mBinding = ViewStoreRealTimeDataOneColumnsTipLibBinding.bind(helper.itemView);
        // Unlike the plain one-column row, a null or empty tip here gives blank text instead of
        // "N/A", so the line just shows nothing.
        mBinding.tv1.setText(TextUtils.isEmpty(item.tip) ? "" : item.tip);
    }
}
