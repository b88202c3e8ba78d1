/*
 * Shows a dialog whose sinusoid wave animates only while the dialog is visible. The close icon
 * dismisses it with debouncing, and the show and dismiss overrides start and stop the animation.
 */
package com.norverio.energy.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.energy.databinding.EnergyDialogAiRecommendBinding;

public class AiRecommendDialog extends BaseViewBindingDialog<EnergyDialogAiRecommendBinding> {
    public AiRecommendDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        super.initView();
        // Outside taps are set not to close the dialog, which leaves the debounced close icon as
        // the on-screen exit.
        setCancelOutSide(false);
        setMargin(40);
        setHeight(250);

        ClickUtils.applySingleDebouncing(mViewBinding.ivCancel,v-> {
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        mViewBinding.sinusoidview.startAnim();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Any path that reaches dismiss, the close icon included, stops the wave animation here.
        mViewBinding.sinusoidview.stopAnim();
    }
}
