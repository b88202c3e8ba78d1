/*
 * Binds a communication module row. It shows the serial number, the model and the firmware
 * version, each version-type line formatted as "label: value". A red badge appears when
 * showRedPoint is set. When a callback is present, the row background gets a debounced tap that
 * runs it and the jump arrow is shown.
 */
package com.norverio.connection.ble.adapter.device;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemModuleBinding;

public class ModuleContentProvider extends BaseDeviceItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_module;
    }

    @Override
    public void convert(BaseViewHolder holder, DeviceItem item) {
        LocalLayoutItemModuleBinding binding = LocalLayoutItemModuleBinding.bind(holder.itemView);
        binding.tvName.setText(item.sn);
        binding.tvType.setText(String.format("%s: %s", getContext().getString(R.string.local_equipment_model), item.model));
        // No empty check is made, so a null firmwareVer is formatted by String.format as the text
        // "null".
        binding.tvVersion.setText(String.format("%s: %s", getContext().getString(R.string.local_firmware_version), item.firmwareVer));
        binding.ivRedPoint.setVisibility(item.showRedPoint ? View.VISIBLE : View.INVISIBLE);
        if (item.actionCallback != null) {
            binding.ivJump.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(binding.layoutBg, view -> item.actionCallback.action(null));
        } else {
            binding.ivJump.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_MODULE_CONTENT;
    }

}
