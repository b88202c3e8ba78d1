/*
 * Holds one snapshot of the inverter's real-time values as display strings. Each parse method
 * takes one reply's hex string and slices 4-character registers from it through reg. Values get
 * their scale and unit through LocalUtils helpers and unit, and land in fields that start as
 * "N/A". The getters only read those fields, so each value stays "N/A" until its parse method has
 * run. parseBatteryNum must run before parseBatteryBaseInfo, because the battery count limits
 * which slots are filled.
 */
package com.norverio.connection.ble.bean.AcDataBean;

import android.app.Activity;

import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;

/**
 * Real-time data of the AC-coupled (AS1) inverter, filled step by step from the replies of the
 * real-time screen's reads (each reply's registers start at character 6):
 * <ul>
 * <li>0x4095, 4 registers: PV, battery (1 discharging, -1 charging), grid (1 importing, -1
 * exporting) and load flow directions;</li>
 * <li>0x4030: the meter wiring mode; 0xA000: the battery count;</li>
 * <li>0xA054 (PV meter) and 0xA03D (grid meter), 18 registers: per phase voltage (0.1 V), current
 * (0.01 A), frequency (0.01 Hz), active power (W, 32 bit) and one reserved register;</li>
 * <li>0xA00C, 30 registers: per battery (up to 5) voltage (0.1 V), current (0.01 A, signed),
 * cycle count and three reserved registers;</li>
 * <li>0x406D, 3 registers: battery power, current and state of charge (0.01 %);</li>
 * <li>0x40C7, 16 registers: charged energy today, this month, this year and in total, then the
 * same for discharged energy (0.1 kWh, 32 bit each);</li>
 * <li>0x40A0: total load power (W); 0x40A6: total battery power (W, signed).</li>
 * </ul>
 * Values not read yet are "N/A".
 */
public class BleAcAS1RealTimeDataBean implements Serializable {
    /**
     * Marker for a value not read yet. unit checks for it so a missing value never gets a unit
     * appended.
     */
    private static final String NA = "N/A";
    /**
     * Size of the per-battery arrays and upper limit on how many batteries parseBatteryBaseInfo
     * fills.
     */
    private static final int BATTERY_COUNT = 5;
    /**
     * Registers per battery in the 0xA00C reply: voltage, current, cycles, and three reserved.
     */
    private static final int BATTERY_REGISTERS = 6;
    /**
     * Registers per phase in the meter replies: voltage, current, frequency, two for power, and
     * one reserved.
     */
    private static final int PHASE_REGISTERS = 6;

    private String PV_direction = NA;
    private String Battery_direction = NA;
    private String Grid_direction = NA;
    private String OutPut_direction = NA;
    private String meterModeSet = NA;
    /**
     * Starts at "0" rather than "N/A" so Integer.parseInt in parseBatteryBaseInfo works before the
     * count has been read. In that case no battery is filled.
     */
    private String batNum = "0";
    /**
     * The three-entry arrays hold phases 1 to 3 at indices 0 to 2.
     */
    private final String[] meterPvVolt = {NA, NA, NA};
    private final String[] meterPvCurr = {NA, NA, NA};
    private final String[] meterPvPowerWatt = {NA, NA, NA};
    private final String[] meterGridVolt = {NA, NA, NA};
    private final String[] meterGridCurr = {NA, NA, NA};
    private final String[] meterGridFreq = {NA, NA, NA};
    private final String[] meterGridPowerWatt = {NA, NA, NA};
    /**
     * The five-entry arrays hold batteries 1 to 5 at indices 0 to 4.
     */
    private final String[] batVoltage = {NA, NA, NA, NA, NA};
    private final String[] batCurrent = {NA, NA, NA, NA, NA};
    private final String[] batCycleNum = {NA, NA, NA, NA, NA};
    private String batEnergyPercent = NA;
    private String total_BatChgEnergy = NA;
    private String total_BatDisEnergy = NA;
    private String sysTotalLoadWatt = NA;
    private String totalBatteryPower = NA;

    /**
     * Register index counts 4 hex characters from offset 6. Index 0 reads characters 6 to 9, and
     * index 3 reads 18 to 21. A reply shorter than the last register read throws
     * StringIndexOutOfBoundsException.
     */
    private static String reg(String hex, int index) {
        return hex.substring(6 + index * 4, 10 + index * 4);
    }

    /**
     * Returns "N/A" unchanged instead of "N/AV".
     */
    private static String unit(String value, String unit) {
        return NA.equals(value) ? value : value + unit;
    }

