/*
 * Loads the device list either from the cloud, when a cloud LoRa SN is set, or over local LoRa
 * commands, and unbinds devices. In local mode the list arrives through LoraDataManager's
 * BluFiMainInfo LiveData, merged in getDataModelLiveData, while getData only triggers the getSInfo
 * request and manages the dialog. In cloud mode getData rebuilds dataModel from the server
 * response and calls refreshData. Unbinding removes the device from dataModel locally on success,
 * then calls refreshData.
 */
package com.norverio.connection.loar.connect_device;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.norverio.connection.R;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetListDeviceResponse;
import com.norverio.connection.loar.data.LoraCmdManager;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoraDeviceListViewModel extends BaseEmsViewModel<LoraDeviceListModel> {
    /**
     * The mode is re-evaluated on every call, so a change in the stored cloud SN switches
     * behaviour without recreating the view model.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(LoraDataManager.getInstance().getCloudLoraSn());
    }

    @Override
    public LiveData<LoraDeviceListModel> getDataModelLiveData() {
        // Cloud mode needs no BLE source, so the base LiveData is returned unchanged.
        if (isFromNet()) {
            return super.getDataModelLiveData();
        }
        // A new mediator is built on each call, merging the BLE info source with _dataModel.
        MediatorLiveData<LoraDeviceListModel> dataModelLiveData = new MediatorLiveData<>();
        dataModelLiveData.addSource(LoraDataManager.getInstance().getBluFiMainInfoLiveData(), (Observer<BluFiMainInfo>) bluFiMainInfo -> {
            // A null inverter list or module info keeps the previous values, but the model is
            // still re-published.
            if (bluFiMainInfo.getInverterlist() != null) {
                dataModel.deviceList.clear();
                dataModel.deviceList.addAll(bluFiMainInfo.getInverterlist());
            }
            if (bluFiMainInfo.getModuleinformation() != null) {
                dataModel.moduleSn = bluFiMainInfo.getModuleinformation().getSerialnumber();
            }
            dataModelLiveData.setValue(dataModel);
        });
        // Values pushed to _dataModel are forwarded as well, so these updates also reach observers
        // in local mode.
        dataModelLiveData.addSource(_dataModel, (Observer<LoraDeviceListModel>) dataModelLiveData::setValue);
        return dataModelLiveData;
    }

    public void getData(Context context) {
        if (isFromNet()) {
            // The request runs on the IO scheduler, the dialog appears on subscribe, and results
            // are handled on the main thread.
            EmsNetUtils.getListDeviceByEmsSn(LoraDataManager.getInstance().getCloudLoraSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listDeviceResponse -> {
                        loadingDialogState.hideLoadingDialog();
                        // Success needs error code "0" and non-null data; each device then carries
                        // only its SN and label as model.
                        if ("0".equals(listDeviceResponse.getError_code()) && listDeviceResponse.getData() != null) {
                            // The list is cleared before rebuilding, so an empty data array yields
                            // an empty list.
                            dataModel.deviceList.clear();
                            for (GetListDeviceResponse item : listDeviceResponse.getData()) {
                                InverterlistBean bean = new InverterlistBean();
                                bean.setSn(item.getDeviceSn());
                                bean.setModel(item.getLabel());
                                dataModel.deviceList.add(bean);
                            }
                            refreshData();
                        } else {
                            // On failure a toast appears only if the server sent a message;
                            // otherwise the old list stays silently.
                            if (!TextUtils.isEmpty(listDeviceResponse.getError_msg())) {
                                com.norverio.connection.widget.toast.ToastUtils.showShort(listDeviceResponse.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        com.norverio.connection.widget.toast.ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            // Both callbacks only hide the dialog; the device list itself comes through the
            // BluFiMainInfo LiveData source.
            LoraCmdManager.getSInfo(context, info -> {
                loadingDialogState.hideLoadingDialog();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
            });
        }
    }

    public void unbindDevice(Context context, String deviceSn, String pmCode) {
        loadingDialogState.showLoadingDialog();
        List<String> list = new ArrayList<>();
        list.add(deviceSn);
        // pmCode is passed through as given; the single-element list lets the command take one or
        // more SNs.
        LoraCmdManager.unbindMinv(context, pmCode, list, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_success);
            // On success the device is dropped locally and the model re-published instead of
            // reloading from the device.
            dataModel.removeDevice(deviceSn);
            refreshData();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }
}
