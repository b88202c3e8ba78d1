/*
 * Supplies the model for the multi-control screen: it merges LoRa main-info updates into the
 * device list, loads device info in getInfo, and fills the menu keys. The keys are set once right
 * after a load and again when the first device's M2 permission arrives. Each time they are
 * filtered through the BLE device info and followed by refreshData.
 */
package com.norverio.connection.loar.multi_control;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.net.EmsPermission;
import com.norverio.connection.loar.data.LoraCmdManager;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.net.RemoteUtils;

import java.util.ArrayList;
import java.util.List;

public class LoraMultiControlViewModel extends BaseEmsViewModel<LoraMultiControlModel> {
    @Override
    public LiveData<LoraMultiControlModel> getDataModelLiveData() {
        // Each call builds a new mediator over two sources, and both publish the same dataModel
        // instance.
        MediatorLiveData<LoraMultiControlModel> mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(LoraDataManager.getInstance().getBluFiMainInfoLiveData(), new Observer<BluFiMainInfo>() {
            @Override
            public void onChanged(BluFiMainInfo bluFiMainInfo) {
                // A null info or a null list keeps the previous devices but still republishes the
                // model.
                if (bluFiMainInfo != null && bluFiMainInfo.getInverterlist() != null) {
                    dataModel.deviceList.clear();
                    dataModel.deviceList.addAll(bluFiMainInfo.getInverterlist());
                }
                mediatorLiveData.setValue(dataModel);
            }
        });
        mediatorLiveData.addSource(_dataModel, mediatorLiveData::setValue);
        return mediatorLiveData;
    }

    @Override
    public void getInfo(Context context) {
        super.getInfo(context);
        // The dialog is hidden in both the success and the failure callbacks.
        loadingDialogState.showLoadingDialog();
        LoraCmdManager.getSInfo(context, bluFiMainInfo -> {
            loadingDialogState.hideLoadingDialog();
            // The menu is filled before the permission is fetched so rows show at once; the call
            // after the permission arrives filters the list again.
            setMenuData();
            // Cleared on every successful load, so the next tap reruns the device-type and safety
            // reads.
            dataModel.isGetDeviceInfo = false;
            if (bluFiMainInfo.getInverterlist() != null && !bluFiMainInfo.getInverterlist().isEmpty()) {
                // 获取M2 菜单权限
                RemoteUtils.getBluetoothDeviceMenuList(bluFiMainInfo.getInverterlist().get(0).getSn(), "", (EmsPermission bleM2Permission) -> {
                    BleDataManager.getInstance().getBleDeviceInfo().setM2Permission(bleM2Permission);
                    setMenuData();
                });
            }

        }, () -> {
            loadingDialogState.hideLoadingDialog();
        });

    }

    // 设置 菜单
    public void setMenuData() {
        List<String> menuKeyList = new ArrayList<>();
        menuKeyList.add("REMOTE_LM_BASIC_CONFIGURATION");
        menuKeyList.add("REMOTE_LM_INITIAL_CONFIGURATION");
        menuKeyList.add("REMOTE_NLM_DEVICE_MAINTENANCE");
        menuKeyList.add("REMOTE_NLM_PROTECTION_PARAMETERS");
        menuKeyList.add("REMOTE_LM_RATING");
        menuKeyList.add("REMOTE_NLM_FEATURE_PARAMETERS");
        menuKeyList.add("REMOTE_LM_ACTIVE_POWER_REGULATION");
        menuKeyList.add("REMOTE_LM_REACTIVE_POWER_REGULATION");
        menuKeyList.add("REMOTE_LM_OVER_FREQUENCY_AND_LOAD_REDUCTION");
        menuKeyList.add("REMOTE_NLM_OVERVOLTAGE_LOAD_REDUCTION");
        menuKeyList.add("REMOTE_LM_FAULT_RECONNECTION");
        menuKeyList.add("REMOTE_LM_HIGH_AND_LOW_PRESSURE_CROSSING");
        // The list goes through filterMenu before being copied into the model, so whatever
        // filterMenu leaves is what the screen shows, in this order.
        BleDataManager.getInstance().getBleDeviceInfo().filterMenu(menuKeyList);
        // Clearing first makes repeated calls replace the keys rather than append to them.
        dataModel.menuKeuList.clear();
        dataModel.menuKeuList.addAll(menuKeyList);
        refreshData();
    }
}
