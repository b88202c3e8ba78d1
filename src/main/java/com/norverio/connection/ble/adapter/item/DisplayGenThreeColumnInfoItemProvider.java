/*
 * Draws an INFO_DISPLAY_GEN_THREE_COLUMN InfoItem: its title in the number slot, then four rows
 * pairing tip…tip4 with content…content4. It shares its layout with
 * DisplayLoadThreeColumnInfoItemProvider, which fills three rows and hides the fourth.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.ViewRealTimeDataStartTransparentThreeColumnsFourRowLibBinding;

/**
 * Four label/value rows (a generator's values) under a title. An empty value shows "N/A".
 */
public class DisplayGenThreeColumnInfoItemProvider extends BaseInfoItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.view_real_time_data_start_transparent_three_columns_four_row_lib;
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_DISPLAY_GEN_THREE_COLUMN;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        ViewRealTimeDataStartTransparentThreeColumnsFourRowLibBinding mBinding = ViewRealTimeDataStartTransparentThreeColumnsFourRowLibBinding.bind(helper.itemView);
        // The title goes into tvNum, the slot above the rows.
        mBinding.tvNum.setText(item.title);
        mBinding.tv11.setText(item.tip);
        mBinding.tv12.setText(TextUtils.isEmpty(item.content) ? "N/A" : item.content);
        mBinding.tv21.setText(item.tip2);
        mBinding.tv22.setText(TextUtils.isEmpty(item.content2) ? "N/A" : item.content2);
        mBinding.tv31.setText(item.tip3);
        mBinding.tv32.setText(TextUtils.isEmpty(item.content3) ? "N/A" : item.content3);
        // The fourth row is shown explicitly because the shared layout is also used by the load
        // provider, which hides these views.
        mBinding.tv41.setVisibility(View.VISIBLE);
        mBinding.tv42.setVisibility(View.VISIBLE);
        mBinding.tv41.setText(item.tip4);
        mBinding.tv42.setText(TextUtils.isEmpty(item.content4) ? "N/A" : item.content4);
    }
}
