/*
 * Turns hex register frames read from a grid-tied inverter into display strings that stay in
 * fields until the next read. The R5, R6 and C6 entry points all run the same main-block parser,
 * and R6 and C6 may also parse the string currents that follow. R5 gets those from their own frame
 * through parsePvStr. Meter frames go to an embedded storage-inverter bean, which the grid meter
 * getters forward to. Each parse overwrites only the fields its frame covers, so values from other
 * frames remain.
 */
package com.norverio.connection.ble.bean.GridDataBean;

import com.norverio.connection.ble.bean.StoreDataBean.BleStoreRealTimeDataBean;
import com.norverio.connection.common.bean.PvListBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.List;

/**
 * Real-time data of the grid-tied inverter. The main block (R5: 0x0100; R6: 0x6004; C6: 0x6063)
 * holds the run status (2 grid-connected), PV1..PV4 voltage (0.1 V) and current (0.01 A), AC1..AC3
 * voltage (0.1 V), current (0.01 A) and frequency (0.01 Hz), the current power (W, 32 bit) and the
 * energy of today, this month, this year and in total (0.01 kWh, 32 bit each); the 16 string
 * currents (0.01 A, four per PV) follow it in the R6 block and stand alone at 0x013B on R5. The
 * grid meter block (0xA038) is laid out as the storage inverter's meter block and read by it.
 */
public class BleGridRealTimeBean {
    private static final int PV_COUNT = 4;
    private static final int STRINGS_PER_PV = 4;
    /**
     * Register index of the first string current in the R6/C6 block, right after the total energy
     * pair at 26–27. With 16 strings the last one is at index 43.
     */
    private static final int STRINGS_AT = 28;

    private String runStatus;
    private final String[] pvVolt = new String[PV_COUNT];
    private final String[] pvCurr = new String[PV_COUNT];
    private final String[] pvStrings = new String[PV_COUNT];
    private final String[] acVolt = new String[3];
    private final String[] acCurr = new String[3];
    private final String[] acFreq = new String[3];
    private String currentPower;
    private String todayEnergy;
    private String monthEnergy;
    private String yearEnergy;
    private String totalEnergy;
    /**
     * Filled only by parseMeterInfo; until then the meter getters return whatever the embedded
     * bean holds.
     */
    private final BleStoreRealTimeDataBean meter = new BleStoreRealTimeDataBean();

    /**
     * Each register is 4 hex characters after a 6-character prefix, so index 18 covers characters
     * 78 to 81. A frame too short for the index throws StringIndexOutOfBoundsException.
     */
    private static String reg(String hex, int index) {
        return hex.substring(6 + index * 4, 10 + index * 4);
    }

    /**
     * The first register is the high word, e.g. 0x0001 and 0x86A0 give 0x000186A0, which is
     * 100000.
     */
    private static String reg32(String hex, int index) {
        return reg(hex, index) + reg(hex, index + 1);
    }

    /**
     * Parses the main block only; string currents from an earlier parsePvStr are left as they
     * were.
     */
    public void setRealtimeData(String data) {
        parseMain(data);
    }

    /**
     * withStrings: the block also carries the string currents after the main fields.
     */
    public void setR6RealtimeData(boolean withStrings, String data) {
        parseMain(data);
        if (withStrings) {
            parseStrings(data, STRINGS_AT);
        }
    }

    public void setC6RealTimeData(boolean withStrings, String data) {
        // Strings are parsed only if the frame reaches the last string register. Index 43 ends at
        // character 6 + 43 × 4 + 4 = 182, which the check writes as 10 + 43 × 4. Shorter C6 frames
        // yield just the main fields instead of throwing.
        setR6RealtimeData(withStrings && data.length() >= 10 + (STRINGS_AT + PV_COUNT * STRINGS_PER_PV - 1) * 4, data);
    }

    public void parsePvStr(String data) {
        parseStrings(data, 0);
    }

    public void parseMeterInfo(String data) {
        meter.parseParallelMeterInfo(data);
    }

