/*
 * Provider for INFO_EMS_SELECT_ACTION rows. It shares the single-select layout but opens no list
 * itself; the tap listener is attached in convert, not through the adapter's onClick.
 */
package com.norverio.connection.ble.adapter.item;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemSingleSelectListBinding;

/**
 * EMS row showing a chosen value (content); a tap runs actionCallback, which opens the choice.
 */
public class EmsAction3ItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_single_select_list;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemSingleSelectListBinding binding = LocalLayoutItemSingleSelectListBinding.bind(helper.itemView);
        binding.tvTip.setText(item.tip);
        binding.tvSelect.setText(item.content);
        // The shared layout has a Save button, which these rows never show.
        binding.tvSave.setVisibility(View.GONE);
        // convert sets the listener again on each bind, so a recycled view runs the callback of
        // the item now bound to it. Debouncing drops a quick second tap.
        ClickUtils.applySingleDebouncing(binding.rlSelect, v -> {
            // The null check runs when the row is tapped, not when it is bound.
            if (item.actionCallback != null) {
                item.actionCallback.action(null);
            }
        });
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_SELECT_ACTION;
    }
}
