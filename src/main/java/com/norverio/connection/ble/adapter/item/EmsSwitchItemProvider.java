/*
 * Binds a labelled on/off switch with an info icon shown only when tip2 is present, and reports
 * user toggles by writing item.onOff and calling item.switchCallback.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutEmsSwitchBinding;
import com.norverio.connection.widget.TipDialog;

public class EmsSwitchItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_ems_switch;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutEmsSwitchBinding binding = LocalLayoutEmsSwitchBinding.bind(helper.itemView);
        binding.tvTip.setText(item.tip);
        // The listener is cleared before setChecked; otherwise restoring this item's state on a
        // recycled row would fire the previous item's callback.
        binding.swOnOff.setOnCheckedChangeListener(null);
        binding.swOnOff.setChecked(item.onOff);
        // The icon appears only when tip2 has text, and tapping it shows tip2 in a TipDialog
        // titled with strings from the top activity.
        binding.ivTip.setVisibility(TextUtils.isEmpty(item.tip2) ? View.GONE : View.VISIBLE);
        ClickUtils.applySingleDebouncing(binding.ivTip, v -> {
            new TipDialog(getContext())
                    .setTitle(ActivityUtils.getTopActivity().getString(R.string.tips))
                    .setContent(item.tip2)
                    .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.local_i_known), () -> {
                    }).show();
        });

        // With no callback, the switch gets no listener, so toggling it changes only the view and
        // item.onOff keeps its old value.
        if (item.switchCallback != null) {
            binding.swOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.onOff = isChecked;
                item.switchCallback.action(isChecked);
            });
        }
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_SWITCH;
    }
}