    private void parseMain(String data) {
        // Fixed layout: status at 0, PV i voltage and current at 1+2i and 2+2i (indices 1 to 8),
        // and AC phase i voltage, current and frequency at 9+3i to 11+3i (indices 9 to 17).
        runStatus = LocalUtils.unit16TO10_int(reg(data, 0));
        for (int i = 0; i < PV_COUNT; i++) {
            pvVolt[i] = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(reg(data, 1 + 2 * i)));
            pvCurr[i] = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(reg(data, 2 + 2 * i)));
        }
        for (int i = 0; i < 3; i++) {
            acVolt[i] = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(reg(data, 9 + 3 * i)));
            acCurr[i] = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(reg(data, 10 + 3 * i)));
            acFreq[i] = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(reg(data, 11 + 3 * i)));
        }
        // Power and the four energies are 32-bit pairs at 18, 20, 22, 24 and 26. Energies get the
        // 0.01 scaling, so 1234 shows as 12.34 kWh, while power stays in whole watts.
        currentPower = LocalUtils.unit16TO10_long(reg32(data, 18));
        todayEnergy = LocalUtils.set2PointData(LocalUtils.unit16TO10_long(reg32(data, 20)));
        monthEnergy = LocalUtils.set2PointData(LocalUtils.unit16TO10_long(reg32(data, 22)));
        yearEnergy = LocalUtils.set2PointData(LocalUtils.unit16TO10_long(reg32(data, 24)));
        totalEnergy = LocalUtils.set2PointData(LocalUtils.unit16TO10_long(reg32(data, 26)));
    }

    private void parseStrings(String data, int first) {
        for (int i = 0; i < PV_COUNT; i++) {
            StringBuilder strings = new StringBuilder();
            for (int j = 0; j < STRINGS_PER_PV; j++) {
                if (j > 0) {
                    strings.append('-');
                }
                // String j of PV i sits at first + 4i + j, and the four values are joined with
                // '-', e.g. "1.20-1.18-0.00-1.25".
                strings.append(LocalUtils.set2PointData(LocalUtils.unit16TO10_int(reg(data, first + i * STRINGS_PER_PV + j))));
            }
            pvStrings[i] = strings.toString();
        }
    }

    /**
     * Refills the given list with one row per PV input; values not read yet show "N/A".
     */
    public List<PvListBean> getPvListBean(List<PvListBean> list) {
        // The caller's list is cleared, refilled and returned as the same object, so it always
        // ends with exactly four rows.
        list.clear();
        for (int i = 0; i < PV_COUNT; i++) {
            // The fallback keeps four dash-separated parts, the same shape as parsed strings.
            list.add(new PvListBean(na(pvVolt[i]), na(pvCurr[i]), pvStrings[i] == null ? "N/A-N/A-N/A-N/A" : pvStrings[i]));
        }
        return list;
    }

    private static String na(String value) {
        return value == null ? "N/A" : value;
    }

    public String getRunStatus() {
        return runStatus;
    }

    public String getAC1_V() {
        return acVolt[0];
    }

    public String getAC2_V() {
        return acVolt[1];
    }

    public String getAC3_V() {
        return acVolt[2];
    }

    public String getAC1_A() {
        return acCurr[0];
    }

    public String getAC2_A() {
        return acCurr[1];
    }

    public String getAC3_A() {
        return acCurr[2];
    }

    public String getAC1_Hz() {
        return acFreq[0];
    }

    public String getAC2_Hz() {
        return acFreq[1];
    }

    public String getAC3_Hz() {
        return acFreq[2];
    }

    public String getCurrentPower() {
        return currentPower;
    }

    public String getTodayEnergy() {
        return todayEnergy;
    }

    public String getMonthEnergy() {
        return monthEnergy;
    }

    public String getYearEnergy() {
        return yearEnergy;
    }

    public String getTotalEnergy() {
        return totalEnergy;
    }

    public boolean isGridMeterOnline() {
        return meter.isGridMeterOnline();
    }

    public String getGridMeterVoltR() {
        return meter.getGridMeterVoltR();
    }

    public String getGridMeterVoltS() {
        return meter.getGridMeterVoltS();
    }

    public String getGridMeterVoltT() {
        return meter.getGridMeterVoltT();
    }

    public String getGridMeterCurrentR() {
        return meter.getGridMeterCurrentR();
    }

    public String getGridMeterCurrentS() {
        return meter.getGridMeterCurrentS();
    }

    public String getGridMeterCurrentT() {
        return meter.getGridMeterCurrentT();
    }

    public String getGridMeterFreqR() {
        return meter.getGridMeterFreqR();
    }

    public String getGridMeterFreqS() {
        return meter.getGridMeterFreqS();
    }

    public String getGridMeterFreqT() {
        return meter.getGridMeterFreqT();
    }

    public String getGridMeterPowerR() {
        return meter.getGridMeterPowerR();
    }

    public String getGridMeterPowerS() {
        return meter.getGridMeterPowerS();
    }

    public String getGridMeterPowerT() {
        return meter.getGridMeterPowerT();
    }

    public String getGridMeterPowerFactorR() {
        return meter.getGridMeterPowerFactorR();
    }

    public String getGridMeterPowerFactorS() {
        return meter.getGridMeterPowerFactorS();
    }

    public String getGridMeterPowerFactorT() {
        return meter.getGridMeterPowerFactorT();
    }

    public String getGridMeterTotalPower() {
        return meter.getGridMeterTotalPower();
    }
}
