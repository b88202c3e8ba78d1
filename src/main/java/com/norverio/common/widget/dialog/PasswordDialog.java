/*
 * Asks for a password. Confirm passes the typed text to ICallback but does not close the dialog,
 * which lets the caller show an error through setErrorString. The eye icon switches the field
 * between masked and plain text. dismiss always hides the soft keyboard before closing.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogPasswordBinding;
import com.norverio.common.utils.ClickUtils;

public class PasswordDialog extends BaseViewBindingDialog<CommonDialogPasswordBinding> {
    private ICallback mICallback;
    /**
     * True while the password is shown as plain text. It starts false, so the first tap on the eye
     * reveals the password.
     */
    private boolean passwordSee;

    public PasswordDialog(Context context) {
        super(context);
        setMargin(30f);
    }

    @Override
    protected void initView() {
        super.initView();
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            dismiss();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (mICallback != null) {
                // The dialog stays open, and the text is passed on untrimmed. A null callback
                // makes confirm do nothing.
                mICallback.onConfirm(mViewBinding.etPassword.getText().toString());
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivEye, view -> {
            passwordSee = !passwordSee;
            if (passwordSee) {
                mViewBinding.ivEye.setImageResource(R.mipmap.common_icon_password_display);
                // HideReturnsTransformationMethod shows the characters as they were typed.
                mViewBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mViewBinding.ivEye.setImageResource(R.mipmap.common_icon_password_hidden);
                mViewBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the text after the display mode changes, so
            // further typing is appended.
            mViewBinding.etPassword.setSelection(mViewBinding.etPassword.getText().length());
        });
    }

    public PasswordDialog setTitle(String title) {
        mViewBinding.tvTitle.setText(title);
        return this;
    }

    public PasswordDialog setContent(String content) {
        mViewBinding.tvTip.setText(content);
        return this;
    }
    public PasswordDialog setCancelString(String cancel) {
        mViewBinding.tvCancel.setText(cancel);
        return this;
    }
    public PasswordDialog setConfirmString(String confirm) {
        mViewBinding.tvConfirm.setText(confirm);
        return this;
    }

    public PasswordDialog setErrorString(String error) {
        // Null or empty input hides the whole error row, not just its text.
        if (TextUtils.isEmpty(error)) {
            mViewBinding.layoutError.setVisibility(View.GONE);
            return this;
        }
        mViewBinding.layoutError.setVisibility(View.VISIBLE);
        mViewBinding.tipError.setText(error);
        return this;
    }

    @Override
    public void dismiss() {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the password field's window token so the keyboard is closed before the window goes
        // away.
        imm.hideSoftInputFromWindow(mViewBinding.etPassword.getWindowToken(), 0);
        super.dismiss();
    }

    public PasswordDialog setCallback(ICallback callback) {
        this.mICallback = callback;
        return this;
    }

    public interface ICallback {
        void onConfirm(String password);
    }
}
