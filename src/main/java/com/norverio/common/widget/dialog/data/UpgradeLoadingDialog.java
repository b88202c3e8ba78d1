/*
 * Shows an upgrade progress tip with an optional cancel icon, and passes false to
 * setCancelOutSide.
 */
package com.norverio.common.widget.dialog.data;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.common.databinding.CommonDialogUpgradeLoadingBinding;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;

public class UpgradeLoadingDialog extends BaseViewBindingDialog<CommonDialogUpgradeLoadingBinding> {

    public UpgradeLoadingDialog(Context context) {
        super(context);

        setMargin(20);

        setCancelOutSide(false);
    }

    public UpgradeLoadingDialog setUpgradeTip(String tip) {
        mViewBinding.tvTip.setText(tip);

        return this;
    }

    public UpgradeLoadingDialog setCancelCallback(Runnable runnable) {
        // The icon is shown only when a runnable is given. Clicking it runs the runnable but does
        // not dismiss the dialog, so the runnable must close the dialog if needed.
        mViewBinding.ivCancel.setVisibility(runnable != null ? View.VISIBLE : View.GONE);

        ClickUtils.applySingleDebouncing(mViewBinding.ivCancel, view -> {
            if (runnable != null) {
                runnable.run();
            }
        });

        return this;
    }

}
