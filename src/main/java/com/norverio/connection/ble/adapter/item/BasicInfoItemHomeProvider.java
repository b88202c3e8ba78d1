/*
 * Binds a read-only home info row with a tip and a content value. A null or empty content becomes
 * an empty string.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemBasicInfoHomeBinding;

public class BasicInfoItemHomeProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_basic_info_home;
    }

    @Override
    public void convert(BaseViewHolder holder, InfoItem item) {
        LocalLayoutItemBasicInfoHomeBinding binding = LocalLayoutItemBasicInfoHomeBinding.bind(holder.itemView);
        binding.tvTip.setText(item.tip);
        // Mapping null to "" clears any text left over when a recycled view is rebound.
        binding.tvContent.setText(!TextUtils.isEmpty(item.content) ? item.content : "");
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_BASIC_INFO_HOME;
    }

}
