/*
 * Loads the safety function word, the over-voltage control word and the twenty-word curve block
 * with three reads, each reply filling its own part of the model. Saving sends the control word,
 * then copies its bit 15 into bit 13 of the safety word and sends that. The curve block is added
 * only while the function is on.
 */
package com.norverio.connection.m2.over_volt;

import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the safety function word, the over-voltage control register and its 20-register block;
 * writes the control and safety words, and the block only while the function is on.
 */
public class M2OverVoltViewModel extends BaseCertificationViewModel<M2OverVoltModel> {
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(M2Param.M2_GET_SAFETY_FUN));
        list.add(new SendDataBean(M2Param.M2_GET_P_CTRL_SET));
        list.add(new SendDataBean(M2Param.M2_GET_OV_INFO));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(M2OverVoltModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // The control word goes first, and syncData runs only after the switch state is final. The
        // safety word sent therefore carries the same switch state as the control word.
        list.add(new SendDataBean(M2Param.M2_SET_P_CTRL_SET, M2Param.M2_SET_P_CTRL_SET + model.controlValue.getSendValue()));
        model.syncData();
        list.add(new SendDataBean(M2Param.M2_SET_SAFETY_FUN, M2Param.M2_SET_SAFETY_FUN + model.safetyFunValue.getSendValue()));
        if (model.overVoltEnable.isEnable()) {
            StringBuilder data = new StringBuilder(M2Param.M2_SET_OV_INFO);
            // Twenty values in getCurveRegisters order: the delay, two kept words, V1-V8, P1-P8,
            // then one kept word.
            for (IHexValue value : model.getCurveRegisters()) {
                data.append(value.getSendValue());
            }
            list.add(new SendDataBean(M2Param.M2_SET_OV_INFO, data.toString()));
        }
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if (M2Param.M2_GET_SAFETY_FUN.equals(bean.getFunKey())) {
            parasStringData(bean.getData().substring(6), dataModel.safetyFunValue);
            refreshData();
        } else if (M2Param.M2_GET_P_CTRL_SET.equals(bean.getFunKey())) {
            parasStringData(bean.getData().substring(6), dataModel.controlValue);
            refreshData();
        } else if (M2Param.M2_GET_OV_INFO.equals(bean.getFunKey())) {
            // Each reply key maps to its own target in the model, so the three replies can arrive
            // in any order.
            parasStringData(bean.getData().substring(6), dataModel.getCurveRegisters());
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        saveSuccessEvent.call();
        return true;
    }
}
