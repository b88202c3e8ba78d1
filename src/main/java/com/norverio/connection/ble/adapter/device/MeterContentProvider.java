/*
 * Binds a meter row. The title shows the model rather than a serial number, and the second line
 * shows the communication address. That line is hidden when the address is null or empty. When a
 * callback is present, a debounced tap on the row background runs it and the jump arrow is shown.
 */
package com.norverio.connection.ble.adapter.device;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemMeterBinding;

public class MeterContentProvider extends BaseDeviceItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_meter;
    }

    @Override
    public void convert(BaseViewHolder holder, DeviceItem item) {
        LocalLayoutItemMeterBinding binding = LocalLayoutItemMeterBinding.bind(holder.itemView);
        // Meters are labelled by model here, while inverter and heat pump rows use item.sn.
        binding.tvName.setText(item.model);
        if (TextUtils.isEmpty(item.address)) {
            binding.tvModel.setVisibility(View.GONE);
        } else {
            binding.tvModel.setVisibility(View.VISIBLE);
            // The view named tvModel carries the address label and value, not the model.
            binding.tvModel.setText(String.format("%s: %s", getContext().getString(R.string.local_correspondence_address), item.address));
        }
        if (item.actionCallback != null) {
            binding.ivJump.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(binding.layoutBg, view -> item.actionCallback.action(null));
        } else {
            binding.ivJump.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_METER_CONTENT;
    }

}
