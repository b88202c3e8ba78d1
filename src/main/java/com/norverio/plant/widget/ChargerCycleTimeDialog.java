/*
 * Lets the user edit a charger cycle time, prefilled with the value given to the constructor and
 * shown next to its allowed range of 5 to 300. Confirm, wired by setConfirmCallback, rejects empty
 * or out-of-range input with a toast and otherwise passes the number as an int to the callback and
 * dismisses.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantDialogChargeCycleTimeBinding;

public class ChargerCycleTimeDialog extends BaseViewBindingDialog<PlantDialogChargeCycleTimeBinding> {
    private int timeMin = 5;
    private int timeMax = 300;
    private int cycleTime;

    public ChargerCycleTimeDialog(Context context, int cycleTime) {
        super(context);
        this.cycleTime = cycleTime;
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(50F);
    }

    @Override
    public void show() {
        super.show();
        mViewBinding.etPower.setText(String.valueOf(cycleTime));
        mViewBinding.tvRange.setText(String.format("[%s-%s]", timeMin, timeMax));
    }

    public ChargerCycleTimeDialog setConfirmCallback(ChargerCycleTimeCallback callback) {
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            String time = mViewBinding.etPower.getText().toString().trim();
            if (TextUtils.isEmpty(time)) {
                ToastUtils.show(R.string.common_please_input);
                return;
            }
            // The bounds are inclusive and compared as doubles: "5" and "300" pass, while "4" and
            // "301" show the out-of-range toast.
            if (Double.parseDouble(time) < timeMin || Double.parseDouble(time) > timeMax) {
                ToastUtils.show(R.string.local_out_of_range);
                return;
            }
            // Dismissal happens inside this check, so with a null callback the dialog stays open.
            if (callback != null) {
                callback.onCycleTime(Integer.parseInt(time));
                dismiss();
            }
        });
        return this;
    }

    public interface ChargerCycleTimeCallback {
        void onCycleTime(int cycleTime);
    }
}
