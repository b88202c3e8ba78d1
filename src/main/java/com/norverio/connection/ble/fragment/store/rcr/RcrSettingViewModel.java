/*
 * Moves all four ripple-control levels in one read and one write, using the level commands in
 * BleStoreParam.
 */
package com.norverio.connection.ble.fragment.store.rcr;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class RcrSettingViewModel extends BaseSendViewModel<RcrSettingModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_H2_GET_RCR_SETTING_LEVEL));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_H2_GET_RCR_SETTING_LEVEL.equals(receiveDataBean.getFunKey())) {
            // After the first six characters are skipped, one reply fills all four levels in
            // argument order, level1 first. This order has to match the consecutive registers.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.level1, dataModel.level2, dataModel.level3, dataModel.level4);
            refreshData();
        }
    }

    @Override
    protected List<SendDataBean> getWriteCmd(RcrSettingModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // model.getSendValue() joins the levels in the same order, so the write always covers all
        // four, even if only one was edited.
        list.add(new SendDataBean(BleStoreParam.STORE_H2_SET_RCR_SETTING_LEVEL, BleStoreParam.STORE_H2_SET_RCR_SETTING_LEVEL + model.getSendValue()));
        return list;
    }
}
