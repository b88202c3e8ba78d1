/*
 * Two-option radio dialog for a charger's startup mode, stored in runMode as 6 for the first row
 * or 2 for the second. Row taps set runMode and redraw both icons, and show draws the starting
 * selection. The confirm handler from setConfirmCallback passes runMode to the callback and
 * dismisses.
 */
package com.norverio.plant.widget;

import android.content.Context;

import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantDialogChargeStartupModeBinding;

public class ChargerStartupModeDialog extends BaseViewBindingDialog<PlantDialogChargeStartupModeBinding> {
    /**
     * Public, so callers can read the choice directly; writing it does not redraw the icons.
     */
    public int runMode;

    public ChargerStartupModeDialog(Context context, int mode) {
        super(context);
        // A mode of 0 defaults to 6, the first option.
        runMode = mode == 0 ? 6 : mode;
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(50F);
        ClickUtils.applySingleDebouncing(mViewBinding.llEmsModule, view -> {
            runMode = 6;
            setSelectedView();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.llPlugAndCharge, view -> {
            runMode = 2;
            setSelectedView();
        });
    }

    private void setSelectedView() {
        // Only 6 selects the first icon; every other value, 2 or anything else passed in, draws
        // the second option as selected.
        if (runMode == 6) {
            mViewBinding.ivSelected1.setImageResource(R.mipmap.common_radio_box_selected);
            mViewBinding.ivSelected2.setImageResource(R.mipmap.common_radio_box_no_selected);
        } else {
            mViewBinding.ivSelected2.setImageResource(R.mipmap.common_radio_box_selected);
            mViewBinding.ivSelected1.setImageResource(R.mipmap.common_radio_box_no_selected);
        }
    }

    @Override
    public void show() {
        super.show();
        setSelectedView();
    }

    public ChargerStartupModeDialog setConfirmCallback(ChargerStartupModeCallback callback) {
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (callback != null) {
                callback.onStartupMode(runMode);
                dismiss();
            }
        });
        return this;
    }

    public interface ChargerStartupModeCallback {
        void onStartupMode(int mode);
    }
}
