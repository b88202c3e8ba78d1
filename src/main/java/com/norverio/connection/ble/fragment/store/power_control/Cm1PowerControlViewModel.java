/*
 * Reads the CM1 power-control registers with two commands, parses each reply into the matching
 * model fields and refreshes the screen. Writes are built as frames from the model's send values.
 */
package com.norverio.connection.ble.fragment.store.power_control;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class Cm1PowerControlViewModel extends BaseSendViewModel<Cm1PowerControlModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.GET_CM1_POWER_CONTROL_PARAM_5));
        list.add(new SendDataBean(BleStoreParam.GET_CM1_POWER_CONTROL_PARAM_1));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        // Drops the first six characters of the reply and passes the rest to parasStringData with
        // the fields in register order.
        String data = receiveDataBean.getData().substring(6);
        if (BleStoreParam.GET_CM1_POWER_CONTROL_PARAM_5.equals(receiveDataBean.getFunKey())) {
            parasStringData(data, dataModel.activeLimitEnableValue, dataModel.activeLimit, dataModel.activeGradient);
        } else if (BleStoreParam.GET_CM1_POWER_CONTROL_PARAM_1.equals(receiveDataBean.getFunKey())) {
            parasStringData(data, dataModel.reactiveMode, dataModel.powerFactor, dataModel.reactivePower);
        } else {
            // A reply with any other key leaves the model untouched and skips the refresh.
            return;
        }
        refreshData();
    }

    @Override
    protected List<SendDataBean> getWriteCmd(Cm1PowerControlModel m) {
        List<SendDataBean> list = new ArrayList<>();
        // This frame is always sent and appends enable, limit and gradient in that order after the
        // command key. The mode frame follows it.
        list.add(new SendDataBean(BleStoreParam.SET_CM1_POWER_CONTROL_PARAM_7, BleStoreParam.SET_CM1_POWER_CONTROL_PARAM_7
                + m.activeLimitEnableValue.getSendValue() + m.activeLimit.getSendValue() + m.activeGradient.getSendValue()));
        list.add(new SendDataBean(BleStoreParam.SET_CM1_POWER_CONTROL_PARAM_1, BleStoreParam.SET_CM1_POWER_CONTROL_PARAM_1 + m.reactiveMode.getSendValue()));
        // With mode "0" (off) this frame is left out. In any other listed mode both power factor
        // and reactive power are sent, including the one the screen hides.
        if (m.isPowerFactorMode() || m.isReactivePowerMode()) {
            list.add(new SendDataBean(BleStoreParam.SET_CM1_POWER_CONTROL_PARAM_4, BleStoreParam.SET_CM1_POWER_CONTROL_PARAM_4
                    + m.powerFactor.getSendValue() + m.reactivePower.getSendValue()));
        }
        return list;
    }
}
