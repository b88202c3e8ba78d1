/*
 * Registers a new account either by phone, with an SMS code when required, or by email, with a
 * country and time zone. The mode is fixed by the create_account_by_phone intent extra. Inputs,
 * consent toggles and the requests live in CreateAccountViewModel, while the activity binds views
 * to its LiveData and runs a CounterHelper-driven send button. After createAccountSuccessEvent a
 * dialog offers to send a notification, and sendNoticeSuccessEvent then posts
 * CreateAccountSuccessEvent and closes the screen.
 */
package com.norverio.login.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.customer.CustomConfig;
import com.norverio.common.customer.FunConfig;
import com.norverio.common.data.event.CreateAccountSuccessEvent;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivityCreateAccountBinding;
import com.norverio.login.util.CounterHelper;
import com.norverio.login.util.LoginUtils;
import com.norverio.login.viewmodel.CreateAccountViewModel;

import java.util.Locale;

public class CreateAccountActivity extends BaseActivity {

    private LoginActivityCreateAccountBinding mViewBinding;
    private CreateAccountViewModel mViewModel;
    /**
     * The country and time-zone pickers are reached through this routed service; only the email
     * branch uses it.
     */
    private final ICountryService countryService = (ICountryService) ARouter.getInstance().build("/login/SelectCountryService").navigation();
    private final CounterHelper counterHelper = new CounterHelper();


    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivityCreateAccountBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the SMS countdown so no timer outlives the screen.
        counterHelper.stopCounter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(CreateAccountViewModel.class);
        // Hands the view model's ldState to the base activity's loading-dialog handling, so work
        // started in the view model can drive the dialog.
        setLoadingDialogState(mViewModel.ldState);

