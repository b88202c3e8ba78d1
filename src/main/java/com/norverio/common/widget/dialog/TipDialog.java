/*
 * Offers the same chainable tip dialog as the common-button variant, bound to its own layout: a
 * title, content, and cancel and confirm buttons that show up only once their setters run. A
 * tapped button dismisses the dialog when it has no listener or when the listener returns true
 * from click, and the tap is debounced. show does nothing while the dialog is already visible and
 * prints exceptions rather than letting them escape.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.norverio.common.databinding.CommonDialogTipBinding;
import com.norverio.common.utils.ClickUtils;

public class TipDialog extends BaseViewBindingDialog<CommonDialogTipBinding> {

    public TipDialog(@NonNull Context context) {
        super(context);
        // Margin of 48 passed to the base class for every instance.
        setMargin(48);
    }

    public TipDialog setCancelString(String cancelString, ClickListener<View> clickListener) {
        mViewBinding.tvCancel.setText(cancelString);
        mViewBinding.tvCancel.setVisibility(View.VISIBLE);
        // Debounced, so a quick double tap doesn't fire the listener twice.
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

    public TipDialog setConfirmString(String confirmString, ClickListener<View> clickListener) {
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

    public TipDialog setTitleText(String title) {
        mViewBinding.tvTitle.setText(title);
        // Null or empty hides the title with GONE.
        mViewBinding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TipDialog setContent(CharSequence content) {
        mViewBinding.tvTip.setText(content);
        // The content container, not only tvTip, is hidden when content is empty.
        mViewBinding.layoutTip.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TipDialog setDismissListener(DialogInterface.OnDismissListener dismissListener) {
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
