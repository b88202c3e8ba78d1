/*
 * Loads the plants and devices tied to the module serial number in the data model from the EMS
 * network API. On success it rebuilds the model's device and plant lists from the response and
 * then calls refreshData. On any error it shows a toast and leaves the lists as they were. A
 * loading dialog covers the request.
 */
package com.norverio.connection.ems.plant;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.net.response.GetPlantByEmsSnResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreatePlantViewModel extends BaseEmsViewModel<CreatePlantModel> {

    /**
     * The request runs on the io scheduler and its result is handled on the main thread, so the
     * model lists are only changed on the UI thread. The loading dialog is hidden on both the
     * success path and the error path.
     */
    public void getData(Context context) {
        loadingDialogState.showLoadingDialog();

        EmsNetUtils.listPlantByEmsSn(dataModel.moduleSn)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        getPlantByEmsSnResponse -> {
                            loadingDialogState.hideLoadingDialog();
                            // Any error code other than "0", or a missing data object, counts as
                            // failure. The server message is toasted only when it is non-empty,
                            // and the return happens before the lists are cleared, so a failed
                            // response keeps the previous contents.
                            if (!"0".equals(getPlantByEmsSnResponse.getError_code()) || getPlantByEmsSnResponse.getData() == null) {
                                if (!TextUtils.isEmpty(getPlantByEmsSnResponse.getError_msg())) {
                                    ToastUtils.showShort(getPlantByEmsSnResponse.getError_msg());
                                }
                                return;
                            }

                            // This is true only for the exact string "1"; null or any other value
                            // gives false.
                            dataModel.moduleHadBindPlantFlag = "1".equals(getPlantByEmsSnResponse.getData().getModuleHadBindPlantFlag());

                            // Clearing before refilling makes a repeated call replace the list
                            // instead of appending duplicates.
                            dataModel.deviceInfoBeanList.clear();
                            for (GetPlantByEmsSnResponse.DeviceListBean deviceListBean : getPlantByEmsSnResponse.getData().getDeviceList()) {
                                CreatePlantModel.DeviceInfoBean deviceInfoBean = new CreatePlantModel.DeviceInfoBean();
                                deviceInfoBean.deviceSn = deviceListBean.getDeviceSn();
                                // The response's device type is stored as the model, and its rated
                                // power as ratePower.
                                deviceInfoBean.model = deviceListBean.getDeviceType();
                                deviceInfoBean.ratePower = deviceListBean.getRatedPower();
                                dataModel.deviceInfoBeanList.add(deviceInfoBean);
                            }

                            dataModel.plantInfoBeanList.clear();
                            for (GetPlantByEmsSnResponse.PlantListBean plantListBean : getPlantByEmsSnResponse.getData().getPlantList()) {
                                CreatePlantModel.PlantInfoBean plantInfoBean = new CreatePlantModel.PlantInfoBean();
                                plantInfoBean.plantUid = plantListBean.getPlantUid();
                                plantInfoBean.plantName = plantListBean.getPlantName();
                                // Permission is granted only when the flag is exactly "1".
                                plantInfoBean.withPermission = "1".equals(plantListBean.getHadPlantPermissionFlag());
                                dataModel.plantInfoBeanList.add(plantInfoBean);
                            }

                            // This runs once, after both lists have been rebuilt, so any refresh
                            // sees a consistent pair.
                            refreshData();
                        },
                        throwable -> {
                            loadingDialogState.hideLoadingDialog();
                            // Every kind of failure (network, parsing or mapping) ends in this one
                            // generic local-data message.
                            ToastUtils.showShort(R.string.local_data_error);
                        }
                );
    }
}
