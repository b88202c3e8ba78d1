/*
 * Holds 26 grid protection parameters, each a Param pairing the value read from the device with
 * the min and max the screens check it against. A map keyed by name holds the 25 parameters of
 * US_ORDER, and the insulation limit sits apart in isoLimit. Each of the three layout parsers
 * first calls setRanges with its US flag. It then walks its name arrays, cuts register i out of
 * the hex answer with reg and converts it with setValue, whose scaling depends on the name and on
 * that flag. Switching between US and other layouts rebuilds every map entry, which clears the
 * values read under the other mode.
 */
package com.norverio.connection.ble.bean.StoreDataBean;

import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Grid protection parameters of the storage inverter, each with the range the screens check it
 * against. Voltages are read in 0.1 V and frequencies in 0.01 Hz. Trip times are read as counts of
 * 20 ms: kept as the count (the screens show it times 20, in ms), or in seconds on US devices.
 * Register orders:
 * <ul>
 * <li>17 registers (0x3224, and 0x3422 on H2): 10-minute voltage, voltage high and low,
 * frequency high and low, the second voltage and frequency limits, then the trip times of voltage
 * high, low, high 2, low 2 and of frequency high, low, high 2, low 2;</li>
 * <li>H2 single-phase new protocol (0x480B, 23 registers): the nine limits, four reserved, the
 * four voltage trip times, two reserved, the four frequency trip times;</li>
 * <li>US (0x480B, 25 registers): the limits of levels 1 to 3 (10-minute voltage; voltage high,
 * low, frequency high, low per level), then the voltage trip times high and low per level, then
 * the frequency trip times high and low per level;</li>
 * <li>the insulation resistance limit (0x3410), one register.</li>
 * </ul>
 * Parameters not read yet are empty.
 */
public class BleStoreProtectionParamBean implements Serializable {

    /**
     * One parameter. value stays null until a parser or a caller sets it. min and max are fixed at
     * creation, so new ranges always mean a whole new Param.
     */
    public static final class Param implements Serializable {
        public String value;
        public final String min;
        public final String max;

        Param(String min, String max) {
            this.min = min;
            this.max = max;
        }
    }

    /**
     * The nine limits, at registers 0 to 8 in both the 17-register layout and the H2 new layout.
     */
    private static final String[] LIMITS = {"GridVolt10mHigh", "VoltHigh", "VoltLow", "FreqHigh", "FreqLow",
            "VoltHigh2", "VoltLow2", "FreqHigh2", "FreqLow2"};
    /**
     * Voltage trip times: registers 9 to 12 in the 17-register layout, and 13 to 16 in the H2 new
     * layout.
     */
    private static final String[] VOLT_TRIP_TIMES = {"GridVoltHighTripTime", "GridVoltLowTripTime",
            "GridVoltHighTripTime2", "GridVoltLowTripTime2"};
    /**
     * Frequency trip times: registers 13 to 16, or 19 to 22 in the H2 new layout.
     */
    private static final String[] FREQ_TRIP_TIMES = {"GridFreqHighTripTime", "GridFreqLowTripTime",
            "GridFreqHighTripTime2", "GridFreqLowTripTime2"};
    /**
     * Entry i is read from register i of the US answer. setRanges also uses this array as the full
     * list of names. Every name in the other arrays must appear here, or setValue would find no
     * entry.
     */
    private static final String[] US_ORDER = {"GridVolt10mHigh", "VoltHigh", "VoltLow", "FreqHigh", "FreqLow",
            "VoltHigh2", "VoltLow2", "FreqHigh2", "FreqLow2", "VoltHigh3", "VoltLow3", "FreqHigh3", "FreqLow3",
            "GridVoltHighTripTime", "GridVoltLowTripTime", "GridVoltHighTripTime2", "GridVoltLowTripTime2",
            "GridVoltHighTripTime3", "GridVoltLowTripTime3", "GridFreqHighTripTime", "GridFreqLowTripTime",
            "GridFreqHighTripTime2", "GridFreqLowTripTime2", "GridFreqHighTripTime3", "GridFreqLowTripTime3"};

    /**
     * Keyed by the names above. The constructor fills it, so param never returns null for those
     * names.
     */
    private final Map<String, Param> params = new HashMap<>();
    /**
     * Kept out of the map, so setRanges never resets it. Its range stays 1 to 1000 in either mode.
     */
    private final Param isoLimit = new Param("1", "1000");
    /**
     * The mode whose ranges the map holds. setValue reads it to choose the trip-time scale.
     */
    private boolean us;

