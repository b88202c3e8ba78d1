/*
 * Binds an inverter row in view mode. It shows the serial number, the model, an optional red
 * badge, and optional communication-address and IP-address lines. Each optional line is hidden
 * when its value is null or empty, so rows without that data collapse. When a callback is present,
 * tapping the row background runs it through a debounced listener and shows the jump arrow.
 */
package com.norverio.connection.ble.adapter.device;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemInverterBinding;

public class InverterContentProvider extends BaseDeviceItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_inverter;
    }

    @Override
    public void convert(BaseViewHolder holder, DeviceItem item) {
        LocalLayoutItemInverterBinding binding = LocalLayoutItemInverterBinding.bind(holder.itemView);
        binding.tvName.setText(item.sn);
        binding.tvType.setText(String.format("%s: %s", getContext().getString(R.string.local_equipment_model), item.model));
        // INVISIBLE keeps the badge's space, so the layout does not shift between rows with and
        // without the badge.
        binding.ivRedPoint.setVisibility(item.showRedPoint ? View.VISIBLE : View.INVISIBLE);
        // TextUtils.isEmpty treats null and "" the same, so both hide the line.
        if (TextUtils.isEmpty(item.address)) {
            binding.tv485Address.setVisibility(View.GONE);
        } else {
            binding.tv485Address.setVisibility(View.VISIBLE);
            // With address "3", this shows the localized correspondence-address label, a colon and
            // "3".
            binding.tv485Address.setText(String.format("%s: %s", getContext().getString(R.string.local_correspondence_address), item.address));
        }
        if (TextUtils.isEmpty(item.ipAddress)) {
            binding.tvIpAddress.setVisibility(View.GONE);
        } else {
            binding.tvIpAddress.setVisibility(View.VISIBLE);
            binding.tvIpAddress.setText(String.format("%s: %s", getContext().getString(R.string.local_ip_address), item.ipAddress));
        }
        if (item.actionCallback != null) {
            binding.ivJump.setVisibility(View.VISIBLE);
            // The lambda reads item.actionCallback when the tap happens, not when the row is
            // bound.
            ClickUtils.applySingleDebouncing(binding.layoutBg, view -> item.actionCallback.action(null));
        } else {
            binding.ivJump.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_INVERTER_CONTENT;
    }

}
