/*
 * Binds a switch row with a tip and an optional save button to an InfoItem. It dims the whole
 * background to 0.3 alpha and disables the switch when the item cannot be edited. A user toggle
 * stores the new state in data.onOff before calling switchCallback. saveCallback, when set, runs
 * from the save button.
 */
package com.norverio.connection.ble.adapter.item;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemSwitchBinding;

public class SwitchItemProvider extends BaseInfoItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_switch;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {
        LocalLayoutItemSwitchBinding binding = LocalLayoutItemSwitchBinding.bind(helper.itemView);
        binding.tvTip.setText(data.tip);
        // The listener is cleared before setChecked so the previous item's listener on this
        // recycled row does not fire for the new value.
        binding.swOnOff.setOnCheckedChangeListener(null);
        binding.swOnOff.setChecked(data.onOff);
        binding.swOnOff.setEnabled(data.canEdit());
        binding.layoutBg.setAlpha(data.canEdit() ? 1.0f : 0.3f);

        if (data.switchCallback != null) {
            binding.swOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Only touches pass. With no switchCallback no listener is attached at all, and a
                // user toggle leaves data.onOff unchanged.
                if (!buttonView.isPressed()) {
                    return;
                }
                data.onOff = isChecked;
                data.switchCallback.action(isChecked);
            });
        }

        if (data.saveCallback != null) {
            binding.tvSave.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(binding.tvSave, v -> data.saveCallback.run());
        }else {
            binding.tvSave.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_SWITCH;
    }
}
