/*
 * Binds an on/off switch row with a tip and an info icon to an InfoItem. The switch mirrors
 * data.onOff and is disabled and dimmed to 0.3 alpha when the item cannot be edited. A user toggle
 * writes the new state into the item before calling switchCallback. The info icon runs
 * actionCallback when one is set; otherwise it appears only when tip2 has text, and it opens a
 * dialog showing tip2.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutOnOffSwitchBinding;
import com.norverio.connection.widget.TipDialog;

public class OnOffSwitchItemProvider extends BaseInfoItemProvider{
    @Override
    public int getLayoutId() {
        return R.layout.local_layout_on_off_switch;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {
        LocalLayoutOnOffSwitchBinding binding = LocalLayoutOnOffSwitchBinding.bind(helper.itemView);
        binding.tvTip.setText(data.tip);
        // The listener is detached first so that the old one, bound to the previous item of this
        // recycled row, does not fire on the setChecked below.
        binding.swOnOff.setOnCheckedChangeListener(null);
        binding.swOnOff.setChecked(data.onOff);
        binding.swOnOff.setEnabled(data.canEdit());
        binding.swOnOff.setAlpha(data.canEdit() ? 1.0f : 0.3f);

        if (data.actionCallback != null){
            binding.ivTip.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(binding.ivTip, v -> {
                data.actionCallback.action(null);
            });
        }else {
            binding.ivTip.setVisibility(TextUtils.isEmpty(data.tip2) ? View.GONE : View.VISIBLE);
            ClickUtils.applySingleDebouncing(binding.ivTip, v -> {
                new TipDialog(getContext())
                        .setTitle(ActivityUtils.getTopActivity().getString(R.string.tips))
                        .setContent(data.tip2)
                        .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.local_i_known), () -> {

                        }).show();
            });
        }

        // Without switchCallback no listener is attached, so a toggle does not update data.onOff.
        if (data.switchCallback != null){
            binding.swOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!buttonView.isPressed()) {
                    return;
                }
                // Writing onOff back keeps the switch showing the user's choice when the row is
                // rebound after scrolling.
                data.onOff = isChecked;
                data.switchCallback.action(isChecked);
            });
        }
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ON_OFF_SWITCH;
    }
}
