/*
 * Edits a charger's load-balance switch and its demand limit. Tapping the switch flips loadBalance
 * and shows or hides the input group. Show fills in the current value and picks the mode-specific
 * range and unit. On confirm, a value is checked only while the switch is on, and the callback
 * receives the switch state plus either the newly typed value or the value passed in at
 * construction.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantDialogChargeDemandPowerBinding;

public class ChargerDemandPowerDialog extends BaseViewBindingDialog<PlantDialogChargeDemandPowerBinding> {
    private int minValue = 0;
    private int maxValue = 500;
    /**
     * Holds the live switch state; it starts from the constructor argument and is flipped on every
     * tap of vSwitch.
     */
    private boolean loadBalance;
    /**
     * Overwritten by the typed text only after that text passes validation with the switch on;
     * otherwise the constructor value is passed back unchanged.
     */
    private String currentValue;
    private boolean isCurrentMode;
    private boolean isFromAio3;


    public ChargerDemandPowerDialog(Context context, boolean loadBalance, String currentValue, boolean isCurrentMode, boolean isFromAio3) {
        super(context);
        this.currentValue = currentValue;
        this.isCurrentMode = isCurrentMode;
        this.loadBalance = loadBalance;
        this.isFromAio3 = isFromAio3;
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(50F);
        mViewBinding.tvTips.setText(String.format("1.%s\n2.%s", getContext().getString(R.string.common_demand_control_value_tips), getContext().getString(R.string.common_enabling_this_function_may_rfid_tips)));
        ClickUtils.applySingleDebouncing(mViewBinding.vSwitch, v -> {
            loadBalance = !loadBalance;
            setLoadBalanceView();
        });
    }

    @Override
    public void show() {
        super.show();
        if (!TextUtils.isEmpty(currentValue)) {
            mViewBinding.etCurrent.setText(currentValue);
        }
        setLoadBalanceView();
        // Current mode allows 0 to 500 A and power mode allows 1 to 1000000 W; these bounds feed
        // the confirm check, so show must run before confirm is tapped.
        if (isCurrentMode) {
            minValue = 0;
            maxValue = 500;
            mViewBinding.tvRange.setText("[" + minValue + "-" + maxValue + "]");
            mViewBinding.tvUnit.setText("A");
            // Decimal input is enabled, with setPointNum given 1, only when isFromAio3 is set in
            // current mode.
            if (isFromAio3) {
                mViewBinding.etCurrent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mViewBinding.etCurrent.setPointNum(getContext(), 1);
            }
        } else {
            minValue = 1;
            maxValue = 1000000;
            mViewBinding.tvRange.setText("[" + minValue + "-" + maxValue + "]");
            mViewBinding.tvUnit.setText("W");
        }
    }

    private void setLoadBalanceView() {
        if (loadBalance) {
            mViewBinding.ivSwitch.setImageResource(R.mipmap.common_switch_open_blue);
            mViewBinding.groupInput.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.ivSwitch.setImageResource(R.mipmap.common_switch_off_blue);
            mViewBinding.groupInput.setVisibility(View.GONE);
        }
    }

    public ChargerDemandPowerDialog setConfirmCallback(ChargerPowerCallback callback) {
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            // With the switch off no input is read, so hidden or empty text never blocks confirm.
            if (loadBalance) {
                String value = mViewBinding.etCurrent.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.show(getContext().getString(R.string.common_please_input) + " " + mViewBinding.tvTitle.getText().toString());
                    return;
                }
                // The bounds are inclusive and compared as doubles: in current mode "500" passes
                // and "500.5" is rejected; in power mode "0" is rejected.
                if (Double.parseDouble(value) < minValue || Double.parseDouble(value) > maxValue) {
                    ToastUtils.show(R.string.local_setting_param_isover);
                    return;
                }
                currentValue = value;
            }
            if (callback != null) {
                callback.onChargerDemandPower(loadBalance, currentValue);
                dismiss();
            }
        });
        return this;
    }

    public interface ChargerPowerCallback {
        void onChargerDemandPower(boolean isOpen, String value);
    }
}
