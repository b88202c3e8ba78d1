/*
 * Binds one heat pump row in the device list. It shows the serial number and a labelled model
 * line, and makes the whole row tappable when the item has an action callback. If there is no
 * callback, the jump arrow is hidden but its space is kept.
 */
package com.norverio.connection.ble.adapter.device;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemHeatPumpBinding;

public class HeatPumpProvider extends BaseDeviceItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_heat_pump;
    }

    @Override
    public void convert(BaseViewHolder holder, DeviceItem item) {
        LocalLayoutItemHeatPumpBinding binding = LocalLayoutItemHeatPumpBinding.bind(holder.itemView);
        binding.tvName.setText(item.sn);
        // The label comes from string resources and is joined as "label: value", so a model of
        // "HP5" reads as the localized model label, a colon and "HP5".
        binding.tvModel.setText(String.format("%s: %s", getContext().getString(R.string.local_equipment_model), item.model));
        if (item.actionCallback != null) {
            binding.ivJump.setVisibility(View.VISIBLE);
            // A debounced click ignores rapid repeat taps. The callback's value is not needed, so
            // it gets null.
            ClickUtils.applySingleDebouncing(binding.layoutBg, view -> item.actionCallback.action(null));
        } else {
            binding.ivJump.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_HEAT_PUMP;
    }

}
