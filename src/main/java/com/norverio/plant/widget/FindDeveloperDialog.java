/*
 * Shows a notice whose confirm button closes it.
 */
package com.norverio.plant.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.databinding.PlantDialogFindDeveloperBinding;

public class FindDeveloperDialog extends BaseViewBindingDialog<PlantDialogFindDeveloperBinding> {
    public FindDeveloperDialog(@NonNull Context context) {
        super(context);
        setMargin(16);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            dismiss();
        });
    }

    @Override
    public void show() {
        // A show call while the dialog is already visible is ignored. Any exception thrown by
        // showing is printed and swallowed, so the caller carries on.
        try {
            if (!isShowing()) {
                super.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
