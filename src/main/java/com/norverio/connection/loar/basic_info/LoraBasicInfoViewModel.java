/*
 * Supplies basic module info from one of two sources, chosen by whether a cloud LoRa SN is stored.
 * On the network path, getInfo fetches the info, writes it into the shared dataModel and publishes
 * it on _dataModel. On the local path, getInfo starts a LoraCmdManager.getSInfo request, and
 * getDataModelLiveData maps LoraDataManager's BluFi main info LiveData onto the same dataModel.
 * Both paths change one dataModel instance, so whichever wrote last decides what is shown.
 */
package com.norverio.connection.loar.basic_info;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.norverio.connection.R;
import com.norverio.connection.blufi.model.ModuleinformationBean;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.loar.data.LoraCmdManager;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoraBasicInfoViewModel extends BaseEmsViewModel<LoraBasicInfoModel> {

    public boolean isFromNet() {
        return !TextUtils.isEmpty(LoraDataManager.getInstance().getCloudLoraSn());
    }

    @Override
    public void getInfo(Context context) {
        if (isFromNet()) {
            EmsNetUtils.getEmsInfo(LoraDataManager.getInstance().getCloudLoraSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Success needs code "0" and non-null data. Otherwise the model is left as
                        // it was and only a non-empty error message is shown.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            dataModel.model = response.getData().getEmsType();
                            dataModel.sn = response.getData().getEmsSn();
                            dataModel.pcCode = response.getData().getEmsPc();
                            dataModel.firmwareVer = response.getData().getEmsFw();
                            dataModel.hardwareVer = response.getData().getEmsHw();
                            // The network response has no Wi-Fi block, so the Wi-Fi group is
                            // hidden on this path.
                            dataModel.showWifiInfo = false;
                            _dataModel.setValue(dataModel);
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            // The dialog is shown before the local request starts, and both the success and error
            // callbacks hide it.
            loadingDialogState.showLoadingDialog();
            LoraCmdManager.getSInfo(context, blufiMainInfo -> {
                        // The success callback only hides the dialog. The displayed values reach
                        // the view through the source observed in getDataModelLiveData.
                        loadingDialogState.hideLoadingDialog();
                    },
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.show(R.string.local_data_error);
                    });
        }
    }

    @Override
    public LiveData<LoraBasicInfoModel> getDataModelLiveData() {
        // The path is decided when the LiveData is requested. Each local-path call creates a new
        // MediatorLiveData.
        if (isFromNet()) {
            return _dataModel;
        } else {
            MediatorLiveData<LoraBasicInfoModel> mediatorLiveData = new MediatorLiveData<>();
            mediatorLiveData.addSource(LoraDataManager.getInstance().getBluFiMainInfoLiveData(), bluFiMainInfo -> {
                // A null emission skips the copying but still re-emits the current model below.
                if (bluFiMainInfo != null) {
                    if (bluFiMainInfo.getModuleinformation() != null) {
                        ModuleinformationBean moduleinformationBean = bluFiMainInfo.getModuleinformation();
                        dataModel.model = moduleinformationBean.getModel();
                        dataModel.sn = moduleinformationBean.getSerialnumber();
                        dataModel.pcCode = moduleinformationBean.getProductcode();
                        dataModel.firmwareVer = moduleinformationBean.getFirmwareversion();
                        dataModel.hardwareVer = moduleinformationBean.getHardwareversion();
                        // Resetting the flag before the Wi-Fi check hides the group when an update
                        // has no Wi-Fi block, even though the older Wi-Fi strings remain in the
                        // model.
                        dataModel.showWifiInfo = false;
                        if (moduleinformationBean.getWifi() != null) {
                            dataModel.showWifiInfo = true;
                            dataModel.mac = moduleinformationBean.getWifi().getMacaddr();
                            dataModel.ip = moduleinformationBean.getWifi().getIp();
                            dataModel.mask = moduleinformationBean.getWifi().getMask();
                            dataModel.gateway = moduleinformationBean.getWifi().getGateway();
                            dataModel.ssid = moduleinformationBean.getWifi().getRouterssid();
                            dataModel.bssid = moduleinformationBean.getWifi().getRouterbssid();
                            dataModel.signal = moduleinformationBean.getWifi().getRoutersignal();
                            dataModel.status = moduleinformationBean.getWifi().getLink();
                        }
                    }
                    // Only the first meter's firmware and hardware versions are copied, and only
                    // when the list is non-empty.
                    if (bluFiMainInfo.getMeterlist() != null && !bluFiMainInfo.getMeterlist().isEmpty()) {
                        dataModel.meterFirmwareVer = bluFiMainInfo.getMeterlist().get(0).getFirmwareVersion();
                        dataModel.meterHardwareVer = bluFiMainInfo.getMeterlist().get(0).getHardwareVersion();
                    }
                }
                mediatorLiveData.setValue(dataModel);
            });
            // Emissions on _dataModel are forwarded too, so values set directly on it also reach
            // the view.
            mediatorLiveData.addSource(_dataModel, mediatorLiveData::setValue);
            return mediatorLiveData;
        }
    }

}
