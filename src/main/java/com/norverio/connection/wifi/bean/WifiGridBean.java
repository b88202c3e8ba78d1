/*
 * Singleton cache of a grid inverter's raw registers, keyed by address. Each setter stores the
 * four-hex-digit words of one read reply under consecutive addresses from that part's first
 * register. The getters look up one address and format it only when asked, returning null until
 * the part holding it has been read. clear() empties the map, so every getter returns null again.
 */
package com.norverio.connection.wifi.bean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * The expert parameters of a grid inverter, read over Wi-Fi in three parts: registers 1008..1028
 * (UDP_GRID_SETINGPARAM1), 1029..1045 (UDP_GRID_SETINGPARAM2) and the PV input mode at 1046
 * (UDP_GRID_PVMODE). Values are shown as the screens write them back: volts with one decimal,
 * frequencies with two, coefficients with three, trip times in ms (the register counts 20 ms).
 */
public class WifiGridBean {

    private static final int PART1 = 0x1008;
    private static final int PART2 = 0x1029;
    private static final int PV_MODE = 0x1046;

    /**
     * Shared by every caller through getInstance; stored registers stay until clear() is called.
     */
    private static WifiGridBean instance;

    private final Map<Integer, String> registers = new HashMap<>();

    public static synchronized WifiGridBean getInstance() {
        if (instance == null) {
            instance = new WifiGridBean();
        }
        return instance;
    }

    public void setWifiGridParam_Part1(String data) {
        // 0x21 is 33 registers, 0x1008 through 0x1028.
        store(PART1, data, 0x21);
    }

    public void setWifiGridParam_Part2(String data) {
        // 0x1D is 29 registers, 0x1029 through 0x1045, so the two parts meet without overlap and
        // PV_MODE follows right after.
        store(PART2, data, 0x1D);
    }

    public void setWifiGridPVmode(String data) {
        store(PV_MODE, data, 1);
    }

    /**
     * data is the read reply: "0103", the byte count, then count registers of 4 hex digits.
     */
    private void store(int start, String data, int count) {
        // The loop stops early when the reply holds fewer than count registers and keeps only
        // whole four-digit words; with 14 hex digits only i=0 and i=1 are stored. Registers absent
        // from this reply keep any earlier value.
        for (int i = 0; i < count && 6 + 4 * i + 4 <= data.length(); i++) {
            registers.put(start + i, data.substring(6 + 4 * i, 10 + 4 * i));
        }
    }

    public void clear() {
        registers.clear();
    }

    private String hex(int register) {
        return registers.get(register);
    }

    /**
     * The register as a decimal with the given number of decimals; null when not read.
     */
    private String value(int register, int decimals) {
        String hex = hex(register);
        // Parsed as unsigned 16-bit: "04B0" is 1200, and with one decimal it becomes "120.0". A
        // word that is not hex makes parseInt throw NumberFormatException.
        return hex == null ? null : new BigDecimal(Integer.parseInt(hex, 16)).movePointLeft(decimals).toPlainString();
    }

    private String tripTime(int register) {
        String hex = hex(register);
        // Each count is 20 ms, so "0032" (50) is shown as "1000".
        return hex == null ? null : String.valueOf(Integer.parseInt(hex, 16) * 20);
    }

    public String getFunMask() {
        // Returned raw, as the four hex digits, not converted to a number.
        return hex(0x1009);
    }

    public String getMpptVoltHigh() {
        return value(0x100E, 1);
    }

    public String getMpptVoltLow() {
        return value(0x100F, 1);
    }

    public String getDCIMax() {
        return value(0x1011, 0);
    }

    public String getGFCIMax() {
        return value(0x1012, 0);
    }

    public String getStartVolt() {
        return value(0x1017, 1);
    }

    public String getShutDownVolt() {
        return value(0x1018, 1);
    }

    public String getISOLimit() {
        return value(0x1019, 0);
    }

    public String getReConnTime() {
        return value(0x101A, 0);
    }

    public String getErrClrTime() {
        return value(0x101B, 0);
    }

    public String getPowerLimited() {
        return value(0x101C, 1);
    }

    /**
     * "1" leading, "2" lagging (shown as a negative power factor).
     */
    public String getReactiveMode() {
        return value(0x101D, 0);
    }

    public String getReactiveValue() {
        // Three decimals: "03E8" (1000) reads as "1.000".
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
        // Two decimals: "1388" (5000) reads as "50.00".
        return value(0x1027, 2);
    }

    public String getGridFreqLow() {
        return value(0x1028, 2);
    }

    /**
     * 0x1029 is the first register of part 2, so this getter and the ones after it need
     * setWifiGridParam_Part2.
     */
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
        return tripTime(0x102D);
    }

    public String getGridVoltLowTripTime() {
        return tripTime(0x102E);
    }

    public String getGridVoltHighTripTime2() {
        return tripTime(0x102F);
    }

    public String getGridVoltLowTripTime2() {
        return tripTime(0x1030);
    }

    public String getGridFreqHighTripTime() {
        return tripTime(0x1031);
    }

    public String getGridFreqLowTripTime() {
        return tripTime(0x1032);
    }

    public String getGridFreqHighTripTime2() {
        return tripTime(0x1033);
    }

    public String getGridFreqLowTripTime2() {
        return tripTime(0x1034);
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

    public String getPVInputMode() {
        // Filled only by setWifiGridPVmode.
        return value(PV_MODE, 0);
    }
}
