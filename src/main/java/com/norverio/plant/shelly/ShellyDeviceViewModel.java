/*
 * Loads the brand's device list for ShellyDeviceActivity, showing the loading dialog for the
 * length of the request. Each successful result is published through LiveData, which the activity
 * observes and pushes into its adapter.
 */
package com.norverio.plant.shelly;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ShellyDeviceBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShellyDeviceViewModel extends BaseViewModel {

    /**
     * Holds the last successfully loaded list; a failed request leaves it unchanged.
     */
    public MutableLiveData<List<ShellyDeviceBean>> shellyDeviceBean = new MutableLiveData<>();

    public void listShellyBrandDevice() {
        NetManager.getInstance().listShellyBrandDevice().startSub(new XYObserver<List<ShellyDeviceBean>>() {
            @Override
            public void onSuccess(List<ShellyDeviceBean> shellyDeviceBeans) {
                shellyDeviceBean.setValue(shellyDeviceBeans);
            }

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
        });
    }
}
