/*
 * Shows a single text field with a title, an optional tip and confirm and cancel buttons, set up
 * by chaining setters that each write straight into the bound views and return the dialog. The
 * confirm handler passes the trimmed field text to an IInputCallback. The callback's boolean
 * result decides whether the dialog closes, so a caller can keep it open to reject the input.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.norverio.common.databinding.CommonDialogInputBinding;
import com.norverio.common.utils.ClickUtils;

public class InputDialog extends BaseViewBindingDialog<CommonDialogInputBinding> {

    public InputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(50);
    }

    public InputDialog setTitleString(String titleString) {
        mViewBinding.tvTitle.setText(titleString);
        return this;
    }

    /**
     * The text is trimmed before the callback, so "  abc " arrives as "abc" and an entry of only
     * spaces arrives as an empty string. With a null callback the click does nothing and the
     * dialog stays open.
     */
    public InputDialog setConfirmString(String confirmString, IInputCallback inputCallback) {
        mViewBinding.tvConfirm.setText(confirmString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            if (inputCallback != null) {
                boolean isDismiss = inputCallback.onInput(mViewBinding.etContent.getText().toString().trim());
                if (isDismiss) {
                    dismiss();
                }
            }
        });
        return this;
    }

    public InputDialog setHintString(String hint) {
        mViewBinding.etContent.setHint(hint);
        return this;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one hides the tip row with GONE, which
     * also removes its space from the layout.
     */
    public InputDialog setTipString(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            mViewBinding.tvTip.setVisibility(View.VISIBLE);
            mViewBinding.tvTip.setText(tip);
        } else {
            mViewBinding.tvTip.setVisibility(View.GONE);
        }
        return this;
    }

    public InputDialog setCancelString(String cancelString) {
        mViewBinding.tvCancel.setText(cancelString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> {
            dismiss();
        });
        return this;
    }


    /**
     * Combining the text class with the password variation masks the typed characters.
     */
    public InputDialog setPasswordStyle() {
        mViewBinding.etContent.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        return this;
    }

    public InputDialog setContent(String content) {
        mViewBinding.etContent.setText(content);
        return this;
    }

    public interface IInputCallback {

        /**
         * Return true to close the dialog, or false to keep it open, for example after rejecting
         * the input.
         */
        boolean onInput(String input);
    }

}
