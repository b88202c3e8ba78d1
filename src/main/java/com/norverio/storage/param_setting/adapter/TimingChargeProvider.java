/*
 * Renders a timing item: time text, a power and weekday line, and an on/off switch. Text colours
 * follow the timing's switch state, and a user toggle goes to the item's clickListener.
 */
package com.norverio.storage.param_setting.adapter;

import android.widget.Switch;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.storage.R;
import com.norverio.storage.data.ChargeTiming;

class TimingChargeProvider extends BaseItemProvider<ParamListItem> {
    @Override
    public int getItemViewType() {
        return ParamListItem.TYPE_TIMING;
    }

    @Override
    public int getLayoutId() {
        return R.layout.storage_layout_item_timing_charge;
    }

    @Override
    public void convert(BaseViewHolder helper, ParamListItem data) {
        // Items come from itemTiming; a null chargeTiming would throw on the next line.
        ChargeTiming chargeTiming = data.chargeTiming;
        // 状态
        if (chargeTiming.switchOn) {
            // Both colours are set on every bind, in each branch, so a recycled row never keeps
            // the previous item's colours.
            helper.setTextColor(R.id.tv_tip, ContextCompat.getColor(getContext(), R.color.color_black))
                    .setTextColor(R.id.tv_date, ContextCompat.getColor(getContext(), R.color.common_text_battery_home_tip));
        } else {
            helper.setTextColor(R.id.tv_tip, ContextCompat.getColor(getContext(), R.color.common_text_battery_home_icon))
                    .setTextColor(R.id.tv_date, ContextCompat.getColor(getContext(), R.color.common_text_battery_home_icon));
        }
        // The second line reads as power string, a vertical bar, then weekday string.
        helper.setText(R.id.tv_tip, chargeTiming.getTimeString())
                .setText(R.id.tv_date, String.format("%s | %s", chargeTiming.getPowerString(), chargeTiming.getWeekString()));

        Switch s = helper.getView(R.id.sw);
        s.setChecked(chargeTiming.switchOn);
        s.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Both checks matter: setChecked above can fire a leftover listener on a recycled
            // view, and items may lack a listener.
            if (buttonView.isPressed() && null != data.clickListener) {
                data.clickListener.click(isChecked);
            }
        });
    }
}
