/*
 * Two-option radio dialog for a charger's PV energy priority, held in chgEnergyPrio as 1 or 2.
 * Tapping either row sets the value and redraws both radio icons. Show draws the initial
 * selection, and the confirm handler from setConfirmCallback passes the current value to the
 * callback and dismisses.
 */
package com.norverio.plant.widget;

import android.content.Context;

import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantDialogChargePvPriorityBinding;

public class ChargerPVPriorityDialog extends BaseViewBindingDialog<PlantDialogChargePvPriorityBinding> {
    private int chgEnergyPrio;

    public ChargerPVPriorityDialog(Context context, int pvPriority) {
        super(context);
        // A priority of 0 is treated as 1, so the first option starts selected.
        chgEnergyPrio = pvPriority == 0 ? 1 : pvPriority;
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(50F);
        ClickUtils.applySingleDebouncing(mViewBinding.llSelected1, view -> {
            chgEnergyPrio = 1;
            setSelectedView();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.llSelected2, view -> {
            chgEnergyPrio = 2;
            setSelectedView();
        });
    }

    private void setSelectedView() {
        // Only 2 selects the second icon; any other value, such as 3 passed to the constructor,
        // draws option 1 while chgEnergyPrio stays 3 until a row is tapped.
        if (chgEnergyPrio == 2) {
            mViewBinding.ivSelected2.setImageResource(R.mipmap.common_radio_box_selected);
            mViewBinding.ivSelected1.setImageResource(R.mipmap.common_radio_box_no_selected);
        } else {
            mViewBinding.ivSelected1.setImageResource(R.mipmap.common_radio_box_selected);
            mViewBinding.ivSelected2.setImageResource(R.mipmap.common_radio_box_no_selected);
        }
    }

    @Override
    public void show() {
        super.show();
        setSelectedView();
    }

    public ChargerPVPriorityDialog setConfirmCallback(ChargerPVPriorityCallback callback) {
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (callback != null) {
                callback.onPVPriority(chgEnergyPrio);
                dismiss();
            }
        });
        return this;
    }

    public interface ChargerPVPriorityCallback {
        void onPVPriority(int priority);
    }
}
