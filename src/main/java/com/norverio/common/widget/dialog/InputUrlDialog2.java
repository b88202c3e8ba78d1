/*
 * Lets the user enter a base address and appends a fixed query string carrying the current access
 * token, the client id, the app name and the network language. The suffix is built once in
 * initView, shown in tvText and reused by both the copy-URL button and confirm, so both produce
 * the same full address. A separate copy button copies tvUrl's text as displayed.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.text.InputType;

import androidx.annotation.NonNull;

import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.databinding.CommonDialogInputUrl2Binding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.CommonUtils;

public class InputUrlDialog2 extends BaseViewBindingDialog<CommonDialogInputUrl2Binding> {
    /**
     * The suffix starts with "?", so it is meant to follow a base address that has no query string
     * of its own.
     */
    private String tokenStr;

    public InputUrlDialog2(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(10);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCopy, v -> {
            String inverterEsajModbusDebugH5Url = mViewBinding.tvUrl.getText().toString();
            CommonUtils.copyText(inverterEsajModbusDebugH5Url);
        });
        // Built once when the view is set up, so a token that changes while the dialog is open is
        // not picked up. The label in tvText shows the exact suffix that will be appended.
        tokenStr = "?accessToken=" + UserRepository.getAccessToken() + "&clientId=esolar-app&appName=elekeeper&lang=" + EnvironmentUtils.getNetLan();
        mViewBinding.tvText.setText("拼接参数:" + tokenStr);

        // An entry of "  /page " is trimmed to "/page", and the suffix is then appended before
        // copying.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCopyUrl, v -> {
            String urlStr = mViewBinding.etContent.getText().toString().trim() + tokenStr;
            CommonUtils.copyText(urlStr);
        });

    }

    public InputUrlDialog2 setTitleString(String titleString) {
        mViewBinding.tvTitle.setText(titleString);
        return this;
    }

    /**
     * The callback receives the trimmed entry with tokenStr appended, not the bare field text. An
     * empty entry yields just the suffix.
     */
    public InputUrlDialog2 setConfirmString(String confirmString, IInputCallback inputCallback) {
        mViewBinding.tvConfirm.setText(confirmString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            if (inputCallback != null) {
                String urlStr = mViewBinding.etContent.getText().toString().trim() + tokenStr;
                boolean isDismiss = inputCallback.onInput(urlStr);
                if (isDismiss) {
                    dismiss();
                }
            }
        });
        return this;
    }

    public InputUrlDialog2 setHintString(String hint) {
        mViewBinding.etContent.setHint(hint);
        return this;
    }

    public InputUrlDialog2 setCancelString(String cancelString) {
        mViewBinding.tvCancel.setText(cancelString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> {
            dismiss();
        });
        return this;
    }


    /**
     * Masks the typed characters by combining the text class with the password variation.
     */
    public InputUrlDialog2 setPasswordStyle() {
        mViewBinding.etContent.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        return this;
    }

    public InputUrlDialog2 setContent(String content) {
        mViewBinding.etContent.setText(content);
        return this;
    }

    public interface IInputCallback {

        /**
         * Receives the full address including the suffix, and returning true closes the dialog.
         */
        boolean onInput(String input);
    }

}
