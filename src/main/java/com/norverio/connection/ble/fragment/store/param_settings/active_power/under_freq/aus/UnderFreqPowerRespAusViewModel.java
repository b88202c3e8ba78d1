/*
 * Reads and writes the under-frequency response block. One get command fetches all three values,
 * and one set command sends them back together. Replies come back through parseReadData and
 * parseWriteData, and the base class supplies dataModel, parasStringData, refreshData and
 * saveSuccessEvent.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.under_freq.aus;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class UnderFreqPowerRespAusViewModel extends BaseCertificationViewModel<UnderFreqPowerRespAusModel> {
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_GET_UNDER_FREQ_POWER_RESP_AUS));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(UnderFreqPowerRespAusModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // The frame is the set key followed by gradient, wait time and F1. parseReadData reads the
        // reply in the same order, so changing the order on one side alone would assign values to
        // the wrong fields.
        list.add(new SendDataBean(BleStoreParam.STORE_SET_UNDER_FREQ_POWER_RESP_AUS,
                BleStoreParam.STORE_SET_UNDER_FREQ_POWER_RESP_AUS +
                        dataModel.returnGradient.getSendValue() +
                        dataModel.returnWaitTime.getSendValue() +
                        dataModel.freqPointPowerResp.getSendValue())
        );
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_GET_UNDER_FREQ_POWER_RESP_AUS.equals(receiveDataBean.getFunKey())) {
            // The first six characters of the reply data are dropped, and the remainder is split
            // across the three fields in the listed order. refreshData runs only when the reply's
            // function key matches.
            parasStringData(
                    receiveDataBean.getData().substring(6),
                    dataModel.returnGradient,
                    dataModel.returnWaitTime,
                    dataModel.freqPointPowerResp
            );
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // Any write reply counts as a success: the event fires and true is returned without
        // looking at the reply data.
        saveSuccessEvent.call();
        return true;
    }
}
