/*
 * Reads and writes the temporary active power values over BLE commands. A read sends two separate
 * queries. Each reply is matched by its function key, has its first six characters dropped, and is
 * parsed into the matching field, followed by a refresh. A write always sends the enable word and
 * sends the percentage only while bit 0 is set. Every write reply counts as a successful save.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.temporary_active_power;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class BleTemporaryActivePowerViewModel extends BaseCertificationViewModel<BleTemporaryActivePowerModel> {
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> sendDataList = new ArrayList<>();
        // Enable and percentage are queried separately. Each reply is handled on its own, so they
        // may arrive in either order.
        sendDataList.add(new SendDataBean(BleStoreParam.GET_TEMPORARY_ACTIVE_POWER_ENABLE));
        sendDataList.add(new SendDataBean(BleStoreParam.GET_TEMPORARY_ACTIVE_POWER));
        return sendDataList;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(BleTemporaryActivePowerModel model) {
        List<SendDataBean> sendDataList = new ArrayList<>();
        // The enable word is always written, so disabling still reaches the device.
        sendDataList.add(new SendDataBean(BleStoreParam.SET_TEMPORARY_ACTIVE_POWER_ENABLE, BleStoreParam.SET_TEMPORARY_ACTIVE_POWER_ENABLE + dataModel.temporaryActivePowerValue.getSendValue()));
        if (dataModel.temporaryActivePowerEnable.isEnable()) {
            // The percentage is sent only while bit 0 is set.
            sendDataList.add(new SendDataBean(BleStoreParam.SET_TEMPORARY_ACTIVE_POWER, BleStoreParam.SET_TEMPORARY_ACTIVE_POWER + dataModel.temporaryActivePower.getSendValue()));
        }
        return sendDataList;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        // Replies with any other function key are ignored.
        if (BleStoreParam.GET_TEMPORARY_ACTIVE_POWER.equals(receiveDataBean.getFunKey())) {
            String data = receiveDataBean.getData();
            // Each reply has its first six characters dropped before its single value is parsed.
            data = data.substring(6);
            parasStringData(data, dataModel.temporaryActivePower);
            refreshData();
        } else if (BleStoreParam.GET_TEMPORARY_ACTIVE_POWER_ENABLE.equals(receiveDataBean.getFunKey())) {
            String data = receiveDataBean.getData();
            data = data.substring(6);
            parasStringData(data, dataModel.temporaryActivePowerValue);
            // The refresh after the enable word gives the screen the new switch state, even before
            // the percentage reply arrives.
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // The reply is not checked. Each write response fires saveSuccessEvent and returns true.
        saveSuccessEvent.call();
        return true;
    }
}
