/*
 * Lets a signed-in user replace the account phone number by requesting an SMS code, then
 * submitting the number with that code. The send button goes through the routed login service and
 * a CounterHelper, whose LiveData drives the button's label and clickability. The confirm button
 * validates both inputs and calls NetManager.modifyPhone. A successful change is written to
 * UserRepository before the screen closes, and onDestroy stops the counter.
 */
package com.norverio.login.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ILoginService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivityChangePhoneBinding;
import com.norverio.login.util.CounterHelper;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

public class ChangePhoneActivity extends BaseActivity {

    private LoginActivityChangePhoneBinding mViewBinding;
    private final CounterHelper counterHelper = new CounterHelper();
    /**
     * Resolved by route path through ARouter when the activity is constructed; both sendSmsCode
     * and checkPhoneValid go through this instance.
     */
    private final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/LoginService").navigation();

    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivityChangePhoneBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no timer keeps running after the screen is gone.
        counterHelper.stopCounter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_login_change_phone);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        // The 1000 ms debounce plus the counting guard keep repeated taps from requesting more
        // than one code; the countdown starts only when the service calls back startCounter.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSend, 1000L, view -> {
            if (counterHelper.isCounting()) return;
            // 发送短信
            loginService.sendSmsCode(ChangePhoneActivity.this, mViewBinding.etPhone.getText().toString().trim(), "modify", counterHelper::startCounter);
        });
        // Both inputs are trimmed before save sees them, so a number padded with spaces is
        // validated and sent without them.
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> save(ChangePhoneActivity.this, mViewBinding.etPhone.getText().toString().trim(), mViewBinding.etVerificationCode.getText().toString().trim()));

        // The counter value selects one of three button states. Below zero means no code has been
        // sent yet, zero means the countdown has ended and a resend is offered, and any positive
        // value is the remaining count with the button disabled.
        counterHelper.getSendSmsCodeTimeLiveData().observe(this, integer -> {
            if (integer < 0) {
                mViewBinding.tvSend.setClickable(true);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_primary_100));
                mViewBinding.tvSend.setText(R.string.common_login_send);
            } else if (integer == 0) {
                mViewBinding.tvSend.setClickable(true);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_primary_100));
                mViewBinding.tvSend.setText(R.string.common_login_resend);
            } else {
                mViewBinding.tvSend.setClickable(false);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_primary_50));
                // Locale.ENGLISH keeps the digits ASCII whatever the device language; a value of
                // 42 shows the resend label followed by "(42)".
                mViewBinding.tvSend.setText(String.format(Locale.ENGLISH, "%s(%d)", getString(R.string.common_login_resend), integer));
            }
        });
    }

    /**
     * 更换手机号码
     *
     * @param context context
     * @param number  number
     */
    private void save(Context context, String number, String code) {

        // A null or empty result means the number passed the service's check; any other result is
        // the message to show, and the request is not sent.
        String string = loginService.checkPhoneValid(context, number);
        if (!TextUtils.isEmpty(string)) {
            ToastUtils.show(string);
            return;
        }

        // The code is only checked for presence here; whether it matches is decided by the
        // modifyPhone request.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.common_login_input_code);
            return;
        }

        NetManager.getInstance().modifyPhone(number, code)
                .startSub(new XYObserver<Object>() {
                    // onStart shows the loading dialog as the request begins and onFinish hides it
                    // again.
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
                        // 更新本地记录的手机号码
                        UserRepository.getInstance().setPhone(number);
                        // 提示保存成功
                        ToastUtils.show(R.string.common_save_success);
                        // Reached only after the stored phone number is updated, so anything
                        // reading UserRepository afterwards sees the new number.
                        finish();
                    }
                });
    }
}
