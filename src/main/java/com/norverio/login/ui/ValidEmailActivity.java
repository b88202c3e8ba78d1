/*
 * Verifies the user's email by showing the address from the launching intent's "email" extra,
 * asking the shared login service to send a code to it, and submitting the entered code through
 * NetManager.validEmail. A CounterHelper drives the send button through LiveData. The callback
 * handed to sendEmailCode starts the countdown, and the observer relabels the button and enables
 * or disables it for each counter value. On success the user repository is marked valid and the
 * screen closes. A ChangeEmailSuccessEvent also closes the screen, and the counter is stopped in
 * onDestroy.
 */
package com.norverio.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ILoginService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivityValidEmailBinding;
import com.norverio.login.event.ChangeEmailSuccessEvent;
import com.norverio.login.util.CounterHelper;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class ValidEmailActivity extends BaseActivity {

    private LoginActivityValidEmailBinding mViewBinding;
    /**
     * Owns the resend countdown; its LiveData is observed in initView and the counter is stopped
     * in onDestroy.
     */
    private final CounterHelper counterHelper = new CounterHelper();
    /**
     * Looked up by route path when the activity is constructed; sendEmailCode on it both sends the
     * code and receives the callback that starts the countdown.
     */
    private final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/LoginService").navigation();

    @Override
    protected View getViewBinding() {
        // mViewBinding is assigned only here, so every other use of it depends on this method
        // having run first.
        mViewBinding = LoginActivityValidEmailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_login_valid_email);

        // If the extra is absent the view shows nothing, and the send handler then reads back an
        // empty string.
        mViewBinding.tvEmail.setText(getIntent().getStringExtra("email"));

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        ClickUtils.applySingleDebouncing(mViewBinding.tvModifyEmail, view -> {
            ARouter.getInstance().build("/login/ChangeEmailActivity").navigation();
        });

        // Uses a 1000 ms debounce window and also ignores taps while a countdown is running, on
        // top of the observer's setClickable(false).
        ClickUtils.applySingleDebouncing(mViewBinding.tvSend, 1000L, view -> {
            if (counterHelper.isCounting()) {
                return;
            }
            // The address is read back from the view rather than the intent and sent with the type
            // "valid"; counterHelper::startCounter is passed as the callback, so the countdown
            // begins when the service invokes it.
            final String userName = mViewBinding.tvEmail.getText().toString().trim();
            loginService.sendEmailCode(this, userName, "valid", counterHelper::startCounter);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            save(mViewBinding.etVerificationCode.getText().toString().trim());
        });
        // Three states: a negative value restores the initial Send label, zero shows Resend and
        // re-enables the button, and a positive value such as 42 shows "Resend(42)" in the dimmer
        // color with the button unclickable.
        counterHelper.getSendSmsCodeTimeLiveData().observe(this, counter -> {
            if (counter < 0) {
                mViewBinding.tvSend.setClickable(true);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_primary_100));
                mViewBinding.tvSend.setText(R.string.common_login_send);
            } else if (counter == 0) {
                mViewBinding.tvSend.setClickable(true);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_primary_100));
                mViewBinding.tvSend.setText(R.string.common_login_resend);
            } else {
                mViewBinding.tvSend.setClickable(false);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_primary_50));
                // Locale.ENGLISH keeps the counter digits in ASCII whatever the device locale is.
                mViewBinding.tvSend.setText(String.format(Locale.ENGLISH, "%s(%d)", getString(R.string.common_login_resend), counter));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper belongs to this activity, so its countdown is ended together with the screen.
        counterHelper.stopCounter();
    }

    private void save(String verificationCode) {
        // A code that is empty after the caller's trim is rejected with a toast, and no request is
        // made.
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.show(R.string.common_login_input_code);
            return;
        }
        // The loading dialog is shown in onStart and hidden in onFinish; there is no onFailure
        // override, so failures get XYObserver's default handling.
        NetManager.getInstance()
                .validEmail(verificationCode)
                .startSub(new XYObserver<Object>() {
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
                    public void onSuccess(Object userResponse) {
                        //验证邮箱成功
                        UserRepository.getInstance().setEmailValid();
                        ToastUtils.show(R.string.common_save_success);
                        finish();
                    }
                });
    }

    //修改邮箱成功事件，关闭当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEmailSuccessEvent(ChangeEmailSuccessEvent event) {
        finish();
    }
}
