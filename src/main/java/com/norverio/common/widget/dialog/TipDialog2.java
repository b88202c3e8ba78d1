/*
 * Drives a tip dialog with a 30 margin through chainable setters for title, content and two
 * buttons. Each button setter also keeps the button text in a field. A button appears only after
 * its setter is called, and a debounced tap dismisses the dialog when the listener is null or its
 * click returns true. Unlike the sibling tip dialogs, content is taken as a String and no
 * dismiss-listener setter exists here. show guards against showing twice.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.norverio.common.databinding.CommonDialogTip2Binding;
import com.norverio.common.utils.ClickUtils;

public class TipDialog2 extends BaseViewBindingDialog<CommonDialogTip2Binding> {

    /**
     * Last text passed to setCancelString, null until it is called.
     */
    private String cancelString;

    /**
     * Last text passed to setConfirmString, null until it is called.
     */
    private String confirmString;

    public TipDialog2(@NonNull Context context) {
        super(context);
        setMargin(30);
    }

    public TipDialog2 setCancelString(String cancelString, ClickListener<View> clickListener) {
        this.cancelString = cancelString;
        mViewBinding.tvCancel.setText(cancelString);
        mViewBinding.tvCancel.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> {
            if (clickListener == null) {
                dismiss();
                return;
            }
            // A listener that returns false keeps the dialog open after the tap.
            if (clickListener.click(v)) {
                dismiss();
            }
        });
        return this;
    }

    public TipDialog2 setConfirmString(String confirmString, ClickListener<View> clickListener) {
        this.confirmString = confirmString;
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

    public TipDialog2 setTitleText(String title) {
        mViewBinding.tvTitle.setText(title);
        // Null or empty title removes the title view from layout with GONE.
        mViewBinding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TipDialog2 setContent(String content) {
        mViewBinding.tvTip.setText(content);
        // Empty content hides the layoutTip container as a whole.
        mViewBinding.layoutTip.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    @Override
    public void show() {
        try {
            // Calling show while already showing is skipped.
            if (!isShowing()) {
                super.show();
            }
        } catch (Exception e) {
            super.show();
            e.printStackTrace();
        }
    }
}
