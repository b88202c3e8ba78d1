/*
 * Fetches one diesel generator's detail using the plantUid and deviceSn fields, which must be set
 * beforehand, and posts it to dieselDetailBean. lceState shows loading, then either error or
 * content.
 */
package com.norverio.plant.load;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.data.module.DieselDetailBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

/**
 * Detail of the diesel generator deviceSn of plant plantUid.
 */
public class DieselGeneratorDetailViewModel extends BaseViewModel {

    public String plantUid;
    public String deviceSn;
    public boolean isFirst = true;
    public MutableLiveData<DieselDetailBean> dieselDetailBean = new MutableLiveData<>();

    public void getDieselDetail() {
        NetManager.getInstance().getDieselDetail(plantUid, deviceSn).startSub(new XYObserver<DieselDetailBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                lceState.showLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                lceState.showError();
            }

            @Override
            public void onSuccess(DieselDetailBean data) {
                lceState.showContent();
                // isFirst changes only on success; a failed request leaves it as it was.
                isFirst = false;
                dieselDetailBean.setValue(data);
            }
        });
    }
}
