/*
 * Binds a list row showing a tip, a start time, an end time and a check box to an InfoItem, and
 * sends user input back through the item's callbacks without changing the item itself. A check-box
 * change goes to switchCallback. Tapping either time area opens a time picker preset to the item's
 * current hour and minute (start) or hour2 and minute2 (end), and the picked string goes to
 * timeCallback or timeCallback2. The provider answers for the INFO_MULTI_TIME_SELECT_HOME view
 * type.
 */
package com.norverio.connection.ble.adapter.item;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemMultiTimeSelectBinding;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;

public class MultiTimeSelectItemProvider extends BaseInfoItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_multi_time_select;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {
        LocalLayoutItemMultiTimeSelectBinding binding = LocalLayoutItemMultiTimeSelectBinding.bind(helper.itemView);
        binding.tvTip.setText(data.tip);
        binding.tvStartTime.setText(Utils.getTimeString(data.hour, data.minute));
        binding.tvEndTime.setText(Utils.getTimeString(data.hour2, data.minute2));
        binding.cb.setChecked(data.isSelect);
        binding.cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Changes made in code, such as the setChecked call on the next rebind of this
            // recycled row while this listener is still attached, arrive with the button not
            // pressed and are dropped, so only a user touch reaches switchCallback.
            if (!buttonView.isPressed()) {
                return;
            }
            if (data.switchCallback != null) {
                data.switchCallback.action(isChecked);
            }
        });
        ClickUtils.applySingleDebouncing(binding.layoutStartTime, v -> {
            // The third argument is true exactly when the device is not set to 24-hour format.
            TimePickerView timerPickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(context));
            // The initial value joins the current hour and minute with a colon to fit the HH:mm
            // pattern. The picked string goes to timeCallback as is, and the row's text is not
            // updated here.
            ViewUtils.alertTimerPicker(getContext(), timerPickerView, "HH:mm", Utils.getNumString(data.hour) + ":" + Utils.getNumString(data.minute), null, s -> {
                if (data.timeCallback != null) {
                    data.timeCallback.action(s);
                }
            });
        });
        ClickUtils.applySingleDebouncing(binding.layoutEndTime, v -> {
            TimePickerView timerPickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(context));
            ViewUtils.alertTimerPicker(getContext(), timerPickerView, "HH:mm", Utils.getNumString(data.hour2) + ":" + Utils.getNumString(data.minute2), null, s -> {
                if (data.timeCallback2 != null) {
                    data.timeCallback2.action(s);
                }
            });
        });
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_MULTI_TIME_SELECT_HOME;
    }
}