    /**
     * Battery and grid directions can be -1, so they go through int16To10. PV and load use
     * unit16TO10_int.
     */
    public void parseDirectionData(String hexStr) {
        PV_direction = LocalUtils.unit16TO10_int(reg(hexStr, 0));
        Battery_direction = LocalUtils.int16To10(reg(hexStr, 1));
        Grid_direction = LocalUtils.int16To10(reg(hexStr, 2));
        OutPut_direction = LocalUtils.unit16TO10_int(reg(hexStr, 3));
    }

    public void parseMeterModeData(String hexStr) {
        meterModeSet = LocalUtils.unit16TO10_int(reg(hexStr, 0));
    }

    /**
     * Phase i starts at register i * 6. Phase 3 reads voltage at register 12 (characters 54 to 57)
     * and power at registers 15 and 16. The reply must therefore reach character 77. The frequency
     * register is skipped for PV.
     */
    public void parsePvData(String hexStr) {
        for (int i = 0; i < 3; i++) {
            int base = i * PHASE_REGISTERS;
            meterPvVolt[i] = unit(LocalUtils.set1PointData(LocalUtils.unit16TO10_int(reg(hexStr, base))), "V");
            meterPvCurr[i] = unit(LocalUtils.set2PointData(LocalUtils.int16To10(reg(hexStr, base + 1))), "A");
            // Power joins two registers into 8 hex characters for int32TO10. "W" is appended
            // directly, not through unit.
            meterPvPowerWatt[i] = LocalUtils.int32TO10(reg(hexStr, base + 3) + reg(hexStr, base + 4)) + "W";
        }
    }

    public void parseGridPowerInfo(String hexStr) {
        for (int i = 0; i < 3; i++) {
            int base = i * PHASE_REGISTERS;
            meterGridVolt[i] = unit(LocalUtils.set1PointData(LocalUtils.unit16TO10_int(reg(hexStr, base))), "V");
            meterGridCurr[i] = unit(LocalUtils.set2PointData(LocalUtils.int16To10(reg(hexStr, base + 1))), "A");
            // The grid meter also reads frequency from the third register of each phase, with two
            // decimals.
            meterGridFreq[i] = unit(LocalUtils.set2PointData(LocalUtils.unit16TO10_int(reg(hexStr, base + 2))), "Hz");
            meterGridPowerWatt[i] = LocalUtils.int32TO10(reg(hexStr, base + 3) + reg(hexStr, base + 4)) + "W";
        }
    }

    public void parseBatteryNum(String hexStr) {
        batNum = LocalUtils.unit16TO10_int(reg(hexStr, 0));
    }

    /**
     * Only the batteries the count names are filled; the others show "N/A".
     */
    public void parseBatteryBaseInfo(Activity activity, String hexStr) {
        // parseInt throws NumberFormatException if batNum is not an integer. A count of 0 or less
        // resets every battery to "N/A". For example, batNum "2" fills batteries 1 and 2 and
        // resets 3 to 5. "7" is capped at 5.
        int count = Math.min(BATTERY_COUNT, Integer.parseInt(batNum));
        for (int i = 0; i < BATTERY_COUNT; i++) {
            if (i >= count) {
                // Resetting unused slots clears values left by an earlier reply that named more
                // batteries.
                batVoltage[i] = NA;
                batCurrent[i] = NA;
                batCycleNum[i] = NA;
                continue;
            }
            int base = i * BATTERY_REGISTERS;
            batVoltage[i] = unit(LocalUtils.set1PointData(LocalUtils.unit16TO10_int(reg(hexStr, base))), "V");
            // Current is signed, so a charging battery shows e.g. "-1.25A" from two decimals.
            batCurrent[i] = unit(LocalUtils.set2PointData(LocalUtils.int16To10(reg(hexStr, base + 1))), "A");
            batCycleNum[i] = LocalUtils.unit16TO10_int(reg(hexStr, base + 2));
        }
    }

    public void parseBatteryPower(String hexStr) {
        // Only register 2, the state of charge, is kept. The power and current registers in this
        // reply are skipped.
        batEnergyPercent = unit(LocalUtils.set2PointData(LocalUtils.unit16TO10_int(reg(hexStr, 2))), "%");
    }

    public void parseBatteryChgEnergy(String hexStr) {
        // Registers 6 and 7 are the fourth 32-bit pair, total charged energy. Registers 14 and 15
        // are total discharged energy. Today, month and year are not stored.
        total_BatChgEnergy = unit(LocalUtils.set1PointData(LocalUtils.unit16TO10_long(reg(hexStr, 6) + reg(hexStr, 7))), "kWh");
        total_BatDisEnergy = unit(LocalUtils.set1PointData(LocalUtils.unit16TO10_long(reg(hexStr, 14) + reg(hexStr, 15))), "kWh");
    }

