/*
 * Reads the four RCR levels with one command and writes them back with one command. The reply,
 * minus its first six characters, fills level1 to level4 in order, and then the page refreshes.
 * Replies with other keys are ignored without a refresh.
 */
package com.norverio.connection.ble.fragment.grid.rcr;

import com.norverio.connection.ble.fragment.store.rcr.RcrSettingModel;
import com.norverio.connection.common.param.BleGridParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class GridRcrSettingViewModel extends BaseSendViewModel<RcrSettingModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleGridParam.GET_RCR_PARAM));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleGridParam.GET_RCR_PARAM.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.level1, dataModel.level2, dataModel.level3, dataModel.level4);
            refreshData();
        }
    }

    @Override
    protected List<SendDataBean> getWriteCmd(RcrSettingModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // The payload is the whole model's getSendValue appended to the function key, rather than
        // each level added separately.
        list.add(new SendDataBean(BleGridParam.SET_RCR_PARAM, BleGridParam.SET_RCR_PARAM + model.getSendValue()));
        return list;
    }
}
