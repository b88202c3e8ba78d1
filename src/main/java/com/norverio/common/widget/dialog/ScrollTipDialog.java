/*
 * Shows a message that can scroll, with an optional title and up to two buttons. A button appears
 * only once its setter is called. Each button's ClickListener returns whether the dialog should
 * close, and a null listener simply closes it. show skips the call when the dialog is already
 * visible.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.norverio.common.databinding.CommonDialogScrollTipBinding;
import com.norverio.common.utils.ClickUtils;

/**
 * 带滚动条的提示框
 * */
public class ScrollTipDialog extends BaseViewBindingDialog<CommonDialogScrollTipBinding> {

    public ScrollTipDialog(Context context) {
        super(context);
        setMargin(48f);
    }

    public ScrollTipDialog setCancelString(String cancel, ClickListener<View> clickListener) {
        mViewBinding.tvCancel.setText(cancel);
        mViewBinding.tvCancel.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            // With no listener, the button just closes the dialog.
            if (clickListener == null) {
                dismiss();
                return;
            }
            // A listener that returns false keeps the dialog open, for example to check input
            // first.
            if (clickListener.click(view)) {
                dismiss();
            }
        });
        return this;
    }

    public ScrollTipDialog setMarginSize(float margin) {
        setMargin(margin);
        return this;
    }

    public ScrollTipDialog setConfirmString(String confirm, ClickListener<View> clickListener) {
        mViewBinding.tvConfirm.setText(confirm);
        mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (clickListener == null) {
                dismiss();
                return;
            }
            if (clickListener.click(view)) {
                dismiss();
            }
        });
        return this;
    }

    public ScrollTipDialog setTitleText(String titleText) {
        mViewBinding.tvTitle.setText(titleText);
        // The title is hidden when it is null or empty.
        mViewBinding.tvTitle.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ScrollTipDialog setContent(CharSequence content) {
        mViewBinding.tvTip.setText(content);
        // Takes a CharSequence so styled text can be shown; null or empty content hides the view.
        mViewBinding.tvTip.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ScrollTipDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    @Override
    public void show() {
        try {
            // Prevents a second show while the dialog is already visible.
            if (!isShowing()) {
                super.show();
            }
        } catch (Exception e) {
            super.show();
            e.printStackTrace();
        }
    }

}
