/*
 * Loads the user's point information on each call and publishes it through pointInfoBean, showing
 * a blocking loading dialog from subscription start until the observer's finish callback.
 */
package com.norverio.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.PointInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

public class MyPointsViewModel extends BaseViewModel {

    /**
     * Holds the latest successful response; only onSuccess writes it, so a failed request leaves
     * the previous value in place for observers.
     */
    public MutableLiveData<PointInfoBean> pointInfoBean = new MutableLiveData<>();

    public MyPointsViewModel() {
    }

    public void getPointInfo() {
        NetManager.getInstance().getPointInfo().startSub(new XYObserver<PointInfoBean>() {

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
            public void onSuccess(PointInfoBean data) {
                pointInfoBean.setValue(data);
            }
        });
    }
}
