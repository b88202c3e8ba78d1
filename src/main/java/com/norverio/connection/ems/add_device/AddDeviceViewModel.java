/*
 * Loads the EMS device configuration into AddDeviceModel, tracks which devices are ticked, and
 * saves the ticked ones back. Every state change ends in refreshData, which republishes the same
 * model object so the fragment redraws. A search request is three write commands; only the reply
 * keyed search_device2 is intercepted to raise searchDeviceEvent in place of the generic success
 * toast.
 */
package com.norverio.connection.ems.add_device;

import android.content.Context;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceViewModel extends BaseEmsViewModel<AddDeviceModel> {
    public SingleLiveEvent<Void> addDeviceSuccess = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> searchDeviceEvent = new SingleLiveEvent<>();

    public void getData(Context context) {
        // Fills the page from the cached config before the request, so the old data shows while
        // loading.
        setData();
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getDeviceConfig(context, ems -> {
            loadingDialogState.hideLoadingDialog();
            setData();
            // Records an operation time for the connected device's sn list after a successful
            // fetch; the failure path only hides the dialog.
            RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSnList(),1);
        }, () -> {
            loadingDialogState.hideLoadingDialog();
        });
    }

    private void setData() {
        EmsConfigBean emsConfig = EmsDataManager.getInstance().getEmsConfigBean();
        if (emsConfig == null || emsConfig.getDevices() == null) {
            // Still published, so observers run with the unchanged model.
            refreshData();
            return;
        }
        List<AddDeviceModel.ConnectDevice> devices = new ArrayList<>();
        List<AddDeviceModel.ConnectDevice> selectDevices = new ArrayList<>();
        for (EmsDeviceBean device : emsConfig.getDevices()) {
            devices.add(new AddDeviceModel.ConnectDevice(device.getUuid(), device.getLabel(), device.getSn()));
            if (device.isAdd()) {
                // The same instance goes into both lists; devices flagged isAdd start ticked.
                selectDevices.add(devices.get(devices.size() - 1));
            }
        }
        dataModel.setNewDeviceList(devices);
        // Must follow setNewDeviceList, which clears the selection.
        dataModel.selectDeviceList.addAll(selectDevices);
        refreshData();
    }

    public void selectDevice(AddDeviceModel.ConnectDevice device) {
        // Toggles: a ticked device (matched by uuid) is removed, otherwise it is added, then the
        // model is republished.
        if (isSelect(device)) {
            dataModel.selectDeviceList.remove(device);
        } else {
            dataModel.selectDeviceList.add(device);
        }
        refreshData();
    }

    public boolean isSelect(AddDeviceModel.ConnectDevice device) {
        return dataModel.selectDeviceList.contains(device);
    }

    public void saveDevices(Context context) {
        // With nothing ticked no command is sent and success fires at once, so the step just
        // advances.
        if (dataModel.selectDeviceList.isEmpty()) {
            addDeviceSuccess.call();
            return;
        }
        List<EmsDeviceBean> selectDevices = new ArrayList<>();
        for (AddDeviceModel.ConnectDevice selector : dataModel.selectDeviceList) {
            // Each saved bean carries only the uuid and add = true.
            EmsDeviceBean device = new EmsDeviceBean(selector.uuid);
            device.setAdd(true);
            selectDevices.add(device);
        }

        loadingDialogState.showLoadingDialog();
        EmsCmdManager.setDevices(context, new EmsConfigBean(selectDevices), () -> {
            loadingDialogState.hideLoadingDialog();
            addDeviceSuccess.call();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }

    public List<SendDataBean> getSearchDeviceCmd(){
        List<SendDataBean> resultData = new ArrayList<>();
        // The shared bean is set to "1" before wrapping, so all three commands carry the same
        // value.
        dataModel.searchDevice.setValue("1");
        // Builds three identical writes with keys search_device0, search_device1 and
        // search_device2.
        for (int i = 0; i < 3; i++){
            resultData.add(SendDataBean.emsWriteDataId("search_device" + i, DataIdBean.as(EmsDataManager.getInstance().getLocalEmsSn(),dataModel.searchDevice)));
        }
        return resultData;
    }

    @Override
    protected boolean parseWriteDataEnd(ReceiveDataBean writeData) {
        // Returning true for search_device2 suppresses the base success toast; the other two keys
        // fall through to the default, which returns false.
        if ("search_device2".equals(writeData.getFunKey())){
            searchDeviceEvent.call();
            return true;
        }
        return super.parseWriteDataEnd(writeData);
    }
}
