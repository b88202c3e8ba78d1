/*
 * Feeds the upgrade list from the main device info in LoraDataManager, asks the device for that
 * info, and turns an inverter read reply into an upgrade event.
 */
package com.norverio.connection.loar.upgrade;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.norverio.connection.R;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.loar.data.LoraCmdManager;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.upgrade.InverterCommonInfo;
import com.norverio.connection.upgrade.UpgradeVersionInfo;
import com.norverio.connection.widget.toast.ToastUtils;

public class LoraUpgradeListViewModel extends BaseEmsViewModel<LoraUpgradeListInfoModel> {
    @Override
    public LiveData<LoraUpgradeListInfoModel> getDataModelLiveData() {
        // A new MediatorLiveData is built on each call and merges two sources. Both sources end up
        // emitting the same shared dataModel instance.
        MediatorLiveData<LoraUpgradeListInfoModel> liveData = new MediatorLiveData<>();
        liveData.addSource(LoraDataManager.getInstance().getBluFiMainInfoLiveData(), bluFiMainInfo -> {
            if (bluFiMainInfo != null) {
                // Module info is only replaced when present, so a missing value keeps the previous
                // one.
                if (bluFiMainInfo.getModuleinformation() != null) {
                    dataModel.moduleinformationBean = bluFiMainInfo.getModuleinformation();
                }

                // When a list is present, the inverters are rebuilt with only the online ones;
                // three inverters with one offline leave two. A null list keeps the old entries.
                if (bluFiMainInfo.getInverterlist() != null) {
                    dataModel.getInverterList().clear();
                    for (InverterlistBean inverterlistBean : bluFiMainInfo.getInverterlist()) {
                        if (inverterlistBean.isOnline()) {
                            dataModel.getInverterList().add(inverterlistBean);
                        }
                    }
                }
            }
            // Emits even when bluFiMainInfo is null, so the screen redraws with whatever data it
            // already had.
            liveData.setValue(dataModel);
        });

        liveData.addSource(_dataModel, dataModel -> liveData.setValue(dataModel));

        return liveData;
    }

    @Override
    public void getInfo(Context context) {
        // The loading dialog is hidden on both success and failure; failure also shows a data
        // error toast.
        loadingDialogState.showLoadingDialog();
        LoraCmdManager.getSInfo(context,
                data -> loadingDialogState.hideLoadingDialog(),
                () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.show(R.string.local_data_error);
                });
    }

    @Override
    protected void parseReadData(ReceiveDataBean data) {
        // Only replies to the request sent by the fragment's getInverterInfo are handled; any
        // other function key is ignored.
        if ("01038F00001D".equals(data.getFunKey())) {
            InverterCommonInfo inverterCommonInfo = InverterCommonInfo.parse(data.getData());
            // Without a picked inverter the reply is dropped. Otherwise the type code, device type
            // and subtype parsed from the reply are copied onto info keyed by that inverter's
            // serial number.
            if (dataModel.inverterListBean != null) {
                UpgradeVersionInfo upgradeVersionInfo = new UpgradeVersionInfo(false, dataModel.inverterListBean.getSn());
                upgradeVersionInfo.setDeviceTypeCode(inverterCommonInfo.getDeviceTypeCode());
                upgradeVersionInfo.setDeviceType(inverterCommonInfo.getDeviceType());
                upgradeVersionInfo.setSubType(inverterCommonInfo.getSubType());
                dataModel.inverterUpgradeEvent.setValue(upgradeVersionInfo);
            }
        }
    }
}
