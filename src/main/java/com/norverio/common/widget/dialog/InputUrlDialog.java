/*
 * Shows four URL rows, each with a copy button, plus an input field whose trimmed text goes to
 * IInputCallback on confirm. The callback's boolean result decides whether the dialog closes. The
 * copy handlers are wired in initView but read each row's text at click time, so any text set on
 * the URL views later is what gets copied. The other setters write into the views and return the
 * dialog for chaining.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.text.InputType;

import androidx.annotation.NonNull;

import com.norverio.common.databinding.CommonDialogInputUrlBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.CommonUtils;

public class InputUrlDialog extends BaseViewBindingDialog<CommonDialogInputUrlBinding> {

    public InputUrlDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(10);
        // Each copy button is paired with the URL view that has the same suffix, tvCopy with
        // tvUrl, tvCopy2 with tvUrl2 and so on. Each handler passes that view's current text to
        // CommonUtils.copyText.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCopy, v -> {
            String eSajBaseUrl = mViewBinding.tvUrl.getText().toString();
            CommonUtils.copyText(eSajBaseUrl);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvCopy2, v -> {
            String eSaj = mViewBinding.tvUrl2.getText().toString();
            CommonUtils.copyText(eSaj);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvCopy3, v -> {
            String eSajBaseApiUme = mViewBinding.tvUrl3.getText().toString();
            CommonUtils.copyText(eSajBaseApiUme);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvCopy4, v -> {
            String eSaj = mViewBinding.tvUrl4.getText().toString();
            CommonUtils.copyText(eSaj);
        });

    }

    public InputUrlDialog setTitleString(String titleString) {
        mViewBinding.tvTitle.setText(titleString);
        return this;
    }

    /**
     * The entry is trimmed, so an entry of only spaces arrives as an empty string. A null callback
     * makes the confirm click do nothing.
     */
    public InputUrlDialog setConfirmString(String confirmString, IInputCallback inputCallback) {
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

    public InputUrlDialog setHintString(String hint) {
        mViewBinding.etContent.setHint(hint);
        return this;
    }

    /**
     * The cancel button closes the dialog without calling the input callback.
     */
    public InputUrlDialog setCancelString(String cancelString) {
        mViewBinding.tvCancel.setText(cancelString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> {
            dismiss();
        });
        return this;
    }


    /**
     * Masks the typed characters by combining the text class with the password variation.
     */
    public InputUrlDialog setPasswordStyle() {
        mViewBinding.etContent.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        return this;
    }

    public InputUrlDialog setContent(String content) {
        mViewBinding.etContent.setText(content);
        return this;
    }

    public interface IInputCallback {

        /**
         * Return true to close the dialog, or false to keep it open after rejecting the entry.
         */
        boolean onInput(String input);
    }

}
