/*
 * Changes the account email in two steps. First a code is requested for the typed address through
 * the routed login service with purpose "modify", and a CounterHelper countdown drives the send
 * button's label and clickability. Confirm then checks the address with the login service and
 * requires a non-empty code before calling modifyEmail, which also carries the email-push flag
 * from EmailPushSettingViewModel. On success the cached email in UserRepository is updated, a
 * ChangeEmailSuccessEvent is posted and the screen closes.
 */
package com.norverio.login.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.customer.FunConfig;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ILoginService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivityChangeEmailBinding;
import com.norverio.login.event.ChangeEmailSuccessEvent;
import com.norverio.login.util.CounterHelper;
import com.norverio.login.viewmodel.EmailPushSettingViewModel;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

public class ChangeEmailActivity extends BaseActivity {

    private LoginActivityChangeEmailBinding mViewBinding;
    private EmailPushSettingViewModel mViewModel;
    /**
     * Owned by this activity; its LiveData feeds the send button, and onDestroy stops it.
     */
    private final CounterHelper counterHelper = new CounterHelper();
    /**
     * Looked up through ARouter by path when the field is initialised; this service performs email
     * validation and code sending.
     */
    private final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/LoginService").navigation();

    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivityChangeEmailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(EmailPushSettingViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_login_change_email);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.login_icon_message_set);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, view ->
                RouteUtil.forwardEmailPushSetting());

        // INVISIBLE rather than GONE keeps the icon's space, so the title layout does not shift
        // when email push is disabled.
        if (!FunConfig.enableEmailPush()){
            mViewBinding.layoutTitle.ivEdit.setVisibility(View.INVISIBLE);
        }

        // Taps are ignored while a countdown is running, on top of the button being made
        // unclickable by the observer below.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSend, 1000L, view -> {
            if (counterHelper.isCounting()) {
                return;
            }
            // The countdown starts only when the service calls counterHelper::startCounter, not on
            // the tap itself.
            loginService.sendEmailCode(ChangeEmailActivity.this, mViewBinding.etEmail.getText().toString().trim(), "modify", counterHelper::startCounter);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v ->
                save(ChangeEmailActivity.this, mViewBinding.etEmail.getText().toString().trim(),
                        mViewBinding.etVerificationCode.getText().toString().trim()));

        // A negative value means no code has been sent yet and shows "send"; 0 means the countdown
        // has ended and shows "resend"; a positive value disables the button and shows the
        // seconds. For example, 42 gives the resend label followed by "(42)", and Locale.ENGLISH
        // keeps the digits ASCII.
        counterHelper.getSendSmsCodeTimeLiveData().observe(this, countdown -> {
            if (countdown < 0) {
                mViewBinding.tvSend.setClickable(true);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_primary_100));
                mViewBinding.tvSend.setText(R.string.common_login_send);
            } else if (countdown == 0) {
                mViewBinding.tvSend.setClickable(true);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_primary_100));
                mViewBinding.tvSend.setText(R.string.common_login_resend);
            } else {
                mViewBinding.tvSend.setClickable(false);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_primary_50));
                mViewBinding.tvSend.setText(String.format(Locale.ENGLISH, "%s(%d)", getString(R.string.common_login_resend), countdown));
            }
        });
        // Loads the saved push setting whose isCheck value save later sends with the new email.
        mViewModel.getEmailPushSetting();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the counter so it no longer posts countdown values after the activity is gone.
        counterHelper.stopCounter();
    }

    private void save(Context context, String email, String captcha) {
        // A non-empty result is the error text to show; an empty result means the address passed
        // the check.
        String checkEmailResult = loginService.checkEmailValid(context, email);
        if (!TextUtils.isEmpty(checkEmailResult)) {
            ToastUtils.show(checkEmailResult);
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.show(R.string.common_login_input_code);
            return;
        }

        // isCheck is sent as "1" when true and "0" when false.
        NetManager.getInstance().modifyEmail(email, captcha,mViewModel.isCheck?"1":"0")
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
                    public void onSuccess(Object response) {
                        // The local email changes only after the server accepts the code, so a
                        // failed request leaves the cached value as it was.
                        UserRepository.getInstance().setEmail(email);
                        ToastUtils.show(R.string.common_save_success);
                        EventBusUtil.postEvent(new ChangeEmailSuccessEvent());
                        finish();
                    }
                });
    }
}
