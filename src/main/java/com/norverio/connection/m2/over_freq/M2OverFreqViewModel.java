/*
 * Loads the safety function word and the eleven-word over-frequency block with two reads, filling
 * the model from each reply as it arrives. Saving syncs the switch into the safety word and sends
 * it first. It then sends either the full block or only the control word, depending on the switch.
 */
package com.norverio.connection.m2.over_freq;

import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the safety function word and the over-frequency block; writes the safety word and either
 * the whole block (function on) or its control word alone (function off).
 */
public class M2OverFreqViewModel extends BaseCertificationViewModel<M2OverFreqModel> {
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(M2Param.M2_GET_SAFETY_FUN));
        list.add(new SendDataBean(M2Param.M2_GET_OVER_PRESSURE_PARAM_1));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(M2OverFreqModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // Must run before the safety word's send value is taken, or the word sent would not
        // reflect the current switch.
        model.syncData();
        list.add(new SendDataBean(M2Param.M2_SET_SAFETY_FUN, M2Param.M2_SET_SAFETY_FUN + model.safetyFunValue.getSendValue()));
        if (model.overFreqEnable.isEnable()) {
            // The payload is the key followed by the eleven send values back to back, in
            // getRegisters order.
            StringBuilder data = new StringBuilder(M2Param.M2_SET_OVER_PRESSURE_PARAM_1);
            for (IHexValue value : model.getRegisters()) {
                data.append(value.getSendValue());
            }
            list.add(new SendDataBean(M2Param.M2_SET_OVER_PRESSURE_PARAM_1, data.toString()));
        } else {
            // With the function off, only the control word is sent, so the switch state still
            // reaches the device without the rest of the block.
            list.add(new SendDataBean(M2Param.M2_SET_OFP_CTRL, M2Param.M2_SET_OFP_CTRL + model.controlValue.getSendValue()));
        }
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if (M2Param.M2_GET_SAFETY_FUN.equals(bean.getFunKey())) {
            parasStringData(bean.getData().substring(6), dataModel.safetyFunValue);
            refreshData();
        } else if (M2Param.M2_GET_OVER_PRESSURE_PARAM_1.equals(bean.getFunKey())) {
            // After the six skipped characters, the reply is split across all eleven values,
            // including the kept words. A later save therefore writes those kept words back as
            // they were read.
            parasStringData(bean.getData().substring(6), dataModel.getRegisters());
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        saveSuccessEvent.call();
        return true;
    }
}
