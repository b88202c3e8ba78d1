/*
 * Reads the PV input mode register into the model's selection and writes the chosen code back.
 * Both use the command strings from BleStoreParam.
 */
package com.norverio.connection.ble.fragment.store.pv_input;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * PV input mode of the US high-voltage storage inverters (0x374A): independent or parallel.
 */
public class PvInputModeSettingViewModel extends BaseSendViewModel<PvInputModeSettingModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_US_GET_PVInputMode));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        // Only a reply whose key equals the read command is used. Replies with any other key are
        // ignored here.
        if (BleStoreParam.STORE_US_GET_PVInputMode.equals(receiveDataBean.getFunKey())) {
            // The first six characters are skipped before the rest is parsed into the selection.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.pvInputMode);
            refreshData();
        }
    }

    @Override
    protected List<SendDataBean> getWriteCmd(PvInputModeSettingModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // The selected option's send value is appended to the write command, and the bare command
        // stays as the key.
        list.add(new SendDataBean(BleStoreParam.STORE_US_SET_PVInputMode, BleStoreParam.STORE_US_SET_PVInputMode + model.pvInputMode.getSendValue()));
        return list;
    }
}
