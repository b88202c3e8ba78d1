/*
 * Builds a tip dialog from chainable setters for title, content, a cancel button and a confirm
 * button. A button becomes visible with its text only when its setter is called, and a debounced
 * tap closes the dialog if there is no listener or if the listener's click returns true. The
 * constructor sets a margin of 48, which setMarginSize can replace later. Empty content hides the
 * tip text view itself instead of a surrounding container. show skips the call while already
 * showing.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.norverio.common.databinding.CommonDialogTipScrollBinding;
import com.norverio.common.utils.ClickUtils;

public class TipScrollDialog extends BaseViewBindingDialog<CommonDialogTipScrollBinding> {

    public TipScrollDialog(@NonNull Context context) {
        super(context);
        setMargin(48);
    }
    /**
     * Returning false from click leaves the dialog open, for example to keep it up after a failed
     * check.
     */
    public TipScrollDialog setCancelString(String cancelString, ClickListener<View> clickListener) {
        mViewBinding.tvCancel.setText(cancelString);
        mViewBinding.tvCancel.setVisibility(View.VISIBLE);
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

    /**
     * Passes the size straight to the base setMargin, overriding the 48 set in the constructor.
     */
    public TipScrollDialog setMarginSize(float size) {
        setMargin(size);
        return this;
    }

    public TipScrollDialog setConfirmString(String confirmString, ClickListener<View> clickListener) {
        mViewBinding.tvConfirm.setText(confirmString);
        mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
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

    public TipScrollDialog setTitleText(String title) {
        mViewBinding.tvTitle.setText(title);
        // Null or empty title hides the title with GONE.
        mViewBinding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TipScrollDialog setContent(CharSequence content) {
        mViewBinding.tvTip.setText(content);
        // Only tvTip is toggled here, so whatever surrounds it stays visible when content is
        // empty.
        mViewBinding.tvTip.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TipScrollDialog setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        // Chainable wrapper over the platform dismiss-listener setter.
        setOnDismissListener(dismissListener);
        return this;
    }

    @Override
    public void show() {
        try {
            // A dialog that is already on screen is not shown again.
            if (!isShowing()) {
                super.show();
            }
        } catch (Exception e) {
            super.show();
            e.printStackTrace();
        }
    }
}
