/*
 * Reads and writes the three under-frequency response parameters with BLE store commands. Each
 * read reply is matched by its function key to one model value and triggers a refresh, so replies
 * can arrive in any order. Writes send the gradient and frequency, plus the delay time only when
 * it is editable. Any write reply counts as a successful save.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.under_freq;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class BleUnderFreqRespViewModel extends BaseCertificationViewModel<BleUnderFreqPowerRespModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();

        list.add(new SendDataBean(BleStoreParam.STORE_GET_UNDER_FREQ_POWER_PARAM_1));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_UNDER_FREQ_POWER_PARAM_2));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_UNDER_FREQ_POWER_PARAM_3));

        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(BleUnderFreqPowerRespModel model) {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_SET_UNDER_FREQ_POWER_PARAM_1, BleStoreParam.STORE_SET_UNDER_FREQ_POWER_PARAM_1 + dataModel.powerGradient.getSendValue()));
        list.add(new SendDataBean(BleStoreParam.STORE_SET_UNDER_FREQ_POWER_PARAM_2, BleStoreParam.STORE_SET_UNDER_FREQ_POWER_PARAM_2 + dataModel.activeFreq.getSendValue()));
        // On C6, canEdit is false, so only two write commands are sent and the device keeps its
        // delay time.
        if (dataModel.delayTime.canEdit) {
            list.add(new SendDataBean(BleStoreParam.STORE_SET_UNDER_FREQ_POWER_PARAM_3, BleStoreParam.STORE_SET_UNDER_FREQ_POWER_PARAM_3 + dataModel.delayTime.getSendValue()));
        }

        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if (BleStoreParam.STORE_GET_UNDER_FREQ_POWER_PARAM_1.equals(bean.getFunKey())) {
            // The first six characters of the reply data are dropped before parsing. A reply
            // shorter than that throws. The same applies in the two branches below.
            parasStringData(bean.getData().substring(6), dataModel.powerGradient);
            refreshData();
        } else if (BleStoreParam.STORE_GET_UNDER_FREQ_POWER_PARAM_2.equals(bean.getFunKey())) {
            parasStringData(bean.getData().substring(6), dataModel.activeFreq);
            refreshData();
        } else if (BleStoreParam.STORE_GET_UNDER_FREQ_POWER_PARAM_3.equals(bean.getFunKey())) {
            parasStringData(bean.getData().substring(6), dataModel.delayTime);
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean bean) {
        // Every write reply is treated as a successful save, whatever its content.
        saveSuccessEvent.call();
        return true;
    }
}
