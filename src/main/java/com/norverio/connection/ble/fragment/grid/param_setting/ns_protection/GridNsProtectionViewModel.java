/*
 * Reads six blocks of NS protection values into one NewNsProtectionModel and writes them back in
 * seven frames. Each read reply is matched by key, stripped of its header and split by position
 * into model fields in register order. Each write frame appends the fields' send values to its
 * prefix in that same order. Blocks 2, 6 and 8 are written whole. Blocks 1 and 3 are written
 * shortened, and block 7 is split into two frames.
 */
package com.norverio.connection.ble.fragment.grid.param_setting.ns_protection;

import static com.norverio.connection.common.param.BleStoreParam.*;

import com.norverio.connection.ble.fragment.store.param_settings.ns.ns_protection.NewNsProtectionModel;
import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * C6 NS protection. C6 has no 10-minute mean protection and only two stages of under-frequency
 * and over-frequency trip points, so its writes cover shorter ranges (0x480C, 0x481E, 0x48E0,
 * 0x48E3) than the other grid types; the reads are the same blocks.
 */
public class GridNsProtectionViewModel extends BaseCertificationViewModel<NewNsProtectionModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        // Six reads, one per block; parseReadData has a branch for each key.
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(STORE_GET_NS_PROTECT_PARAM_1));
        list.add(new SendDataBean(STORE_GET_NS_PROTECT_PARAM_2));
        list.add(new SendDataBean(STORE_GET_NS_PROTECT_PARAM_3));
        list.add(new SendDataBean(STORE_GET_NS_PROTECT_PARAM_6));
        list.add(new SendDataBean(STORE_GET_NS_PROTECT_PARAM_7));
        list.add(new SendDataBean(STORE_GET_NS_PROTECT_PARAM_8));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(NewNsProtectionModel m) {
        List<SendDataBean> list = new ArrayList<>();
        // The seven values of block 1 between its first (voltProtect10Min) and its last
        // (underFreqProtectV2), in read order.
        list.add(new SendDataBean(STORE_SET_NS_PROTECT_PARAM_1_C6, STORE_SET_NS_PROTECT_PARAM_1_C6
                + m.overVoltProtectV1.getSendValue() + m.underVoltProtectV1.getSendValue()
                + m.overFreqProtectV1.getSendValue() + m.underFreqProtectV1.getSendValue()
                + m.overVoltProtectV2.getSendValue() + m.underVoltProtectV2.getSendValue()
                + m.overFreqProtectV2.getSendValue()));
        // Block 2 is written whole, its four values in read order.
        list.add(new SendDataBean(STORE_SET_NS_PROTECT_PARAM_2, STORE_SET_NS_PROTECT_PARAM_2
                + m.overVoltDisconnectTime1.getSendValue() + m.underVoltDisconnectTime1.getSendValue()
                + m.overVoltDisconnectTime2.getSendValue() + m.underVoltDisconnectTime2.getSendValue()));
        // Block 3 without its last value, underFreqDisconnectTime2.
        list.add(new SendDataBean(STORE_SET_NS_PROTECT_PARAM_3_C6, STORE_SET_NS_PROTECT_PARAM_3_C6
                + m.overFreqDisconnectTime1.getSendValue() + m.underFreqDisconnectTime1.getSendValue()
                + m.overFreqDisconnectTime2.getSendValue()));
        list.add(new SendDataBean(STORE_SET_NS_PROTECT_PARAM_6, STORE_SET_NS_PROTECT_PARAM_6
                + m.maxGridStartVolt.getSendValue() + m.minGridStartVolt.getSendValue()
                + m.maxGridStartFreq.getSendValue() + m.minGridStartFreq.getSendValue()));
        // Block 7 is split: these two values here, then startUpTimeGridError in its own frame.
        // startUpTime, third in the block, is never written.
        list.add(new SendDataBean(STORE_SET_NS_PROTECT_PARAM_7_C6, STORE_SET_NS_PROTECT_PARAM_7_C6
                + m.powerGradient.getSendValue() + m.powerGradientGridError.getSendValue()));
        list.add(new SendDataBean(STORE_SET_NS_PROTECT_PARAM_7_2_C6, STORE_SET_NS_PROTECT_PARAM_7_2_C6
                + m.startUpTimeGridError.getSendValue()));
        // Block 8 is written whole, like block 6 above.
        list.add(new SendDataBean(STORE_SET_NS_PROTECT_PARAM_8, STORE_SET_NS_PROTECT_PARAM_8
                + m.maxReconnectVolt.getSendValue() + m.minReconnectVolt.getSendValue()
                + m.maxReconnectFreq.getSendValue() + m.minReconnectFreq.getSendValue()));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        String key = bean.getFunKey();
        // Drops the six-digit header so data starts at the first register value; parasStringData
        // then fills the listed fields in order.
        String data = bean.getData().substring(6);
        NewNsProtectionModel m = dataModel;
        if (STORE_GET_NS_PROTECT_PARAM_1.equals(key)) {
            // All nine block-1 values are kept, though only seven are written back.
            parasStringData(data, m.voltProtect10Min, m.overVoltProtectV1, m.underVoltProtectV1, m.overFreqProtectV1,
                    m.underFreqProtectV1, m.overVoltProtectV2, m.underVoltProtectV2, m.overFreqProtectV2, m.underFreqProtectV2);
        } else if (STORE_GET_NS_PROTECT_PARAM_2.equals(key)) {
            parasStringData(data, m.overVoltDisconnectTime1, m.underVoltDisconnectTime1, m.overVoltDisconnectTime2, m.underVoltDisconnectTime2);
        } else if (STORE_GET_NS_PROTECT_PARAM_3.equals(key)) {
            parasStringData(data, m.overFreqDisconnectTime1, m.underFreqDisconnectTime1, m.overFreqDisconnectTime2, m.underFreqDisconnectTime2);
        } else if (STORE_GET_NS_PROTECT_PARAM_6.equals(key)) {
            parasStringData(data, m.maxGridStartVolt, m.minGridStartVolt, m.maxGridStartFreq, m.minGridStartFreq);
        } else if (STORE_GET_NS_PROTECT_PARAM_7.equals(key)) {
            parasStringData(data, m.powerGradient, m.powerGradientGridError, m.startUpTime, m.startUpTimeGridError);
        } else if (STORE_GET_NS_PROTECT_PARAM_8.equals(key)) {
            parasStringData(data, m.maxReconnectVolt, m.minReconnectVolt, m.maxReconnectFreq, m.minReconnectFreq);
        } else {
            // Replies with other keys return before refreshData.
            return;
        }
        refreshData();
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // Every write reply, whatever its key, fires saveSuccessEvent and returns true, once per
        // reply received.
        saveSuccessEvent.call();
        return true;
    }
}
