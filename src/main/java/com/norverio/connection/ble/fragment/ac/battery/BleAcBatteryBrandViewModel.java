/*
 * Reads and writes the battery protocol number as one IntValue. getReadCmd sends the read, and
 * parseReadData stores a matching reply in dataModel and refreshes. setBrand changes the value
 * from the picker, and getWriteCmd builds the write frame from the current value.
 */
package com.norverio.connection.ble.fragment.ac.battery;

import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Battery brand (protocol) of the AC-coupled inverters, register 0x363B.
 */
public class BleAcBatteryBrandViewModel extends BaseSendViewModel<IntValue> {
    /**
     * This constant is also the key that parseReadData matches replies against.
     */
    static final String GET_BATTERY_PROTOCOL = "0103363B0001";
    static final String SET_BATTERY_PROTOCOL = "0110363B000102";

    @Override
    protected IntValue init() {
        return IntValue.Builder.anIntValue().build();
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(GET_BATTERY_PROTOCOL));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (GET_BATTERY_PROTOCOL.equals(receiveDataBean.getFunKey())) {
            // substring(6) drops the first six hex digits of the reply, the header in front of the
            // register value.
            parasStringData(receiveDataBean.getData().substring(6), dataModel);
            refreshData();
        }
    }

    public void setBrand(String brand) {
        // Throws NumberFormatException unless brand is a decimal integer string.
        dataModel.setValue(Integer.parseInt(brand));
        refreshData();
    }

    @Override
    protected List<SendDataBean> getWriteCmd(IntValue model) {
        List<SendDataBean> list = new ArrayList<>();
        // The first argument is the prefix alone, the key matched in replies. The second is the
        // whole frame text, with the value's send form appended.
        list.add(new SendDataBean(SET_BATTERY_PROTOCOL, SET_BATTERY_PROTOCOL + model.getSendValue()));
        return list;
    }
}