    public BleStoreProtectionParamBean() {
        // Builds every entry with non-US ranges, so the getters work before any parse, though
        // their values are still null.
        setRanges(false);
    }

    private void setRanges(boolean us) {
        // Returns early when the map already matches the requested mode. Otherwise every entry is
        // replaced by a new Param, which drops any values read so far.
        if (!params.isEmpty() && this.us == us) {
            return;
        }
        this.us = us;
        for (String name : US_ORDER) {
            // Trip-time names start with Grid, so this test must come before the Freq check. US
            // times are bounded in seconds (0.02 to 600), other times as 20 to 600000.
            if (name.contains("TripTime")) {
                params.put(name, us ? new Param("0.02", "600") : new Param("20", "600000"));
            } else if (name.startsWith("Freq")) {
                // Only names beginning with Freq are frequencies. High ones range from 45.00 to
                // 65.00, Low ones from 40.00 to 60.00.
                params.put(name, name.contains("High") ? new Param("45.00", "65.00") : new Param("40.00", "60.00"));
            } else {
                // Everything else is a voltage. GridVolt10mHigh contains High, so it takes 100.0
                // to 300.0. Low ones take 20.0 to 240.0.
                params.put(name, name.contains("High") ? new Param("100.0", "300.0") : new Param("20.0", "240.0"));
            }
        }
    }

    /**
     * The parameter of that name (as in the getters, e.g. "VoltHigh2"), or null.
     */
    public Param param(String name) {
        return params.get(name);
    }

    private static String reg(String hex, int index) {
        // Registers are counted from the first one after the leading six hex digits, four digits
        // each. For example, index 0 is chars 6 to 10 and index 9 is chars 42 to 46. A string that
        // is too short throws StringIndexOutOfBoundsException.
        return hex.substring(6 + index * 4, 10 + index * 4);
    }

    private void setValue(String name, String hex) {
        // Four hex digits give 0 to 65535, with no sign applied.
        int raw = Integer.parseInt(hex, 16);
        String value;
        if (name.contains("TripTime")) {
            // US: the count is multiplied by 20 ms, then shifted three places to seconds with
            // trailing zeros stripped. Raw 50 gives 1000, then 1.000, shown as "1"; raw 1 gives
            // "0.02". Other devices keep the raw count, e.g. "50".
            value = us ? new BigDecimal(raw * 20).movePointLeft(3).stripTrailingZeros().toPlainString() : String.valueOf(raw);
        } else if (name.startsWith("Freq")) {
            // Frequencies go through set2PointData for the 0.01 Hz scale. The trip-time test above
            // keeps the GridFreq names out of this branch.
            value = LocalUtils.set2PointData(String.valueOf(raw));
        } else {
            value = LocalUtils.set1PointData(String.valueOf(raw));
        }
        // Throws NullPointerException for a name not in the map. All callers pass names from the
        // arrays, and all of those are in US_ORDER.
        param(name).value = value;
    }

    /**
     * The 17-register layout; isH2 only tells which address it was read from.
     */
    public void setProtectParam(boolean isH2, String data) {
        // Rebuilds the non-US ranges if a US parse came before, which clears the level-3 values it
        // had set.
        setRanges(false);
        for (int i = 0; i < LIMITS.length; i++) {
            // Reads registers 0 to 8, and the loop below reads 9 to 16, so the answer must hold at
            // least 17 registers.
            setValue(LIMITS[i], reg(data, i));
        }
        for (int i = 0; i < 4; i++) {
            setValue(VOLT_TRIP_TIMES[i], reg(data, 9 + i));
            setValue(FREQ_TRIP_TIMES[i], reg(data, 13 + i));
        }
    }

    /**
     * H2 single-phase new layout. Registers 9 to 12 and 17 to 18 are skipped.
     */
    public void setH2HighProtectParam(String data) {
        setRanges(false);
        for (int i = 0; i < LIMITS.length; i++) {
            setValue(LIMITS[i], reg(data, i));
        }
        for (int i = 0; i < 4; i++) {
            // Voltage trip times at 13 to 16 and frequency trip times at 19 to 22, so 23 registers
            // are needed.
            setValue(VOLT_TRIP_TIMES[i], reg(data, 13 + i));
            setValue(FREQ_TRIP_TIMES[i], reg(data, 19 + i));
        }
    }

