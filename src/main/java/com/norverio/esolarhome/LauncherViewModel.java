/*
 * Requests ad info from NetManager and publishes the outcome on adInfoBean: the returned
 * AdInfoBean on success and null on failure, so observers of adInfoBean see the result of each
 * getAdInfo call.
 */
package com.norverio.esolarhome;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AdInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

public class LauncherViewModel extends BaseViewModel {

    public MutableLiveData<AdInfoBean> adInfoBean = new MutableLiveData<>();

    public void getAdInfo() {
        NetManager.getInstance().getAdInfo()
                .startSub(new XYObserver<AdInfoBean>(false){
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        // Setting null instead of keeping the old value lets observers treat a
                        // failed request as its own outcome and continue.
                        adInfoBean.setValue(null);
                    }

                    @Override
                    public void onSuccess(AdInfoBean data) {
                        adInfoBean.setValue(data);
                    }
                });
    }
}