    public void parseLoadInfo(String hexStr) {
        // Load power has no scaling; "W" is appended directly.
        sysTotalLoadWatt = LocalUtils.unit16TO10_int(reg(hexStr, 0)) + "W";
    }

    public void parseBatteryPower2(String hexStr) {
        // Battery power is signed, so the sign shows the direction of flow.
        totalBatteryPower = LocalUtils.int16To10(reg(hexStr, 0)) + "W";
    }

    public String getPV_direction() {
        return PV_direction;
    }

    public String getBattery_direction() {
        return Battery_direction;
    }

    public String getGrid_direction() {
        return Grid_direction;
    }

    public String getOutPut_direction() {
        return OutPut_direction;
    }

    public String getMeterModeSet() {
        return meterModeSet;
    }

    public String getBatNum() {
        return batNum;
    }

    /**
     * Getter numbers count from 1 while the array index counts from 0, so Volt1 is phase 1 at
     * index 0.
     */
    public String getMeter_Pv_Volt1() {
        return meterPvVolt[0];
    }

    public String getMeter_Pv_Volt2() {
        return meterPvVolt[1];
    }

    public String getMeter_Pv_Volt3() {
        return meterPvVolt[2];
    }

    public String getMeter_Pv_Curr1() {
        return meterPvCurr[0];
    }

    public String getMeter_Pv_Curr2() {
        return meterPvCurr[1];
    }

    public String getMeter_Pv_Curr3() {
        return meterPvCurr[2];
    }

    public String getMeter_Pv_PowerWatt1() {
        return meterPvPowerWatt[0];
    }

    public String getMeter_Pv_PowerWatt2() {
        return meterPvPowerWatt[1];
    }

    public String getMeter_Pv_PowerWatt3() {
        return meterPvPowerWatt[2];
    }

    public String getMeter_Grid_Volt1() {
        return meterGridVolt[0];
    }

    public String getMeter_Grid_Volt2() {
        return meterGridVolt[1];
    }

    public String getMeter_Grid_Volt3() {
        return meterGridVolt[2];
    }

    public String getMeter_Grid_Curr1() {
        return meterGridCurr[0];
    }

    public String getMeter_Grid_Curr2() {
        return meterGridCurr[1];
    }

    public String getMeter_Grid_Curr3() {
        return meterGridCurr[2];
    }

    public String getMeter_Grid_Freq1() {
        return meterGridFreq[0];
    }

    public String getMeter_Grid_Freq2() {
        return meterGridFreq[1];
    }

    public String getMeter_Grid_Freq3() {
        return meterGridFreq[2];
    }

    public String getMeter_Grid_PowerWatt1() {
        return meterGridPowerWatt[0];
    }

    public String getMeter_Grid_PowerWatt2() {
        return meterGridPowerWatt[1];
    }

    public String getMeter_Grid_PowerWatt3() {
        return meterGridPowerWatt[2];
    }

    /**
     * Batteries past the count read "N/A" here after parseBatteryBaseInfo, and also before it
     * runs.
     */
    public String getBat1Voltage() {
        return batVoltage[0];
    }

    public String getBat2Voltage() {
        return batVoltage[1];
    }

    public String getBat3Voltage() {
        return batVoltage[2];
    }

    public String getBat4Voltage() {
        return batVoltage[3];
    }

    public String getBat5Voltage() {
        return batVoltage[4];
    }

    public String getBat1Current() {
        return batCurrent[0];
    }

    public String getBat2Current() {
        return batCurrent[1];
    }

    public String getBat3Current() {
        return batCurrent[2];
    }

    public String getBat4Current() {
        return batCurrent[3];
    }

    public String getBat5Current() {
        return batCurrent[4];
    }

    public String getBat1CycleNum() {
        return batCycleNum[0];
    }

    public String getBat2CycleNum() {
        return batCycleNum[1];
    }

    public String getBat3CycleNum() {
        return batCycleNum[2];
    }

    public String getBat4CycleNum() {
        return batCycleNum[3];
    }

    public String getBat5CycleNum() {
        return batCycleNum[4];
    }

    /**
     * Stays "N/A" until parseBatteryPower has run.
     */
    public String getBatEnergyPercent() {
        return batEnergyPercent;
    }

    public String getTotal_BatChgEnergy() {
        return total_BatChgEnergy;
    }

    public String getTotal_BatDisEnergy() {
        return total_BatDisEnergy;
    }

    public String getSysTotalLoadWatt() {
        return sysTotalLoadWatt;
    }

    /**
     * Stays "N/A" until parseBatteryPower2 has run. After that it always ends in "W".
     */
    public String getTotalBatteryPower() {
        return totalBatteryPower;
    }
}
