/*
 * Shows an upgrade prompt with the version, release notes, a close icon and a confirm button, and
 * reports the user's choice to an optional Callback. The constructor passes false to
 * setCancelOutSide. setForceUpdate decides whether the close icon is offered.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.view.View;

import com.norverio.common.databinding.CommonDialogUpdateBinding;

public class UpgradeDialog extends BaseViewBindingDialog<CommonDialogUpdateBinding> {

    private Callback callback;

    public UpgradeDialog(Context context) {
        super(context);

        setMargin(48);
        setCancelOutSide(false);
    }

    @Override
    protected void initView() {
        super.initView();

        mViewBinding.ivClose.setOnClickListener(view -> {
            if (callback != null) {
                callback.onCancel();
            }

            dismiss();
        });

        // With a callback set, confirm leaves the dialog open and hands it to onUpgrade, which
        // must dismiss it if needed. Without a callback, confirm just closes the dialog.
        mViewBinding.tvConfirm.setOnClickListener(view -> {
            if (callback != null) {
                callback.onUpgrade(this);
            } else {
                dismiss();
            }
        });
    }

    public UpgradeDialog setUpgradeContent(String content) {
        mViewBinding.tvUpgradeContent.setText(content);

        return this;
    }

    public UpgradeDialog setVersion(String version) {
        mViewBinding.tvVersion.setText(version);

        return this;
    }

    /**
     * A forced update hides the close icon, and confirm is made visible either way.
     */
    public UpgradeDialog setForceUpdate(boolean forceUpdate) {
        mViewBinding.ivClose.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        mViewBinding.tvConfirm.setVisibility(View.VISIBLE);

        return this;
    }

    public UpgradeDialog setCallback(Callback callback) {
        this.callback = callback;

        return this;
    }

    public interface Callback {

        void onCancel();

        void onUpgrade(UpgradeDialog dialog);

    }

}
