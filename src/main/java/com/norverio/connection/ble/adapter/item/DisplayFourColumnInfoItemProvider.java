/*
 * Fills a four-column data row with a label from item.tip and three values from content, content2
 * and content3; each value shows "N/A" when empty. If actionCallback is set, a help icon appears
 * and calls it. If actionCallback2 is set, a next arrow appears and the second column becomes
 * clickable.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.ViewRealTimeDataFourColumnsLibBinding;

public class DisplayFourColumnInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.view_real_time_data_four_columns_lib;
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_DISPLAY_FOUR_COLUMN;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        ViewRealTimeDataFourColumnsLibBinding mBinding = ViewRealTimeDataFourColumnsLibBinding.bind(helper.itemView);
        mBinding.tv1.setText(item.tip);
        mBinding.tv2.setText(TextUtils.isEmpty(item.content) ? "N/A" : item.content);
        mBinding.tv3.setText(TextUtils.isEmpty(item.content2) ? "N/A" : item.content2);
        mBinding.tv4.setText(TextUtils.isEmpty(item.content3) ? "N/A" : item.content3);

        // Each icon is hidden first and shown only when its callback exists, so a recycled row
        // does not keep another item's icons.
        mBinding.ivQues.setVisibility(View.GONE);
        if (item.actionCallback != null) {
            mBinding.ivQues.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mBinding.ivQues, view -> {
                item.actionCallback.action(null);
            });
        }

        mBinding.ivNext.setVisibility(View.GONE);
        if (item.actionCallback2 != null) {
            mBinding.ivNext.setVisibility(View.VISIBLE);
            // The click target is the whole second-column layout, not just the arrow, and the
            // callback receives null.
            ClickUtils.applySingleDebouncing(mBinding.layout2, view -> {
                item.actionCallback2.action(null);
            });
        }
    }
}
