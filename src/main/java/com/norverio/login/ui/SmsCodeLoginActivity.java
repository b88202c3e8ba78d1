/*
 * Runs the SMS-code login screen: the user enters a phone number, requests a code and logs in with
 * it. Code requests go through the ILoginService found via ARouter and start a CounterHelper
 * countdown, whose LiveData drives the send button's label and clickability. Login first checks
 * the phone number with the same service, then calls NetManager.loginBySmsCode. On success it
 * stores the token in UserRepository, posts LoginSuccessEvent and finishes the screen.
 */
package com.norverio.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetTokenResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ILoginService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivitySmsCodeLoginBinding;
import com.norverio.login.event.LoginSuccessEvent;
import com.norverio.login.util.CounterHelper;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

public class SmsCodeLoginActivity extends BaseActivity {

    private LoginActivitySmsCodeLoginBinding mViewBinding;
    private final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/LoginService").navigation();

    /**
     * The counter is owned by this activity and stopped in onDestroy, so its countdown ends with
     * the screen.
     */
    private final CounterHelper counterHelper = new CounterHelper();

    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivitySmsCodeLoginBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        counterHelper.stopCounter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_login_sms_code_login);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // The send button is debounced with an explicit interval of 1000, and sendSmsCode also
        // refuses requests while the countdown runs.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSend, 1000, v -> sendSmsCode(mViewBinding.etPhone.getText().toString().trim()));
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> login(mViewBinding.etPhone.getText().toString().trim(), mViewBinding.etVerificationCode.getText().toString().trim()));
        // A negative time shows Send, zero shows Resend, and a positive count disables the button
        // and appends the number, for example the resend label followed by (15) with ASCII digits.
        counterHelper.getSendSmsCodeTimeLiveData().observe(this, time -> {
            if (time < 0) {
                mViewBinding.tvSend.setClickable(true);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(this, com.norverio.login.R.color.common_text_color_primary_100));
                mViewBinding.tvSend.setText(R.string.common_login_send);
            } else if (time == 0) {
                mViewBinding.tvSend.setClickable(true);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(this, com.norverio.login.R.color.common_text_color_primary_100));
                mViewBinding.tvSend.setText(R.string.common_login_resend);
            } else {
                mViewBinding.tvSend.setClickable(false);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(this, com.norverio.login.R.color.common_text_color_primary_50));
                mViewBinding.tvSend.setText(String.format(Locale.ENGLISH, "%s(%d)", getString(R.string.common_login_resend), time));
            }
        });
    }

    private void sendSmsCode(String phone) {
        // A request while counting is dropped. counterHelper::startCounter is the service
        // callback, so the countdown begins only when sendSmsCode invokes it.
        if (counterHelper.isCounting()) return;
        loginService.sendSmsCode(this, phone, "login", counterHelper::startCounter);
    }

    private void login(String phone, String verificationCode) {
        // checkPhoneValid returns a message for an unacceptable number. A null or empty result
        // counts as valid; otherwise the message is shown as a toast and no request is made.
        String checkedResult = loginService.checkPhoneValid(this, phone);
        if (!TextUtils.isEmpty(checkedResult)) {
            ToastUtils.show(checkedResult);
            return;
        }
        // The verification code goes to the server without a local check. onStart and onFinish
        // bracket the request with the loading dialog, and the super calls keep XYObserver's own
        // handling.
        NetManager.getInstance().loginBySmsCode(phone, verificationCode).startSub(new XYObserver<GetTokenResponse>() {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
                SmsCodeLoginActivity.this.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                SmsCodeLoginActivity.this.hideLoadingDialog();
            }

            @Override
            public void onSuccess(GetTokenResponse data) {
                // The token is saved before the event is posted, so subscribers to
                // LoginSuccessEvent can already read it from UserRepository.
                UserRepository.setTokenData(data);
                EventBusUtil.postEvent(new LoginSuccessEvent());
                SmsCodeLoginActivity.this.finish();
            }
        });
    }
}
