/*
 * Fetches the device categories for a plant and publishes them through deviceCategoryList for the
 * list screen, showing the shared loading dialog while the request runs.
 */
package com.norverio.smart_socket.device;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.DeviceCategoryListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SmartDeviceListViewModel extends BaseViewModel {
    public static final String SCOPE_CONDITION = "condition";
    public static final String SCOPE_ACTION = "action";

    public String plantUid;
    public int enterType;
    public String parentKeyFlag;
    public MutableLiveData<List<DeviceCategoryListBean>> deviceCategoryList = new MutableLiveData<>();

    public void getDeviceCategoryList() {
        // Only enterType 3 asks for action categories; every other value, including the default 1,
        // asks for condition categories.
        String scope = enterType == 3 ? SCOPE_ACTION : SCOPE_CONDITION;
        NetManager.getInstance().getDeviceCategoryList(plantUid, scope, parentKeyFlag).startSub(new XYObserver<List<DeviceCategoryListBean>>() {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(List<DeviceCategoryListBean> data) {
                // Replaces the whole list; the observing screen hands it straight to the adapter.
                deviceCategoryList.setValue(data);
            }
        });
    }
}
