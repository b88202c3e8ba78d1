/*
 * A one-button notice that AI saving has been switched on. It sets a fixed title and text and
 * closes when the confirm button is tapped.
 */
package com.norverio.energy.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyDialogAiSavingOpenBinding;

/**
 * Tells the user that AI saving is now on.
 */
public class AiSavingOpenDialog extends BaseViewBindingDialog<EnergyDialogAiSavingOpenBinding> {

    public AiSavingOpenDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(48);
        mViewBinding.tvTitle.setText(R.string.common_energy_ai_saving);
        mViewBinding.tvContent.setText(R.string.common_open_success);
        // Confirm only dismisses the dialog; no result is passed back to whoever showed it.
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> dismiss());
    }
}
