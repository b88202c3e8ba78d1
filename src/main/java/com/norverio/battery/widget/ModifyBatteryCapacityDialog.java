/*
 * Edits a capacity value. The chainable setters fill the value and unit text and register the
 * callback, and initView fixes the title and button labels. Cancel dismisses. Confirm checks the
 * text and, if it is not empty, passes it to the callback.
 */
package com.norverio.battery.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norverio.battery.R;
import com.norverio.battery.databinding.BatteryDialogModifyCapacityBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;

/**
 * Edits a device's battery capacity. Confirm hands the trimmed value to the callback and leaves
 * closing to it, so the dialog stays open while the save runs.
 */
public class ModifyBatteryCapacityDialog extends BaseViewBindingDialog<BatteryDialogModifyCapacityBinding> {
    private ChargerCapacityCallback callback;

    public interface ChargerCapacityCallback {
        void onChargerCapacity(String capacity);
    }

    public ModifyBatteryCapacityDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(40);
        mViewBinding.tvTitle.setText(R.string.common_plant_battery_capacity);
        // The tips and range rows of the layout stay hidden in this dialog.
        mViewBinding.tvTips.setVisibility(View.GONE);
        mViewBinding.tvRange.setVisibility(View.GONE);
        mViewBinding.tvCancel.setText(R.string.common_cancel);
        mViewBinding.tvConfirm.setText(R.string.common_confirm);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            // A null Editable counts as empty. trim drops surrounding spaces, so "  12 " gives
            // "12", while "   " gives "" and is rejected.
            String capacity = mViewBinding.etPower.getText() == null ? "" : mViewBinding.etPower.getText().toString().trim();
            if (TextUtils.isEmpty(capacity)) {
                // setError marks the field, and the return keeps an empty value from ever reaching
                // the callback.
                mViewBinding.etPower.setError(getContext().getString(R.string.common_plant_please_input_capacity));
                return;
            }
            // With no callback set, a valid confirm has no visible effect, because the dialog
            // stays open.
            if (callback != null) {
                callback.onChargerCapacity(capacity);
            }
        });
    }

    /**
     * Writes straight to mViewBinding, so the binding must already exist. Returns this so it can
     * be chained with setUnit and the callback setter.
     */
    public ModifyBatteryCapacityDialog setCapacityValue(String value) {
        mViewBinding.etPower.setText(value);
        return this;
    }

    public ModifyBatteryCapacityDialog setUnit(String unit) {
        mViewBinding.tvUnit.setText(unit);
        return this;
    }

    public ModifyBatteryCapacityDialog setOnChargerCapacityCallback(ChargerCapacityCallback callback) {
        this.callback = callback;
        return this;
    }
}
