/*
 * Fetches the network node list for the settings page and posts it to networkNodeBean, but only
 * when the build is configured for multiple nodes.
 */
package com.norverio.main.my.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.customer.CustomConfig;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.NetworkNodeBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

public class MySettingViewModel extends BaseViewModel {

    public MutableLiveData<NetworkNodeBean> networkNodeBean = new MutableLiveData<>();

    /**
     * With a single node the method returns before any request. networkNodeBean keeps its earlier
     * value, which is null if it was never set, and observers get nothing.
     */
    public void getNetworkNodeList() {
        if (!CustomConfig.isMultiNode()) {
            //非多节点时不支持此接口.
            return;
        }
        NetManager.getInstance().getNetworkNodeList().startSub(new
                XYObserver<NetworkNodeBean>(false) {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                    }

                    @Override
                    public void onSuccess(NetworkNodeBean result) {
                        // Only success sets a value. The start and failure overrides add nothing
                        // beyond the base observer, so a failed request leaves the old value in
                        // place.
                        networkNodeBean.setValue(result);
                    }
                });
    }
}
