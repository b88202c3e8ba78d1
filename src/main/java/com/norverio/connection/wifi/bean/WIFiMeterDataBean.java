/*
 * Decodes one CT-meter read reply into nine display strings, three per phase, in the order volt,
 * current, power for L1, L2, L3. The constructor and setWIFiMeterDataBean both parse the whole
 * reply at once. reg cuts the n-th register out of the hex text and LocalUtils turns it into
 * decimal, after which voltage and current are scaled to one and two decimals.
 */
package com.norverio.connection.wifi.bean;

import com.norverio.connection.utils.LocalUtils;

/**
 * The CT meter of a grid device, read over Wi-Fi from 80E0 (UDP_GET_CT_L2): per phase L1..L3 the
 * voltage (0.1 V), current (0.01 A) and power (W, signed), one register each.
 */
public class WIFiMeterDataBean {

    private String cT_l1_volt;
    private String ct_l1_curr;
    private String ct_l1_power;
    private String ct_l2_volt;
    private String ct_l2_curr;
    private String ct_l2_power;
    private String ct_l3_volt;
    private String ct_l3_curr;
    private String ct_l3_power;

    public WIFiMeterDataBean(String data) {
        setWIFiMeterDataBean(data);
    }

    public void setWIFiMeterDataBean(String data) {
        cT_l1_volt = LocalUtils.set1PointData(reg(data, 0, false));
        ct_l1_curr = LocalUtils.set2PointData(reg(data, 1, false));
        // Power is the only value parsed as signed, so it can come out negative.
        ct_l1_power = reg(data, 2, true);
        ct_l2_volt = LocalUtils.set1PointData(reg(data, 3, false));
        ct_l2_curr = LocalUtils.set2PointData(reg(data, 4, false));
        ct_l2_power = reg(data, 5, true);
        ct_l3_volt = LocalUtils.set1PointData(reg(data, 6, false));
        ct_l3_curr = LocalUtils.set2PointData(reg(data, 7, false));
        ct_l3_power = reg(data, 8, true);
    }

    /**
     * Registers start after six hex digits (address, function code, byte count) and are four
     * digits each, so index 2 is substring(14, 18). Index 8 needs a reply of at least 42 hex
     * digits; a shorter one throws StringIndexOutOfBoundsException.
     */
    private static String reg(String data, int index, boolean signed) {
        return LocalUtils.int16To10(data.substring(6 + 4 * index, 10 + 4 * index), signed);
    }

    public String getcT_l1_volt() {
        return cT_l1_volt;
    }

    public String getCt_l1_curr() {
        return ct_l1_curr;
    }

    public String getCt_l1_power() {
        return ct_l1_power;
    }

    public String getCt_l2_volt() {
        return ct_l2_volt;
    }

    public String getCt_l2_curr() {
        return ct_l2_curr;
    }

    public String getCt_l2_power() {
        return ct_l2_power;
    }

    public String getCt_l3_volt() {
        return ct_l3_volt;
    }

    public String getCt_l3_curr() {
        return ct_l3_curr;
    }

    public String getCt_l3_power() {
        return ct_l3_power;
    }
}
