/*
 * Reads the AFCI block in one request and splits the reply into the model's values. getSwitchCmd
 * writes the enable word alone, and getWriteCmd writes the channel mask together with the four
 * detection words. The clear-alarm command is sent on demand. Replies are matched by function key,
 * and both a read reply and an acknowledged enable write call refreshData so the page rebuilds.
 */
package com.norverio.connection.ble.fragment.store.afci;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class AfciSettingViewModel extends BaseSendViewModel<AfciSettingModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_US_GET_AFCI_1_PARAM_1));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_US_GET_AFCI_1_PARAM_1.equals(receiveDataBean.getFunKey())) {
            // The first six characters of the reply are dropped before parsing. Values are handed
            // out in reply order, and null takes the position of the board state word, which is
            // not kept.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.enableValue, null, dataModel.channelValue,
                    dataModel.detectValues[0], dataModel.detectValues[1], dataModel.detectValues[2], dataModel.detectValues[3]);
            refreshData();
        }
    }

    public List<SendDataBean> getSwitchCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_US_SET_AFCI_1_PARAM_1, BleStoreParam.STORE_US_SET_AFCI_1_PARAM_1 + dataModel.enableValue.getSendValue()));
        return list;
    }

    public List<SendDataBean> getClearAfciAlarmCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // Sends the value 3, converted with tenTo16, after the clear-error command prefix.
        list.add(new SendDataBean(BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG, BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG + LocalUtils.tenTo16(3)));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(AfciSettingModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // The payload is the mask first, then the four detection words in index order, all in one
        // write. Keep this order in step with the read so the detection words go out exactly as
        // they came in.
        StringBuilder data = new StringBuilder(model.channelValue.getSendValue());
        for (int i = 0; i < model.detectValues.length; i++) {
            data.append(model.detectValues[i].getSendValue());
        }
        list.add(new SendDataBean(BleStoreParam.STORE_US_SET_AFCI_1_PARAM_2, BleStoreParam.STORE_US_SET_AFCI_1_PARAM_2 + data));
        return list;
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // After the enable write is acknowledged, the list is rebuilt so the channel switches show
        // or hide. The return value still comes from the base class.
        if (BleStoreParam.STORE_US_SET_AFCI_1_PARAM_1.equals(receiveDataBean.getFunKey())) {
            refreshData();
        }
        return super.parseWriteData(receiveDataBean);
    }
}