        // Missing extras fall back to email mode, a null plant uid and share permission 0. These
        // are copied into the view model before any handler or branch below reads them.
        mViewModel.registerByPhone = getIntent().getBooleanExtra("create_account_by_phone", false);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.sharePermission = getIntent().getIntExtra("share_permission", 0);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_login_create_account);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        // The mode chooses the fields sent: phone, password and code in phone mode; account, email
        // and password in email mode. Fields belonging to the other mode are never read.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCreate, view -> {
            if (mViewModel.registerByPhone) {
                mViewModel.createAccountByPhone(CreateAccountActivity.this,
                        mViewBinding.etPhone.getText().toString().trim(),
                        mViewBinding.etPassword.getText().toString().trim(),
                        mViewBinding.etVerificationCode.getText().toString().trim());
            } else {
                mViewModel.createAccountByEmail(CreateAccountActivity.this,
                        mViewBinding.etAccount.getText().toString().trim(),
                        mViewBinding.etEmail.getText().toString().trim(),
                        mViewBinding.etPassword.getText().toString().trim());
            }
        });
        // Same guarded, 1000 ms-debounced flow as the phone-change screen but with the "register"
        // purpose; the countdown starts only when the login service calls back startCounter.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSend, 1000L, view -> {
            if (counterHelper.isCounting()) return;
            // 发送短信
            mViewModel.loginService.sendSmsCode(CreateAccountActivity.this, mViewBinding.etPhone.getText().toString().trim(), "register", counterHelper::startCounter);
        });
        mViewModel.agreeAuthorizationLiveData.observe(this, agree -> {
            mViewBinding.ivAgree.setImageResource(agree ? R.mipmap.common_icon_red_selected : R.mipmap.common_icon_gray_selected);
        });
        // Each tap sends the inverse of the current value, so the view model holds the toggle and
        // the observer above redraws the red or gray icon.
        ClickUtils.applySingleDebouncing(mViewBinding.vAgree, view -> mViewModel.agreeAuthorization(!mViewModel.agreeAuthorizationLiveData.getValue()));
        mViewModel.agreeSendMailLiveData.observe(this, agree -> {
            mViewBinding.ivAgreeMail.setImageResource(agree ? R.mipmap.common_icon_red_selected : R.mipmap.common_icon_gray_selected);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivAgreeMail, view -> mViewModel.agreeSendMail(!mViewModel.agreeSendMailLiveData.getValue()));
        ClickUtils.applySingleDebouncing(mViewBinding.ivEmailInfo, view -> LoginUtils.showEmailTipDialog(CreateAccountActivity.this));
        ClickUtils.applySingleDebouncing(mViewBinding.ivPasswordInfo, view -> LoginUtils.showPasswordTipDialog(CreateAccountActivity.this));

        // Finishing takes two steps: account creation opens the success dialog, and only
        // sendNoticeSuccessEvent ends the screen.
        mViewModel.createAccountSuccessEvent.observe(this, string -> showSuccessDialog());
        mViewModel.sendNoticeSuccessEvent.observe(this, string -> createAccountSuccess());


        // Same three-state mapping: negative shows send, zero shows resend, positive shows resend
        // with the remaining count and disables the button.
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
                mViewBinding.tvSend.setText(String.format(Locale.ENGLISH, "%s(%d)", getString(R.string.common_login_resend), integer));
            }
        });

        // For an agent-created account the button reads register. Otherwise the visitor_account
        // extra pre-fills the phone or email field of the current mode, and the button offers
        // conversion from visitor.
        if (mViewModel.isAgentCrateAccount()) {
            mViewBinding.tvCreate.setText(R.string.common_login_register);
        } else {
            if (mViewModel.registerByPhone) {
                mViewBinding.etPhone.setText(getIntent().getStringExtra("visitor_account"));
            } else {
                mViewBinding.etEmail.setText(getIntent().getStringExtra("visitor_account"));
            }
            mViewBinding.tvCreate.setText(R.string.common_login_create_to_be_visitor);
        }
        // Phone mode shows the phone field group and hides the email group together with the
        // mail-consent toggle and its label.
        if (mViewModel.registerByPhone) {
            mViewBinding.groupEn.setVisibility(View.GONE);
            mViewBinding.groupCn.setVisibility(View.VISIBLE);
            mViewBinding.ivAgreeMail.setVisibility(View.GONE);
            mViewBinding.tvAgreeMail.setVisibility(View.GONE);

            // The code field appears only when the view model reports that one is needed; the
            // status layout follows that check and retries it on tap.
            mViewModel.showVerificationCode.observe(this, need -> mViewBinding.groupVerification.setVisibility(need ? View.VISIBLE : View.GONE));
            mViewBinding.layoutStatus.setClickListener((viewId, view) -> {
                mViewModel.checkNeedVerificationCode();
                return null;
            });
            // 1: 完成, 0: 加载中, 3: 失败
            mViewModel.lceState.state.observe(this, lceState -> {
                // Values other than 0, 1 and 3 leave the status layout unchanged.
                if (lceState == 1) {
                    mViewBinding.layoutStatus.showContent();
                } else if (lceState == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (lceState == 3) {
                    mViewBinding.layoutStatus.showError();
                }
            });
            mViewModel.checkNeedVerificationCode();
        } else {
            mViewBinding.groupEn.setVisibility(View.VISIBLE);
            mViewBinding.groupCn.setVisibility(View.GONE);

            // Defaults are set before the observers below exist; LiveData hands its current value
            // to a newly active observer, so the defaults still reach the fields.
            mViewModel.setCountry(CustomConfig.getDefaultCountry());
            mViewModel.setTimeZone(CustomConfig.getDefaultTimezone());

            ClickUtils.applySingleDebouncing(mViewBinding.tvCountry, view -> {
                countryService.selectCountry(bean -> mViewModel.setCountry(bean));
            });
            ClickUtils.applySingleDebouncing(mViewBinding.tvTimeZone, view -> {
                // With no country chosen yet, an empty string is passed as the country code.
                String country = mViewModel.countryLiveData.getValue() != null ? mViewModel.countryLiveData.getValue().code : "";
                countryService.selectTimeZone(country, bean -> mViewModel.setTimeZone(bean));
            });

            mViewModel.timeZoneLiveData.observe(this, item -> {
                if (item != null) {
                    mViewBinding.tvTimeZone.setText(item.getTimeZoneName());
                } else {
                    mViewBinding.tvTimeZone.setText("");
                }
            });
            // A null country or time zone clears its field rather than leaving earlier text.
            mViewModel.countryLiveData.observe(this, bean -> {
                if (bean != null) {
                    mViewBinding.tvCountry.setText(bean.name);
                } else {
                    mViewBinding.tvCountry.setText("");
                }
            });
        }
        // Runs after the mode branch, so the mail-consent toggle and label are hidden in either
        // mode whenever email push is disabled.
        if (!FunConfig.enableEmailPush()) {
            mViewBinding.ivAgreeMail.setVisibility(View.GONE);
            mViewBinding.tvAgreeMail.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches build the same dialog and differ only in the phone or email tip text, and
     * outside taps do not dismiss it. Confirm calls sendNotification and returns false. Cancel
     * fires sendNoticeSuccessEvent directly and returns true, skipping the notification but still
     * reaching createAccountSuccess.
     */
    private void showSuccessDialog() {
        if (mViewModel.registerByPhone) {
            new TipDialog(CreateAccountActivity.this)
                    .setTitleText(getString(R.string.common_login_create_account_success))
                    .setContent(getString(R.string.common_login_create_account_success_phone_tip))
                    .setConfirmString(getString(R.string.common_confirm), view -> {
                        mViewModel.sendNotification();
                        return false;
                    }).setCancelString(getString(R.string.common_cancel), view -> {
                        // 关闭弹窗并结束当前页面
                        mViewModel.sendNoticeSuccessEvent.call();
                        return true;
                    })
                    .setCancelOutSide(false)
                    .show();
        } else {
            new TipDialog(CreateAccountActivity.this)
                    .setTitleText(getString(R.string.common_login_create_account_success))
                    .setContent(getString(R.string.common_login_create_account_success_email_tip))
                    .setConfirmString(getString(R.string.common_confirm), view -> {
                        mViewModel.sendNotification();
                        return false;
                    }).setCancelString(getString(R.string.common_cancel), view -> {
                        // 关闭弹窗并结束当前页面
                        mViewModel.sendNoticeSuccessEvent.call();
                        return true;
                    })
                    .setCancelOutSide(false)
                    .show();
        }
    }

    /**
     * Posts CreateAccountSuccessEvent before finishing, so event-bus subscribers learn of the new
     * account as this screen closes.
     */
    private void createAccountSuccess() {
        EventBusUtil.postEvent(new CreateAccountSuccessEvent());
        finish();
    }
}
