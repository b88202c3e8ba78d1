/*
 * Binds an inverter row in edit mode. It uses the same serial, model, address and IP fields as the
 * view-mode row, with the same rule of hiding empty optional lines. The only interaction is a
 * debounced remove icon that runs the item's callback. There is no red badge and no jump arrow
 * here, and tapping the row body does nothing.
 */
package com.norverio.connection.ble.adapter.device;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemInverterEditBinding;

public class InverterEditProvider extends BaseDeviceItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_inverter_edit;
    }

    @Override
    public void convert(BaseViewHolder holder, DeviceItem item) {
        LocalLayoutItemInverterEditBinding binding = LocalLayoutItemInverterEditBinding.bind(holder.itemView);
        binding.tvName.setText(item.sn);
        binding.tvType.setText(String.format("%s: %s", getContext().getString(R.string.local_equipment_model), item.model));
        // Empty or null addresses drop the line entirely with GONE, so the card shrinks instead of
        // showing a blank label.
        if (TextUtils.isEmpty(item.address)) {
            binding.tv485Address.setVisibility(View.GONE);
        } else {
            binding.tv485Address.setVisibility(View.VISIBLE);
            binding.tv485Address.setText(String.format("%s: %s", getContext().getString(R.string.local_correspondence_address), item.address));
        }
        if (TextUtils.isEmpty(item.ipAddress)) {
            binding.tvIpAddress.setVisibility(View.GONE);
        } else {
            binding.tvIpAddress.setVisibility(View.VISIBLE);
            binding.tvIpAddress.setText(String.format("%s: %s", getContext().getString(R.string.local_ip_address), item.ipAddress));
        }
        if (item.actionCallback != null) {
            // The callback is attached to the remove icon, not the row, so only a tap on that icon
            // triggers it.
            ClickUtils.applySingleDebouncing(binding.ivRemove, view -> item.actionCallback.action(null));
        }
    }

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_INVERTER_EDIT;
    }

}
