/*
 * Builds a confirm and cancel tip dialog whose buttons appear only once their setters are called.
 * Each button setter stores its label, wires a debounced click that runs the optional callback and
 * then dismisses, and recomputes whether the line between the two buttons shows. Title and content
 * hide themselves when given empty text, and show skips a second show while visible.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.databinding.LocalDialogEmsConfirmTipBinding;

public class EmsConfirmTipDialog extends BaseViewBindingDialog<LocalDialogEmsConfirmTipBinding> {
    private String confirmString;
    private String cancelString;

    public EmsConfirmTipDialog(@NonNull Context context) {
        super(context);
        setMargin(30);
    }

    public EmsConfirmTipDialog setCancelString(String str, ICallback<View> callback) {
        this.cancelString = str;
        mViewBinding.tvCancel.setText(str);
        mViewBinding.tvCancel.setVisibility(View.VISIBLE);
        // A given callback runs before dismiss; a null callback just closes the dialog.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            if (callback == null) {
                dismiss();
            } else {
                callback.action(view);
                dismiss();
            }
        });
        // The middle line shows only when both labels are non-empty, so the setters can be called
        // in either order; with only cancel set, confirmString is still null and the line stays
        // gone.
        mViewBinding.vMiddleLine.setVisibility(!TextUtils.isEmpty(confirmString) && !TextUtils.isEmpty(cancelString) ? View.VISIBLE : View.GONE);
        mViewBinding.vDividerLine.setVisibility(View.VISIBLE);
        return this;
    }

    public EmsConfirmTipDialog setConfirmString(String str, ICallback<View> callback) {
        this.confirmString = str;
        mViewBinding.tvConfirm.setText(str);
        mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (callback == null) {
                dismiss();
            } else {
                callback.action(view);
                dismiss();
            }
        });
        mViewBinding.vMiddleLine.setVisibility(!TextUtils.isEmpty(confirmString) && !TextUtils.isEmpty(cancelString) ? View.VISIBLE : View.GONE);
        mViewBinding.vDividerLine.setVisibility(View.VISIBLE);
        return this;
    }

    public EmsConfirmTipDialog setTitleText(String str) {
        mViewBinding.tvTitle.setText(str);
        mViewBinding.tvTitle.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
        return this;
    }

    public EmsConfirmTipDialog setContent(String content) {
        mViewBinding.tvTip.setText(content);
        // The whole tip layout is hidden, not just its text view, when the content is null or
        // empty.
        mViewBinding.layoutTip.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    @Override
    public void show() {
        setLayout();
        // Calls super.show only when not already showing; if that check or the show throws,
        // super.show is called once more and the trace printed.
        try {
            if (!isShowing()) {
                super.show();
            }
        } catch (Exception e) {
            super.show();
            e.printStackTrace();
        }
    }

    private void setLayout() {
    }
}
