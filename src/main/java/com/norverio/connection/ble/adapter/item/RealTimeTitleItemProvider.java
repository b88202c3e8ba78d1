/*
 * Provider for INFO_REAL_TIME_TITLE rows. It binds tip into the one-column layout through view
 * binding.
 */
package com.norverio.connection.ble.adapter.item;

import android.graphics.Typeface;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.ViewStoreRealTimeDataOneColumnsLibBinding;

/**
 * Section title of a real-time data list.
 */
public class RealTimeTitleItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.view_store_real_time_data_one_columns_lib;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        ViewStoreRealTimeDataOneColumnsLibBinding binding = ViewStoreRealTimeDataOneColumnsLibBinding.bind(helper.itemView);
        binding.tv1.setText(item.tip);
        // The bold face is applied on each bind, so every section title is bold whatever the
        // layout's default.
        binding.tv1.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_REAL_TIME_TITLE;
    }
}
