/*
 * Lists battery home function entries, each with a name, an optional value, an icon and an arrow
 * that appears only when the entry has an action. The text is greyed out while the adapter's
 * offline flag is set.
 */
package com.norverio.battery.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.BatteryHomeViewModel;
import com.norverio.battery.R;

public class BatteryFunAdapter extends BaseQuickAdapter<BatteryHomeViewModel.BatterFunItem, BaseViewHolder> {

    /**
     * Read on every bind; changing it through setBatteryOffline does not redraw rows already bound
     * until the adapter rebinds them.
     */
    public boolean isBatteryOffline;

    public BatteryFunAdapter() {
        super(R.layout.battery_item_battery_fun);
    }

    public void setBatteryOffline(boolean batteryOffline) {
        isBatteryOffline = batteryOffline;
    }

    @Override
    protected void convert(BaseViewHolder helper, BatteryHomeViewModel.BatterFunItem item) {
        // The value view is filled and then hidden when the value is empty, so an empty value
        // takes no space.
        helper.setText(R.id.tv_name, item.funName)
                .setText(R.id.tv_content, item.value)
                .setGone(R.id.iv_go, !item.enableAction)
                .setGone(R.id.tv_content, TextUtils.isEmpty(item.value))
                .setImageResource(R.id.iv_icon, item.iconRes);
        if (isBatteryOffline) {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.common_text_battery_home_icon))
                    .setTextColor(R.id.tv_content, ContextCompat.getColor(getContext(), R.color.common_text_battery_home_icon));
        } else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.common_black))
                    .setTextColor(R.id.tv_content, ContextCompat.getColor(getContext(), R.color.common_text_battery_home_tip));
        }
    }
}
