/*
 * Groups a device SN, a Modbus function code and a list of StringValue register addresses.
 * SettingDeviceCreator.readDataAddress turns them into one read request, and parseAddressData
 * later writes the reply values back into the same StringValue objects.
 */
package com.norverio.connection.ems.data.setting;

import android.text.TextUtils;

import com.norverio.connection.m2.data.StringValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataAddressBean {
    public String sn;
    public String funCode;
    public final List<StringValue> addressList = new ArrayList<>();

    /**
     * @param sn  设备sn
     * @param funCode  功能码
     * @param values 地址集合
     */
    public static DataAddressBean as(String sn, String funCode, StringValue... values) {
        DataAddressBean bean = new DataAddressBean();
        bean.sn = sn;
        bean.funCode = funCode;
        bean.addressList.clear();
        if (values != null){
            bean.addressList.addAll(Arrays.asList(values));
        }
        return bean;
    }

    /**
     * Each entry with a non-empty address gets the value of its "0x"-prefixed register. An entry
     * whose register is missing from the reply, or is reported with an error code other than "0",
     * receives an empty string.
     */
    public static void parseAddressData(SettingDeviceBean.ContextBean.TransModbusBean modbusBean, StringValue... addressValues) {
        int length = addressValues.length;
        for (int i = 0; i < length; i++) {
            if (!TextUtils.isEmpty(addressValues[i].address)) {
                addressValues[i].setHexValue(modbusBean.getValueByAddress(addressValues[i].address));
            }
        }
    }


}
