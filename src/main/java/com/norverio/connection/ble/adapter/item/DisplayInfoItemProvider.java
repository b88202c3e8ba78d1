/*
 * Draws an INFO_DISPLAY InfoItem as a read-only label and value. It uses the same layout as
 * BasicInfoItemProvider but with no "N/A" fallback.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemBasicInfoHomeBinding;

/**
 * Read-only label and value row; the value is shown as given (callers pass "" for no value).
 */
public class DisplayInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_basic_info_home;
    }

    @Override
    public void convert(BaseViewHolder holder, InfoItem item) {
        LocalLayoutItemBasicInfoHomeBinding binding = LocalLayoutItemBasicInfoHomeBinding.bind(holder.itemView);
        binding.tvTip.setText(item.tip);
        // The value is set as given, so an empty content leaves the cell blank.
        binding.tvContent.setText(item.content);
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_DISPLAY;
    }
}
