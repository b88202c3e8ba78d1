package com.norverio.connection.ble.bean.AcDataBean;

import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;

/**
 * The AC-coupled inverter's reactive power compensation (0x331D, 2 registers): the mode, and its
 * value as the power control screen writes it: a var value (modes 0, 1) or a power factor in
 * thousandths (modes 2, 3).
 */
public class BleAcPowerControlBean implements Serializable {
    private String reactiveMode;
    private String reactiveValue;
    private String reactiveValueNormal;

    public void parseData(String data) {
        reactiveMode = LocalUtils.unit16TO10_int(data.substring(6, 10));
        reactiveValueNormal = LocalUtils.unit16TO10_int(data.substring(10, 14));
        reactiveValue = LocalUtils.set3PointData(reactiveValueNormal);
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
