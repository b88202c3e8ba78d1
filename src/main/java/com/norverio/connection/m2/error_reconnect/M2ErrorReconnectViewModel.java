/*
 * Reads the whole connection and fault reconnection block with one command and parses its thirteen
 * words into the model. Saving splits the same values over seven write commands, grouping the four
 * normal limits and the four reconnection limits into one payload each. Any write reply counts as
 * success.
 */
package com.norverio.connection.m2.error_reconnect;

import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers 0x48D7-0x48E3: control word, normal connection limits (V high/low, f high/low),
 * reconnection limits after a fault, then the normal and fault connection delays and the normal
 * and fault power rise rates.
 */
public class M2ErrorReconnectViewModel extends BaseCertificationViewModel<M2ErrorReconnectModel> {
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(M2Param.M2_GET_ERROR_RECONNECT_PARAM_1));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(M2ErrorReconnectModel model) {
        List<SendDataBean> list = new ArrayList<>();
        list.add(write(M2Param.M2_SET_ERROR_RECONNECT_PARAM_1, model.controlValue.getSendValue()));
        // The limits are concatenated as high voltage, low voltage, high frequency, low frequency,
        // so the payload is their four send values back to back.
        list.add(write(M2Param.M2_SET_ERROR_RECONNECT_PARAM_2, model.nmlConnectVoltHi.getSendValue() + model.nmlConnectVoltLo.getSendValue()
                + model.nmlConnectFreqHi.getSendValue() + model.nmlConnectFreqLo.getSendValue()));
        list.add(write(M2Param.M2_SET_ERROR_RECONNECT_PARAM_3, model.nmlConnectDownSecond.getSendValue()));
        list.add(write(M2Param.M2_SET_ERROR_RECONNECT_PARAM_4, model.nmlConnectPowerRise.getSendValue()));
        list.add(write(M2Param.M2_SET_ERROR_RECONNECT_PARAM_5, model.reConnectVoltHi.getSendValue() + model.reConnectVoltLo.getSendValue()
                + model.reConnectFreqHi.getSendValue() + model.reConnectFreqLo.getSendValue()));
        list.add(write(M2Param.M2_SET_ERROR_RECONNECT_PARAM_6, model.faultReConnectDownSecond.getSendValue()));
        list.add(write(M2Param.M2_SET_ERROR_RECONNECT_PARAM_7, model.faultReConnectPowerRise.getSendValue()));
        return list;
    }

    /**
     * The bean's data repeats the key before the payload: with key K and data "0001" the bean
     * carries K and "K0001".
     */
    private static SendDataBean write(String key, String data) {
        return new SendDataBean(key, key + data);
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if (M2Param.M2_GET_ERROR_RECONNECT_PARAM_1.equals(bean.getFunKey())) {
            // The first six characters of the reply are skipped, and the rest is split among the
            // thirteen values in the order listed. That order must match the register order of the
            // block, or every later value is shifted.
            parasStringData(bean.getData().substring(6), dataModel.controlValue,
                    dataModel.nmlConnectVoltHi, dataModel.nmlConnectVoltLo, dataModel.nmlConnectFreqHi, dataModel.nmlConnectFreqLo,
                    dataModel.reConnectVoltHi, dataModel.reConnectVoltLo, dataModel.reConnectFreqHi, dataModel.reConnectFreqLo,
                    dataModel.nmlConnectDownSecond, dataModel.faultReConnectDownSecond,
                    dataModel.nmlConnectPowerRise, dataModel.faultReConnectPowerRise);
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // The save event fires for any reply that reaches here; the reply's content is not
        // checked.
        saveSuccessEvent.call();
        return true;
    }
}
