/*
 * Lays out a tip dialog whose buttons are stacked: cancel, confirm and a second confirm, each
 * hidden until its setter gives it text and a listener. All three setters share one rule: a
 * debounced tap dismisses the dialog when the listener is null, and otherwise only when the
 * listener's click returns true. Title and content setters hide their views when given empty text,
 * and a dismiss listener can be chained in. show skips a repeat show and prints any exception it
 * catches.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.norverio.common.databinding.CommonDialogTipVerticalBinding;
import com.norverio.common.utils.ClickUtils;

/**
 * 纵向排版
 */
public class TipVerticalDialog extends BaseViewBindingDialog<CommonDialogTipVerticalBinding> {

    public TipVerticalDialog(@NonNull Context context) {
        super(context);
        // Every instance passes a margin of 48 to the base class.
        setMargin(48);
    }

    public TipVerticalDialog setCancelString(String cancelString, ClickListener<View> clickListener) {
        mViewBinding.tvCancel.setText(cancelString);
        mViewBinding.tvCancel.setVisibility(View.VISIBLE);
        // Debounced tap; a null listener just closes the dialog.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> {
            if (clickListener == null) {
                dismiss();
                return;
            }
            if (clickListener.click(v)) {
                dismiss();
            }
        });
        return this;
    }

    public TipVerticalDialog setConfirmString(String confirmString, ClickListener<View> clickListener) {
        mViewBinding.tvConfirm.setText(confirmString);
        mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            if (clickListener == null) {
                dismiss();
                return;
            }
            // Only a true result from click closes the dialog; false keeps it open for another
            // choice.
            if (clickListener.click(v)) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * Despite the parameter name, this fills and reveals tvConfirm2, a separate third button with
     * its own listener.
     */
    public TipVerticalDialog setConfirm2String(String confirmString, ClickListener<View> clickListener) {
        mViewBinding.tvConfirm2.setText(confirmString);
        mViewBinding.tvConfirm2.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm2, v -> {
            if (clickListener == null) {
                dismiss();
                return;
            }
            // Same close rule as the other two buttons.
            if (clickListener.click(v)) {
                dismiss();
            }
        });
        return this;
    }

    public TipVerticalDialog setTitleText(String title) {
        mViewBinding.tvTitle.setText(title);
        // Null or empty title hides the title view with GONE.
        mViewBinding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TipVerticalDialog setContent(CharSequence content) {
        mViewBinding.tvTip.setText(content);
        // Empty content hides the whole layoutTip container.
        mViewBinding.layoutTip.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TipVerticalDialog setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        // Chainable wrapper over the platform setOnDismissListener.
        setOnDismissListener(dismissListener);
        return this;
    }

    @Override
    public void show() {
        try {
            // Calling show while the dialog is visible does nothing.
            if (!isShowing()) {
                super.show();
            }
        } catch (Exception e) {
            // Exceptions from showing are printed, not rethrown, so callers never see them.
            e.printStackTrace();
        }
    }
}
