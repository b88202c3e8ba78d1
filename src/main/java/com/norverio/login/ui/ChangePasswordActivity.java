/*
 * Lets the logged-in user set a new password by giving the current one, the new one and a
 * confirmation. The inputs are trimmed, checked here and sent in one request. On success the
 * stored current password is replaced with the new one and the screen closes.
 */
package com.norverio.login.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ILoginService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivityChangePasswordBinding;
import com.norverio.login.util.LoginUtils;

import io.reactivex.disposables.Disposable;

/**
 * Changes the password of the logged-in user, who gives the current one.
 */
public class ChangePasswordActivity extends BaseActivity {

    private LoginActivityChangePasswordBinding mViewBinding;
    private final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/LoginService").navigation();

    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivityChangePasswordBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_change_password);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // This LoginUtils is the log-in part's own helper, not the common one.
        ClickUtils.applySingleDebouncing(mViewBinding.ivPasswordInfo, v -> LoginUtils.showPasswordTipDialog(this));
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> save(this, mViewBinding.etCurPassword.getText().toString().trim(),
                mViewBinding.etNewPassword.getText().toString().trim(), mViewBinding.etConfirmPassword.getText().toString().trim()));
    }

    /**
     * In order: the current password is given, the new one and its confirmation meet the rules,
     * and both are the same.
     */
    private void save(Context context, String curPassword, String password, String confirmPassword) {
        // The current password is checked only for presence, not against the format rule.
        if (TextUtils.isEmpty(curPassword)) {
            ToastUtils.show(R.string.common_login_input_cur_password);
            return;
        }
        // The confirmation is checked only if the new password passed, so a single toast names the
        // first problem. The values 2 and 3 pick the prompts for an empty new password and an
        // empty confirmation.
        String tip = loginService.checkPassword(context, password, 2);
        if (TextUtils.isEmpty(tip)) {
            tip = loginService.checkPassword(context, confirmPassword, 3);
        }
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.show(tip);
            return;
        }
        // Reached only when both passwords meet the rules; for example, "abc12345" and "abc12346"
        // each pass the checks but fail here.
        if (!password.equals(confirmPassword)) {
            ToastUtils.show(R.string.common_login_password_not_the_same);
            return;
        }
        NetManager.getInstance().modifyPassword(curPassword, password).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object data) {
                // Replaces the stored password with the new one before the screen closes.
                UserRepository.getInstance().setCurrentPwd(password);
                ToastUtils.show(R.string.common_login_modify_password_success);
                finish();
            }
        });
    }
}
