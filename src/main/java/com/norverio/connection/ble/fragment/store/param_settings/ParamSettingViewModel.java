/*
 * Builds the read commands for the parameter settings page and parses their replies into
 * ParamSettingModel. At most one command is sent, and only when a region flag calls for the
 * control word. The parsed value then decides the reactive power item through refreshData.
 */
package com.norverio.connection.ble.fragment.store.param_settings;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class ParamSettingViewModel extends BaseSendViewModel<ParamSettingModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();

        // With no region flag set, the list stays empty and no Bluetooth read is made.
        if (dataModel.needReadControlData()) {
            list.add(new SendDataBean(BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_2, BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_2));
        }
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean data) {
        if (BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_2.equals(data.getFunKey())) {
            // Characters 6 to 9 of the hex reply form one 16-bit word. For example, "0103028000"
            // gives "8000", which is 32768, with bit 15 set. A reply shorter than ten characters
            // throws here.
            String qCtrlSet = data.getData().substring(6, 10);
            dataModel.qCtrlSet = Integer.parseInt(qCtrlSet, 16);
            refreshData();
        }
    }
}
