/*
 * Shows the email registration form with account, email and password fields, country and time-zone
 * pickers, and agreement, privacy and optional email-push toggles, plus a role picker outside the
 * end-user flow. Country and time-zone choices come back through the ICountryService looked up
 * from ARouter and are stored in the view model. Observers on the view model's LiveData then
 * redraw the fields. Registration goes through registerByEmail. On success a dialog appears, and
 * its confirm button posts RegisterSuccessEvent, which makes the host activity finish.
 */
package com.norverio.login.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.customer.FunConfig;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginFragmentRegisterOverseasBinding;
import com.norverio.login.event.RegisterSuccessEvent;
import com.norverio.login.util.LoginUtils;

public class RegisterOverseasFragment extends BaseRegisterFragment {

    private LoginFragmentRegisterOverseasBinding mViewBinding;

    /**
     * The service is looked up once per fragment instance at construction. The cast requires the
     * route to resolve to an ICountryService implementation.
     */
    private final ICountryService countryService = (ICountryService) ARouter.getInstance().build("/login/SelectCountryService").navigation();

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = LoginFragmentRegisterOverseasBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        // A registerType of 1 fixes the role to EndUser and hides the installer group. Other
        // values show the group and enable the role picker.
        if (mViewModel.registerType == 1) {
            mViewBinding.tvInstallerTip.setVisibility(View.GONE);
            mViewBinding.groupInstaller.setVisibility(View.GONE);
            mViewModel.setRoleType("EndUser");
        } else {
            mViewBinding.tvInstallerTip.setVisibility(View.VISIBLE);
            mViewBinding.groupInstaller.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.tvRole, v -> showRoleDialog());
        }
        mViewBinding.ivAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.setAgree(!mViewModel.agreeLiveData.getValue());
            }
        });
        mViewBinding.ivPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.setAgreePrivacy(!mViewModel.agreePrivacyLiveData.getValue());
            }
        });
        mViewBinding.ivAgreeMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This toggles the email-push consent by negating the current value. The row
                // holding it is hidden further down when email push is disabled.
                mViewModel.setAgreeSendMail(!mViewModel.agreeSendMailLiveData.getValue());
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvCountry, v -> {
            // The chosen country is stored in the view model, and the countryLiveData observer
            // writes its name into tvCountry.
            countryService.selectCountry(countryBean -> {
                mViewModel.setCountry(countryBean);
            });
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvTimeZone, v -> {
            // The selected country's code is handed to the time-zone picker, or an empty string
            // when no country has been chosen yet.
            countryService.selectTimeZone(mViewModel.countryLiveData.getValue() != null ? mViewModel.countryLiveData.getValue().code : "", timeZoneBean -> {
                mViewModel.setTimeZone(timeZoneBean);
            });
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivEmailInfo, v -> LoginUtils.showEmailTipDialog(requireContext()));
        ClickUtils.applySingleDebouncing(mViewBinding.ivEye, v -> mViewModel.setPasswordHidden(!mViewModel.hiddenPasswordLiveData.getValue()));
        ClickUtils.applySingleDebouncing(mViewBinding.ivPasswordInfo, v -> LoginUtils.showPasswordTipDialog(requireContext()));
        ClickUtils.applySingleDebouncing(mViewBinding.tvRegister, v -> {
            // This flow reads no verification code. Only account, email and password go to
            // registerByEmail, each trimmed.
            mViewModel.registerByEmail(requireContext(), mViewBinding.etAccount.getText().toString().trim(), mViewBinding.etEmail.getText().toString().trim(), mViewBinding.etPassword.getText().toString().trim());
        });

        mViewModel.roleTypeLiveData.observe(getViewLifecycleOwner(), roleType -> mViewBinding.tvRole.setText(mViewModel.getRoleName(requireContext(), roleType)));
        mViewModel.agreeLiveData.observe(getViewLifecycleOwner(), agree -> mViewBinding.ivAgree.setImageResource(agree ? com.norverio.login.R.mipmap.common_icon_red_selected : com.norverio.login.R.mipmap.common_icon_gray_selected));
        mViewModel.agreePrivacyLiveData.observe(getViewLifecycleOwner(), agree -> mViewBinding.ivPrivacy.setImageResource(agree ? com.norverio.login.R.mipmap.common_icon_red_selected : com.norverio.login.R.mipmap.common_icon_gray_selected));
        // A null time zone blanks the field instead of leaving the previous name on screen; the
        // country observer below does the same.
        mViewModel.timeZoneLiveData.observe(getViewLifecycleOwner(), timeZoneBean -> {
            if (timeZoneBean != null) {
                mViewBinding.tvTimeZone.setText(timeZoneBean.getTimeZoneName());
            } else {
                mViewBinding.tvTimeZone.setText("");
            }
        });
        mViewModel.countryLiveData.observe(getViewLifecycleOwner(), countryBean -> {
            if (countryBean != null) {
                mViewBinding.tvCountry.setText(countryBean.name);
            } else {
                mViewBinding.tvCountry.setText("");
            }
        });
        mViewModel.aboutUsInfoBeanLiveData.observe(getViewLifecycleOwner(), aboutUsInfoBean -> {
            if (aboutUsInfoBean != null) {
                setAgreementTip(aboutUsInfoBean, mViewBinding.tvAgreement);
                setPrivacyTip(aboutUsInfoBean, mViewBinding.tvPrivacy);
                // Only this flow builds the email-push tip, alongside the agreement and privacy
                // tips.
                setEmailPushTip(aboutUsInfoBean, mViewBinding.tvEmail);
            }
        });
        mViewModel.registerSuccessEvent.observe(getViewLifecycleOwner(), unused -> {
            // Unlike the phone flow, the host screen closes only after the user confirms the
            // success dialog.
            showRegisterSuccessDialog();
        });
        mViewModel.agreeSendMailLiveData.observe(getViewLifecycleOwner(), agree -> mViewBinding.ivAgreeMail.setImageResource(agree ? com.norverio.login.R.mipmap.common_icon_red_selected : com.norverio.login.R.mipmap.common_icon_gray_selected));
        // This check runs once during setup, so when email push is disabled the consent row stays
        // hidden for the life of the view.
        if (!FunConfig.enableEmailPush()) mViewBinding.llAgreeMail.setVisibility(View.GONE);
        mViewModel.hiddenPasswordLiveData.observe(this, b -> {
            if (b) {
                mViewBinding.ivEye.setImageResource(com.norverio.login.R.drawable.common_icon_password_hidden);
                mViewBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                mViewBinding.ivEye.setImageResource(com.norverio.login.R.drawable.common_icon_password_show);
                mViewBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // The tint has to be reapplied because each setImageResource call installs a fresh
            // drawable. The cursor is then moved to the end of the password.
            mViewBinding.ivEye.getDrawable().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#627891"), PorterDuff.Mode.SRC_IN));
            mViewBinding.etPassword.setSelection(mViewBinding.etPassword.getText().length());
        });
    }

    /**
     * Posting the event from the confirm handler ties the closing of the registration screen to
     * the user acknowledging the message.
     */
    private void showRegisterSuccessDialog() {
        new TipDialog(requireContext())
                .setContent(getString(R.string.common_Registration_successful_tips))
                .setConfirmString(getString(com.norverio.login.R.string.common_plant_ok),view -> {
                    EventBusUtil.postEvent(new RegisterSuccessEvent());
                    return true;
                }).show();
    }
}
