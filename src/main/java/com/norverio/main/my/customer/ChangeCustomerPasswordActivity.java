/*
 * Changes an end user's password. The current password, new password and confirmation typed here
 * are checked locally in a fixed order, then sent with the user_id extra through NetManager.
 * Success shows a toast, posts ChangeCustomerInfoEvent and closes, while a failed check shows a
 * single toast and stops. showPasswordTipDialog is static, so it can be called with any Context.
 */
package com.norverio.main.my.customer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.ChangeCustomerInfoEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ILoginService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityChangePasswordBinding;

import io.reactivex.disposables.Disposable;

public class ChangeCustomerPasswordActivity extends BaseActivity {

    private MainActivityChangePasswordBinding mViewBinding;
    private final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/LoginService").navigation();

    private String userId;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityChangePasswordBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_change_password);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // The info icon opens the password-rule tip.
        ClickUtils.applySingleDebouncing(mViewBinding.ivPasswordInfo, v -> showPasswordTipDialog(ChangeCustomerPasswordActivity.this));
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            // All three fields are trimmed, so leading and trailing spaces never become part of a
            // password.
            save(this, mViewBinding.etCurPassword.getText().toString().trim(),
                    mViewBinding.etNewPassword.getText().toString().trim(),
                    mViewBinding.etConfirmPassword.getText().toString().trim());
        });
    }

    @Override
    protected void initData() {
        super.initData();
        userId = getIntent().getStringExtra("user_id");
    }

    /**
     * The checks stop at the first failure, in this order: current password present, new password
     * accepted, confirmation accepted, then both equal.
     */
    private void save(Context context, String curPassword, String password, String confirmPassword) {
        // The current password is only checked for being non-empty here; whether it is correct is
        // left to the server.
        if (TextUtils.isEmpty(curPassword)) {
            ToastUtils.show(R.string.common_login_input_cur_password);
            return;
        }

        // checkPassword returns a message when a value is rejected; the new and confirmation
        // fields are checked with different second arguments, 2 and 3.
        String tip = loginService.checkPassword(context, password, 2);
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.show(tip);
            return;
        }
        String confirmPasswordTip = loginService.checkPassword(context, confirmPassword, 3);
        if (!TextUtils.isEmpty(confirmPasswordTip)) {
            ToastUtils.show(confirmPasswordTip);
            return;
        }

        // Equality is checked last, after both values pass the rules: "Abc12345" and "Abc12346"
        // each pass but differ, so the mismatch toast is shown.
        if (!password.equals(confirmPassword)) {
            ToastUtils.show(R.string.common_login_password_not_the_same);
            return;
        }

        // The request carries the current and the new password; the confirmation is used only for
        // the local comparison.
        NetManager.getInstance()
                .modifyEndUserPassword(userId, curPassword, password)
                .startSub(new XYObserver<Object>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // The loading dialog covers the request from its start until onFinish.
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.show(R.string.common_save_success);
                        // Subscribers of ChangeCustomerInfoEvent are notified only on success, and
                        // only then does the screen close.
                        EventBusUtil.postEvent(new ChangeCustomerInfoEvent());
                        finish();
                    }
                });
    }

    /**
     * Shows the password rules in a TipDialog with a single confirm button.
     */
    public static void showPasswordTipDialog(Context context) {
        new TipDialog(context)
                .setContent(context.getString(R.string.common_login_password_tip))
                .setConfirmString(context.getString(R.string.common_i_known), v -> true)
                .show();
    }
}
