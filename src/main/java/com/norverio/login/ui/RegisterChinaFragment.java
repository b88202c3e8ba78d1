/*
 * Shows the phone-number registration form: account, phone, SMS code and password, with agreement
 * and privacy toggles and, outside the end-user flow, a role picker. Clicks write into the view
 * model inherited from BaseRegisterFragment, and observers on its LiveData redraw the views, so
 * the view model holds the state and the views only reflect it. Sending a code starts the view
 * model's counter, whose ticks drive the send button. A successful registration shows a toast and
 * posts RegisterSuccessEvent so the host activity closes.
 */
package com.norverio.login.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginFragmentRegisterChinaBinding;
import com.norverio.login.event.RegisterSuccessEvent;
import com.norverio.login.util.LoginUtils;

import java.util.Locale;

public class RegisterChinaFragment extends BaseRegisterFragment {

    private LoginFragmentRegisterChinaBinding mViewBinding;


    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = LoginFragmentRegisterChinaBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed while mViewModel is still unset. Stopping the
        // counter keeps its countdown from running after the fragment is gone.
        if (mViewModel != null) mViewModel.counterHelper.stopCounter();
    }

    @Override
    protected void initView() {
        super.initView();
        // A registerType of 1 locks the role to EndUser and hides the installer group, so tvRole
        // gets no click handler. Any other value shows the group and lets the user pick a role.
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
                // Each tap negates the current value, and the agreeLiveData observer below swaps
                // the icon to match.
                mViewModel.setAgree(!mViewModel.agreeLiveData.getValue());
            }
        });
        mViewBinding.ivPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.setAgreePrivacy(!mViewModel.agreePrivacyLiveData.getValue());
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvSend, 1000, v -> {
            // A tap during a running countdown is ignored. startCounter sits in the callback given
            // to sendSmsCode, so the countdown begins only when the service invokes it, not on the
            // click itself.
            if (mViewModel.counterHelper.isCounting()) return;
            mViewModel.loginService.sendSmsCode(requireContext(), mViewBinding.etPhone.getText().toString().trim(), "register", () -> {
                mViewModel.counterHelper.startCounter();
            });
        });

        ClickUtils.applySingleDebouncing(mViewBinding.ivEye, v -> mViewModel.setPasswordHidden(!mViewModel.hiddenPasswordLiveData.getValue()));
        ClickUtils.applySingleDebouncing(mViewBinding.ivPasswordInfo, v -> LoginUtils.showPasswordTipDialog(requireContext()));
        ClickUtils.applySingleDebouncing(mViewBinding.tvRegister, v -> {
            // The fields are read at tap time, so the latest edits are what registerByPhone
            // validates and submits.
            mViewModel.registerByPhone(requireContext(), mViewBinding.etAccount.getText().toString().trim(), mViewBinding.etPhone.getText().toString().trim(), mViewBinding.etVerificationCode.getText().toString(), mViewBinding.etPassword.getText().toString().trim());
        });

        mViewModel.roleTypeLiveData.observe(getViewLifecycleOwner(), roleType -> mViewBinding.tvRole.setText(mViewModel.getRoleName(requireContext(), roleType)));
        mViewModel.agreeLiveData.observe(getViewLifecycleOwner(), agree -> mViewBinding.ivAgree.setImageResource(agree ? com.norverio.login.R.mipmap.common_icon_red_selected : com.norverio.login.R.mipmap.common_icon_gray_selected));
        mViewModel.agreePrivacyLiveData.observe(getViewLifecycleOwner(), agree -> mViewBinding.ivPrivacy.setImageResource(agree ? com.norverio.login.R.mipmap.common_icon_red_selected : com.norverio.login.R.mipmap.common_icon_gray_selected));
        // A negative time is the idle state and shows Send. Zero means the countdown ended and
        // shows Resend. A positive value disables the button and shows the remaining count; for
        // example, 42 gives the resend label followed by (42). Locale.ENGLISH keeps the digits
        // ASCII whatever the device locale is.
        mViewModel.counterHelper.getSendSmsCodeTimeLiveData().observe(getViewLifecycleOwner(), time -> {
            if (time < 0) {
                mViewBinding.tvSend.setClickable(true);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(requireContext(), com.norverio.login.R.color.common_text_color_primary_100));
                mViewBinding.tvSend.setText(R.string.common_login_send);
            } else if (time == 0) {
                mViewBinding.tvSend.setClickable(true);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(requireContext(), com.norverio.login.R.color.common_text_color_primary_100));
                mViewBinding.tvSend.setText(R.string.common_login_resend);
            } else {
                mViewBinding.tvSend.setClickable(false);
                mViewBinding.tvSend.setTextColor(ContextCompat.getColor(requireContext(), com.norverio.login.R.color.common_text_color_primary_50));
                mViewBinding.tvSend.setText(String.format(Locale.ENGLISH, "%s(%d)", getString(R.string.common_login_resend), time));
            }
        });
        mViewModel.aboutUsInfoBeanLiveData.observe(getViewLifecycleOwner(), aboutUsInfoBean -> {
            // The agreement and privacy tips are built only once the about-us info has arrived; a
            // null value leaves both texts unchanged.
            if (aboutUsInfoBean != null) {
                setAgreementTip(aboutUsInfoBean, mViewBinding.tvAgreement);
                setPrivacyTip(aboutUsInfoBean, mViewBinding.tvPrivacy);
            }
        });
        mViewModel.registerSuccessEvent.observe(getViewLifecycleOwner(), unused -> {
            ToastUtils.show(R.string.common_login_register_user_success);
            // The host activity finishes on this event, so the toast appears as the screen closes.
            EventBusUtil.postEvent(new RegisterSuccessEvent());
        });
        mViewModel.hiddenPasswordLiveData.observe(this, b -> {
            if (b) {
                mViewBinding.ivEye.setImageResource(com.norverio.login.R.drawable.common_icon_password_hidden);
                mViewBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                mViewBinding.ivEye.setImageResource(com.norverio.login.R.drawable.common_icon_password_show);
                mViewBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // The tint is reapplied after every swap because setImageResource installs a new
            // drawable. The selection is then moved to the end of the password so the cursor sits
            // after the text.
            mViewBinding.ivEye.getDrawable().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#627891"), PorterDuff.Mode.SRC_IN));
            mViewBinding.etPassword.setSelection(mViewBinding.etPassword.getText().length());
        });
    }
}
