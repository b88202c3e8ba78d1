/*
 * Asks for a value with a title, tip, unit and shown range, and passes the typed text to a
 * listener on confirm. Each setter writes straight into the bound views and returns the dialog for
 * chaining. Confirm closes only when the listener returns true, so the caller can reject input and
 * keep the dialog open; cancel runs its optional callback, then closes.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.databinding.LocalDialogInputBatteryCapacityBinding;

public class InputBatteryCapacityDialog extends BaseViewBindingDialog<LocalDialogInputBatteryCapacityBinding> {
    private String min;
    private String max;

    public InputBatteryCapacityDialog(@NonNull Context context) {
        super(context);
        setMargin(30);
    }

    public InputBatteryCapacityDialog setTitleString(String str) {
        mViewBinding.tvTitle.setText(str);
        return this;
    }

    public InputBatteryCapacityDialog setTipString(String str) {
        mViewBinding.tvTip.setText(str);
        return this;
    }

    public InputBatteryCapacityDialog setUnitString(String str) {
        mViewBinding.tvUnit.setText(str);
        return this;
    }

    public InputBatteryCapacityDialog setRangeString(String min, String max) {
        // Both ends are required; if either is null or empty the call does nothing and any earlier
        // range text stays. Example: ("10", "500") shows "[10-500]".
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            return this;
        }

        this.min = min;
        this.max = max;
        mViewBinding.tvRange.setText(String.format("[%s-%s]", min, max));
        return this;
    }

    public InputBatteryCapacityDialog setContent(String content) {
        mViewBinding.etContent.setText(content);
        return this;
    }

    public InputBatteryCapacityDialog setPointNum(int pointNum) {
        mViewBinding.etContent.setPointNum(getContext(), pointNum);
        return this;
    }

    public InputBatteryCapacityDialog setCancelString(String cancel, ICallback<View> cancelCallback) {
        mViewBinding.tvCancel.setText(cancel);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            if (cancelCallback == null) {
                dismiss();
            } else {
                // The callback runs before dismiss; with no callback the dialog just closes.
                cancelCallback.action(view);
                dismiss();
            }
        });
        return this;
    }

    public InputBatteryCapacityDialog setConfirmString(String confirm, ClickListener<String> confirmListener) {
        mViewBinding.tvConfirm.setText(confirm);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (confirmListener != null) {
                // The raw field text, possibly empty, goes to the listener; returning false leaves
                // the dialog open for correction, while a null listener simply closes it.
                if (confirmListener.click(mViewBinding.etContent.getText().toString())) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        });
        return this;
    }
}