    public void setUsProtectParam(String data) {
        // Switches to US ranges before any value is scaled, since setValue reads the flag.
        setRanges(true);
        for (int i = 0; i < US_ORDER.length; i++) {
            // One register per name, 25 in all, straight through US_ORDER.
            setValue(US_ORDER[i], reg(data, i));
        }
    }

    public void setIsoLimit(String data) {
        // Stored as the decimal register value, with no scaling.
        isoLimit.value = LocalUtils.unit16TO10_int(reg(data, 0));
    }

    public void setIsoLimitValue(String value) {
        // Stores the string as given. No range check is made here.
        isoLimit.value = value;
    }

    public String getIsoLimitValue() {
        return isoLimit.value;
    }

    public String getIsoLimitMin() {
        return isoLimit.min;
    }

    public String getIsoLimitMax() {
        return isoLimit.max;
    }

    /**
     * Each getter trio reads one map entry. The value is null until it is set, and min and max
     * follow the mode of the last setRanges.
     */
    public String getGridVolt10mHighActuralvalue() {
        return param("GridVolt10mHigh").value;
    }
    public String getGridVolt10mHighMin() {
        return param("GridVolt10mHigh").min;
    }
    public String getGridVolt10mHighMax() {
        return param("GridVolt10mHigh").max;
    }
    public String getVoltHighActuralvalue() {
        return param("VoltHigh").value;
    }
    public String getVoltHighMin() {
        return param("VoltHigh").min;
    }
    public String getVoltHighMax() {
        return param("VoltHigh").max;
    }
    public String getVoltLowActuralvalue() {
        return param("VoltLow").value;
    }
    public String getVoltLowMin() {
        return param("VoltLow").min;
    }
    public String getVoltLowMax() {
        return param("VoltLow").max;
    }
    public String getFreqHighActuralvalue() {
        return param("FreqHigh").value;
    }
    public String getFreqHighMin() {
        return param("FreqHigh").min;
    }
    public String getFreqHighMax() {
        return param("FreqHigh").max;
    }
    public String getFreqLowActuralvalue() {
        return param("FreqLow").value;
    }
    public String getFreqLowMin() {
        return param("FreqLow").min;
    }
    public String getFreqLowMax() {
        return param("FreqLow").max;
    }
    public String getVoltHigh2Acturalvalue() {
        return param("VoltHigh2").value;
    }
    public String getVoltHigh2Min() {
        return param("VoltHigh2").min;
    }
    public String getVoltHigh2Max() {
        return param("VoltHigh2").max;
    }
    public String getVoltLow2Acturalvalue() {
        return param("VoltLow2").value;
    }
    public String getVoltLow2Min() {
        return param("VoltLow2").min;
    }
    public String getVoltLow2Max() {
        return param("VoltLow2").max;
    }
    public String getFreqHigh2Acturalvalue() {
        return param("FreqHigh2").value;
    }
    public String getFreqHigh2Min() {
        return param("FreqHigh2").min;
    }
    public String getFreqHigh2Max() {
        return param("FreqHigh2").max;
    }
    public String getFreqLow2Acturalvalue() {
        return param("FreqLow2").value;
    }
    public String getFreqLow2Min() {
        return param("FreqLow2").min;
    }
    public String getFreqLow2Max() {
        return param("FreqLow2").max;
    }
    /**
     * Level-3 entries get values only from setUsProtectParam. After a non-US parse they still
     * exist, but their values are null.
     */
    public String getVoltHigh3Acturalvalue() {
        return param("VoltHigh3").value;
    }
    public String getVoltHigh3Min() {
        return param("VoltHigh3").min;
    }
    public String getVoltHigh3Max() {
        return param("VoltHigh3").max;
    }
    public String getVoltLow3Acturalvalue() {
        return param("VoltLow3").value;
    }
    public String getVoltLow3Min() {
        return param("VoltLow3").min;
    }
    public String getVoltLow3Max() {
        return param("VoltLow3").max;
    }
    public String getFreqHigh3Acturalvalue() {
        return param("FreqHigh3").value;
    }
    public String getFreqHigh3Min() {
        return param("FreqHigh3").min;
    }
    public String getFreqHigh3Max() {
        return param("FreqHigh3").max;
    }
    public String getFreqLow3Acturalvalue() {
        return param("FreqLow3").value;
    }
    public String getFreqLow3Min() {
        return param("FreqLow3").min;
    }
    public String getFreqLow3Max() {
        return param("FreqLow3").max;
    }
    /**
     * Trip-time values are counts of 20 ms steps in non-US mode and seconds in US mode. The unit
     * of these getters therefore follows the last layout parsed.
     */
    public String getGridVoltHighTripTimeActuralvalue() {
        return param("GridVoltHighTripTime").value;
    }
    public String getGridVoltHighTripTimeMin() {
        return param("GridVoltHighTripTime").min;
    }
    public String getGridVoltHighTripTimeMax() {
        return param("GridVoltHighTripTime").max;
    }
    public String getGridVoltLowTripTimeActuralvalue() {
        return param("GridVoltLowTripTime").value;
    }
    public String getGridVoltLowTripTimeMin() {
        return param("GridVoltLowTripTime").min;
    }
    public String getGridVoltLowTripTimeMax() {
        return param("GridVoltLowTripTime").max;
    }
    public String getGridVoltHighTripTime2Acturalvalue() {
        return param("GridVoltHighTripTime2").value;
    }
    public String getGridVoltHighTripTime2Min() {
        return param("GridVoltHighTripTime2").min;
    }
    public String getGridVoltHighTripTime2Max() {
        return param("GridVoltHighTripTime2").max;
    }
    public String getGridVoltLowTripTime2Acturalvalue() {
        return param("GridVoltLowTripTime2").value;
    }
    public String getGridVoltLowTripTime2Min() {
        return param("GridVoltLowTripTime2").min;
    }
    public String getGridVoltLowTripTime2Max() {
        return param("GridVoltLowTripTime2").max;
    }
    public String getGridVoltHighTripTime3Acturalvalue() {
        return param("GridVoltHighTripTime3").value;
    }
    public String getGridVoltHighTripTime3Min() {
        return param("GridVoltHighTripTime3").min;
    }
    public String getGridVoltHighTripTime3Max() {
        return param("GridVoltHighTripTime3").max;
    }
    public String getGridVoltLowTripTime3Acturalvalue() {
        return param("GridVoltLowTripTime3").value;
    }
    public String getGridVoltLowTripTime3Min() {
        return param("GridVoltLowTripTime3").min;
    }
    public String getGridVoltLowTripTime3Max() {
        return param("GridVoltLowTripTime3").max;
    }
    public String getGridFreqHighTripTimeActuralvalue() {
        return param("GridFreqHighTripTime").value;
    }
    public String getGridFreqHighTripTimeMin() {
        return param("GridFreqHighTripTime").min;
    }
    public String getGridFreqHighTripTimeMax() {
        return param("GridFreqHighTripTime").max;
    }
    public String getGridFreqLowTripTimeActuralvalue() {
        return param("GridFreqLowTripTime").value;
    }
    public String getGridFreqLowTripTimeMin() {
        return param("GridFreqLowTripTime").min;
    }
    public String getGridFreqLowTripTimeMax() {
        return param("GridFreqLowTripTime").max;
    }
    public String getGridFreqHighTripTime2Acturalvalue() {
        return param("GridFreqHighTripTime2").value;
    }
    public String getGridFreqHighTripTime2Min() {
        return param("GridFreqHighTripTime2").min;
    }
    public String getGridFreqHighTripTime2Max() {
        return param("GridFreqHighTripTime2").max;
    }
    public String getGridFreqLowTripTime2Acturalvalue() {
        return param("GridFreqLowTripTime2").value;
    }
    public String getGridFreqLowTripTime2Min() {
        return param("GridFreqLowTripTime2").min;
    }
    public String getGridFreqLowTripTime2Max() {
        return param("GridFreqLowTripTime2").max;
    }
    public String getGridFreqHighTripTime3Acturalvalue() {
        return param("GridFreqHighTripTime3").value;
    }
    public String getGridFreqHighTripTime3Min() {
        return param("GridFreqHighTripTime3").min;
    }
    public String getGridFreqHighTripTime3Max() {
        return param("GridFreqHighTripTime3").max;
    }
    public String getGridFreqLowTripTime3Acturalvalue() {
        return param("GridFreqLowTripTime3").value;
    }
    public String getGridFreqLowTripTime3Min() {
        return param("GridFreqLowTripTime3").min;
    }
    public String getGridFreqLowTripTime3Max() {
        return param("GridFreqLowTripTime3").max;
    }
}
