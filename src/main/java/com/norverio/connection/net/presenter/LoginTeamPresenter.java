/*
 * Logs a user in against the local network API and, on success, stores the returned identity in
 * the shared local user so later requests can read it. login hashes the password to MD5 before
 * sending, runs the request on an I/O thread, and reports to the view on the main thread. A reply
 * with code "0" notifies success and then saves the user type, uid, token and the caller's serial.
 * Any other reply reports the server's message, and a null reply or thrown error reports an empty
 * one.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.LocalNetManager;
import com.norverio.connection.net.response.LoginResponse;
import com.norverio.connection.net.view.ILoginView;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.StringUtils;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginTeamPresenter extends IPresenter<ILoginView> {

    private Subscription loginSubscription;

    public LoginTeamPresenter(ILoginView iView) {
        super(iView);
    }

    public void login(String userName, String password, final String sn) {
        // A login already in progress makes this call do nothing.
        if (loginSubscription != null && !loginSubscription.isUnsubscribed())
            return;

        iView.loginStarted();
        // Only the MD5 digest of the password is passed on; the plain text stays in this method.
        loginSubscription = LocalNetManager.login(userName, StringUtils.stringToMD5(password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.loginFailed("");
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        if (null != loginResponse
                                && loginResponse.getErrorCode().equals("0")) {
                            // loginSuccess runs before the user fields below are stored, so code
                            // reached synchronously from it still sees the earlier values.
                            iView.loginSuccess();

                            // 保存用户信息
                            LocalAuthManager.getInstance().getLocalUser().setDeviceType(loginResponse.getBean().getCloudUserType());
                            LocalAuthManager.getInstance().getLocalUser().setUserUid(loginResponse.getBean().getUserUid());
                            LocalAuthManager.getInstance().getLocalUser().setToken(loginResponse.getToken());
                            // The serial comes from the caller, not from the server reply; the
                            // network configuration presenter later reads it back from the local
                            // user.
                            LocalAuthManager.getInstance().getLocalUser().setDeviceSn(sn);
                        } else if (loginResponse != null) {
                            iView.loginFailed(loginResponse.getErrorMsg());
                        } else {
                            iView.loginFailed("");
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(loginSubscription);
    }
}
