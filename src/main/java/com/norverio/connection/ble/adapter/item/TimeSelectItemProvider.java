/*
 * Provider for INFO_TIME_SELECT_HOME rows. Its time comes from the item's hour and minute fields,
 * not from content. A tap opens a picker seeded from them and reports the pick without changing
 * the item.
 */
package com.norverio.connection.ble.adapter.item;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemSingleSelectListHomeBinding;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;

import android.view.View;

/**
 * Home time row: shows hour:minute; a tap opens an HH:mm picker on it and hands the picked text
 * to timeCallback.
 */
public class TimeSelectItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_single_select_list_home;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemSingleSelectListHomeBinding binding = LocalLayoutItemSingleSelectListHomeBinding.bind(helper.itemView);
        binding.tvTip.setText(item.tip);
        // The displayed text is built by Utils.getTimeString from hour and minute.
        binding.tvSelect.setText(Utils.getTimeString(item.hour, item.minute));
        binding.tvSelect2.setVisibility(View.GONE);
        // The home layout's second value and description icon are hidden for time rows.
        binding.ivDes.setVisibility(View.GONE);
        ClickUtils.applySingleDebouncing(binding.layoutSelect, v -> {
            TimePickerView timePickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(getContext()));
            // The start value joins getNumString of hour and of minute with ":", to match the
            // "HH:mm" pattern given to the picker.
            ViewUtils.alertTimerPicker(getContext(), timePickerView, "HH:mm", Utils.getNumString(item.hour) + ":" + Utils.getNumString(item.minute), null, s -> {
                // Unlike TimeItemProvider, hour and minute are not updated here. The shown time
                // changes only after the callback's owner updates the item and the row is bound
                // again.
                if (item.timeCallback != null) {
                    item.timeCallback.action(s);
                }
            });
        });
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_TIME_SELECT_HOME;
    }
}
