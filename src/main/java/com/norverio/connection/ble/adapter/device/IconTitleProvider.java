/*
 * Binds a simple row made of an icon and a title. A next arrow appears only when an action
 * callback exists.
 */
package com.norverio.connection.ble.adapter.device;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemIconTitleBinding;

/**
 * Unlike the other device providers, this one handles taps in the adapter-level onClick override
 * rather than through a debounced listener on a child view.
 */
public class IconTitleProvider extends BaseDeviceItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_icon_title;
    }

    @Override
    public void convert(BaseViewHolder holder, DeviceItem item) {
        LocalLayoutItemIconTitleBinding binding = LocalLayoutItemIconTitleBinding.bind(holder.itemView);
        binding.tvName.setText(item.title);
        binding.ivIcon.setImageResource(item.iconRes);
        if (item.actionCallback != null) {
            binding.ivNext.setVisibility(View.VISIBLE);
        } else {
            // GONE frees the arrow's space so the title can use the full width.
            binding.ivNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, DeviceItem data, int position) {
        super.onClick(holder, view, data, position);
        // A row without a callback still receives taps, but nothing happens.
        if (data.actionCallback != null) {
            data.actionCallback.action(null);
        }
    }

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_ICON_TITLE;
    }

}
