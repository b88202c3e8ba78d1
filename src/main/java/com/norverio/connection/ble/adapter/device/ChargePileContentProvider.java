/*
 * Renders a charge-pile row showing the serial number, model and port type, each under a localized
 * caption ending in a colon. When the item carries a callback, a debounced tap on the row
 * background calls it with null. DeviceAdapter routes items of type TYPE_CHARGE_PILE to this
 * provider.
 */
package com.norverio.connection.ble.adapter.device;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemChargePileBinding;

public class ChargePileContentProvider extends BaseDeviceItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_charge_pile;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DeviceItem deviceItem) {
        // The binding is created from the recycled item view on each bind rather than cached.
        LocalLayoutItemChargePileBinding binding = LocalLayoutItemChargePileBinding.bind(baseViewHolder.itemView);
        binding.tvSn.setText(deviceItem.sn);
        binding.tvTip1.setText(String.format("%s:", getContext().getString(R.string.local_model)));
        binding.tvContent1.setText(deviceItem.model);
        binding.tvTip2.setText(String.format("%s:", getContext().getString(R.string.local_port_number)));
        binding.tvContent2.setText(deviceItem.portType);
        // Rows without a callback get no tap handler installed here.
        if (deviceItem.actionCallback != null) {
            ClickUtils.applySingleDebouncing(binding.layoutBg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deviceItem.actionCallback.action(null);
                }
            });
        }

    }

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_CHARGE_PILE;
    }
}
