/*
 * Asks for a free-text reason under a title and hint line and passes the typed text to the confirm
 * listener. Confirm dismisses only when the listener returns true or no listener is set; cancel
 * runs its optional callback before dismissing.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.databinding.LocalDialogInputReasonBinding;

public class InputReasonDialog extends BaseViewBindingDialog<LocalDialogInputReasonBinding> {

    public InputReasonDialog(@NonNull Context context) {
        super(context);
        setMargin(30);
    }

    public InputReasonDialog setTitleString(String str) {
        mViewBinding.tvTitle.setText(str);
        return this;
    }

    public InputReasonDialog setReasonTipString(String str) {
        mViewBinding.tvReasonTip.setText(str);
        return this;
    }

    public InputReasonDialog setCancelString(String cancel, ICallback<View> cancelCallback) {
        mViewBinding.tvCancel.setText(cancel);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            if (cancelCallback == null) {
                dismiss();
            } else {
                // The callback sees the click before the dialog closes.
                cancelCallback.action(view);
                dismiss();
            }
        });
        return this;
    }

    public InputReasonDialog setConfirmString(String confirm, ClickListener<String> confirmListener) {
        mViewBinding.tvConfirm.setText(confirm);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (confirmListener != null) {
                // The text is passed untrimmed and may be empty; any validation is up to the
                // listener, which keeps the dialog open by returning false.
                if (confirmListener.click(mViewBinding.etReason.getText().toString())) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        });
        return this;
    }
}
