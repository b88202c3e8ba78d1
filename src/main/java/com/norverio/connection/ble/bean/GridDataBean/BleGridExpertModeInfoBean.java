package com.norverio.connection.ble.bean.GridDataBean;

import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;

/**
 * Expert settings of the grid-tied inverter, from the block of 70 registers at 0x1000, at the
 * addresses its screens write them back to: function mask (0x1009, kept as 16 bits, most
 * significant first), MPPT voltage high and low (0x100E, 0.1 V), maximum DC component and leakage
 * current (0x1011), start and shutdown voltage (0x1017, 0.1 V), insulation limit (0x1019),
 * reconnection and error clear time (0x101A), power limit (0x101C, 0.1 %), reactive mode (1
 * capacitive, 2 inductive) and power factor (0.001), the protection limits (0x1024: 10-minute
 * voltage, voltage high and low in 0.1 V, frequency high and low in 0.01 Hz; 0x1029: the second
 * limits), the trip times as counts of 20 ms (0x102D: voltage high, low, high 2, low 2, frequency
 * high, low, high 2, low 2) and the power coefficients 1, 2 (0x1035, 0.1) and 4 (0x1038, 0.001).
 * The PV input mode is one register of its own (0x1046).
 */
public class BleGridExpertModeInfoBean implements Serializable {
    private final int deviceType;
    private final String data;
    private String PVInputMode;

    /**
     * deviceType: the family the block was read from (DeviceTypeUtil.getDeviceType()).
     */
    public BleGridExpertModeInfoBean(int deviceType, String data) {
        this.deviceType = deviceType;
        this.data = data;
    }

    public int getDeviceType() {
        return deviceType;
    }

    private String raw(int address) {
        int index = address - 0x1000;
        return data.substring(6 + index * 4, 10 + index * 4);
    }

    private String value(int address) {
        return LocalUtils.unit16TO10_int(raw(address));
    }

    private String value(int address, int points) {
        return new java.math.BigDecimal(value(address)).movePointLeft(points).toPlainString();
    }

    public void parsePvInputMode(String data) {
        PVInputMode = LocalUtils.unit16TO10_int(data.substring(6, 10));
    }

    public String getPVInputMode() {
        return PVInputMode;
    }

    public String getFunMask() {
        return LocalUtils.toBinary16String(raw(0x1009));
    }

    public String getMpptVoltHigh() {
        return value(0x100E, 1);
    }

    public String getMpptVoltLow() {
        return value(0x100F, 1);
    }

    public String getDCIMax() {
        return value(0x1011);
    }

    public String getGFCIMax() {
        return value(0x1012);
    }

    public String getStartVolt() {
        return value(0x1017, 1);
    }

    public String getShutDownVolt() {
        return value(0x1018, 1);
    }

    public String getISOLimit() {
        return value(0x1019);
    }

    public String getReConnTime() {
        return value(0x101A);
    }

    public String getErrClrTime() {
        return value(0x101B);
    }

    public String getPowerLimited() {
        return value(0x101C, 1);
    }

    public String getReactiveMode() {
        return value(0x101D);
    }

    public String getReactiveValue() {
        return value(0x101E, 3);
    }

    public String getGridVolt10mHigh() {
        return value(0x1024, 1);
    }

    public String getGridVoltHigh() {
        return value(0x1025, 1);
    }

    public String getGridVoltLow() {
        return value(0x1026, 1);
    }

    public String getGridFreqHigh() {
        return value(0x1027, 2);
    }

    public String getGridFreqLow() {
        return value(0x1028, 2);
    }

    public String getGridVoltHigh2() {
        return value(0x1029, 1);
    }

    public String getGridVoltLow2() {
        return value(0x102A, 1);
    }

    public String getGridFreqHigh2() {
        return value(0x102B, 2);
    }

    public String getGridFreqLow2() {
        return value(0x102C, 2);
    }

    public String getGridVoltHighTripTime() {
        return value(0x102D);
    }

    public String getGridVoltLowTripTime() {
        return value(0x102E);
    }

    public String getGridVoltHighTripTime2() {
        return value(0x102F);
    }

    public String getGridVoltLowTripTime2() {
        return value(0x1030);
    }

    public String getGridFreqHighTripTime() {
        return value(0x1031);
    }

    public String getGridFreqLowTripTime() {
        return value(0x1032);
    }

    public String getGridFreqHighTripTime2() {
        return value(0x1033);
    }

    public String getGridFreqLowTripTime2() {
        return value(0x1034);
    }

    public String getPowerAdjCoff1() {
        return value(0x1035, 1);
    }

    public String getPowerAdjCoff2() {
        return value(0x1036, 1);
    }

    public String getPowerAdjCoff4() {
        return value(0x1038, 3);
    }
}
