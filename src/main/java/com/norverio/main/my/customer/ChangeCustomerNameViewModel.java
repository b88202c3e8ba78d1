/*
 * Validates a new login name and sends it to the server for the end user in userId. It drives the
 * shared loading-dialog state while the request runs and fires updateSuccess once the request
 * succeeds.
 */
package com.norverio.main.my.customer;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ILoginService;
import com.norverio.common.toast.ToastUtils;

import io.reactivex.disposables.Disposable;

public class ChangeCustomerNameViewModel extends BaseViewModel {
    private final ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/LoginService").navigation();

    /**
     * Set by the activity from the intent before any save and sent as it is, so it may be null.
     */
    public String userId;

    public final SingleLiveEvent<Void> updateSuccess = new SingleLiveEvent<>();

    public void modifyEndUserLoginName(Context context, String newName) {
        // checkLoginName returns a message when the name is rejected; the request is sent only
        // when that message is empty.
        String tip = loginService.checkLoginName(context, newName);
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.show(tip);
            return;
        }

        NetManager.getInstance()
                .modifyEndUserLoginName(userId, newName)
                .startSub(new XYObserver<Object>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // ldState comes from BaseViewModel; the activity binds it to its dialog
                        // through setLoadingDialogState.
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // call() emits with no value and runs only on success, so a failed request
                        // leaves the screen open.
                        updateSuccess.call();
                    }
                });
    }

}
