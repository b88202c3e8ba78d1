/*
 * Renders a dry-contact row with a name from sn, a model and an icon drawable. When a callback
 * exists, the jump arrow shows and a debounced tap on the row calls it with null. Otherwise the
 * arrow is hidden but keeps its space. DeviceAdapter routes TYPE_DRY_CONTACT items here.
 */
package com.norverio.connection.ble.adapter.device;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemDryContactBinding;

/**
 * @ClassName: DryContactProvider
 * @Description: 干核触点
 */
public class DryContactProvider extends BaseDeviceItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_dry_contact;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DeviceItem deviceItem) {
        LocalLayoutItemDryContactBinding binding = LocalLayoutItemDryContactBinding.bind(baseViewHolder.itemView);
        // The row's name is carried in sn, as set by DeviceItem.dryContact.
        binding.tvName.setText(deviceItem.sn);
        binding.tvModel.setText(deviceItem.model);
        // iconRes goes straight to setImageResource, so the factory must receive a valid drawable
        // id.
        binding.ivIcon.setImageResource(deviceItem.iconRes);
        if (deviceItem.actionCallback != null) {
            binding.ivJump.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(binding.layoutBg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deviceItem.actionCallback.action(null);
                }
            });
        } else {
            binding.ivJump.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_DRY_CONTACT;
    }
}
