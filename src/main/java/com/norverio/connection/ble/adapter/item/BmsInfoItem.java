package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.ble.data.ConstantsData;

/**
 * One battery's BMS: its number, BMS type and SN, BMS software and hardware versions, and the
 * battery's type code and SN.
 */
public class BmsInfoItem {
    public String num;
    public String bmsType;
    public String bmsSN;
    public String softwareVersion;
    public String hardwareVersion;
    public String batType;
    public String batSn;

    /**
     * The battery type as shown: "N/A" when not read, else its name.
     */
    public String getBatType() {
        if (TextUtils.isEmpty(batType)) {
            return "N/A";
        }
        return ConstantsData.getBatTypeString(ActivityUtils.getTopActivity(), batType);
    }
}
