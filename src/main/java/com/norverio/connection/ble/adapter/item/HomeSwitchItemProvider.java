/*
 * Binds a home-screen on/off switch row from item.onOff and reports user toggles to
 * item.switchCallback.
 */
package com.norverio.connection.ble.adapter.item;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutHomeSwitchBinding;

public class HomeSwitchItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_home_switch;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutHomeSwitchBinding binding = LocalLayoutHomeSwitchBinding.bind(helper.itemView);
        binding.tvTip.setText(item.tip);
        binding.tvContent.setText(ActivityUtils.getTopActivity().getString(R.string.local_on_off));
        // The listener is cleared before setChecked, so restoring the state on a reused view does
        // not fire the previous item's callback.
        binding.swOnOff.setOnCheckedChangeListener(null);
        binding.swOnOff.setChecked(item.onOff);
        binding.swOnOff.setEnabled(item.canEdit());
        // A read-only switch is disabled and drawn at 30% opacity.
        binding.swOnOff.setAlpha(item.canEdit() ? 1f : 0.3f);
        if (item.switchCallback != null) {
            binding.swOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // onOff is updated before the callback so that a later rebind shows the new state.
                item.onOff = isChecked;
                item.switchCallback.action(isChecked);
            });
        }

    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ITEM_SWITCH_HOME;
    }
}
