/*
 * Reads the address and baud rate with one command and writes them back in one frame. That frame
 * is the command key followed by the address word and then the baud code, and the read reply is
 * split over the same two values in that order.
 */
package com.norverio.connection.m2.rs_485;

import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class M2Rs485SettingViewModel extends BaseSendViewModel<M2Rs485SettingModel> {
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(M2Param.M2_GET_RS_485_PARAM_1));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(M2Rs485SettingModel model) {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(M2Param.M2_SET_RS_485_PARAM_1, M2Param.M2_SET_RS_485_PARAM_1
                + model.address.getSendValue() + model.baudRate.getSendValue()));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if (M2Param.M2_GET_RS_485_PARAM_1.equals(bean.getFunKey())) {
            // The first six characters of the reply are skipped, and the rest is parsed into the
            // address first and the baud code second.
            parasStringData(bean.getData().substring(6), dataModel.address, dataModel.baudRate);
            refreshData();
        }
    }
}
