/*
 * Loads the electricity usage habits of one plant device and deletes single habits by id. The list
 * request drives the full-page loading, content and error status through lceState and publishes
 * the result in deviceElectricUsageListModel. A delete uses the modal loading dialog instead, and
 * after it succeeds it calls the list request again so the page shows the server's current list.
 */
package com.norverio.energy.saving;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.DeviceElectricUsageListModel;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

/**
 * Loads and deletes the electricity usage habits of one device.
 */
public class UsageElectricityListViewModel extends BaseViewModel {
    /**
     * Both ids are sent with the list and delete requests, so they must be set before either call.
     */
    public String plantUid;
    public String deviceSn;
    /**
     * True until the first list arrives; while true the list drives the full-page status view.
     */
    public boolean isFirst = true;
    public int enableAdd;
    public int enableOper;
    public int habitsNum;

    /**
     * Receives each successfully loaded list; a failed load leaves the previous value in place.
     */
    public MutableLiveData<DeviceElectricUsageListModel> deviceElectricUsageListModel = new MutableLiveData<>();

    public void getDeviceElectricUsageHabitList() {
        NetManager.getInstance().getDeviceElectricUsageHabitList(plantUid, deviceSn)
                .startSub(new XYObserver<DeviceElectricUsageListModel>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // Every load uses the full-page status, including the reload after a
                        // delete.
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // On failure isFirst stays true and the page shows its error state.
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(DeviceElectricUsageListModel data) {
                        lceState.showContent();
                        isFirst = false;
                        deviceElectricUsageListModel.setValue(data);
                    }
                });
    }

    /**
     * The list is reloaded after a successful delete.
     */
    public void deleteDeviceElectricUsage(String id) {
        NetManager.getInstance().deleteDeviceElectricUsage(plantUid, deviceSn, id)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // Deleting uses the modal dialog rather than the page status, so the list
                        // stays visible while the request runs.
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // The reload runs only after a successful delete; a failed delete leaves
                        // the list unchanged.
                        getDeviceElectricUsageHabitList();
                    }
                });
    }
}
