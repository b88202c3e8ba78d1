/*
 * Resets a password in two steps. The input is first checked and the first error is shown as a
 * toast, and only then is the reset request sent. The phone and e-mail paths differ only in the
 * target check and the request used. The loading dialog is shown through ldState for the whole
 * request. Success fires resetPwdSuccessEvent.
 */
package com.norverio.login.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ILoginService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.login.R;
import com.norverio.login.util.CounterHelper;

import io.reactivex.disposables.Disposable;

/**
 * Resets a forgotten password with a code sent to the phone (China) or the e-mail (overseas).
 */
public class ForgetPasswordViewModel extends BaseViewModel {

    /**
     * The login service is found through an ARouter route and provides the phone, e-mail and
     * password checks, each of which returns an error text.
     */
    public final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/LoginService").navigation();
    /**
     * Public so the page can run the resend countdown for the code on the same helper.
     */
    public final CounterHelper counterHelper = new CounterHelper();

    /**
     * Both password fields start hidden.
     */
    private final MutableLiveData<Boolean> _hiddenPassword = new MutableLiveData<>(true);
    public LiveData<Boolean> hiddenPasswordLiveData = _hiddenPassword;
    private final MutableLiveData<Boolean> _hiddenConfirmPassword = new MutableLiveData<>(true);
    public LiveData<Boolean> hiddenConfirmPasswordLiveData = _hiddenConfirmPassword;

    public SingleLiveEvent<Void> resetPwdSuccessEvent = new SingleLiveEvent<>();

    public void setPasswordHidden(boolean hidden) {
        _hiddenPassword.setValue(hidden);
    }

    public void setConfirmPasswordHidden(boolean hidden) {
        _hiddenConfirmPassword.setValue(hidden);
    }

    public void findPasswordByPhone(Context context, String phone, String code, String password, String confirmPassword) {
        // Nothing is sent when check returns false. For example, a valid phone with an empty code
        // gives only the "input code" toast.
        if (check(context, loginService.checkPhoneValid(context, phone), code, password, confirmPassword)) {
            reset(NetManager.getInstance().resetPwdByPhone(phone, code, password));
        }
    }

    public void findPasswordByEmail(Context context, String email, String code, String password, String confirmPassword) {
        if (check(context, loginService.checkEmailValid(context, email), code, password, confirmPassword)) {
            reset(NetManager.getInstance().resetPwdByEmail(email, code, password));
        }
    }

    /**
     * In order: the phone or e-mail check result, the code, the new password, its confirmation,
     * and that both are the same. Shows the first failure.
     */
    private boolean check(Context context, String targetError, String code, String password, String confirmPassword) {
        // Each later step runs only while error is still empty, so only the first failure is kept.
        String error = targetError;
        if (TextUtils.isEmpty(error) && TextUtils.isEmpty(code)) {
            error = context.getString(R.string.common_login_input_code);
        }
        if (TextUtils.isEmpty(error)) {
            error = loginService.checkPassword(context, password, 2);
        }
        if (TextUtils.isEmpty(error)) {
            error = loginService.checkPassword(context, confirmPassword, 3);
        }
        // The equality test runs last, after both passwords have passed checkPassword.
        if (TextUtils.isEmpty(error) && !password.equals(confirmPassword)) {
            error = context.getString(R.string.common_login_password_not_the_same);
        }
        if (TextUtils.isEmpty(error)) {
            return true;
        }
        ToastUtils.show(error);
        return false;
    }

    private void reset(XYObservable<Object> request) {
        // The loading dialog is hidden in onFinish, not in onSuccess, so it also closes when the
        // request ends without success.
        request.startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object data) {
                resetPwdSuccessEvent.call();
            }
        });
    }
}
