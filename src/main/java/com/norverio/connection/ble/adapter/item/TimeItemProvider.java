/*
 * Provider for INFO_TIME_ITEM rows. convert shows content. A tap opens a time picker starting from
 * content. The picked text is written back to the item and the row, then passed to timeCallback.
 */
package com.norverio.connection.ble.adapter.item;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemSingleSelectListBinding;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;

/**
 * Time row: content is the time as "HH:mm"; a tap opens an HH:mm picker on it and hands the
 * picked text to timeCallback.
 */
public class TimeItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_single_select_list;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemSingleSelectListBinding binding = LocalLayoutItemSingleSelectListBinding.bind(helper.itemView);
        binding.tvTip.setText(item.tip);
        binding.tvSelect.setText(item.content);
        // The Save button in the shared single-select layout is never shown for time rows.
        binding.tvSave.setVisibility(View.GONE);
        ClickUtils.applySingleDebouncing(binding.rlSelect, v -> {
            // The picker runs in 12-hour mode when the system is not set to 24-hour time.
            TimePickerView timePickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(getContext()));
            // The picker gets "HH:mm" and the current content as its start value, so content must
            // be in that form for the picker to open on it.
            ViewUtils.alertTimerPicker(getContext(), timePickerView, "HH:mm", item.content, null, s -> {
                // The item is updated before the callback runs, so a later rebind shows the picked
                // time.
                item.content = s;
                binding.tvSelect.setText(s);
                if (item.timeCallback != null) {
                    // The callback receives the picked string itself, not hour and minute numbers.
                    item.timeCallback.action(s);
                }
            });
        });
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_TIME_ITEM;
    }
}
