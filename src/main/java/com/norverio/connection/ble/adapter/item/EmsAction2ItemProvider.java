/*
 * Provider for INFO_EMS_ACTION_2 rows. convert shows the title, and the adapter's item click
 * reaches onClick, which hands control to the item's own callback.
 */
package com.norverio.connection.ble.adapter.item;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutEmsActionBinding;

/**
 * EMS menu row leading to a sub-screen: its title, and a tap runs actionCallback.
 */
public class EmsAction2ItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_ems_action;
    }

    @Override
    public void convert(BaseViewHolder holder, InfoItem item) {
        LocalLayoutEmsActionBinding binding = LocalLayoutEmsActionBinding.bind(holder.itemView);
        binding.tvName.setText(item.tip);
        // The question icon is hidden on every bind, so these rows never show help.
        binding.ivQues.setVisibility(View.GONE);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, InfoItem data, int position) {
        // super runs first, so whatever the base provider does on a click still happens before the
        // item's action.
        super.onClick(helper, view, data, position);
        if (data.actionCallback != null) {
            // The callback receives null; it gets no value from the row.
            data.actionCallback.action(null);
        }
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_ACTION_2;
    }
}
