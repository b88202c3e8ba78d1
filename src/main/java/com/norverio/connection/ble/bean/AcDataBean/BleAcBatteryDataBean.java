package com.norverio.connection.ble.bean.AcDataBean;

import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;

/**
 * Battery settings of the AC-coupled inverter as plain numbers for the edit fields:
 * <ul>
 * <li>0x334A, 11 registers, laid out as the storage inverter's block at 0x324A: battery type,
 * capacity (Ah), float voltage, over-discharge voltage and lowest discharge voltage (0.1 V each),
 * one reserved, the discharge limit as the SOC left (0x3350, the depth shown is 100 minus it), two
 * reserved, charge and discharge current limits (0.1 A);</li>
 * <li>0x3371, 4 registers: two reserved, SOC upper and lower point (%);</li>
 * <li>0x3377: the SOC kept from PV (%); 0x363B: the battery protocol.</li>
 * </ul>
 */
public class BleAcBatteryDataBean implements Serializable {
    private String BatCapcity;
    private String BatFloatVolt;
    private String BatProtLow;
    private String BatLowVolt;
    private String BatDisDepth;
    private String BatChgCurrLimit;
    private String BatDisCurrLimit;
    private String ACC_BatSetSOC_H;
    private String ACC_BatSetSOC_L;
    private String PVChargePercent;
    private String Battery_protocol = "N/A";

    private static String reg(String hex, int index) {
        return hex.substring(6 + index * 4, 10 + index * 4);
    }

    public void parseBatteryData1(String hexStr) {
        BatCapcity = LocalUtils.unit16TO10_int(reg(hexStr, 1));
        BatFloatVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(reg(hexStr, 2)));
        BatProtLow = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(reg(hexStr, 3)));
        BatLowVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(reg(hexStr, 4)));
        BatDisDepth = String.valueOf(100 - Integer.parseInt(reg(hexStr, 6), 16));
        BatChgCurrLimit = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(reg(hexStr, 9)));
        BatDisCurrLimit = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(reg(hexStr, 10)));
    }

    public void parseBatteryData2(String hexStr) {
        ACC_BatSetSOC_H = LocalUtils.unit16TO10_int(reg(hexStr, 2));
        ACC_BatSetSOC_L = LocalUtils.unit16TO10_int(reg(hexStr, 3));
    }

    public void parseBatterySOCData(String hexStr) {
        PVChargePercent = LocalUtils.unit16TO10_int(reg(hexStr, 0));
    }

    public void parseBatteryProtocol(String hexStr) {
        Battery_protocol = LocalUtils.unit16TO10_int(reg(hexStr, 0));
    }

    public String getBatCapcity() {
        return BatCapcity;
    }

    public String getBatFloatVolt() {
        return BatFloatVolt;
    }

    public String getBatProtLow() {
        return BatProtLow;
    }

    public String getBatLowVolt() {
        return BatLowVolt;
    }

    public String getBatDisDepth() {
        return BatDisDepth;
    }

    public String getBatChgCurrLimit() {
        return BatChgCurrLimit;
    }

    public String getBatDisCurrLimit() {
        return BatDisCurrLimit;
    }

    public String getACC_BatSetSOC_H() {
        return ACC_BatSetSOC_H;
    }

    public String getACC_BatSetSOC_L() {
        return ACC_BatSetSOC_L;
    }

    public String getPVChargePercent() {
        return PVChargePercent;
    }

    public String getBattery_protocol() {
        return Battery_protocol;
    }
}
