/*
 * Reads and writes the temporary active slope settings with BLE store commands. getReadCmd
 * requests the word that holds the enable bit and the slope value. parseReadData routes each reply
 * into the model by its function key and refreshes after each one. getWriteCmd always writes the
 * word, and writes the slope only when the switch bit is set.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.temporary_active_slope;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class BleActiveSlopeViewModel extends BaseCertificationViewModel<BleActiveSlopeModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();

        list.add(new SendDataBean(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_1));
        list.add(new SendDataBean(BleStoreParam.GET_ACTIVE_POWER_SLOPE));

        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(BleActiveSlopeModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // The word is queued first and carries the enable bit together with the word's other bits.
        list.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_1, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_1 + dataModel.activeSlopeValue.getSendValue()));

        // When the switch is off, no slope command is queued, so the device keeps whatever slope
        // it already had.
        if (dataModel.activeSlopeEnable.isEnable()) {
            list.add(new SendDataBean(BleStoreParam.SET_ACTIVE_POWER_SLOPE, BleStoreParam.SET_ACTIVE_POWER_SLOPE + dataModel.activeSlope.getSendValue()));
        }

        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_1.equals(bean.getFunKey())) {
            // The first six characters of the reply data are dropped before parsing. A reply
            // shorter than that throws here.
            parasStringData(bean.getData().substring(6), dataModel.activeSlopeValue);
            refreshData();
        } else if (BleStoreParam.GET_ACTIVE_POWER_SLOPE.equals(bean.getFunKey())) {
            parasStringData(bean.getData().substring(6), dataModel.activeSlope);
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean bean) {
        // Every write reply is counted as a success, and the reply content is not checked.
        saveSuccessEvent.call();
        return true;
    }
}
