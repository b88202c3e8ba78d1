/*
 * Binds a titled block of four label/value rows. item.title fills the number slot, and tip through
 * tip4 pair with content through content4, where any empty value reads "N/A".
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.ViewRealTimeDataStartTransparentThreeColumnsFourRowLibBinding;

public class DisplayLoadThreeColumnFourRowInfoItemProvider extends BaseInfoItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.view_real_time_data_start_transparent_three_columns_four_row_lib;
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_DISPLAY_LOAD_THREE_COLUMN_FOUR_ROW;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        ViewRealTimeDataStartTransparentThreeColumnsFourRowLibBinding mBinding = ViewRealTimeDataStartTransparentThreeColumnsFourRowLibBinding.bind(helper.itemView);
        // The title and labels are set as given with no fallback, so null or empty ones show
        // blank.
        mBinding.tvNum.setText(item.title);
        mBinding.tv11.setText(item.tip);
        // Each value is checked separately, so one missing reading shows "N/A" without affecting
        // the other rows.
        mBinding.tv12.setText(TextUtils.isEmpty(item.content) ? "N/A" : item.content);
        mBinding.tv21.setText(item.tip2);
        mBinding.tv22.setText(TextUtils.isEmpty(item.content2) ? "N/A" : item.content2);
        mBinding.tv31.setText(item.tip3);
        mBinding.tv32.setText(TextUtils.isEmpty(item.content3) ? "N/A" : item.content3);
        mBinding.tv41.setText(item.tip4);
        mBinding.tv42.setText(TextUtils.isEmpty(item.content4) ? "N/A" : item.content4);
    }
}
