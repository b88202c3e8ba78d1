/*
 * Provider for INFO_EMS_SN_COPY rows. It binds label and value, and ties the end icon's visibility
 * and tap to actionCallback.
 */
package com.norverio.connection.ble.adapter.item;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemEmsBasicInfo2Binding;

/**
 * A label and a serial number with an icon (e.g. copy) that runs the item's action.
 */
public class EmsSnItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_ems_basic_info2;
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_SN_COPY;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemEmsBasicInfo2Binding binding = LocalLayoutItemEmsBasicInfo2Binding.bind(helper.itemView);
        binding.tvTip.setText(item.tip);
        binding.tvContent.setText(item.content);
        // An iconRes of 0 leaves the image view's current drawable in place.
        if (item.iconRes != 0) {
            binding.ivCopy.setImageResource(item.iconRes);
        }
        // Visibility follows the callback: an item without actionCallback shows no icon, even if
        // iconRes is set.
        binding.ivCopy.setVisibility(item.actionCallback == null ? View.GONE : View.VISIBLE);
        // The listener is set on every bind, and the callback is checked again when the icon is
        // tapped.
        ClickUtils.applySingleDebouncing(binding.ivCopy, v -> {
            if (item.actionCallback != null) {
                item.actionCallback.action(null);
            }
        });
    }
}
