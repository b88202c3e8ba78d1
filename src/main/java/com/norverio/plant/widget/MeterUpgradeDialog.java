/*
 * Offers a meter upgrade with two buttons. tvUpgrade is always shown and calls onUpgrade;
 * tvConfirm is shown only when upgrade is true and calls onConfirm. Either tap closes the dialog
 * afterwards, even when no listener was passed.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.databinding.PlantDialogMeterUpgradeBinding;

public class MeterUpgradeDialog extends BaseViewBindingDialog<PlantDialogMeterUpgradeBinding> {
    private OnConfirmListener onConfirmListener;

    public MeterUpgradeDialog(@NonNull Context context, boolean upgrade, OnConfirmListener confirmListener) {
        super(context);
        setMargin(20);

        // The listener runs before dismiss, so it is called while the dialog is still showing.
        ClickUtils.applySingleDebouncing(mViewBinding.tvUpgrade, view -> {

            if (confirmListener != null) {
                confirmListener.onUpgrade();
            }
            dismiss();
        });

        if (upgrade) {
            mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvConfirm.setVisibility(View.GONE);
        }

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
    }

    /**
     * Relabels tvUpgrade, whose tap calls onUpgrade.
     */
    public MeterUpgradeDialog setUpgradeString(String leftText) {
        mViewBinding.tvUpgrade.setText(leftText);
        // Returning this lets the label be set in a chain before show.
        return this;
    }


    @Override
    public void show() {
        super.show();
    }

    public interface OnConfirmListener {
        void onConfirm();

        void onUpgrade();
    }
}
