/*
 * Defines the two RS485 values: the address as a StringValue limited to 1-247, and the baud rate
 * as a choice among four coded entries.
 */
package com.norverio.connection.m2.rs_485;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;

import java.util.ArrayList;
import java.util.List;

/**
 * RS485 of the M2 (registers 0x640D-0x640E): slave address (1-247) and baud rate code.
 */
public class M2Rs485SettingModel {
    public StringValue address = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_please_set_rs_485_address))
            .mp(0).min("1").max("247").build();
    public SingleSelectValue baudRate = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_please_set_rs_485_baud))
            .valueList(getBaudRateList())
            .build();

    /**
     * Codes 0 to 3 for 4800, 9600, 19200 and 115200 baud.
     */
    static List<ValueBean> getBaudRateList() {
        List<ValueBean> list = new ArrayList<>();
        String[] rates = {"4800", "9600", "19200", "115200"};
        // The code is the index in rates: 19200 sits at index 2, so its entry is built from "2"
        // and "19200".
        for (int i = 0; i < rates.length; i++) {
            list.add(new ValueBean(String.valueOf(i), rates[i]));
        }
        return list;
    }
}
