/*
 * Verifies a menu password with the local network API and reports the result to its view.
 * checkMenuPwd reads the user uid, token and plant uid from the shared local user at call time and
 * sends them with the password and its type. The reply is delivered on the main thread. Code "0"
 * is success, any other reply passes on the server's message, and a null reply or thrown error
 * passes an empty string. Only one check runs at a time, and onDestroy cancels a pending one.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.LocalNetManager;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.view.INetCheckMenuPwdView;
import com.norverio.connection.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetCheckMenuPwdPresenter extends IPresenter<INetCheckMenuPwdView> {
    
    private Subscription checkMenuPwdSubscription;
    
    public NetCheckMenuPwdPresenter(INetCheckMenuPwdView iView) {
        super(iView);
    }
    
    /**
     * passwordType is forwarded unchanged to the request.
     */
    public void checkMenuPwd(String password,String passwordType){
    
        if (checkMenuPwdSubscription != null && !checkMenuPwdSubscription.isUnsubscribed())
            return;
    
        iView.checkMenuPwdStarted();
    
        // The identity fields are read when the method is called, so they must already be stored,
        // for example the uid and token written by a successful login.
        checkMenuPwdSubscription = LocalNetManager.checkMenuPwd(LocalAuthManager.getInstance().getLocalUser().getUserUid(),LocalAuthManager.getInstance().getLocalUser().getToken(),password,passwordType,LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
    
                    }
    
                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // Thrown errors have no server message, hence the empty string.
                        iView.checkMenuPwdFailed("");
                    }
    
                    @Override
                    public void onNext(BaseResponse response) {
                        if (null != response
                                && response.getError_code().equals("0")) {
                            iView.checkMenuPwdSuccess();
                        } else if (response != null) {
                            iView.checkMenuPwdFailed(response.getError_msg());
                        } else {
                            iView.checkMenuPwdFailed("");
                        }
                    }
    
                });
        
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(checkMenuPwdSubscription);
    }
}
