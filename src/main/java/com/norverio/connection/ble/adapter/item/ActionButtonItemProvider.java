/*
 * Binds a row with a tip text and an optional action button. The button appears only when
 * item.content has text, and that text becomes its label. Tapping it runs the item's callback
 * through a debounced listener.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemActionButtonBinding;

public class ActionButtonItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_action_button;
    }

    @Override
    public void convert(BaseViewHolder holder, InfoItem item) {
        LocalLayoutItemActionButtonBinding binding = LocalLayoutItemActionButtonBinding.bind(holder.itemView);
        binding.tvTip.setText(item.tip);
        // The button is reset to INVISIBLE first, so a recycled view that showed a button earlier
        // does not keep it for an item without content.
        binding.tvSave.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(item.content)) {
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.tvSave.setText(item.content);
            ClickUtils.applySingleDebouncing(binding.tvSave, view -> {
                // The null check happens at tap time, so a button can be shown and tapped even
                // when no callback is set.
                if (item.actionCallback != null) {
                    item.actionCallback.action(null);
                }
            });
        }
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ACTION_BUTTON;
    }

}
