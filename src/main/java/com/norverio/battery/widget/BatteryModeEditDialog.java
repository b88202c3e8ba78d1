/*
 * Shows the mode-edit notice with a "don't remind" checkbox and reports confirmation to at most
 * one listener. Cancel only dismisses. Confirm first stores the flag through SPUtil when the box
 * is ticked, then dismisses, then calls the listener.
 */
package com.norverio.battery.widget;

import android.content.Context;

import com.norverio.battery.R;
import com.norverio.battery.databinding.BatteryDialogModeEditBinding;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;

/**
 * Notice before the battery mode editor opens. A ticked "don't remind" is stored under
 * "battery_mode_edit_notice_select" on confirm, which makes the mode screen skip this dialog.
 */
public class BatteryModeEditDialog extends BaseViewBindingDialog<BatteryDialogModeEditBinding> {
    private OnConfirmClickListener listener;

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public BatteryModeEditDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(40);
        mViewBinding.tvContent.setText(R.string.common_battery_mode_edit_notice);
        mViewBinding.checkbox.setText(R.string.common_battery_no_longer_remind);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            if (mViewBinding.checkbox.isChecked()) {
                // Only a ticked box writes the flag. An unticked confirm never writes false, so a
                // true value stored earlier stays.
                SPUtil.put("battery_mode_edit_notice_select", true);
            }
            // Dismiss runs before the listener, so the listener's work starts with this dialog
            // already closing. With no listener set, confirm just saves and closes.
            dismiss();
            if (listener != null) {
                listener.onConfirmClick();
            }
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }
}
