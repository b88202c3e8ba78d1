/*
 * Reads the protection block with one command and parses the whole reply into the model through
 * getRegisters. A write encodes every register value after the command key in a single frame, so
 * each field is sent every time, whether shown or not.
 */
package com.norverio.connection.m2.protect_param;

import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the 26 protection registers from 0x480B at once and writes them back in one frame, in the
 * same order.
 */
public class M2ProtectParamViewModel extends BaseCertificationViewModel<M2ProtectParamModel> {
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(M2Param.M2_GET_PROTECT_PARAM_1));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(M2ProtectParamModel model) {
        StringBuilder data = new StringBuilder(M2Param.M2_SET_PROTECT_PARAM_1);
        // The order comes from getRegisters alone, so the frame lines up with the register
        // addresses only while that array keeps its order and length.
        for (IHexValue value : model.getRegisters()) {
            data.append(value.getSendValue());
        }
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(M2Param.M2_SET_PROTECT_PARAM_1, data.toString()));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if (M2Param.M2_GET_PROTECT_PARAM_1.equals(bean.getFunKey())) {
            parasStringData(bean.getData().substring(6), dataModel.getRegisters());
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // Any write reply is taken as success; its content is not checked.
        saveSuccessEvent.call();
        return true;
    }
}
