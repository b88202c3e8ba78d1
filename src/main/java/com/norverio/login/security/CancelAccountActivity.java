/*
 * Lets the logged-in user close their account: they pick a reason from a bottom list, ask for a
 * code, type it and confirm. The code goes to the stored e-mail on an overseas node and to the
 * stored phone otherwise. A shared counter both limits resends and drives the send button's label.
 * Confirming checks the reason, the written reason and the code in that order before the request.
 * On success the saved account list is cleared and the user is logged out.
 */
package com.norverio.login.security;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.data.user.UserInfo;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ILoginService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.LoginUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivityCancelAccountBinding;
import com.norverio.login.util.CounterHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Cancels the account after a code sent to its phone (China) or e-mail (overseas), with a reason:
 * 1 no longer used, 2 another platform, 3 other (then written out).
 */
public class CancelAccountActivity extends BaseActivity {

    private LoginActivityCancelAccountBinding mViewBinding;
    /**
     * Looked up by route path when the activity is built; sendCode uses it for both kinds of code.
     */
    private final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/LoginService").navigation();
    /**
     * Counts down after each sent code; its LiveData drives the send button, and onDestroy stops
     * it.
     */
    private final CounterHelper counterHelper = new CounterHelper();
    /**
     * One of "1", "2" or "3", taken from the picked item's tag; it is null until a reason is
     * picked, and cancelAccount refuses to go on while it is null.
     */
    private String reasonType;

    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivityCancelAccountBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep running after the screen is gone.
        counterHelper.stopCounter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_cancel_account);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.tvTip.setText(R.string.common_login_cancel_account_tip);
        // Stays hidden until reason 3 is picked.
        mViewBinding.etOtherReason.setVisibility(View.GONE);
        ClickUtils.applySingleDebouncing(mViewBinding.tvReason, v -> showReasonDialog());
        // A one-second debounce on send, on top of the counting check in sendCode.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSend, 1000L, v -> sendCode());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> cancelAccount(mViewBinding.etVerificationCode.getText().toString().trim(),
                mViewBinding.etOtherReason.getText().toString().trim()));
        // A time below zero means no code has been sent yet, zero means the countdown has ended,
        // and above zero is the seconds left. The button is clickable only at zero or below.
        counterHelper.getSendSmsCodeTimeLiveData().observe(this, time -> {
            mViewBinding.tvSend.setClickable(time <= 0);
            mViewBinding.tvSend.setTextColor(ContextCompat.getColor(this, time <= 0 ? R.color.common_text_color_primary_100 : R.color.common_text_color_primary_50));
            if (time < 0) {
                mViewBinding.tvSend.setText(R.string.common_login_send);
            } else if (time == 0) {
                mViewBinding.tvSend.setText(R.string.common_login_resend);
            } else {
                // For example, a time of 42 shows the resend text followed by (42); Locale.ENGLISH
                // keeps the digits ASCII.
                mViewBinding.tvSend.setText(String.format(Locale.ENGLISH, "%s(%d)", getString(R.string.common_login_resend), time));
            }
        });
    }

    private void showReasonDialog() {
        int[] reasons = {R.string.common_login_cancel_reason_no_use, R.string.common_login_cancel_reason_other_platform, R.string.common_login_cancel_reason_other};
        List<BottomListDialog.ItemList> items = new ArrayList<>();
        for (int i = 0; i < reasons.length; i++) {
            // Tags are 1-based, so index 2 becomes "3", the reason the user must write out.
            items.add(new BottomListDialog.ItemList(getString(reasons[i]), String.valueOf(i + 1), item -> {
                reasonType = (String) item.getTag();
                mViewBinding.tvReason.setText(item.getItemName());
                // Hiding the field does not clear it, so text typed earlier is still read and sent
                // by cancelAccount.
                mViewBinding.etOtherReason.setVisibility("3".equals(reasonType) ? View.VISIBLE : View.GONE);
                return true;
            }));
        }
        BottomListDialog dialog = new BottomListDialog(this);
        dialog.setNewData(items).setCancelString(getString(R.string.common_cancel), dialog::dismiss).show();
    }

    private void sendCode() {
        UserInfo userInfo = UserRepository.getInstance().getUserInfo();
        // No code is requested while a countdown runs or when no user is stored.
        if (counterHelper.isCounting() || userInfo == null) {
            return;
        }
        if (EnvironmentUtils.isOverSeasNode()) {
            // The counter starts only from the success callback, so a rejected address or a failed
            // request leaves the button ready.
            loginService.sendEmailCode(this, userInfo.getEmail(), "cancel", counterHelper::startCounter);
        } else {
            loginService.sendSmsCode(this, userInfo.getPhone(), "cancel", counterHelper::startCounter);
        }
    }

    private void cancelAccount(String code, String otherReason) {
        // The checks run in a fixed order and stop at the first failure with one toast: a reason
        // is picked, a written reason is given when the reason is 3, then a code is given.
        if (TextUtils.isEmpty(reasonType)) {
            ToastUtils.show(getString(R.string.common_login_please_select) + " " + getString(R.string.common_login_cancel_reason));
            return;
        }
        if ("3".equals(reasonType) && TextUtils.isEmpty(otherReason)) {
            ToastUtils.show(getString(R.string.common_please_input) + " " + getString(R.string.common_login_cancel_reason));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.common_login_input_code);
            return;
        }
        // The first argument is true off the overseas node, which matches a phone code, and false
        // for an e-mail code.
        NetManager.getInstance().cancelAccount(!EnvironmentUtils.isOverSeasNode(), code, reasonType, otherReason).startSub(new XYObserver<Object>() {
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
                // The saved account list is cleared before logout.
                UserRepository.getInstance().clearAccountList();
                LoginUtils.logout();
            }
        });
    }
}
