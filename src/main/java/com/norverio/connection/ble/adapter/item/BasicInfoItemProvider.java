/*
 * Draws an INFO_BASIC_INFO InfoItem as a label and value row, using the same layout as
 * DisplayInfoItemProvider but with a fallback for a missing value.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemBasicInfoHomeBinding;

/**
 * Label and value row of the basic info lists; an empty value shows "N/A".
 */
public class BasicInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_basic_info_home;
    }

    @Override
    public void convert(BaseViewHolder holder, InfoItem item) {
        LocalLayoutItemBasicInfoHomeBinding binding = LocalLayoutItemBasicInfoHomeBinding.bind(holder.itemView);
        binding.tvTip.setText(item.tip);
        // TextUtils.isEmpty is true for both null and "", so either one shows "N/A".
        binding.tvContent.setText(TextUtils.isEmpty(item.content) ? "N/A" : item.content);
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_BASIC_INFO;
    }
}
