/*
 * Shows a loading dialog with a tip text and an animated sinusoid view. It cannot be cancelled by
 * touching outside, and the cancel icon dismisses it. The animation starts after the window is
 * shown and stops after it is dismissed.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;

import com.norverio.common.databinding.CommonDialogAiLoadingBinding;
import com.norverio.common.utils.ClickUtils;

public class AiLoadingDialog extends BaseViewBindingDialog<CommonDialogAiLoadingBinding> {

    public AiLoadingDialog(Context context) {
        super(context);
    }

    public AiLoadingDialog setContent(String content) {
        mViewBinding.tvTip.setText(content);
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        setCancelOutSide(false);
        // Margin and height are only stored here, and the base class applies them as dp values
        // when the dialog starts.
        setMargin(40);
        setHeight(250);
        ClickUtils.applySingleDebouncing(mViewBinding.ivCancel, view -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        mViewBinding.sinusoidview.startAnim();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mViewBinding.sinusoidview.stopAnim();
    }
}
