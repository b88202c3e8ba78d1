/*
 * Drives a password-reset screen. It fills the layout, then uses the deployment node to choose
 * between the email path and the phone path, and hands send-code and confirm taps to a ViewModel.
 * The ViewModel holds the countdown helper, the login service and the password-visibility flags.
 * The activity observes that state through LiveData and redraws the send button, the eye icons and
 * the password masking. A reset-success event shows a toast and closes the screen.
 */
package com.norverio.login.ui;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivityForgetPasswordBinding;
import com.norverio.login.viewmodel.ForgetPasswordViewModel;

import java.util.Locale;

public class ForgetPasswordActivity extends BaseActivity {

    /**
     * Assigned in getViewBinding and read throughout initView, so getViewBinding must have run
     * before initView.
     */
    private LoginActivityForgetPasswordBinding mViewBinding;
    /**
     * Created in initView; onDestroy dereferences it, so it relies on initView having run.
     */
    private ForgetPasswordViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivityForgetPasswordBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the resend countdown along with the screen.
        mViewModel.counterHelper.stopCounter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The provider is scoped to this activity, so the same ViewModel comes back after a
        // configuration change. The countdown and the visibility flags therefore survive rotation.
        mViewModel = new ViewModelProvider(this).get(ForgetPasswordViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        //海外，隐藏手机号输入框；国内，隐藏邮箱输入框
        if (EnvironmentUtils.isOverSeasNode()) {
            mViewBinding.tvPhoneTip.setVisibility(View.GONE);
            mViewBinding.etPhone.setVisibility(View.GONE);
        } else {
            mViewBinding.tvEmailTip.setVisibility(View.GONE);
            mViewBinding.etEmail.setVisibility(View.GONE);
        }
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_login_forget_password);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> ForgetPasswordActivity.this.finish());
        // Toggles the stored flag. Unboxing getValue() requires the LiveData to already hold a
        // value, or this throws a NullPointerException. The observer below then applies the new
        // state.
        ClickUtils.applySingleDebouncing(mViewBinding.ivPasswordEye, view -> mViewModel.setPasswordHidden(!mViewModel.hiddenPasswordLiveData.getValue()));
        ClickUtils.applySingleDebouncing(mViewBinding.ivConfirmPasswordEye, view -> mViewModel.setConfirmPasswordHidden(!mViewModel.hiddenConfirmPasswordLiveData.getValue()));
        // This button uses a 1000 ms debounce. The isCounting guard refuses a second request while
        // a countdown is active. The counter starts only when the service invokes the callback,
        // not when the request is sent.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSend, 1000L, view -> {
            if (mViewModel.counterHelper.isCounting()) {
                return;
            }
            if (EnvironmentUtils.isOverSeasNode()) {
                mViewModel.loginService.sendEmailCode(this
                        , mViewBinding.etEmail.getText().toString().trim()
                        , "forget"
                        , () -> mViewModel.counterHelper.startCounter());
            } else {
                mViewModel.loginService.sendSmsCode(this
                        , mViewBinding.etPhone.getText().toString().trim()
                        , "forget"
                        , () -> mViewModel.counterHelper.startCounter());
            }
        });
        // Uses the same node check as the field hiding, so only the visible contact field is read.
        // All four inputs are trimmed, and checks such as a password mismatch are left to the
        // ViewModel.
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (EnvironmentUtils.isOverSeasNode()) {
                mViewModel.findPasswordByEmail(this
                        , mViewBinding.etEmail.getText().toString().trim()
                        , mViewBinding.etVerificationCode.getText().toString().trim()
                        , mViewBinding.etPassword.getText().toString().trim()
                        , mViewBinding.etConfirmPassword.getText().toString().trim());
            } else {
                mViewModel.findPasswordByPhone(this
                        , mViewBinding.etPhone.getText().toString().trim()
                        , mViewBinding.etVerificationCode.getText().toString().trim()
                        , mViewBinding.etPassword.getText().toString().trim()
                        , mViewBinding.etConfirmPassword.getText().toString().trim());
            }

        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivPasswordInfo, view -> {
            new TipDialog(this)
                    .setContent(getString(R.string.common_login_password_tip))
                    .setConfirmString(getString(R.string.common_i_known), view1 -> true)
                    .show();
        });
        mViewModel.hiddenPasswordLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                mViewBinding.ivPasswordEye.setImageResource(R.drawable.common_icon_password_hidden);
                // PasswordTransformationMethod masks the text, and HideReturnsTransformationMethod
                // shows it in plain form.
                mViewBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                mViewBinding.ivPasswordEye.setImageResource(R.drawable.common_icon_password_show);
                mViewBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Swapping the transformation method can move the cursor. Resetting the selection to
            // the text length keeps it after the last character.
            mViewBinding.etPassword.setSelection(mViewBinding.etPassword.getText().length());
        });
        mViewModel.hiddenConfirmPasswordLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                mViewBinding.ivConfirmPasswordEye.setImageResource(R.drawable.common_icon_password_hidden);
                mViewBinding.etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                mViewBinding.ivConfirmPasswordEye.setImageResource(R.drawable.common_icon_password_show);
                mViewBinding.etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            mViewBinding.etConfirmPassword.setSelection(mViewBinding.etConfirmPassword.getText().length());
        });
        // The value falls into three ranges. A negative value means no code has been sent, so the
        // label is "send". Zero means the countdown ended, so the label is "resend". A positive
        // value, for example 42, makes the button unclickable and dimmed, with the label set to
        // the resend text followed by "(42)".
        mViewModel.counterHelper.getSendSmsCodeTimeLiveData().observe(this, aLong -> {
            if (aLong < 0) {
                mViewBinding.tvSend.setClickable(true);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_primary_100));
                mViewBinding.tvSend.setText(R.string.common_login_send);
            } else if (aLong == 0) {
                mViewBinding.tvSend.setClickable(true);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_primary_100));
                mViewBinding.tvSend.setText(R.string.common_login_resend);
            } else {
                mViewBinding.tvSend.setClickable(false);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_primary_50));
                // Locale.ENGLISH keeps the number in ASCII digits whatever the device locale.
                mViewBinding.tvSend.setText(String.format(Locale.ENGLISH, "%s(%d)", getString(R.string.common_login_resend), aLong));
            }
        });
        // One success event both confirms the change to the user and closes the screen.
        mViewModel.resetPwdSuccessEvent.observe(this, v -> {
            ToastUtils.show(R.string.common_login_modify_password_success);
            ForgetPasswordActivity.this.finish();
        });
    }
}
