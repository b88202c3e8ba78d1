/*
 * Builds a tip dialog from chainable setters that each return this: an optional title, content,
 * cancel button and confirm button. A button gets its text and becomes visible only when its
 * setter is called. Its tap is debounced, and the dialog closes when no listener is given or when
 * the listener's click returns true, so returning false keeps it open. show skips a second show
 * while the dialog is already showing and prints any exception from showing instead of throwing
 * it.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.norverio.common.databinding.CommonDialogTipBtnBinding;
import com.norverio.common.utils.ClickUtils;

public class TipCommonBtnDialog extends BaseViewBindingDialog<CommonDialogTipBtnBinding> {

    public TipCommonBtnDialog(@NonNull Context context) {
        super(context);
        // Every instance passes 48 to the base class margin setting.
        setMargin(48);
    }

    public TipCommonBtnDialog setCancelString(String cancelString, ClickListener<View> clickListener) {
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

    public TipCommonBtnDialog setConfirmString(String confirmString, ClickListener<View> clickListener) {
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

    public TipCommonBtnDialog setTitleText(String title) {
        mViewBinding.tvTitle.setText(title);
        // A null or empty title hides the title view with GONE, so it takes no space.
        mViewBinding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TipCommonBtnDialog setContent(CharSequence content) {
        mViewBinding.tvTip.setText(content);
        // Empty content hides the whole layoutTip container, not just the text view.
        mViewBinding.layoutTip.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TipCommonBtnDialog setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        // Wraps the platform setOnDismissListener so it can sit in a setter chain.
        setOnDismissListener(dismissListener);
        return this;
    }

    @Override
    public void show() {
        try {
            if (!isShowing()) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
