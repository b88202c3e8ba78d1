/*
 * Sets a new password using two tokens supplied by whoever creates the dialog. The user types the
 * password twice, and each field has an eye icon that switches it between masked and plain text.
 * OK checks that both entries are present and equal before calling NetManager.resetPwdByWpToken.
 * On success the dialog shows a toast, posts a ChangePasswordSuccessEvent and dismisses itself.
 * The isInEye1Hidden and isInEye2Hidden flags track each field's current masking and are flipped
 * by the eye handlers.
 */
package com.norverio.login.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginDialogChangePasswordBinding;
import com.norverio.login.event.ChangePasswordSuccessEvent;

import io.reactivex.disposables.Disposable;

public class ChangePasswordDialog extends BaseViewBindingDialog<LoginDialogChangePasswordBinding> {

    public String mTips;
    public String mWpToken;
    public String mOriginToken;
    /**
     * Both start as true, so the first tap on either eye calls its setter with false and reveals
     * that field.
     */
    public boolean isInEye1Hidden = true;
    public boolean isInEye2Hidden = true;

    /**
     * mViewBinding is read right after super(context), so this relies on the base constructor
     * having inflated the binding; a null or empty tips argument leaves the layout's default
     * message.
     */
    public ChangePasswordDialog(Context context, String tips, String wpToken, String originToken) {
        super(context);
        mWpToken = wpToken;
        mOriginToken = originToken;
        mTips = tips;
        if (!TextUtils.isEmpty(mTips)) {
            mViewBinding.txtMsg.setText(tips);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        setMargin(20);

        ClickUtils.applySingleDebouncing(mViewBinding.btnCancel, view -> {
            dismiss();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.btnOk, view -> {
            // Both fields are trimmed before validation, so leading and trailing spaces never
            // reach the password that is sent.
            changePassword(mViewBinding.etPassword1.getText().toString().trim(),
                    mViewBinding.etPassword2.getText().toString().trim());
        });

        ClickUtils.applySingleDebouncing(mViewBinding.ivEye1, view -> {
            //切换密码显示与隐藏
            setIvEye1(!isInEye1Hidden);
            //设置光标位置到末尾
            mViewBinding.etPassword1.setSelection(mViewBinding.etPassword1.getText().length());
        });

        ClickUtils.applySingleDebouncing(mViewBinding.ivEye2, view -> {
            //切换密码显示与隐藏
            setIvEye2(!isInEye2Hidden);
            //设置光标位置到末尾
            mViewBinding.etPassword2.setSelection(mViewBinding.etPassword2.getText().length());
        });
    }

    /**
     * 切换密码是否显示
     */
    public void setIvEye1(boolean isHidden) {
        // true masks the field with PasswordTransformationMethod; false switches to
        // HideReturnsTransformationMethod, which shows the characters in plain text; the icon and
        // the flag are updated to match.
        if (isHidden) {
            mViewBinding.ivEye1.setImageResource(R.drawable.common_icon_password_hidden);
            //密码隐藏
            mViewBinding.etPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            mViewBinding.ivEye1.setImageResource(R.drawable.common_icon_password_show);
            //密码显示
            mViewBinding.etPassword1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        isInEye1Hidden = isHidden;
    }

    /**
     * Same as setIvEye1 but for the confirmation field, its icon and its own flag.
     */
    public void setIvEye2(boolean isHidden) {
        if (isHidden) {
            mViewBinding.ivEye2.setImageResource(R.drawable.common_icon_password_hidden);
            //密码隐藏
            mViewBinding.etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            mViewBinding.ivEye2.setImageResource(R.drawable.common_icon_password_show);
            //密码显示
            mViewBinding.etPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        isInEye2Hidden = isHidden;
    }

    /**
     * Checks run in order: empty new password, then empty confirmation, then mismatch. The first
     * failure shows its toast and returns without a request; for example "abc" and "abd" pass both
     * emptiness checks and stop at the mismatch toast.
     */
    private void changePassword(String password1, String password2) {
        if (TextUtils.isEmpty(password1)) {
            ToastUtils.show(getContext().getString(R.string.common_login_input_new_password));
            return;
        }
        if (TextUtils.isEmpty(password2)) {
            ToastUtils.show(getContext().getString(R.string.common_login_input_confirm_password));
            return;
        }
        if (!password1.equals(password2)) {
            ToastUtils.show(R.string.common_login_password_not_the_same);
            return;
        }
        NetManager.getInstance()
                .resetPwdByWpToken(mWpToken, mOriginToken, password2)
                .startSub(new XYObserver<Object>() {
                    // The onStart, onFinish and onFailure overrides only call super, so there is
                    // no loading indicator and errors get XYObserver's default handling.
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                    }

                    @Override
                    public void onSuccess(Object userResponse) {
                        ToastUtils.show(R.string.common_login_modify_password_success);

                        // Listeners subscribed to this event react to the change; the dialog
                        // itself does nothing further with the result.
                        EventBusUtil.postEvent(new ChangePasswordSuccessEvent());
                        dismiss();
                    }
                });
    }

}
