/*
 * Holds the user id and reset type passed to the customer detail screen, and fetches that user's
 * record. A successful response is published through customerUserInfo, and a loading dialog is
 * shown around the request. This class has no failure handler, so a failed request leaves the last
 * published record in place.
 */
package com.norverio.main.my.customer;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CustomerUserInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

public class CustomerInfoViewModel extends BaseViewModel {

    public String userId;
    public MutableLiveData<CustomerUserInfoBean> customerUserInfo = new MutableLiveData<>();
    public int resetPassType;

    public void getEndUserInfo() {
        // The dialog is shown in onStart and hidden in onFinish, so the two calls bracket the
        // whole request.
        NetManager.getInstance().getEndUserInfo(userId).startSub(new XYObserver<CustomerUserInfoBean>() {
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
            public void onSuccess(CustomerUserInfoBean customerUserInfoBean) {
                // LiveData.setValue must run on the main thread, so this relies on the observer
                // delivering its result there.
                customerUserInfo.setValue(customerUserInfoBean);
            }
        });
    }

}
