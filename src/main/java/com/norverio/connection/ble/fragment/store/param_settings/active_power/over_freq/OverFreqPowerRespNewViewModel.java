/*
 * Reads and writes the over-frequency power response settings over BLE. With Europe settings, each
 * of three values has its own get and set command. Otherwise one combined command carries the
 * return gradient, the wait time and the frequency point, in that order. Each read reply loses its
 * first six characters, the rest is parsed into the matching fields, and the model is then
 * republished.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.over_freq;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class OverFreqPowerRespNewViewModel extends BaseCertificationViewModel<OverFreqPowerRespNewModel> {


    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        if (dataModel.isEuropeParamSetting) {
            list.add(new SendDataBean(BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_1, BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_1));
            list.add(new SendDataBean(BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_2, BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_2));
            list.add(new SendDataBean(BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_3, BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_3));
        } else {
            // Built with the single-argument constructor, unlike the Europe reads, which pass the
            // key twice.
            list.add(new SendDataBean(BleStoreParam.STORE_GET_OVER_FREQ_POWER_RESP_AUS));
        }
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(OverFreqPowerRespNewModel data) {
        List<SendDataBean> list = new ArrayList<>();
        if (dataModel.isEuropeParamSetting) {
            // Each Europe write is its key followed directly by the one field's send value.
            list.add(new SendDataBean(BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_1, BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_1 + dataModel.freqPointPowerRespEurope.getSendValue()));
            list.add(new SendDataBean(BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_2, BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_2 + dataModel.powerDroopAmplitudeEurope.getSendValue()));
            list.add(new SendDataBean(BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_3, BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_3 + dataModel.delayTimeEurope.getSendValue()));
        } else {
            // The concatenation order (gradient, wait time, frequency point) must match the field
            // order passed to parasStringData for the same command's reply, or read and write
            // would map to different fields.
            list.add(new SendDataBean(BleStoreParam.STORE_SET_OVER_FREQ_POWER_RESP_AUS, BleStoreParam.STORE_SET_OVER_FREQ_POWER_RESP_AUS + dataModel.returnGradient.getSendValue()
                    + dataModel.returnWaitTime.getSendValue() + dataModel.freqPointPowerResp.getSendValue()));
        }
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_GET_OVER_FREQ_POWER_RESP_AUS.equals(receiveDataBean.getFunKey())) {
            // After the six-character prefix, the rest of the reply is handed to parasStringData
            // with the fields in the same order the write concatenates them.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.returnGradient, dataModel.returnWaitTime,
                    dataModel.freqPointPowerResp);
            refreshData();
        } else if (BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_1.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.freqPointPowerRespEurope);
            refreshData();
        } else if (BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_2.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.powerDroopAmplitudeEurope);
            refreshData();
        } else if (BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_3.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), dataModel.delayTimeEurope);
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // Every write reply, whatever its key or data, fires saveSuccessEvent and returns true.
        saveSuccessEvent.call();
        return true;
    }
}
