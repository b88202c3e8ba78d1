/*
 * Provider for INFO_REAL_TIME_TITLE_FOUR rows. It puts tip and three content fields into the
 * four-column layout as headers, without the data rows' icons.
 */
package com.norverio.connection.ble.adapter.item;

import android.graphics.Typeface;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.ViewRealTimeDataFourColumnsLibBinding;

/**
 * Header row of a four-column table: the section name and three column titles (e.g. L1 L2 L3).
 */
public class RealTimeFourTitleItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.view_real_time_data_four_columns_lib;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        ViewRealTimeDataFourColumnsLibBinding binding = ViewRealTimeDataFourColumnsLibBinding.bind(helper.itemView);
        binding.tv1.setText(item.tip);
        binding.tv2.setText(item.content);
        binding.tv3.setText(item.content2);
        binding.tv4.setText(item.content3);
        // Only the first column is made bold. It is set on every bind, not left to the layout.
        binding.tv1.setTypeface(Typeface.DEFAULT_BOLD);
        // The four-column layout has question and next icons, which header rows never show.
        binding.ivQues.setVisibility(View.GONE);
        binding.ivNext.setVisibility(View.GONE);
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_REAL_TIME_TITLE_FOUR;
    }
}
