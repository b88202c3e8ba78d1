/*
 * Reads the feature word and the smart-load block and parses them into BleSmartLoadModel. Before
 * saving it checks the time windows. It then writes back only the parts that the current switches
 * and mode make relevant.
 */
package com.norverio.connection.ble.fragment.store.smart_load;

import com.norverio.connection.R;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.union.MultiSelectTimeValue;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BleSmartLoadViewModel extends BaseSendViewModel<BleSmartLoadModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // Two reads: the feature word holding the function bit, then the block that runs from the
        // output switch to the SOC threshold.
        list.add(new SendDataBean(BleStoreParam.STORE_GET_SMART_LOAD_SWITCH));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_SMART_LOAD_INFO));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        String data = receiveDataBean.getData().substring(6);
        BleSmartLoadModel m = dataModel;
        if (BleStoreParam.STORE_GET_SMART_LOAD_SWITCH.equals(receiveDataBean.getFunKey())) {
            parasStringData(data, m.funValue);
        } else if (BleStoreParam.STORE_GET_SMART_LOAD_INFO.equals(receiveDataBean.getFunKey())) {
            // Arguments are filled in order, and a null marks a slot with no model field. With one
            // register per slot this lines up with the model's addresses: 0x369C output, 0x369D
            // mode, two nulls for 0x369E-0x369F, nine window values for 0x36A0-0x36A8, six nulls
            // for 0x36A9-0x36AE, then the thresholds at 0x36AF-0x36B1.
            parasStringData(data, m.outputValue, m.controlMode, null, null,
                    m.timeValues[0].startTime, m.timeValues[0].endTime, m.timeEnableValues[0],
                    m.timeValues[1].startTime, m.timeValues[1].endTime, m.timeEnableValues[1],
                    m.timeValues[2].startTime, m.timeValues[2].endTime, m.timeEnableValues[2],
                    null, null, null, null, null, null,
                    m.onPower, m.offPower, m.onSoc);
        } else {
            // Unrelated replies return early, so refreshData only runs after one of the two reads.
            return;
        }
        refreshData();
    }

    /** An enabled window must end after it starts. */
    @Override
    protected boolean exCheckData() {
        // Only checked when the output is on in time mode, which is when the windows are written.
        // compareTo is used on the values, so an end equal to the start also fails.
        if (dataModel.outputEnable.isEnable() && dataModel.isTimeMode()) {
            for (MultiSelectTimeValue time : dataModel.timeValues) {
                if (time.select.isEnable() && time.endTime.getValue().compareTo(time.startTime.getValue()) <= 0) {
                    ToastUtils.showShort(R.string.local_start_time_must_earlier_end_time);
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(BleSmartLoadModel m) {
        List<SendDataBean> list = new ArrayList<>();
        // The feature word goes out first. If the function is off, only that word is written.
        list.add(new SendDataBean(BleStoreParam.STORE_SET_SMART_LOAD_SWITCH, BleStoreParam.STORE_SET_SMART_LOAD_SWITCH + m.funValue.getSendValue()));
        if (!m.funEnable.isEnable()) {
            return list;
        }
        list.add(new SendDataBean(BleStoreParam.STORE_SET_SMART_LOAD_INFO_1, BleStoreParam.STORE_SET_SMART_LOAD_INFO_1 + m.outputValue.getSendValue()));
        // The output value is written whenever the function is on. The mode and its settings are
        // written only when the output is on.
        if (m.outputEnable.isEnable()) {
            list.add(new SendDataBean(BleStoreParam.STORE_SET_SMART_LOAD_INFO_2, BleStoreParam.STORE_SET_SMART_LOAD_INFO_2 + m.controlMode.getSendValue()));
            if (m.isTimeMode()) {
                StringBuilder times = new StringBuilder();
                for (int i = 0; i < m.timeValues.length; i++) {
                    // All windows go out in one command as start, end and enable for window 1,
                    // then 2, then 3, which is the same order they were read in.
                    times.append(m.timeValues[i].startTime.getSendValue()).append(m.timeValues[i].endTime.getSendValue())
                            .append(m.timeEnableValues[i].getSendValue());
                }
                list.add(new SendDataBean(BleStoreParam.STORE_SET_SMART_LOAD_INFO_3, BleStoreParam.STORE_SET_SMART_LOAD_INFO_3 + times));
            } else {
                // Power mode and SOC mode both write all three thresholds together.
                list.add(new SendDataBean(BleStoreParam.STORE_SET_SMART_LOAD_INFO_4, BleStoreParam.STORE_SET_SMART_LOAD_INFO_4
                        + m.onPower.getSendValue() + m.offPower.getSendValue() + m.onSoc.getSendValue()));
            }
        }
        return list;
    }
}
