/*
 * Dialog for a charger's maximum power, filled from a ChgPowerBean: its value goes into the input,
 * and its min, max and unit go into the labels. Confirm, installed by setConfirmCallback, only
 * checks that the trimmed text is non-empty, then hands the string to the callback and dismisses.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.common.net.response.ChgPowerBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantDialogChargeMaxPowerBinding;

public class ChargerMaxPowerDialog extends BaseViewBindingDialog<PlantDialogChargeMaxPowerBinding> {
    private ChgPowerBean chgPowerBean;

    public ChargerMaxPowerDialog(Context context, ChgPowerBean powerBean) {
        super(context);
        chgPowerBean = powerBean;
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(50F);
    }

    @Override
    public void show() {
        super.show();
        // A null bean leaves the input and labels at their layout defaults.
        if (chgPowerBean != null) {
            mViewBinding.etPower.setText(chgPowerBean.getValue());
            mViewBinding.tvRange.setText("[" + chgPowerBean.getMin() + "-" + chgPowerBean.getMax() + "]");
            mViewBinding.tvUnit.setText(chgPowerBean.getUnit());
        }
    }

    public ChargerMaxPowerDialog setConfirmCallback(ChargerPowerCallback callback) {
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            String power = mViewBinding.etPower.getText().toString().trim();
            if (TextUtils.isEmpty(power)) {
                ToastUtils.show(R.string.common_please_input);
                return;
            }
            // No numeric parsing or range check is done here, so the callback receives the trimmed
            // text as typed; for example, " 7.4 " arrives as "7.4". Without a callback the dialog
            // stays open.
            if (callback != null) {
                callback.onChargerPower(power);
                dismiss();
            }
        });
        return this;
    }

    public interface ChargerPowerCallback {
        void onChargerPower(String value);
    }
}
