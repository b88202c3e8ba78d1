/*
 * Reads the extended feature word, stores it in afciEnableValue and rebuilds the list. Saving
 * writes the whole word back, including the switched bit, so the other feature bits go out as they
 * were last read.
 */
package com.norverio.connection.ble.fragment.store.afci.init;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class AfciInitViewModel extends BaseSendViewModel<AfciInitModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM.equals(receiveDataBean.getFunKey())) {
            // The first six characters of the reply are skipped before the word is parsed.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.afciEnableValue);
            refreshData();
        }
    }

    @Override
    protected List<SendDataBean> getWriteCmd(AfciInitModel model) {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM,
                BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM + model.afciEnableValue.getSendValue()));
        return list;
    }
}
