/*
 * Reads both detection words with one command. Writes them back with one command that carries both
 * values in register order.
 */
package com.norverio.connection.ble.fragment.store.checking_setting;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Detection settings: 0x3685 holds the emergency alarm check time, 0x3686 the BMS alarm bits.
 */
public class CheckingSettingViewModel extends BaseSendViewModel<CheckingSettingModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.GET_CHECKING_SETTING_PARAM));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.GET_CHECKING_SETTING_PARAM.equals(receiveDataBean.getFunKey())) {
            // After dropping the six-character header, the first word fills the check time and the
            // second fills bmsValue.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.emergencyAlarmCheckTime, dataModel.bmsValue);
            refreshData();
        }
    }

    @Override
    protected List<SendDataBean> getWriteCmd(CheckingSettingModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // Both words are appended in the same order they were read, so a single write covers
        // 0x3685 and 0x3686 together.
        list.add(new SendDataBean(BleStoreParam.SET_CHECKING_SETTING_PARAM, BleStoreParam.SET_CHECKING_SETTING_PARAM
                + model.emergencyAlarmCheckTime.getSendValue() + model.bmsValue.getSendValue()));
        return list;
    }
}
