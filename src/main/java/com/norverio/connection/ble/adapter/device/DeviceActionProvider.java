/*
 * Renders a single action row whose label is the name stored in DeviceItem.sn. When a callback
 * exists, the jump arrow shows and a debounced tap calls it with null. Otherwise the arrow is
 * hidden. DeviceAdapter routes TYPE_ACTION items here.
 */
package com.norverio.connection.ble.adapter.device;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemDeviceActionBinding;

public class DeviceActionProvider extends BaseDeviceItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_device_action;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DeviceItem deviceItem) {
        LocalLayoutItemDeviceActionBinding binding = LocalLayoutItemDeviceActionBinding.bind(baseViewHolder.itemView);
        // DeviceItem.action stores the display name in sn, so the label is read from there.
        binding.tvName.setText(deviceItem.sn);
        if (deviceItem.actionCallback != null) {
            binding.ivJump.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(binding.layoutBg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deviceItem.actionCallback.action(null);
                }
            });
        } else {
            // INVISIBLE keeps the arrow's space, so rows with and without an action stay aligned.
            binding.ivJump.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_ACTION;
    }
}
