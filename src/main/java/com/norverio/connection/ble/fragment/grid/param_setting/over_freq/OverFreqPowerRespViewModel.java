/*
 * Reads, writes and parses the three over-frequency values, with one command per value. Each write
 * command is its own function key followed by that field's send value. Each read reply is routed
 * by its function key to the matching field. The page refreshes only after a reply whose key is
 * one of the three reads.
 */
package com.norverio.connection.ble.fragment.grid.param_setting.over_freq;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 0x4895 gradient, 0x4897 start frequency, 0x489C delay.
 */
public class OverFreqPowerRespViewModel extends BaseCertificationViewModel<OverFreqPowerRespModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_1));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_2));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_3));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(OverFreqPowerRespModel model) {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_1, BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_1 + model.powerGradient.getSendValue()));
        list.add(new SendDataBean(BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_2, BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_2 + model.activeFreq.getSendValue()));
        list.add(new SendDataBean(BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_3, BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_3 + model.delayTime.getSendValue()));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if (BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_1.equals(bean.getFunKey())) {
            // Only the text after the first six characters of the reply data is parsed into the
            // field.
            parasStringData(bean.getData().substring(6), dataModel.powerGradient);
        } else if (BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_2.equals(bean.getFunKey())) {
            parasStringData(bean.getData().substring(6), dataModel.activeFreq);
        } else if (BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_3.equals(bean.getFunKey())) {
            parasStringData(bean.getData().substring(6), dataModel.delayTime);
        } else {
            // Replies with any other key end here without a refresh.
            return;
        }
        refreshData();
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean bean) {
        // The reply content is not inspected: saveSuccessEvent fires and true is returned for
        // every write reply.
        saveSuccessEvent.call();
        return true;
    }
}
