/*
 * Loads the plant's smart device list for SmartActionDeviceListActivity and publishes it through
 * smartDeviceList. It shows the loading dialog through ldState while the request runs and hides it
 * when the request finishes.
 */
package com.norverio.smart_socket.device;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.plant.SmartDeviceBean;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SmartActionDeviceListViewModel extends BaseViewModel {

    public static final String SCOPE_CONDITION = "condition";
    public static final String SCOPE_ACTION = "action";
    public String plantUid;
    public String parentKeyFlag;
    public int enterType;
    public MutableLiveData<List<SmartDeviceBean>> smartDeviceList = new MutableLiveData<>();

    public void getSmartDeviceList() {
        // The second argument is the constant 1; enterType and parentKeyFlag are not passed.
        NetManager.getInstance().getSmartActionDeviceList(plantUid,1)
                .startSub(new XYObserver<List<SmartDeviceBean>>(false) {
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
                    public void onSuccess(List<SmartDeviceBean> data) {
                        // The response is published as it arrives, without the null check that the
                        // other view models here apply.
                        smartDeviceList.setValue(data);
                    }
                });
    }
}
