package com.norverio.connection.ble.bean.StoreDataBean;

import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;

/**
 * The storage inverter's reactive power compensation: the mode (register 0), and its value as
 * written by the power control screen: a var value (modes 0, 1) or a power factor in thousandths
 * (modes 2, 3) in register 1; the H2 high protocol (registers 0x4858 to 0x485C) keeps the var
 * value in register 1 and the power factor in register 4.
 */
public class BleStorePowerControlBean implements Serializable {
    private String reactiveMode;
    private String reactiveValue;
    private String reactiveValueNormal;

    public void parseData(String data, boolean isH2High) {
        reactiveMode = LocalUtils.unit16TO10_int(data.substring(6, 10));
        reactiveValueNormal = LocalUtils.unit16TO10_int(data.substring(10, 14));
        String factor = isH2High ? data.substring(22, 26) : data.substring(10, 14);
        reactiveValue = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(factor));
    }

    public String getReactiveMode() {
        return reactiveMode;
    }

    /**
     * The power factor, e.g. "0.950".
     */
    public String getReactiveValue() {
        return reactiveValue;
    }

    /**
     * The var value as stored.
     */
    public String getReactiveValueNormal() {
        return reactiveValueNormal;
    }
}
