/*
 * Turns hex-string frames into display strings with units, keeping them as fields of one mutable
 * bean alongside a PV list and a battery-group list. Each parse method receives the whole frame
 * and reads fixed-width fields at set character offsets, starting from index 6. It converts them
 * through the LocalUtils or Utils helpers and appends a unit only when the helper did not yield
 * "N/A". Several method families (plain, Ch2, Cm1, parallel, meter and generator) write the same
 * fields from different layouts, so the last one called wins. Per-group battery methods update
 * batteryVawList entries by index and need the list filled first, by resetBatteryVaw,
 * parseCh2BatteryPower or parseAverageData. The supportAverageData flag decides whether
 * parseMultiGroupBatteryInfo1 or parseAverageData owns battery power, direction and energy
 * percent.
 */
package com.norverio.connection.ble.bean.StoreDataBean;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.store.basic_info.BatteryVaw;
import com.norverio.connection.ble.fragment.store.basic_info.PvModel;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * String fields start as "N/A", except the meter-B fields ("--"), the parallel run-image fields
 * (empty) and MeterModeSet (null). Getters return whatever the most recent parse or setter left,
 * so a screen shows the default until a matching frame arrives.
 */
public class BleStoreRealTimeDataBean {

    /**
     * Direction codes for the power-flow picture. parseDirectionData fills all four from the
     * device. parseMultiGroupBatteryInfo1, parseAverageData and parseDcdcSystemInfo derive
     * Battery_direction from the sign of battery power as "-1", "0" or "1". parseParallelSysInfoUs
     * derives all four from system totals.
     */
    private String PV_direction = "N/A";
    private String Battery_direction = "N/A";
    private String Grid_direction = "N/A";
    private String OutPut_direction = "N/A";
    /**
     * Unlike the other strings this one starts null and is set only through its setter, so callers
     * comparing it must allow for null.
     */
    private String MeterModeSet;

    /**
     * PV inputs, one PvModel each. parsePvData and parseCh2PvData clear the list and refill it,
     * and getPvList returns this same instance, so anyone holding the list sees it change on the
     * next parse.
     */
    private final List<PvModel> pvList = new ArrayList<>();

    private String BatType = "N/A";
    /**
     * Battery capacity text whose unit depends on the writer: the two Ah parsers and
     * parseParallelSysInfoUs append "Ah", while parseB2BatteryCapcityData and
     * parseMultiGroupBatteryInfo1 append "kWh".
     */
    private String BatCapcity = "N/A";
    private String availableCapacity = "N/A";
    /**
     * Filled only by parseMultiGroupBatteryInfo1, for devices that DeviceTypeUtil.isCM1Logic
     * accepts, as a product of two frame values; that method shows the formula.
     */
    private String cm1AvailableCapacity = "N/A";
    private String BatVolt = "N/A";
    private String BatCurr = "N/A";
    /**
     * BatCurr1, BatCurr2 and BatTempC are not written by any parse method in this class, only by
     * their setters, so they stay "N/A" unless a caller sets them.
     */
    private String BatCurr1 = "N/A";
    private String BatCurr2 = "N/A";
    private String BatPower = "N/A";
    private String BatTempC = "N/A";
    private String BatEnergyPercent = "N/A";
    /**
     * Battery power for the list view. parseBatteryPower reads it from the same word as BatPower,
     * but through the int16To10 overload without the boolean argument, and writes it even when
     * isSupportPower is false.
     */
    private String BatPowerInList = "N/A";
    /**
     * Per-group battery voltage, current and power rows. parseCh2BatteryPower, parseAverageData
     * and parseDcdcSystemInfo clear and refill it, resetBatteryVaw fills it only when empty,
     * parseGroupTotalInfo appends to it, and the parseBatteryGroup methods change fields of an
     * existing entry by index.
     */
    private final List<BatteryVaw> batteryVawList = new ArrayList<>();

    /**
     * Load output for phases R, S and T, written by parseLoadInfo or parseCh2LoadInfo; both write
     * all fifteen fields.
     */
    private String ROutVolt = "N/A";
    private String ROutCurr = "N/A";
    private String ROutFreq = "N/A";
    private String ROutPowerWatt = "N/A";
    private String ROutPowerVA = "N/A";

    private String SOutVolt = "N/A";
    private String SOutCurr = "N/A";
    private String SOutFreq = "N/A";
    private String SOutPowerWatt = "N/A";
    private String SOutPowerVA = "N/A";

    private String TOutVolt = "N/A";
    private String TOutCurr = "N/A";
    private String TOutFreq = "N/A";
    private String TOutPowerWatt = "N/A";
    private String TOutPowerVA = "N/A";

    /**
     * Grid per phase. The parse methods write only voltage, current, frequency and active power;
     * the DCI, VA and PF fields keep "N/A" unless set through their setters.
     */
    private String RGridVolt = "N/A";
    private String RGridCurr = "N/A";
    private String RGridFreq = "N/A";
    private String RGridDCI = "N/A";
    private String RGridPowerWatt = "N/A";
    private String RGridPowerVA = "N/A";
    private String RGridPowerPF = "N/A";

    private String SGridVolt = "N/A";
    private String SGridCurr = "N/A";
    private String SGridFreq = "N/A";
    private String SGridDCI = "N/A";
    private String SGridPowerWatt = "N/A";
    private String SGridPowerVA = "N/A";
    private String SGridPowerPF = "N/A";

    private String TGridVolt = "N/A";
    private String TGridCurr = "N/A";
    private String TGridFreq = "N/A";
    private String TGridDCI = "N/A";
    private String TGridPowerWatt = "N/A";
    private String TGridPowerVA = "N/A";
    private String TGridPowerPF = "N/A";

    /**
     * Totals for the power-flow picture. The four values pv, load, grid and BatPower are written
     * by parsePowerInfo, parsePowerHighInfo, parseCh2PowerInfo and parseParallelSysInfoUs, each
     * from its own layout.
     */
    private String pvPower = "N/A";
    private String loadPower = "N/A";
    private String gridPower = "N/A";
    /**
     * Written only by parseCm1GridTotalPowerInfo, already scaled by ten and with units.
     */
    private String totalGridPowerVA = "N/A";
    private String totalGridPower = "N/A";
    private String totalSmartLoadPower = "N/A";
    private String totalMicroInvPower = "N/A";
    /**
     * Per-unit readings for three micro-inverters, written by parseMicroInvRealInfo as bare
     * numbers without units, whereas totalMicroInvPower carries a "W" suffix.
     */
    private String microInvVolt1 = "N/A";
    private String microInvCurrent1 = "N/A";
    private String microInvFreq1 = "N/A";
    private String microInvPower1 = "N/A";
    private String microInvVolt2 = "N/A";
    private String microInvCurrent2 = "N/A";
    private String microInvFreq2 = "N/A";
    private String microInvPower2 = "N/A";
    private String microInvVolt3 = "N/A";
    private String microInvCurrent3 = "N/A";
    private String microInvFreq3 = "N/A";
    private String microInvPower3 = "N/A";

    //多组电池电池组数
    private final int BATTERY_GROUP_COUNT = 3;

    /**
     * Reads four consecutive words at 6..10, 10..14, 14..18 and 18..22 as the PV, battery, grid
     * and output directions. PV and output go through unit16TO10_int while battery and grid go
     * through int16To10, so the two pairs are converted differently. A frame shorter than 22
     * characters makes substring throw StringIndexOutOfBoundsException.
     */
    public void parseDirectionData(String hexStr) {
        PV_direction = LocalUtils.unit16TO10_int(hexStr.substring(6, 10));
        AppLog.d("PV_direction:" + PV_direction);

        Battery_direction = LocalUtils.int16To10(hexStr.substring(10, 14));
        AppLog.d("Battery_direction:" + Battery_direction);

        Grid_direction = LocalUtils.int16To10(hexStr.substring(14, 18));
        AppLog.d("Grid_direction:" + Grid_direction);

        OutPut_direction = LocalUtils.unit16TO10_int(hexStr.substring(18, 22));
        AppLog.d("OutPut_direction:" + OutPut_direction);

    }

    /**
     * Each PV input takes 12 hex characters holding its voltage, current and power words in turn.
     * Input i starts at 6 + 12i, so input 0 reads 6..10, 10..14 and 14..18, and input 1 reads
     * 18..22, 22..26 and 26..30. The list is cleared first, so a smaller pvCount drops old entries
     * and pvCount 0 leaves it empty. The frame needs 6 + 12·pvCount characters.
     */
    public void parsePvData(String hexStr, int pvCount) {
        //pv
        pvList.clear();
        for (int i = 0; i < pvCount; i++) {
            // The start (7 + 12i) - 1 equals 6 + 12i, and the end 10 + 12i keeps the field four
            // characters long.
            String pvVoltStr = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring((7 + (i * 12)) - 1, 10 + (i * 12))));
            if (!"N/A".equals(pvVoltStr)) {
                pvVoltStr = pvVoltStr + "V";
            }
            AppLog.d("PV" + i + "Volt:" + pvVoltStr);


            String pvCurrStr = LocalUtils.set2PointData(LocalUtils.int16To10(hexStr.substring((11 + (i * 12)) - 1, 14 + (i * 12))));
            if (!"N/A".equals(pvCurrStr)) {
                pvCurrStr = pvCurrStr + "A";
            }
            AppLog.d("PV" + i + "Curr:" + pvCurrStr);

            // This local pvPower shadows the field of the same name, so the per-input power never
            // touches the total pvPower field.
            String pvPower = LocalUtils.unit16TO10_int(hexStr.substring((15 + (i * 12)) - 1, 18 + (i * 12)));
            if (!"N/A".equals(pvPower)) {
                pvPower = pvPower + "W";
            }
            AppLog.d("PV" + i + "Power:" + pvPower);

            PvModel pvModel = new PvModel(pvVoltStr, pvCurrStr, pvPower);
            pvList.add(pvModel);
        }

    }


    /**
     * Same flow as parsePvData, but with a 16-character stride because power is an eight-character
     * field. Input 0 reads 6..10, 10..14 and 14..22; input 1 reads 22..26, 26..30 and 30..38. The
     * frame needs 6 + 16·pvCount characters.
     */
    public void parseCh2PvData(String hexStr, int pvCount) {
        //pv
        pvList.clear();
        for (int i = 0; i < pvCount; i++) {
            String pvVoltStr = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring((7 + (i * 16)) - 1, 10 + (i * 16))));
            if (!"N/A".equals(pvVoltStr)) {
                pvVoltStr = pvVoltStr + "V";
            }
            AppLog.d("PV" + i + "Volt:" + pvVoltStr);


            String pvCurrStr = LocalUtils.set2PointData(LocalUtils.int16To10(hexStr.substring((11 + (i * 16)) - 1, 14 + (i * 16))));
            if (!"N/A".equals(pvCurrStr)) {
                pvCurrStr = pvCurrStr + "A";
            }
            AppLog.d("PV" + i + "Curr:" + pvCurrStr);

            // unit16TO10_long takes the eight-character power field here, where parsePvData uses
            // unit16TO10_int on four characters.
            String pvPower = LocalUtils.unit16TO10_long(hexStr.substring((15 + (i * 16)) - 1, 22 + (i * 16)));
            if (!"N/A".equals(pvPower)) {
                pvPower = pvPower + "W";
            }
            AppLog.d("PV" + i + "Power:" + pvPower);

            PvModel pvModel = new PvModel(pvVoltStr, pvCurrStr, pvPower);
            pvList.add(pvModel);
        }
    }

    public void parseBatteryTypeData(String hexStr) {
        BatType = LocalUtils.unit16TO10_int(hexStr.substring(6, 10));
        AppLog.d("BatType:" + BatType);

    }

    /**
     * The three capacity parsers read the same word at 6..10 and differ in scaling and unit. This
     * one appends "Ah" to the plain conversion; the Pylon variant passes the value through
     * set1PointData before adding "Ah", and the B2 variant passes it through set1PointData before
     * adding "kWh". Whichever runs last sets BatCapcity.
     */
    public void parseBatteryCapcityData(String hexStr) {
        BatCapcity = LocalUtils.unit16TO10_int(hexStr.substring(6, 10));
        if (!"N/A".equals(BatCapcity)) {
            BatCapcity = BatCapcity + "Ah";
        }
        AppLog.d("BatCapcity:" + BatCapcity);
    }

    public void parsePylonBatteryCapcityData(String hexStr) {
        BatCapcity = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(6, 10)));

        if (!"N/A".equals(BatCapcity)) {
            BatCapcity = BatCapcity + "Ah";
        }
        AppLog.d("BatCapcity:" + BatCapcity);
    }

    public void parseB2BatteryCapcityData(String hexStr) {
        BatCapcity = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(6, 10)));
        if (!"N/A".equals(BatCapcity)) {
            BatCapcity = BatCapcity + "kWh";
        }
        AppLog.d("BatCapcity:" + BatCapcity);
    }

    /**
     * Reads voltage at 6..10, current at 10..14, power at 22..26 and energy percent at 30..34,
     * skipping 14..22 and 26..30. The power word is read twice. It goes into BatPower, with the
     * boolean argument, only when isSupportPower is true, so BatPower otherwise keeps its previous
     * value. It always goes into BatPowerInList, without that argument.
     */
    public void parseBatteryPower(String hexStr, boolean isSupportPower) {
        //电池电压
        BatVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(6, 10)));
        if (!"N/A".equals(BatVolt)) {
            BatVolt = BatVolt + "V";
        }
        AppLog.d("BatVolt:" + BatVolt);

        //电池电流
        BatCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(hexStr.substring(10, 14)));
        if (!"N/A".equals(BatCurr)) {
            BatCurr = BatCurr + "A";
        }
        AppLog.d("BatCurr:" + BatCurr);

        if (isSupportPower) {
            //电池功率
            BatPower = LocalUtils.int16To10(hexStr.substring(22, 26), true);
            if (!"N/A".equals(BatPower)) {
                BatPower = BatPower + "W";
            }
            AppLog.d("BatPower:" + BatPower);
        }

        BatPowerInList = LocalUtils.int16To10(hexStr.substring(22, 26));
        if (!"N/A".equals(BatPowerInList)) {
            BatPowerInList = BatPowerInList + "W";
        }
        AppLog.d("BatPowerInList:" + BatPowerInList);

        //电池能量百分百
        BatEnergyPercent = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(30, 34)));
        if (!"N/A".equals(BatEnergyPercent)) {
            BatEnergyPercent = BatEnergyPercent + "%";
        }
        AppLog.d("BatEnergyPercent:" + BatEnergyPercent);

    }

    /**
     * Rebuilds batteryVawList with three groups of 32 characters each. Group i has voltage at 6 +
     * 32i, current at 10 + 32i and an eight-character power at 22 + 32i, so group 1 reads 38..42,
     * 42..46 and 54..62, and group 2 reads 70..74, 74..78 and 86..94. The energy percent at 34..38
     * lies in group 0's span after its power. The frame needs 94 characters.
     */
    public void parseCh2BatteryPower(String hexStr) {
        batteryVawList.clear();
        //多组电池V A W信息
        for (int i = 0; i < BATTERY_GROUP_COUNT; i++) {
            String batVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring((7 + (i * 32)) - 1, 10 + (i * 32))));
            if (!"N/A".equals(batVolt)) {
                batVolt = batVolt + "V";
            }
            AppLog.d("BatVolt:" + batVolt);

            // Current here passes the boolean argument to int16To10, unlike the single-battery
            // current in parseBatteryPower.
            String batCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(hexStr.substring((11 + (i * 32)) - 1, 14 + (i * 32)), true));
            if (!"N/A".equals(batCurr)) {
                batCurr = batCurr + "A";
            }
            AppLog.d("BatCurr:" + batCurr);

            // (23 + 32i) - 1 up to 30 + 32i spans eight characters, read as one value through
            // int32TO10 with the boolean argument.
            String batPower = LocalUtils.int32TO10(hexStr.substring((23 + (i * 32)) - 1, 30 + (i * 32)), true);
            if (!"N/A".equals(batPower)) {
                batPower = batPower + "W";
            }
            AppLog.d("BatPower:" + batPower);

            BatteryVaw batteryVaw = new BatteryVaw(batVolt, batCurr, batPower);
            batteryVawList.add(batteryVaw);
        }

        //电池能量百分百
        BatEnergyPercent = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(34, 38)));
        if (!"N/A".equals(BatEnergyPercent)) {
            BatEnergyPercent = BatEnergyPercent + "%";
        }
        AppLog.d("BatEnergyPercent:" + BatEnergyPercent);

    }

    /**
     * Each phase takes 24 characters, starting at 6 (R), 30 (S) and 54 (T). It holds voltage,
     * current and frequency words, one word that is skipped, then active power and apparent power.
     * The frame needs 78 characters.
     */
    public void parseLoadInfo(String hexStr) {
        //R相负载信息:电压、电流、频率、有功功率、视在功率
        ROutVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(6, 10)));
        AppLog.d("ROutVolt:" + ROutVolt);
        if (!"N/A".equals(ROutVolt)) {
            ROutVolt = ROutVolt + "V";
        }

        ROutCurr = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(10, 14)));
        AppLog.d("ROutCurr:" + ROutCurr);
        if (!"N/A".equals(ROutCurr)) {
            ROutCurr = ROutCurr + "A";
        }

        ROutFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(14, 18)));
        AppLog.d("ROutFreq:" + ROutFreq);
        if (!"N/A".equals(ROutFreq)) {
            ROutFreq = ROutFreq + "Hz";
        }

        ROutPowerWatt = LocalUtils.unit16TO10_int(hexStr.substring(22, 26));
        AppLog.d("ROutPowerWatt:" + ROutPowerWatt);
        if (!"N/A".equals(ROutPowerWatt)) {
            ROutPowerWatt = ROutPowerWatt + "W";
        }

        ROutPowerVA = LocalUtils.unit16TO10_int(hexStr.substring(26, 30));
        AppLog.d("ROutPowerVA:" + ROutPowerVA);
        if (!"N/A".equals(ROutPowerVA)) {
            ROutPowerVA = ROutPowerVA + "VA";
        }

        //S相负载信息:电压、电流、频率、有功功率、视在功率
        SOutVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(30, 34)));
        AppLog.d("SOutVolt:" + SOutVolt);
        if (!"N/A".equals(SOutVolt)) {
            SOutVolt = SOutVolt + "V";
        }

        SOutCurr = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(34, 38)));
        AppLog.d("SOutCurr:" + SOutCurr);
        if (!"N/A".equals(SOutCurr)) {
            SOutCurr = SOutCurr + "A";
        }

        SOutFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(38, 42)));
        AppLog.d("SOutFreq:" + SOutFreq);
        if (!"N/A".equals(SOutFreq)) {
            SOutFreq = SOutFreq + "Hz";
        }

        SOutPowerWatt = LocalUtils.unit16TO10_int(hexStr.substring(46, 50));
        AppLog.d("SOutPowerWatt:" + SOutPowerWatt);
        if (!"N/A".equals(SOutPowerWatt)) {
            SOutPowerWatt = SOutPowerWatt + "W";
        }

        SOutPowerVA = LocalUtils.unit16TO10_int(hexStr.substring(50, 54));
        AppLog.d("SOutPowerVA:" + SOutPowerVA);
        if (!"N/A".equals(SOutPowerVA)) {
            SOutPowerVA = SOutPowerVA + "VA";
        }


        //T相负载信息:电压、电流、频率、有功功率、视在功率
        TOutVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(54, 58)));
        AppLog.d("TOutVolt:" + TOutVolt);
        if (!"N/A".equals(TOutVolt)) {
            TOutVolt = TOutVolt + "V";
        }

        TOutCurr = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(58, 62)));
        AppLog.d("TOutCurr:" + TOutCurr);
        if (!"N/A".equals(TOutCurr)) {
            TOutCurr = TOutCurr + "A";
        }

        TOutFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(62, 66)));
        AppLog.d("TOutFreq:" + TOutFreq);
        if (!"N/A".equals(TOutFreq)) {
            TOutFreq = TOutFreq + "Hz";
        }

        TOutPowerWatt = LocalUtils.unit16TO10_int(hexStr.substring(70, 74));
        AppLog.d("TOutPowerWatt:" + TOutPowerWatt);
        if (!"N/A".equals(TOutPowerWatt)) {
            TOutPowerWatt = TOutPowerWatt + "W";
        }

        TOutPowerVA = LocalUtils.unit16TO10_int(hexStr.substring(74, 78));
        AppLog.d("TOutPowerVA:" + TOutPowerVA);
        if (!"N/A".equals(TOutPowerVA)) {
            TOutPowerVA = TOutPowerVA + "VA";
        }


    }

    /**
     * Same fields as parseLoadInfo, but power and VA are eight characters each, so each phase
     * spans 32 characters: R at 6, S at 38 and T at 70. The word after frequency (18..22, 50..54,
     * 82..86) is skipped. The frame needs 102 characters.
     */
    public void parseCh2LoadInfo(String hexStr) {
        //R相负载信息:电压、电流、频率、有功功率、视在功率
        ROutVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(6, 10)));
        AppLog.d("ROutVolt:" + ROutVolt);
        if (!"N/A".equals(ROutVolt)) {
            ROutVolt = ROutVolt + "V";
        }

        ROutCurr = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(10, 14)));
        AppLog.d("ROutCurr:" + ROutCurr);
        if (!"N/A".equals(ROutCurr)) {
            ROutCurr = ROutCurr + "A";
        }

        ROutFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(14, 18)));
        AppLog.d("ROutFreq:" + ROutFreq);
        if (!"N/A".equals(ROutFreq)) {
            ROutFreq = ROutFreq + "Hz";
        }

        ROutPowerWatt = LocalUtils.int32To10(hexStr.substring(22, 30));
        AppLog.d("ROutPowerWatt:" + ROutPowerWatt);
        if (!"N/A".equals(ROutPowerWatt)) {
            ROutPowerWatt = ROutPowerWatt + "W";
        }

        ROutPowerVA = LocalUtils.unit16TO10_long(hexStr.substring(30, 38));
        AppLog.d("ROutPowerVA:" + ROutPowerVA);
        if (!"N/A".equals(ROutPowerVA)) {
            ROutPowerVA = ROutPowerVA + "VA";
        }

        //S相负载信息:电压、电流、频率、有功功率、视在功率
        SOutVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(38, 42)));
        AppLog.d("SOutVolt:" + SOutVolt);
        if (!"N/A".equals(SOutVolt)) {
            SOutVolt = SOutVolt + "V";
        }

        SOutCurr = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(42, 46)));
        AppLog.d("SOutCurr:" + SOutCurr);
        if (!"N/A".equals(SOutCurr)) {
            SOutCurr = SOutCurr + "A";
        }

        SOutFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(46, 50)));
        AppLog.d("SOutFreq:" + SOutFreq);
        if (!"N/A".equals(SOutFreq)) {
            SOutFreq = SOutFreq + "Hz";
        }

        SOutPowerWatt = LocalUtils.int32To10(hexStr.substring(54, 62));
        AppLog.d("SOutPowerWatt:" + SOutPowerWatt);
        if (!"N/A".equals(SOutPowerWatt)) {
            SOutPowerWatt = SOutPowerWatt + "W";
        }

        SOutPowerVA = LocalUtils.unit16TO10_int(hexStr.substring(62, 70));
        AppLog.d("SOutPowerVA:" + SOutPowerVA);
        if (!"N/A".equals(SOutPowerVA)) {
            SOutPowerVA = SOutPowerVA + "VA";
        }


        //T相负载信息:电压、电流、频率、有功功率、视在功率
        TOutVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(70, 74)));
        AppLog.d("TOutVolt:" + TOutVolt);
        if (!"N/A".equals(TOutVolt)) {
            TOutVolt = TOutVolt + "V";
        }

        TOutCurr = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(74, 78)));
        AppLog.d("TOutCurr:" + TOutCurr);
        if (!"N/A".equals(TOutCurr)) {
            TOutCurr = TOutCurr + "A";
        }

        TOutFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(78, 82)));
        AppLog.d("TOutFreq:" + TOutFreq);
        if (!"N/A".equals(TOutFreq)) {
            TOutFreq = TOutFreq + "Hz";
        }

        TOutPowerWatt = LocalUtils.int32To10(hexStr.substring(86, 94));
        AppLog.d("TOutPowerWatt:" + TOutPowerWatt);
        if (!"N/A".equals(TOutPowerWatt)) {
            TOutPowerWatt = TOutPowerWatt + "W";
        }

        TOutPowerVA = LocalUtils.unit16TO10_int(hexStr.substring(94, 102));
        AppLog.d("TOutPowerVA:" + TOutPowerVA);
        if (!"N/A".equals(TOutPowerVA)) {
            TOutPowerVA = TOutPowerVA + "VA";
        }


    }


    /**
     * Each phase spans 28 characters, starting at 6, 34 and 62. It holds voltage, current,
     * frequency, one skipped word, power, then eight characters not read here. The voltage gates
     * the rest of its phase: current, frequency and power are parsed only when the voltage is not
     * "N/A". The frame needs 82 characters.
     */
    public void parseGridPowerInfo(String hexStr) {
        //R相电网信息:电压、电流、频率、电网侧漏电流、有功功率、视在功率、功率因数
        RGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(6, 10)));
        AppLog.d("Meter_Grid_Volt1:" + RGridVolt);
        if (!"N/A".equals(RGridVolt)) {
            RGridVolt = RGridVolt + "V";
        }

        // This repeats the check above and still holds, because "N/A" is never suffixed; any other
        // value now ends in "V".
        if (!"N/A".equals(RGridVolt)) {
            //R相电网电流
            RGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(hexStr.substring(10, 14)));
            AppLog.d("RGridCurr:" + RGridCurr);
            if (!"N/A".equals(RGridCurr)) {
                RGridCurr = RGridCurr + "A";
            }

            //R相电网频率
            RGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(14, 18)));
            AppLog.d("RGridFreq:" + RGridFreq);
            if (!"N/A".equals(RGridFreq)) {
                RGridFreq = RGridFreq + "Hz";
            }

            //R相电网功率
            RGridPowerWatt = LocalUtils.int16To10(hexStr.substring(22, 26));
            AppLog.d("RGridPowerWatt:" + RGridPowerWatt);
            if (!"N/A".equals(RGridPowerWatt)) {
                RGridPowerWatt = RGridPowerWatt + "W";
            }

        } else {
            // Without this reset, a phase whose voltage becomes "N/A" would keep showing the
            // current, frequency and power from an earlier frame.
            RGridCurr = "N/A";
            RGridFreq = "N/A";
            RGridPowerWatt = "N/A";
        }

        //S相电网信息:电压、电流、频率、电网侧漏电流、有功功率、视在功率、功率因数
        SGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(34, 38)));
        AppLog.d("SGridVolt:" + SGridVolt);
        if (!"N/A".equals(SGridVolt)) {
            SGridVolt = SGridVolt + "V";
        }
        if (!"N/A".equals(SGridVolt)) {
            //S相电网电流
            SGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(hexStr.substring(38, 42)));
            AppLog.d("SGridCurr:" + SGridCurr);
            if (!"N/A".equals(SGridCurr)) {
                SGridCurr = SGridCurr + "A";
            }

            //S相电网频率
            SGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(42, 46)));
            AppLog.d("SGridFreq:" + SGridFreq);
            if (!"N/A".equals(SGridFreq)) {
                SGridFreq = SGridFreq + "Hz";
            }

            //S相电网功率
            SGridPowerWatt = LocalUtils.int16To10(hexStr.substring(50, 54));
            AppLog.d("SGridPowerWatt:" + SGridPowerWatt);
            if (!"N/A".equals(SGridPowerWatt)) {
                SGridPowerWatt = SGridPowerWatt + "W";
            }

        } else {
            SGridCurr = "N/A";
            SGridFreq = "N/A";
            SGridPowerWatt = "N/A";
        }


        //T相电网信息:电压、电流、频率、电网侧漏电流、有功功率、视在功率、功率因数
        TGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(62, 66)));
        AppLog.d("TGridVolt:" + TGridVolt);
        if (!"N/A".equals(TGridVolt)) {
            TGridVolt = TGridVolt + "V";
        }

        if (!"N/A".equals(TGridVolt)) {
            //T相电网电流
            TGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(hexStr.substring(66, 70)));
            AppLog.d("TGridCurr:" + TGridCurr);
            if (!"N/A".equals(TGridCurr)) {
                TGridCurr = TGridCurr + "A";
            }

            //T相电网频率
            TGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(70, 74)));
            AppLog.d("TGridFreq:" + TGridFreq);
            if (!"N/A".equals(TGridFreq)) {
                TGridFreq = TGridFreq + "Hz";
            }


            //T相电网功率
            TGridPowerWatt = LocalUtils.int16To10(hexStr.substring(78, 82));
            AppLog.d("TGridPowerWatt:" + TGridPowerWatt);
            if (!"N/A".equals(TGridPowerWatt)) {
                TGridPowerWatt = TGridPowerWatt + "W";
            }
        } else {
            TGridCurr = "N/A";
            TGridFreq = "N/A";
            TGridPowerWatt = "N/A";

        }

    }

    /**
     * Same voltage gating as parseGridPowerInfo, but power is eight characters through int32TO10,
     * giving a 36-character phase stride. R starts at 6 (power 22..30), S at 42 (power 58..66) and
     * T at 78 (power 94..102). The frame needs 102 characters.
     */
    public void parseCh2GridPowerInfo(String hexStr) {
        //R相电网信息:电压、电流、频率、电网侧漏电流、有功功率、视在功率、功率因数
        RGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(6, 10)));
        AppLog.d("Meter_Grid_Volt1:" + RGridVolt);
        if (!"N/A".equals(RGridVolt)) {
            RGridVolt = RGridVolt + "V";
        }

        if (!"N/A".equals(RGridVolt)) {
            //R相电网电流
            RGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(hexStr.substring(10, 14)));
            AppLog.d("RGridCurr:" + RGridCurr);
            if (!"N/A".equals(RGridCurr)) {
                RGridCurr = RGridCurr + "A";
            }

            //R相电网频率
            RGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(14, 18)));
            AppLog.d("RGridFreq:" + RGridFreq);
            if (!"N/A".equals(RGridFreq)) {
                RGridFreq = RGridFreq + "Hz";
            }

            //R相电网功率
            RGridPowerWatt = LocalUtils.int32TO10(hexStr.substring(22, 30));
            AppLog.d("RGridPowerWatt:" + RGridPowerWatt);
            if (!"N/A".equals(RGridPowerWatt)) {
                RGridPowerWatt = RGridPowerWatt + "W";
            }

        } else {
            RGridCurr = "N/A";
            RGridFreq = "N/A";
            RGridPowerWatt = "N/A";
        }

        //S相电网信息:电压、电流、频率、电网侧漏电流、有功功率、视在功率、功率因数
        SGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(42, 46)));
        AppLog.d("SGridVolt:" + SGridVolt);
        if (!"N/A".equals(SGridVolt)) {
            SGridVolt = SGridVolt + "V";
        }
        if (!"N/A".equals(SGridVolt)) {
            //S相电网电流
            SGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(hexStr.substring(46, 50)));
            AppLog.d("SGridCurr:" + SGridCurr);
            if (!"N/A".equals(SGridCurr)) {
                SGridCurr = SGridCurr + "A";
            }

            //S相电网频率
            SGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(50, 54)));
            AppLog.d("SGridFreq:" + SGridFreq);
            if (!"N/A".equals(SGridFreq)) {
                SGridFreq = SGridFreq + "Hz";
            }

            //S相电网功率
            SGridPowerWatt = LocalUtils.int32TO10(hexStr.substring(58, 66));
            AppLog.d("SGridPowerWatt:" + SGridPowerWatt);
            if (!"N/A".equals(SGridPowerWatt)) {
                SGridPowerWatt = SGridPowerWatt + "W";
            }

        } else {
            SGridCurr = "N/A";
            SGridFreq = "N/A";
            SGridPowerWatt = "N/A";
        }


        //T相电网信息:电压、电流、频率、电网侧漏电流、有功功率、视在功率、功率因数
        TGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(78, 82)));
        AppLog.d("TGridVolt:" + TGridVolt);
        if (!"N/A".equals(TGridVolt)) {
            TGridVolt = TGridVolt + "V";
        }

        if (!"N/A".equals(TGridVolt)) {
            //T相电网电流
            TGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(hexStr.substring(82, 86)));
            AppLog.d("TGridCurr:" + TGridCurr);
            if (!"N/A".equals(TGridCurr)) {
                TGridCurr = TGridCurr + "A";
            }

            //T相电网频率
            TGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(86, 90)));
            AppLog.d("TGridFreq:" + TGridFreq);
            if (!"N/A".equals(TGridFreq)) {
                TGridFreq = TGridFreq + "Hz";
            }


            //T相电网功率
            TGridPowerWatt = LocalUtils.int32TO10(hexStr.substring(94, 102));
            AppLog.d("TGridPowerWatt:" + TGridPowerWatt);
            if (!"N/A".equals(TGridPowerWatt)) {
                TGridPowerWatt = TGridPowerWatt + "W";
            }
        } else {
            TGridCurr = "N/A";
            TGridFreq = "N/A";
            TGridPowerWatt = "N/A";

        }

    }

    /**
     * 获取的值，单位是0.01kWh
     *
     * @param hexStr
     */
    public void parseBatteryCapacityUniversalLithium(String hexStr) {
        // Parses the word at 6..10 with exponent -2, matching the note above, and keeps the result
        // as a float. If Float.parseFloat cannot read the helper's output, it throws
        // NumberFormatException out of this method and the previous capacity stays.
        float capacity = Float.parseFloat(Utils.parseStringValueWithMp(hexStr.substring(6, 10), -2));
        batteryCapacityUniversalLithium = capacity;
    }

    /**
     * Returns "--" when the integer part of the stored capacity equals 65535, otherwise the
     * float's own text plus "kWh", so 12.5 gives "12.5kWh". Before any parse the field is 0.0,
     * which gives "0.0kWh".
     */
    public String getUniversalLithiumBatteryCapacityString() {
        int capacity = (int) batteryCapacityUniversalLithium;
        if (capacity == 65535) {
            return "--";
        }
        return batteryCapacityUniversalLithium + "kWh";
    }

    /**
     * Same test as the method above, but returns an empty string for the 65535 case and the bare
     * number otherwise, for places where no unit is wanted.
     */
    public String getUniversalLithiumBatteryCapacity() {
        int capacity = (int) batteryCapacityUniversalLithium;
        if (capacity == 65535) {
            return "";
        }
        return String.valueOf(batteryCapacityUniversalLithium);
    }

    /**
     * Only parseBatteryCapacityUniversalLithium writes this value; the three universal-lithium
     * getters around it read it.
     */
    private float batteryCapacityUniversalLithium;

    /**
     * Remaining energy is capacity × soc / 100. With capacity 10.0 and soc "85.5%", the % is
     * stripped and 10.0 × 85.5 / 100 = 8.55, giving "8.55kWh". The 65535 capacity case returns
     * "--" before soc is looked at. A null or unparsable soc ends in the empty catch, and the
     * method returns an empty string.
     */
    public String getUniversalLithiumRemainPower(String soc) {
        int capacity = (int) batteryCapacityUniversalLithium;
        if (capacity == 65535) {
            return "--";
        }

        try {
            float soc2 = Float.parseFloat(soc.replaceAll("%", ""));
            float remainPower = batteryCapacityUniversalLithium * soc2 / 100;
            // Locale.US keeps the decimal separator a dot whatever the device locale, so the text
            // stays parsable and consistent.
            return String.format(Locale.US, "%.2f", remainPower) + "kWh";
        } catch (Exception e) {

        }

        return "";

    }

    /**
     * Reads one eight-character value at 6..14 with exponent 0 and always appends "W"; there is no
     * "N/A" check here, unlike the other parsers.
     */
    public void parseSmartLoadPower(String hexStr) {
        String power = Utils.parseStringValueWithMpLong(hexStr.substring(6,14), 0);
        totalSmartLoadPower = power + "W";


    }
    /**
     * Eight-character value at 6..14 read through int32TO10 with the boolean argument; the unit is
     * added only when the result is not "N/A".
     */
    public void parseMicroInvPower(String hexStr) {
        totalMicroInvPower = LocalUtils.int32TO10(hexStr.substring(6, 14), true);
        if (!"N/A".equals(totalMicroInvPower)) {
            totalMicroInvPower = totalMicroInvPower + "W";
        }

    }

    /**
     * Three micro-inverter blocks of 24 characters start at 6, 30 and 54. Each has voltage
     * (exponent -1), current (exponent -2, with the extra true argument) and power (exponent 0),
     * then two skipped words. Frequency (exponent -2) sits at offset 20: 26..30, 50..54 and
     * 74..78. Values are stored without units, and the frame needs 78 characters.
     */
    public void parseMicroInvRealInfo(String hexStr) {


        microInvVolt1  = Utils.parseStringValueWithMp(hexStr.substring(6,10), -1f);
        microInvCurrent1  = Utils.parseStringValueWithMp(hexStr.substring(10,14), -2f, true);
        microInvPower1  = Utils.parseStringValueWithMp(hexStr.substring(14,18), 0f);
        microInvFreq1  = Utils.parseStringValueWithMp(hexStr.substring(26,30), -2f);

        microInvVolt2  = Utils.parseStringValueWithMp(hexStr.substring(30,34), -1f);
        microInvCurrent2  = Utils.parseStringValueWithMp(hexStr.substring(34,38), -2f, true);
        microInvPower2  = Utils.parseStringValueWithMp(hexStr.substring(38,42), 0f);
        microInvFreq2  = Utils.parseStringValueWithMp(hexStr.substring(50,54), -2f);


        microInvVolt3  = Utils.parseStringValueWithMp(hexStr.substring(54,58), -1f);
        microInvCurrent3  = Utils.parseStringValueWithMp(hexStr.substring(58,62), -2f, true);
        microInvPower3  = Utils.parseStringValueWithMp(hexStr.substring(62,66), 0f);
        microInvFreq3  = Utils.parseStringValueWithMp(hexStr.substring(74,78), -2f);





    }




    /**
     * Reads four 16-bit totals: load at 6..10, PV at 26..30, battery at 30..34 and grid at 58..62.
     * The battery value is read only when isSupportPower is true; otherwise BatPower keeps its
     * last value. All four go through int16To10 with the boolean argument, and the frame needs 62
     * characters.
     */
    public void parsePowerInfo(String hexStr, boolean isSupportPower) {
        //特殊存储数据规则 - 只有负载功率，pv功率，电池功率，电网功率
        //负载功率
        loadPower = LocalUtils.int16To10(hexStr.substring(6, 10), true);
        AppLog.d("loadPower:" + loadPower);
        if (!"N/A".equals(loadPower)) {
            loadPower = loadPower + "W";
        }

        //pv功率
        pvPower = LocalUtils.int16To10(hexStr.substring(26, 30), true);
        AppLog.d("pvPower:" + pvPower);
        if (!"N/A".equals(pvPower)) {
            pvPower = pvPower + "W";
        }

        if (isSupportPower) {
            //电池功率
            BatPower = LocalUtils.int16To10(hexStr.substring(30, 34), true);
            if (!"N/A".equals(BatPower)) {
                BatPower = BatPower + "W";
            }
            AppLog.d("BatPower:" + BatPower);
        }

        //电网功率
        gridPower = LocalUtils.int16To10(hexStr.substring(58, 62), true);
        AppLog.d("gridPower:" + gridPower);
        if (!"N/A".equals(gridPower)) {
            gridPower = gridPower + "W";
        }

    }


    /**
     * Uses the same four low words as parsePowerInfo, each joined after a high word from the end
     * of the frame to form one eight-character value. The pairs are load 82..86 + 6..10, PV 86..90
     * + 26..30, battery 90..94 + 30..34 and grid 94..98 + 58..62. For example, high "0001" and low
     * "86A0" form "000186A0" for int32TO10. The frame needs 98 characters.
     */
    public void parsePowerHighInfo(String hexStr, boolean isSupportPower) {
        //特殊存储数据规则 - 只有负载功率，pv功率，电池功率，电网功率
        //负载功率
        loadPower = LocalUtils.int32TO10(hexStr.substring(82, 86) + hexStr.substring(6, 10), true);
        AppLog.d("loadPower:" + loadPower);
        if (!"N/A".equals(loadPower)) {
            loadPower = loadPower + "W";
        }

        //pv功率
        pvPower = LocalUtils.int32TO10(hexStr.substring(86, 90) + hexStr.substring(26, 30), true);
        AppLog.d("pvPower:" + pvPower);
        if (!"N/A".equals(pvPower)) {
            pvPower = pvPower + "W";
        }

        if (isSupportPower) {
            //电池功率
            BatPower = LocalUtils.int32TO10(hexStr.substring(90, 94) + hexStr.substring(30, 34), true);
            if (!"N/A".equals(BatPower)) {
                BatPower = BatPower + "W";
            }
            AppLog.d("BatPower:" + BatPower);
        }

        //电网功率
        gridPower = LocalUtils.int32TO10(hexStr.substring(94, 98) + hexStr.substring(58, 62), true);
        AppLog.d("gridPower:" + gridPower);
        if (!"N/A".equals(gridPower)) {
            gridPower = gridPower + "W";
        }

    }


    /**
     * Reads 32-bit values: load at 6..14, PV at 46..54, battery at 54..62 and grid at 110..118.
     * Unlike the other power parsers, this one writes BatPower unconditionally. The frame needs
     * 118 characters.
     */
    public void parseCh2PowerInfo(String hexStr) {
        //负载功率
        loadPower = LocalUtils.int32TO10(hexStr.substring(6, 14), true);
        AppLog.d("loadPower:" + loadPower);
        if (!"N/A".equals(loadPower)) {
            loadPower = loadPower + "W";
        }

        //pv功率
        pvPower = LocalUtils.int32TO10(hexStr.substring(46, 54), true);
        AppLog.d("pvPower:" + pvPower);
        if (!"N/A".equals(pvPower)) {
            pvPower = pvPower + "W";
        }

        //电池功率
        BatPower = LocalUtils.int32TO10(hexStr.substring(54, 62), true);
        if (!"N/A".equals(BatPower)) {
            BatPower = BatPower + "W";
        }
        AppLog.d("BatPower:" + BatPower);

        //电网功率
        gridPower = LocalUtils.int32TO10(hexStr.substring(110, 118), true);
        AppLog.d("gridPower:" + gridPower);
        if (!"N/A".equals(gridPower)) {
            gridPower = gridPower + "W";
        }

    }

    /**
     * 电池功率 电池电压 电池电流 能量百分百
     *
     * @param hexStr
     */
    public void parse5MinBatteryInfo1(String hexStr) {
        //电池功率
        BatPower = LocalUtils.int32TO10(hexStr.substring(6, 14), true);
        // Layout: 32-bit battery power at 6..14, then voltage at 14..18, current at 18..22 and
        // energy percent at 22..26. BatPower is the helper's output plus "W", and
        // Battery_direction is not touched. By contrast, parseMultiGroupBatteryInfo1 and
        // parseAverageData store the absolute value and put the sign in Battery_direction.
        AppLog.d("BatPower:" + BatPower);
        if (!"N/A".equals(BatPower)) {
            BatPower = BatPower + "W";
        }

        //电池电压
        BatVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(14, 18)));
        if (!"N/A".equals(BatVolt)) {
            BatVolt = BatVolt + "V";
        }
        AppLog.d("BatVolt:" + BatVolt);

        //电池电流
        BatCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(hexStr.substring(18, 22)));
        if (!"N/A".equals(BatCurr)) {
            BatCurr = BatCurr + "A";
        }
        AppLog.d("BatCurr:" + BatCurr);

        //能量百分百
        BatEnergyPercent = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(22, 26)));
        if (!"N/A".equals(BatEnergyPercent)) {
            BatEnergyPercent = BatEnergyPercent + "%";
        }
        AppLog.d("BatEnergyPercent:" + BatEnergyPercent);

    }

    /**
     * 电池充电量 电池放电量 电池实时功率 能量百分百
     *
     * @param hexStr
     */
    public void parseMultiGroupBatteryInfo1(String hexStr, boolean isSupportPower) {
        // The 32-bit word at 14..22 is read as an unsigned hex long and divided by 1000, so
        // "000003E8" = 1000 gives "1.0kWh". The text comes from Float's toString, so whole numbers
        // end in ".0".
        availableCapacity = String.valueOf(Long.parseLong(hexStr.substring(14, 22), 16) / 1000.0f);
        availableCapacity = availableCapacity + "kWh";
        AppLog.d("availableCapacity:" + availableCapacity);

        // CM1-logic devices get cm1AvailableCapacity, and their BatCurr and BatVolt are left
        // alone. Other devices get BatCapcity from 6..14 and "--" for current and voltage. The
        // device type is read from the BleDataManager singleton's device info at call time.
        if (DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {

            // Multiplies the 32-bit value at 6..14 divided by 1000 by the word at 30..34 divided
            // by 10000, formatted to two places with Locale.US. Example: "00002710" (10000 → 10.0)
            // and "1388" (5000 → 0.5) give 10.0 × 0.5 = "5.00kWh".
            cm1AvailableCapacity = String.format(Locale.US, "%.2f", (Integer.parseInt(hexStr.substring(6, 14), 16) / 1000.0f) * (Integer.parseInt(hexStr.substring(30, 34), 16) / 10000.0f)) + "kWh";
        } else {
            //电池充电量
            BatCapcity = String.valueOf(Long.parseLong(hexStr.substring(6, 14), 16) / 1000.0f);
            // Always true here, because the value just built comes from a number and cannot be
            // "N/A".
            if (!"N/A".equals(BatCapcity)) {
                BatCapcity = BatCapcity + "kWh";
            }
            AppLog.d("BatCapcity:" + BatCapcity);
            BatCurr = "--";
            BatVolt = "--";
        }


        // When average data is supported, parseAverageData writes battery power, direction and
        // energy percent instead. Returning here stops the two methods from overwriting each other
        // in whatever order their frames arrive.
        if (supportAverageData) {
            return;
        }

        //电池功率
        long bPower = Long.parseLong(LocalUtils.int32TO10(hexStr.substring(22, 30)));
        // bPower is signed. BatPower keeps its magnitude and Battery_direction its sign, so -1500
        // gives "1500W" and "-1", and 0 gives "0W" and "0". With isSupportPower false neither
        // field changes, but energy percent below is still read.
        if (isSupportPower) {
            BatPower = Math.abs(bPower) + "W";
            AppLog.d("BatPower:" + BatPower);
            if (bPower < 0) {
                Battery_direction = "-1";
            } else if (bPower > 0) {
                Battery_direction = "1";
            } else {
                Battery_direction = "0";
            }
        }

        //能量百分百
        BatEnergyPercent = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(30, 34)));
        if (!"N/A".equals(BatEnergyPercent)) {
            BatEnergyPercent = BatEnergyPercent + "%";
        }
        AppLog.d("BatEnergyPercent:" + BatEnergyPercent);

    }

    /**
     * Set by callers through setSupportAverageData. parseMultiGroupBatteryInfo1 reads it to decide
     * whether it also writes power, direction and energy percent.
     */
    private boolean supportAverageData = false;


    public void setSupportAverageData(boolean support) {

        this.supportAverageData = support;

    }

    public boolean isSupportAverageData() {

        return supportAverageData;

    }

    /**
     * Layout: 32-bit total battery power at 6..14 and energy percent at 14..18. Then come three
     * 24-character group blocks from 18, each holding an eight-character power, then voltage and
     * current, with eight unread characters after. Group i reads power at 18 + 24i, voltage at 26
     * + 24i and current at 30 + 24i. Group 2 ends at 82, so the frame needs 82 characters.
     */
    public void parseAverageData(String hexStr) {
        //电池功率
        long bPower = Long.parseLong(LocalUtils.int32TO10(hexStr.substring(6, 14)));
        // Same sign split as parseMultiGroupBatteryInfo1, with the magnitude in BatPower and the
        // sign in Battery_direction, but written always, with no isSupportPower check.
        BatPower = Math.abs(bPower) + "W";
        AppLog.d("BatPower:" + BatPower);
        if (bPower < 0) {
            Battery_direction = "-1";
        } else if (bPower > 0) {
            Battery_direction = "1";
        } else {
            Battery_direction = "0";
        }

        //能量百分百
        BatEnergyPercent = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(14, 18)));
        if (!"N/A".equals(BatEnergyPercent)) {
            BatEnergyPercent = BatEnergyPercent + "%";
        }
        AppLog.d("BatEnergyPercent:" + BatEnergyPercent);


        // The list is rebuilt from scratch, which drops rows added by parseGroupTotalInfo or
        // parseDcdcSystemInfo.
        batteryVawList.clear();
        //多组电池V A W信息
        for (int i = 0; i < BATTERY_GROUP_COUNT; i++) {
            // Unlike the loops in parseCh2BatteryPower, the start index has no -1 adjustment; for
            // i = 1, power is 42..50, voltage 50..54 and current 54..58.
            String batVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring((26 + (i * 24)), 30 + (i * 24))));
            if (!"N/A".equals(batVolt)) {
                batVolt = batVolt + "V";
            }
            AppLog.d("BatVolt:" + batVolt);

            String batCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(hexStr.substring((30 + (i * 24)), 34 + (i * 24))));
            if (!"N/A".equals(batCurr)) {
                batCurr = batCurr + "A";
            }
            AppLog.d("BatCurr:" + batCurr);

            String batPower = LocalUtils.int32TO10(hexStr.substring(18 + (i * 24), 26 + (i * 24)));
            if (!"N/A".equals(batPower)) {
                batPower = batPower + "W";
            }
            AppLog.d("BatPower:" + batPower);

            int groupId = i + 1;

            // The label joins the local_battery_sn string with the 1-based group number and "
            // V/A/W", so group 2 gives that string followed by "2 V/A/W". The string is resolved
            // through ActivityUtils.getTopActivity() at parse time.
            BatteryVaw batteryVaw = new BatteryVaw(String.format("%s%s V/A/W", ActivityUtils.getTopActivity().getString(R.string.local_battery_sn), groupId), batVolt, batCurr, batPower);
            batteryVawList.add(batteryVaw);

        }

    }

    /**
     * 电池组列表为空时填充默认值
     */
    public void resetBatteryVaw() {
        // Acts only on an empty list, adding three labelled rows with "--" for voltage, current
        // and power. This gives the parseBatteryGroup methods, which update by index and skip
        // out-of-range indices, rows 0 to 2 to write into. A non-empty list, even one with fewer
        // than three rows, is left unchanged.
        if (batteryVawList.isEmpty()) {
            for (int i = 0; i < BATTERY_GROUP_COUNT; i++) {
                int groupId = i + 1;
                BatteryVaw batteryVaw = new BatteryVaw(String.format("%s%s V/A/W", ActivityUtils.getTopActivity().getString(R.string.local_battery_sn), groupId), "--", "--", "--");
                batteryVawList.add(batteryVaw);
            }
        }
    }

    /**
     * Updates voltage (6..10) and current (10..14, through set1PointDataS) of one existing row.
     * Both are parsed and logged before the index check, so an index outside 0..size-1 changes
     * nothing. The row's power is left as it was.
     */
    public void parseBatteryGroupVc(String hexStr, int index) {
        //电池电压
        String batVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(6, 10)));
        if (!"N/A".equals(batVolt)) {
            batVolt = batVolt + "V";
        }
        AppLog.d("BatVolt:" + batVolt);

        //电池电流
        String batCurr = LocalUtils.set1PointDataS(LocalUtils.int16To10(hexStr.substring(10, 14)));
        if (!"N/A".equals(batCurr)) {
            batCurr = batCurr + "A";
        }
        AppLog.d("BatCurr:" + batCurr);

        if (index < 0 || index >= batteryVawList.size()) {
            return;
        }

        BatteryVaw vaw = batteryVawList.get(index);
        vaw.volt = batVolt;
        vaw.curr = batCurr;


    }


    /**
     * Writes only the power of the row at index, from a 16-bit word at 6..10; parseBatteryGroupP2
     * below does the same from a 32-bit value at 6..14. An out-of-range index is ignored.
     */
    public void parseBatteryGroupP1(String hexStr, int index) {
        //电池功率
        String batPower = LocalUtils.int16To10(hexStr.substring(6, 10));
        if (!"N/A".equals(batPower)) {
            batPower = batPower + "W";
        }
        AppLog.d("BatPower:" + batPower);

        if (index < 0 || index >= batteryVawList.size()) {
            return;
        }

        BatteryVaw vaw = batteryVawList.get(index);
        vaw.power = batPower;


    }

    public void parseBatteryGroupP2(String hexStr, int index) {
        //电池功率
        String batPower = LocalUtils.int32TO10(hexStr.substring(6, 14));
        if (!"N/A".equals(batPower)) {
            batPower = batPower + "W";
        }
        AppLog.d("BatPower:" + batPower);

        if (index < 0 || index >= batteryVawList.size()) {
            return;
        }

        BatteryVaw vaw = batteryVawList.get(index);
        vaw.power = batPower;


    }


    /**
     * 为true时4000电池电流按一位小数解析
     */
    private boolean is4000SupportBatteryCurrMp1;

    /**
     * These two flags choose the current helper in parseBatteryGroupVCP: the 4000 flag for row 0
     * and the 5100 flag for every other row. True selects set1PointDataS, false selects
     * set2PointDataS, and both flags default to false.
     */
    public void setIs4000SupportBatteryCurrMp1(boolean is4000SupportBatteryCurrMp1) {
        this.is4000SupportBatteryCurrMp1 = is4000SupportBatteryCurrMp1;
    }

    /**
     * 为true时5100电池电流按一位小数解析
     */
    private boolean is5100SupportBatteryCurrMp1;

    public void setIs5100SupportBatteryCurrMp1(boolean is5100SupportBatteryCurrMp1) {
        this.is5100SupportBatteryCurrMp1 = is5100SupportBatteryCurrMp1;
    }


    /**
     * Row 0 and the other rows come from different layouts. Row 0 reads voltage at 6..10, current
     * at 10..14 and 16-bit power at 22..26. Other rows read 32-bit power at 6..14, voltage at
     * 14..18 and current at 18..22. All three values are computed in both branches, so the locals
     * are always assigned before the bounds check.
     */
    public void parseBatteryGroupVCP(String hexStr, int index) {
        String batVolt;
        String batCurr;
        String batPower;
        if (index == 0) {
            //电池电压
            batVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(6, 10)));
            if (!"N/A".equals(batVolt)) {
                batVolt = batVolt + "V";
            }
            AppLog.d("BatVolt:" + batVolt);
            //电池电流
            if (is4000SupportBatteryCurrMp1) {
                batCurr = LocalUtils.set1PointDataS(LocalUtils.int16To10(hexStr.substring(10, 14)));
            } else {
                batCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(hexStr.substring(10, 14)));
            }

            if (!"N/A".equals(batCurr)) {
                batCurr = batCurr + "A";
            }
            AppLog.d("BatCurr:" + batCurr);
            //电池功率
            batPower = LocalUtils.int16To10(hexStr.substring(22, 26));
            if (!"N/A".equals(batPower)) {
                batPower = batPower + "W";
            }
            AppLog.d("BatPower:" + batPower);

        } else {
            //电池功率
            batPower = LocalUtils.int32TO10(hexStr.substring(6, 14));
            if (!"N/A".equals(batPower)) {
                batPower = batPower + "W";
            }
            AppLog.d("BatPower:" + batPower);
            //电池电压
            batVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(14, 18)));
            if (!"N/A".equals(batVolt)) {
                batVolt = batVolt + "V";
            }
            AppLog.d("BatVolt:" + batVolt);
            //电池电流
            if (is5100SupportBatteryCurrMp1) {
                batCurr = LocalUtils.set1PointDataS(LocalUtils.int16To10(hexStr.substring(18, 22)));
            } else {
                batCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(hexStr.substring(18, 22)));
            }
            if (!"N/A".equals(batCurr)) {
                batCurr = batCurr + "A";
            }
            AppLog.d("BatCurr:" + batCurr);
        }


        // A negative index takes the else branch above and is still rejected here, leaving the
        // list untouched.
        if (index < 0 || index >= batteryVawList.size()) {
            return;
        }

        BatteryVaw vaw = batteryVawList.get(index);
        vaw.power = batPower;
        vaw.volt = batVolt;
        vaw.curr = batCurr;


    }


    /**
     * 电池功率
     *
     * @param hexstr
     */
    public void parseDcdcSystemInfo(String hexstr) {
        //电池功率
        long bPower = Long.parseLong(LocalUtils.int32TO10(hexstr.substring(6, 14)));
        // Power at 6..14 is split into magnitude and sign as in parseAverageData, so -800 gives
        // "800W" and direction "-1". Voltage and current are set to "--". The list is then
        // replaced by a single local_total row carrying these values, and parseGroupTotalInfo
        // appends rows after it.
        BatPower = Math.abs(bPower) + "W";
        AppLog.d("BatPower:" + BatPower);
        if (bPower < 0) {
            Battery_direction = "-1";
        } else if (bPower > 0) {
            Battery_direction = "1";
        } else {
            Battery_direction = "0";
        }

        BatCurr = "--";
        BatVolt = "--";

        batteryVawList.clear();
        batteryVawList.add(new BatteryVaw(ActivityUtils.getTopActivity().getString(R.string.local_total), BatVolt, BatCurr, BatPower));

    }


    /**
     * 汇流箱总功率 汇流箱总电流 汇流箱总电压
     *
     * @param hexstr
     * @param groupId
     */
    public void parseGroupTotalInfo(String hexstr, int groupId) {
        //汇流箱总功率
        String batPower = LocalUtils.int32TO10(hexstr.substring(30, 38));
        // Reads 32-bit power at 30..38, current at 38..42 and voltage at 42..46. It then appends a
        // row labelled with local_battery_pack plus groupId; groupId 2 gives that string followed
        // by "2". It never clears the list or checks for an existing row, so each call adds one
        // more row until a clearing method runs.
        if (!"N/A".equals(batPower)) {
            batPower = batPower + "W";
        }
        AppLog.d("BatPower:" + batPower);

        //汇流箱总电流
        String batCurr = LocalUtils.set1PointData(LocalUtils.int16To10(hexstr.substring(38, 42)));
        if (!"N/A".equals(batCurr)) {
            batCurr = batCurr + "A";
        }
        AppLog.d("BatCurr:" + batCurr);

        //汇流箱总电压
        String batVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexstr.substring(42, 46)));
        if (!"N/A".equals(batVolt)) {
            batVolt = batVolt + "V";
        }
        AppLog.d("BatVolt:" + batVolt);

        batteryVawList.add(new BatteryVaw(ActivityUtils.getTopActivity().getString(R.string.local_battery_pack) + groupId, batVolt, batCurr, batPower));


    }


    /**
     * R/S/T相电网信息:电压、电流、频率、有功功率
     *
     * @param hexStr
     */
    public void parseCm1GridPowerInfo(String hexStr) {
        //R相电网信息:电压、电流、频率、电网侧漏电流、有功功率、视在功率、功率因数
        RGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(6, 10)));
        // Same offsets and voltage gating as parseGridPowerInfo; the only difference is that each
        // phase power is multiplied by 10 before "W" is added.
        AppLog.d("Meter_Grid_Volt1:" + RGridVolt);
        if (!"N/A".equals(RGridVolt)) {
            RGridVolt = RGridVolt + "V";
        }

        if (!"N/A".equals(RGridVolt)) {
            //R相电网电流
            RGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(hexStr.substring(10, 14)));
            AppLog.d("RGridCurr:" + RGridCurr);
            if (!"N/A".equals(RGridCurr)) {
                RGridCurr = RGridCurr + "A";
            }

            //R相电网频率
            RGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(14, 18)));
            AppLog.d("RGridFreq:" + RGridFreq);
            if (!"N/A".equals(RGridFreq)) {
                RGridFreq = RGridFreq + "Hz";
            }

            //R相电网功率
            RGridPowerWatt = LocalUtils.int16To10(hexStr.substring(22, 26));
            AppLog.d("RGridPowerWatt:" + RGridPowerWatt);
            if (!"N/A".equals(RGridPowerWatt)) {
                // Integer.parseInt works on the helper's decimal text, so a helper result of "123"
                // becomes "1230W".
                RGridPowerWatt = Integer.parseInt(RGridPowerWatt) * 10 + "W";
            }

        } else {
            RGridCurr = "N/A";
            RGridFreq = "N/A";
            RGridPowerWatt = "N/A";
        }

        //S相电网信息:电压、电流、频率、电网侧漏电流、有功功率、视在功率、功率因数
        SGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(34, 38)));
        AppLog.d("SGridVolt:" + SGridVolt);
        if (!"N/A".equals(SGridVolt)) {
            SGridVolt = SGridVolt + "V";
        }
        if (!"N/A".equals(SGridVolt)) {
            //S相电网电流
            SGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(hexStr.substring(38, 42)));
            AppLog.d("SGridCurr:" + SGridCurr);
            if (!"N/A".equals(SGridCurr)) {
                SGridCurr = SGridCurr + "A";
            }

            //S相电网频率
            SGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(42, 46)));
            AppLog.d("SGridFreq:" + SGridFreq);
            if (!"N/A".equals(SGridFreq)) {
                SGridFreq = SGridFreq + "Hz";
            }

            //S相电网功率
            SGridPowerWatt = LocalUtils.int16To10(hexStr.substring(50, 54));
            AppLog.d("SGridPowerWatt:" + SGridPowerWatt);
            if (!"N/A".equals(SGridPowerWatt)) {
                SGridPowerWatt = Integer.parseInt(SGridPowerWatt) * 10 + "W";
            }

        } else {
            SGridCurr = "N/A";
            SGridFreq = "N/A";
            SGridPowerWatt = "N/A";
        }


        //T相电网信息:电压、电流、频率、电网侧漏电流、有功功率、视在功率、功率因数
        TGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(62, 66)));
        AppLog.d("TGridVolt:" + TGridVolt);
        if (!"N/A".equals(TGridVolt)) {
            TGridVolt = TGridVolt + "V";
        }

        if (!"N/A".equals(TGridVolt)) {
            //T相电网电流
            TGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(hexStr.substring(66, 70)));
            AppLog.d("TGridCurr:" + TGridCurr);
            if (!"N/A".equals(TGridCurr)) {
                TGridCurr = TGridCurr + "A";
            }

            //T相电网频率
            TGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hexStr.substring(70, 74)));
            AppLog.d("TGridFreq:" + TGridFreq);
            if (!"N/A".equals(TGridFreq)) {
                TGridFreq = TGridFreq + "Hz";
            }

            //T相电网功率
            TGridPowerWatt = LocalUtils.int16To10(hexStr.substring(78, 82));
            AppLog.d("TGridPowerWatt:" + TGridPowerWatt);
            if (!"N/A".equals(TGridPowerWatt)) {
                TGridPowerWatt = Integer.parseInt(TGridPowerWatt) * 10 + "W";
            }
        } else {
            TGridCurr = "N/A";
            TGridFreq = "N/A";
            TGridPowerWatt = "N/A";

        }

    }

    /**
     * 总有功功率 总视在功率
     *
     * @param hexStr
     */
    public void parseCm1GridTotalPowerInfo(String hexStr) {

        // Total active power at 6..10 and apparent power at 10..14 are each multiplied by 10, so a
        // helper result of "250" gives "2500W" or "2500VA".
        totalGridPower = LocalUtils.int16To10(hexStr.substring(6, 10));
        AppLog.d("totalGridPower:" + totalGridPower);
        if (!"N/A".equals(totalGridPower)) {
            totalGridPower = Integer.parseInt(totalGridPower) * 10 + "W";
        }

        totalGridPowerVA = LocalUtils.int16To10(hexStr.substring(10, 14));
        AppLog.d("totalGridPowerVA:" + totalGridPowerVA);
        if (!"N/A".equals(totalGridPowerVA)) {
            totalGridPowerVA = Integer.parseInt(totalGridPowerVA) * 10 + "VA";
        }

    }

    /**
     * 电池电压 电池电流
     *
     * @param hexStr
     */
    public void parseCm1BatteryVoltCurrentInfo(String hexStr) {
        //电池电压
        BatVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(hexStr.substring(6, 10)));
        // Voltage at 6..10 and current at 10..14; current goes through set1PointDataS here, where
        // parseBatteryPower uses set2PointDataS for the same position.
        if (!"N/A".equals(BatVolt)) {
            BatVolt = BatVolt + "V";
        }
        AppLog.d("BatVolt:" + BatVolt);

        //电池电流
        BatCurr = LocalUtils.set1PointDataS(LocalUtils.int16To10(hexStr.substring(10, 14)));
        if (!"N/A".equals(BatCurr)) {
            BatCurr = BatCurr + "A";
        }
        AppLog.d("BatCurr:" + BatCurr);

    }

    /**
     * 电池功率方向
     *
     * @param hexStr
     */
    public void parseCm1BatteryDirection(String hexStr) {
        // Stores the helper's output for the word at 6..10 directly, with no mapping to "-1", "0"
        // or "1".
        Battery_direction = LocalUtils.int16To10(hexStr.substring(6, 10));

    }

    public String getPvPower() {
        return pvPower;
    }

    public void setPvPower(String pvPower) {
        this.pvPower = pvPower;
    }

    public String getLoadPower() {
        return loadPower;
    }

    public void setLoadPower(String loadPower) {
        this.loadPower = loadPower;
    }

    public String getGridPower() {
        return gridPower;
    }

    public void setGridPower(String gridPower) {
        this.gridPower = gridPower;
    }

    public String getTotalSmartLoadPower() {
        return totalSmartLoadPower;
    }

    public void setTotalSmartLoadPower(String totalSmartLoadPower) {
        this.totalSmartLoadPower = totalSmartLoadPower;
    }

    public String getTotalMicroInvPower() {
        return totalMicroInvPower;
    }

    public void setTotalMicroInvPower(String totalMicroInvPower) {
        this.totalMicroInvPower = totalMicroInvPower;
    }

    public String getMicroInvVolt1() {
        return microInvVolt1;
    }

    public void setMicroInvVolt1(String microInvVolt1) {
        this.microInvVolt1 = microInvVolt1;
    }

    public String getMicroInvCurrent1() {
        return microInvCurrent1;
    }

    public void setMicroInvCurrent1(String microInvCurrent1) {
        this.microInvCurrent1 = microInvCurrent1;
    }

    public String getMicroInvFreq1() {
        return microInvFreq1;
    }

    public void setMicroInvFreq1(String microInvFreq1) {
        this.microInvFreq1 = microInvFreq1;
    }

    public String getMicroInvPower1() {
        return microInvPower1;
    }

    public void setMicroInvPower1(String microInvPower1) {
        this.microInvPower1 = microInvPower1;
    }

    public String getMicroInvVolt2() {
        return microInvVolt2;
    }

    public void setMicroInvVolt2(String microInvVolt2) {
        this.microInvVolt2 = microInvVolt2;
    }

    public String getMicroInvCurrent2() {
        return microInvCurrent2;
    }

    public void setMicroInvCurrent2(String microInvCurrent2) {
        this.microInvCurrent2 = microInvCurrent2;
    }

    public String getMicroInvPower2() {
        return microInvPower2;
    }

    public void setMicroInvPower2(String microInvPower2) {
        this.microInvPower2 = microInvPower2;
    }

    public String getMicroInvFreq2() {
        return microInvFreq2;
    }

    public void setMicroInvFreq2(String microInvFreq2) {
        this.microInvFreq2 = microInvFreq2;
    }

    public String getMicroInvVolt3() {
        return microInvVolt3;
    }

    public void setMicroInvVolt3(String microInvVolt3) {
        this.microInvVolt3 = microInvVolt3;
    }

    public String getMicroInvCurrent3() {
        return microInvCurrent3;
    }

    public void setMicroInvCurrent3(String microInvCurrent3) {
        this.microInvCurrent3 = microInvCurrent3;
    }

    public String getMicroInvFreq3() {
        return microInvFreq3;
    }

    public void setMicroInvFreq3(String microInvFreq3) {
        this.microInvFreq3 = microInvFreq3;
    }

    public String getMicroInvPower3() {
        return microInvPower3;
    }

    public void setMicroInvPower3(String microInvPower3) {
        this.microInvPower3 = microInvPower3;
    }

    /**
     * True for anything except "0W" in any letter case, so "N/A" and "-5W" both count. It relies
     * on gridPower carrying the "W" suffix that the power parsers append.
     */
    public boolean isGridPowerOverZero() {
        return !"0W".equalsIgnoreCase(gridPower);
    }

    public String getMeterModeSet() {
        return MeterModeSet;
    }

    public void setMeterModeSet(String meterModeSet) {
        MeterModeSet = meterModeSet;
    }

    public String getPV_direction() {
        return PV_direction;
    }

    public void setPV_direction(String p_V_direction) {
        PV_direction = p_V_direction;
    }

    public String getBattery_direction() {
        return Battery_direction;
    }

    public void setBattery_direction(String battery_direction) {
        Battery_direction = battery_direction;
    }

    public String getGrid_direction() {
        return Grid_direction;
    }

    public void setGrid_direction(String grid_direction) {
        Grid_direction = grid_direction;
    }

    public String getOutPut_direction() {
        return OutPut_direction;
    }

    public void setOutPut_direction(String outPut_direction) {
        OutPut_direction = outPut_direction;
    }

    public String getBatType() {
        return BatType;
    }

    public void setBatType(String batType) {
        BatType = batType;
    }

    public String getBatCapcity() {
        return BatCapcity;
    }

    public void setBatCapcity(String batCapcity) {
        BatCapcity = batCapcity;
    }


    public String getAvailableCapacity() {
        return availableCapacity;
    }

    public void setAvailableCapacity(String availableCapacity) {
        this.availableCapacity = availableCapacity;
    }

    public String getCm1AvailableCapacity() {
        return cm1AvailableCapacity;
    }

    public void setCm1AvailableCapacity(String cm1AvailableCapacity) {
        this.cm1AvailableCapacity = cm1AvailableCapacity;
    }

    public String getBatVolt() {
        return BatVolt;
    }

    public void setBatVolt(String batVolt) {
        BatVolt = batVolt;
    }

    public String getBatCurr() {
        return BatCurr;
    }

    public void setBatCurr(String batCurr) {
        BatCurr = batCurr;
    }

    public String getBatCurr1() {
        return BatCurr1;
    }

    public void setBatCurr1(String batCurr1) {
        this.BatCurr1 = batCurr1;
    }

    public String getBatCurr2() {
        return BatCurr2;
    }

    public void setBatCurr2(String batCurr2) {
        BatCurr2 = batCurr2;
    }

    public String getBatPower() {
        return BatPower;
    }

    public void setBatPower(String batPower) {
        BatPower = batPower;
    }

    public String getBatPowerInList() {
        return BatPowerInList;
    }

    public void setBatPowerInList(String batPowerInList) {
        BatPowerInList = batPowerInList;
    }

    public String getBatTempC() {
        return BatTempC;
    }

    public void setBatTempC(String batTempC) {
        BatTempC = batTempC;
    }

    public String getBatEnergyPercent() {
        return BatEnergyPercent;
    }

    public void setBatEnergyPercent(String batEnergyPercent) {
        BatEnergyPercent = batEnergyPercent;
    }

    public String getROutVolt() {
        return ROutVolt;
    }

    public void setROutVolt(String rOutVolt) {
        ROutVolt = rOutVolt;
    }

    public String getROutCurr() {
        return ROutCurr;
    }

    public void setROutCurr(String rOutCurr) {
        ROutCurr = rOutCurr;
    }

    public String getROutFreq() {
        return ROutFreq;
    }

    public void setROutFreq(String rOutFreq) {
        ROutFreq = rOutFreq;
    }

    public String getROutPowerWatt() {
        return ROutPowerWatt;
    }

    public void setROutPowerWatt(String rOutPowerWatt) {
        ROutPowerWatt = rOutPowerWatt;
    }

    public String getROutPowerVA() {
        return ROutPowerVA;
    }

    public void setROutPowerVA(String rOutPowerVA) {
        ROutPowerVA = rOutPowerVA;
    }

    public String getRGridVolt() {
        return RGridVolt;
    }

    public void setRGridVolt(String rGridVolt) {
        RGridVolt = rGridVolt;
    }

    public String getRGridCurr() {
        return RGridCurr;
    }

    public void setRGridCurr(String rGridCurr) {
        RGridCurr = rGridCurr;
    }

    public String getRGridFreq() {
        return RGridFreq;
    }

    public void setRGridFreq(String rGridFreq) {
        RGridFreq = rGridFreq;
    }

    public String getRGridDCI() {
        return RGridDCI;
    }

    public void setRGridDCI(String rGridDCI) {
        RGridDCI = rGridDCI;
    }

    public String getRGridPowerWatt() {
        return RGridPowerWatt;
    }

    public void setRGridPowerWatt(String rGridPowerWatt) {
        RGridPowerWatt = rGridPowerWatt;
    }

    public String getRGridPowerVA() {
        return RGridPowerVA;
    }

    public void setRGridPowerVA(String rGridPowerVA) {
        RGridPowerVA = rGridPowerVA;
    }

    public String getRGridPowerPF() {
        return RGridPowerPF;
    }

    public void setRGridPowerPF(String rGridPowerPF) {
        RGridPowerPF = rGridPowerPF;
    }

    public String getSGridVolt() {
        return SGridVolt;
    }

    public void setSGridVolt(String sGridVolt) {
        SGridVolt = sGridVolt;
    }

    public String getSGridCurr() {
        return SGridCurr;
    }

    public void setSGridCurr(String sGridCurr) {
        SGridCurr = sGridCurr;
    }

    public String getSGridFreq() {
        return SGridFreq;
    }

    public void setSGridFreq(String sGridFreq) {
        SGridFreq = sGridFreq;
    }

    public String getSGridDCI() {
        return SGridDCI;
    }

    public void setSGridDCI(String sGridDCI) {
        SGridDCI = sGridDCI;
    }

    public String getSGridPowerWatt() {
        return SGridPowerWatt;
    }

    public void setSGridPowerWatt(String sGridPowerWatt) {
        SGridPowerWatt = sGridPowerWatt;
    }

    public String getSGridPowerVA() {
        return SGridPowerVA;
    }

    public void setSGridPowerVA(String sGridPowerVA) {
        SGridPowerVA = sGridPowerVA;
    }

    public String getSGridPowerPF() {
        return SGridPowerPF;
    }

    public void setSGridPowerPF(String sGridPowerPF) {
        SGridPowerPF = sGridPowerPF;
    }

    public String getTGridVolt() {
        return TGridVolt;
    }

    public void setTGridVolt(String tGridVolt) {
        TGridVolt = tGridVolt;
    }

    public String getTGridCurr() {
        return TGridCurr;
    }

    public void setTGridCurr(String tGridCurr) {
        TGridCurr = tGridCurr;
    }

    public String getTGridFreq() {
        return TGridFreq;
    }

    public void setTGridFreq(String tGridFreq) {
        TGridFreq = tGridFreq;
    }

    public String getTGridDCI() {
        return TGridDCI;
    }

    public void setTGridDCI(String tGridDCI) {
        TGridDCI = tGridDCI;
    }

    public String getTGridPowerWatt() {
        return TGridPowerWatt;
    }

    public void setTGridPowerWatt(String tGridPowerWatt) {
        TGridPowerWatt = tGridPowerWatt;
    }

    public String getTGridPowerVA() {
        return TGridPowerVA;
    }

    public void setTGridPowerVA(String tGridPowerVA) {
        TGridPowerVA = tGridPowerVA;
    }

    public String getTGridPowerPF() {
        return TGridPowerPF;
    }

    public void setTGridPowerPF(String tGridPowerPF) {
        TGridPowerPF = tGridPowerPF;
    }

    public String getSOutVolt() {
        return SOutVolt;
    }

    public void setSOutVolt(String sOutVolt) {
        SOutVolt = sOutVolt;
    }

    public String getSOutCurr() {
        return SOutCurr;
    }

    public void setSOutCurr(String sOutCurr) {
        SOutCurr = sOutCurr;
    }

    public String getSOutFreq() {
        return SOutFreq;
    }

    public void setSOutFreq(String sOutFreq) {
        SOutFreq = sOutFreq;
    }

    public String getSOutPowerWatt() {
        return SOutPowerWatt;
    }

    public void setSOutPowerWatt(String sOutPowerWatt) {
        SOutPowerWatt = sOutPowerWatt;
    }

    public String getSOutPowerVA() {
        return SOutPowerVA;
    }

    public void setSOutPowerVA(String sOutPowerVA) {
        SOutPowerVA = sOutPowerVA;
    }

    public String getTOutVolt() {
        return TOutVolt;
    }

    public void setTOutVolt(String tOutVolt) {
        TOutVolt = tOutVolt;
    }

    public String getTOutCurr() {
        return TOutCurr;
    }

    public void setTOutCurr(String tOutCurr) {
        TOutCurr = tOutCurr;
    }

    public String getTOutFreq() {
        return TOutFreq;
    }

    public void setTOutFreq(String tOutFreq) {
        TOutFreq = tOutFreq;
    }

    public String getTOutPowerWatt() {
        return TOutPowerWatt;
    }

    public void setTOutPowerWatt(String tOutPowerWatt) {
        TOutPowerWatt = tOutPowerWatt;
    }

    public String getTOutPowerVA() {
        return TOutPowerVA;
    }

    public void setTOutPowerVA(String tOutPowerVA) {
        TOutPowerVA = tOutPowerVA;
    }

    public List<PvModel> getPvList() {
        return pvList;
    }

    /**
     * Returns the live list, not a copy; the parse methods clear and refill this instance, so
     * adapters holding it see updates without fetching it again.
     */
    public List<BatteryVaw> getBatteryVawList() {
        return batteryVawList;
    }

    public String getTotalGridPowerVA() {
        return totalGridPowerVA;
    }

    public void setTotalGridPowerVA(String totalGridPowerVA) {
        this.totalGridPowerVA = totalGridPowerVA;
    }

    public String getTotalGridPower() {
        return totalGridPower;
    }

    public void setTotalGridPower(String totalGridPower) {
        this.totalGridPower = totalGridPower;
    }

//-----------------------------------------并机-------------------------------

    private String parallelSysPvPower = "N/A";
    /**
     * Parallel-system totals stored as bare numbers without units. parseParallelSysInfo fills them
     * and derives the run-image strings and direction codes below from them.
     */
    private String parallelSysGridPower = "N/A";
    private String parallelSysBatteryPower = "N/A";
    private String parallelSysLoadPower = "N/A";
    private String parallelSysSoc = "N/A";

    private String parallelBatteryCapacity = "N/A";


    /**
     * Run-image values for the power-flow picture: magnitudes with units, and directions as "-1",
     * "0" or "1". They start empty rather than "N/A" until parseParallelSysInfo runs.
     */
    private String parallelRunImagePvPower = "";
    private String parallelRunImageLoadPower = "";
    private String parallelRunImageGridPower = "";
    private String parallelRunImageBatteryPower = "";
    private String parallelPvDiretion = "";
    private String parallelLoadDiretion = "";
    private String parallelGridDiretion = "";
    private String parallelBatteryDiretion = "";
    private String parallelRunImageSoc = "";
    private String parallelRunImageBatteryCapacity = "";


    /**
     * Together with showParallelInfo, set only through setters and read by callers; both default
     * to false.
     */
    private boolean parallelMasterDevice;

    //是否是并机逻辑
    private boolean showParallelInfo;

    /**
     * Each power is 32 bits, split into a low word near the start and a high word from 38 on, with
     * the high word placed first. The pairs are PV 38..42 + 6..10, battery 42..46 + 10..14, grid
     * 46..50 + 14..18 and load 50..54 + 18..22. Energy percent comes from 26..30 and capacity from
     * 34..38, both with exponent 0. Battery and grid pass the extra true argument; PV and load do
     * not.
     */
    public void parseParallelSysInfo(String hexStr) {
        //pv功率
        parallelSysPvPower = Utils.parseStringValueWithMpLong(hexStr.substring(38, 42) + hexStr.substring(6, 10), 0f);
        //电池功率
        parallelSysBatteryPower = Utils.parseStringValueWithMpLong(hexStr.substring(42, 46) + hexStr.substring(10, 14), 0f, true);
        //电网功率
        parallelSysGridPower = Utils.parseStringValueWithMpLong(hexStr.substring(46, 50) + hexStr.substring(14, 18), 0f, true);
        //负载功率
        parallelSysLoadPower = Utils.parseStringValueWithMpLong(hexStr.substring(50, 54) + hexStr.substring(18, 22), 0f);
        //电池能量百分百
        parallelSysSoc = Utils.parseStringValueWithMp(hexStr.substring(26, 30), 0f);

        //电池容量
        parallelBatteryCapacity = Utils.parseStringValueWithMp(hexStr.substring(34, 38), 0f);


        // PV direction is "0" only when the text is exactly "0"; any other text, such as "N/A",
        // gives "1".
        parallelPvDiretion = "0".equals(parallelSysPvPower) ? "0" : "1";


        // Long.parseLong needs plain digits with an optional sign. Other text throws
        // NumberFormatException, and the fields after this line are then not updated for this
        // call.
        long bPower = Long.parseLong(parallelSysBatteryPower);
        parallelBatteryDiretion = bPower > 0 ? "1" : bPower < 0 ? "-1" : "0";

        long gPower = Long.parseLong(parallelSysGridPower);
        // Grid direction is inverted relative to battery: grid 2000 gives "-1", grid -2000 gives
        // "1", and both show "2000W" in the run image.
        parallelGridDiretion = gPower > 0 ? "-1" : gPower < 0 ? "1" : "0";

        long lPower = Long.parseLong(parallelSysLoadPower);
        // Load direction has only two states, so negative and zero load both give "0".
        parallelLoadDiretion = lPower > 0 ? "1" : "0";


        // Magnitudes are taken after the directions, so only the direction codes carry the sign.
        // PV is not passed through Math.abs.
        parallelRunImagePvPower = parallelSysPvPower + "W";
        parallelRunImageBatteryPower = Math.abs(bPower) + "W";
        parallelRunImageGridPower = Math.abs(gPower) + "W";
        parallelRunImageLoadPower = Math.abs(lPower) + "W";
        parallelRunImageSoc = parallelSysSoc + "%";

        // Capacity gets "Ah" and energy percent "%", appended with no "N/A" check.
        parallelRunImageBatteryCapacity = parallelBatteryCapacity + "Ah";
    }

    /**
     * Reads the same layout as parseParallelSysInfo but writes the main power, energy percent,
     * capacity and direction fields, so the regular power-flow picture shows system totals. Unlike
     * that method, load power passes the extra true argument here.
     */
    public void parseParallelSysInfoUs(String hexStr) {
        //并机逻辑
        //pv功率
        pvPower = Utils.parseStringValueWithMpLong(hexStr.substring(38, 42) + hexStr.substring(6, 10), 0f);
        //电池功率
        BatPower = Utils.parseStringValueWithMpLong(hexStr.substring(42, 46) + hexStr.substring(10, 14), 0f, true);
        //电网功率
        gridPower = Utils.parseStringValueWithMpLong(hexStr.substring(46, 50) + hexStr.substring(14, 18), 0f, true);
        //负载功率
        loadPower = Utils.parseStringValueWithMpLong(hexStr.substring(50, 54) + hexStr.substring(18, 22), 0f, true);
        //电池能量百分百
        BatEnergyPercent = Utils.parseStringValueWithMp(hexStr.substring(26, 30), 0f) + "%";

        //电池容量
        BatCapcity = Utils.parseStringValueWithMp(hexStr.substring(34, 38), 0f) + "Ah";


        // Directions are derived while the power fields still hold bare numbers; "W" is added only
        // afterwards, because Long.parseLong on text such as "123W" would throw.
        PV_direction = "0".equals(pvPower) ? "0" : "1";


        long bPower = Long.parseLong(BatPower);
        Battery_direction = bPower > 0 ? "1" : bPower < 0 ? "-1" : "0";

        long gPower = Long.parseLong(gridPower);
        // Same inverted grid mapping as in parseParallelSysInfo: positive grid power sets
        // Grid_direction to "-1".
        Grid_direction = gPower > 0 ? "-1" : gPower < 0 ? "1" : "0";

        long lPower = Long.parseLong(loadPower);
        OutPut_direction = lPower > 0 ? "1" : "0";


        // The numeric text is replaced by display text, which gives gridPower the "0W" form that
        // isGridPowerOverZero tests for.
        pvPower = pvPower + "W";
        BatPower = Math.abs(bPower) + "W";
        gridPower = Math.abs(gPower) + "W";
        loadPower = Math.abs(lPower) + "W";
    }

    public String getParallelSysPvPower() {
        return parallelSysPvPower;
    }

    public String getParallelSysGridPower() {
        return parallelSysGridPower;
    }

    public String getParallelSysBatteryPower() {
        return parallelSysBatteryPower;
    }

    public String getParallelSysLoadPower() {
        return parallelSysLoadPower;
    }

    public String getParallelSysSoc() {
        return parallelSysSoc;
    }

    public boolean isParallelMasterDevice() {
        return parallelMasterDevice;
    }

    public void setParallelMasterDevice(boolean parallelMasterDevice) {
        this.parallelMasterDevice = parallelMasterDevice;
    }

    public boolean isShowParallelInfo() {
        return showParallelInfo;
    }

    public void setShowParallelInfo(boolean showParallelInfo) {
        this.showParallelInfo = showParallelInfo;
    }

    public String getParallelBatteryCapacity() {
        return parallelBatteryCapacity;
    }

    public void setParallelBatteryCapacity(String parallelBatteryCapacity) {
        this.parallelBatteryCapacity = parallelBatteryCapacity;
    }

    public String getParallelRunImagePvPower() {
        return parallelRunImagePvPower;
    }

    public void setParallelRunImagePvPower(String parallelRunImagePvPower) {
        this.parallelRunImagePvPower = parallelRunImagePvPower;
    }

    public String getParallelRunImageLoadPower() {
        return parallelRunImageLoadPower;
    }

    public void setParallelRunImageLoadPower(String parallelRunImageLoadPower) {
        this.parallelRunImageLoadPower = parallelRunImageLoadPower;
    }

    public String getParallelRunImageSoc() {
        return parallelRunImageSoc;
    }

    public void setParallelRunImageSoc(String parallelRunImageSoc) {
        this.parallelRunImageSoc = parallelRunImageSoc;
    }

    public String getParallelRunImageBatteryCapacity() {
        return parallelRunImageBatteryCapacity;
    }

    public void setParallelRunImageBatteryCapacity(String parallelRunImageBatteryCapacity) {
        this.parallelRunImageBatteryCapacity = parallelRunImageBatteryCapacity;
    }

    public String getParallelRunImageGridPower() {
        return parallelRunImageGridPower;
    }

    public void setParallelRunImageGridPower(String parallelRunImageGridPower) {
        this.parallelRunImageGridPower = parallelRunImageGridPower;
    }

    public String getParallelRunImageBatteryPower() {
        return parallelRunImageBatteryPower;
    }

    public void setParallelRunImageBatteryPower(String parallelRunImageBatteryPower) {
        this.parallelRunImageBatteryPower = parallelRunImageBatteryPower;
    }

    public String getParallelPvDiretion() {
        return parallelPvDiretion;
    }

    public void setParallelPvDiretion(String parallelPvDiretion) {
        this.parallelPvDiretion = parallelPvDiretion;
    }

    public String getParallelLoadDiretion() {
        return parallelLoadDiretion;
    }

    public void setParallelLoadDiretion(String parallelLoadDiretion) {
        this.parallelLoadDiretion = parallelLoadDiretion;
    }

    public String getParallelGridDiretion() {
        return parallelGridDiretion;
    }

    public void setParallelGridDiretion(String parallelGridDiretion) {
        this.parallelGridDiretion = parallelGridDiretion;
    }

    public String getParallelBatteryDiretion() {
        return parallelBatteryDiretion;
    }

    public void setParallelBatteryDiretion(String parallelBatteryDiretion) {
        this.parallelBatteryDiretion = parallelBatteryDiretion;
    }


    /**
     * Per-phase readings of two meters, stored as bare numbers by parseParallelMeterInfo. The
     * on-grid frequency getters at the end of the class read the grid-meter frequencies.
     */
    private String pvMeterPowerR = "N/A";
    private String pvMeterCurrentR = "N/A";
    private String pvMeterVoltR = "N/A";
    private String pvMeterFreqR = "N/A";
    private String pvMeterPowerFactorR = "N/A";
    private String pvMeterPowerS = "N/A";
    private String pvMeterCurrentS = "N/A";
    private String pvMeterVoltS = "N/A";
    private String pvMeterFreqS = "N/A";
    private String pvMeterPowerFactorS = "N/A";
    private String pvMeterPowerT = "N/A";
    private String pvMeterCurrentT = "N/A";
    private String pvMeterVoltT = "N/A";
    private String pvMeterFreqT = "N/A";
    private String pvMeterPowerFactorT = "N/A";
    private String gridMeterPowerR = "N/A";
    private String gridMeterCurrentR = "N/A";
    private String gridMeterVoltR = "N/A";
    private String gridMeterFreqR = "N/A";
    private String gridMeterPowerFactorR = "N/A";
    private String gridMeterPowerS = "N/A";
    private String gridMeterCurrentS = "N/A";
    private String gridMeterVoltS = "N/A";
    private String gridMeterFreqS = "N/A";
    private String gridMeterPowerFactorS = "N/A";
    private String gridMeterPowerT = "N/A";
    private String gridMeterCurrentT = "N/A";
    private String gridMeterVoltT = "N/A";
    private String gridMeterFreqT = "N/A";
    private String gridMeterPowerFactorT = "N/A";

    //发电机
    private String genVoltR = "N/A";
    private String genCurrR = "N/A";
    private String genFreqR = "N/A";
    private String genPowerWattR = "N/A";

    private String genPowerVaR = "N/A";
    private String genVoltS = "N/A";
    private String genCurrS = "N/A";
    private String genFreqS = "N/A";
    private String genPowerWattS = "N/A";
    private String genPowerVaS = "N/A";
    private String genVoltT = "N/A";
    private String genCurrT = "N/A";
    private String genFreqT = "N/A";
    private String genPowerWattT = "N/A";
    private String genPowerVaT = "N/A";
    private String genPowerWattTotal = "N/A";
    private String genPowerVaTotal = "N/A";


    /**
     * Raw status words. Only a value of exactly 1 makes the matching is method return true, and
     * before any parse they are 0.
     */
    private int pvMeterStatus;
    private int gridMeterStatus;
    private int genRunStatus;
    private int genDirection;
    /**
     * Total generator power with every minus sign removed, for the run image; parseGenPowerInfo
     * derives it from genPowerWattTotal.
     */
    private String getPowerWattTotalInRunImage ="N/A";

    /**
     * Grid meter: status at 22..26, then three 24-character phase blocks at 26, 50 and 74. Each
     * block holds voltage, current, a low power word, one unread word, power factor and frequency.
     * PV meter: status at 114..118 and blocks of the same shape at 118, 142 and 166. The six power
     * high words lie together at 190..214 in the order grid R, S, T then PV R, S, T. The frame
     * needs 214 characters.
     */
    public void parseParallelMeterInfo(String mString) {

        // Integer.parseInt with radix 16 on one four-character word; a non-hex character throws
        // NumberFormatException before any field below is written.
        gridMeterStatus = Integer.parseInt(mString.substring(22, 26), 16);
        gridMeterVoltR = Utils.parseStringValueWithMp(mString.substring(26, 30), -1f);
        gridMeterCurrentR = Utils.parseStringValueWithMp(mString.substring(30, 34), -2f, true);
        // The high word 190..194 goes before the low word 34..38, so "0001" and "2345" form
        // "00012345" for parseStringValueWithMpLong.
        gridMeterPowerR = Utils.parseStringValueWithMpLong(mString.substring(190, 194) + mString.substring(34, 38), 0f, true);
        gridMeterPowerFactorR = Utils.parseStringValueWithMp(mString.substring(42, 46), -3f, true);
        gridMeterFreqR = Utils.parseStringValueWithMp(mString.substring(46, 50), -2f);

        gridMeterVoltS = Utils.parseStringValueWithMp(mString.substring(50, 54), -1f);
        gridMeterCurrentS = Utils.parseStringValueWithMp(mString.substring(54, 58), -2f, true);
        gridMeterPowerS = Utils.parseStringValueWithMpLong(mString.substring(194, 198) + mString.substring(58, 62), 0f, true);
        gridMeterPowerFactorS = Utils.parseStringValueWithMp(mString.substring(66, 70), -3f, true);
        gridMeterFreqS = Utils.parseStringValueWithMp(mString.substring(70, 74), -2f);

        gridMeterVoltT = Utils.parseStringValueWithMp(mString.substring(74, 78), -1f);
        gridMeterCurrentT = Utils.parseStringValueWithMp(mString.substring(78, 82), -2f, true);
        gridMeterPowerT = Utils.parseStringValueWithMpLong(mString.substring(198, 202) + mString.substring(82, 86), 0f, true);
        gridMeterPowerFactorT = Utils.parseStringValueWithMp(mString.substring(90, 94), -3f, true);
        gridMeterFreqT = Utils.parseStringValueWithMp(mString.substring(94, 98), -2f);


        pvMeterStatus = Integer.parseInt(mString.substring(114, 118), 16);
        pvMeterVoltR = Utils.parseStringValueWithMp(mString.substring(118, 122), -1f);
        pvMeterCurrentR = Utils.parseStringValueWithMp(mString.substring(122, 126), -2f, true);
        pvMeterPowerR = Utils.parseStringValueWithMpLong(mString.substring(202, 206) + mString.substring(126, 130), 0f, true);
        pvMeterPowerFactorR = Utils.parseStringValueWithMp(mString.substring(134, 138), -3f, true);
        pvMeterFreqR = Utils.parseStringValueWithMp(mString.substring(138, 142), -2f);

        pvMeterVoltS = Utils.parseStringValueWithMp(mString.substring(142, 146), -1f);
        pvMeterCurrentS = Utils.parseStringValueWithMp(mString.substring(146, 150), -2f, true);
        pvMeterPowerS = Utils.parseStringValueWithMpLong(mString.substring(206, 210) + mString.substring(150, 154), 0f, true);
        pvMeterPowerFactorS = Utils.parseStringValueWithMp(mString.substring(158, 162), -3f, true);
        pvMeterFreqS = Utils.parseStringValueWithMp(mString.substring(162, 166), -2f);

        pvMeterVoltT = Utils.parseStringValueWithMp(mString.substring(166, 170), -1f);
        pvMeterCurrentT = Utils.parseStringValueWithMp(mString.substring(170, 174), -2f, true);
        pvMeterPowerT = Utils.parseStringValueWithMpLong(mString.substring(210, 214) + mString.substring(174, 178), 0f, true);
        pvMeterPowerFactorT = Utils.parseStringValueWithMp(mString.substring(182, 186), -3f, true);
        pvMeterFreqT = Utils.parseStringValueWithMp(mString.substring(186, 190), -2f);
    }

    public String getPvMeterPowerR() {
        return pvMeterPowerR;
    }

    public String getPvMeterCurrentR() {
        return pvMeterCurrentR;
    }

    public String getPvMeterVoltR() {
        return pvMeterVoltR;
    }

    public String getPvMeterFreqR() {
        return pvMeterFreqR;
    }

    public String getPvMeterPowerFactorR() {
        return pvMeterPowerFactorR;
    }

    public String getPvMeterPowerS() {
        return pvMeterPowerS;
    }

    public String getPvMeterCurrentS() {
        return pvMeterCurrentS;
    }

    public String getPvMeterVoltS() {
        return pvMeterVoltS;
    }

    public String getPvMeterFreqS() {
        return pvMeterFreqS;
    }

    public String getPvMeterPowerFactorS() {
        return pvMeterPowerFactorS;
    }

    public String getPvMeterPowerT() {
        return pvMeterPowerT;
    }

    public String getPvMeterCurrentT() {
        return pvMeterCurrentT;
    }

    public String getPvMeterVoltT() {
        return pvMeterVoltT;
    }

    public String getPvMeterFreqT() {
        return pvMeterFreqT;
    }

    public String getPvMeterPowerFactorT() {
        return pvMeterPowerFactorT;
    }

    public String getGridMeterPowerR() {
        return gridMeterPowerR;
    }

    public String getGridMeterCurrentR() {
        return gridMeterCurrentR;
    }

    public String getGridMeterVoltR() {
        return gridMeterVoltR;
    }

    public String getGridMeterFreqR() {
        return gridMeterFreqR;
    }

    public String getGridMeterPowerFactorR() {
        return gridMeterPowerFactorR;
    }

    public String getGridMeterPowerS() {
        return gridMeterPowerS;
    }

    public String getGridMeterCurrentS() {
        return gridMeterCurrentS;
    }

    public String getGridMeterVoltS() {
        return gridMeterVoltS;
    }

    public String getGridMeterFreqS() {
        return gridMeterFreqS;
    }

    public String getGridMeterPowerFactorS() {
        return gridMeterPowerFactorS;
    }

    public String getGridMeterPowerT() {
        return gridMeterPowerT;
    }

    public String getGridMeterCurrentT() {
        return gridMeterCurrentT;
    }

    public String getGridMeterVoltT() {
        return gridMeterVoltT;
    }

    public String getGridMeterFreqT() {
        return gridMeterFreqT;
    }

    public String getGridMeterPowerFactorT() {
        return gridMeterPowerFactorT;
    }

    public boolean isGridMeterOnline() {
        return 1 == gridMeterStatus;
    }

    public boolean isPvMeterOnline() {
        return 1 == pvMeterStatus;
    }

    /**
     * Adds only phases that Utils.isNumeric accepts, so an "N/A" phase counts as zero. Phases
     * "1200", "-300" and "N/A" sum to 900.0 before Utils.convertByPattern formats the result. With
     * no numeric phase the sum is 0.0.
     */
    public String getGridMeterTotalPower() {
        double power = 0;
        if (Utils.isNumeric(gridMeterPowerR)) {
            power = power + Double.parseDouble(gridMeterPowerR);
        }

        if (Utils.isNumeric(gridMeterPowerS)) {
            power = power + Double.parseDouble(gridMeterPowerS);
        }

        if (Utils.isNumeric(gridMeterPowerT)) {
            power = power + Double.parseDouble(gridMeterPowerT);
        }

        return Utils.convertByPattern(String.valueOf(power));
    }


    /**
     * Reads one hex word at 6..10; isGenRun treats only the value 1 as running. parseGenDirection
     * below works the same way for isGenOutput.
     */
    public void parseGenRunStatus(String mString){
        genRunStatus = Integer.parseInt(mString.substring(6,10), 16);

    }


    public void parseGenDirection(String mString){

        genDirection = Integer.parseInt(mString.substring(6,10), 16);

    }

    /**
     * Each phase spans 28 characters: voltage (exponent -1), current (exponent -2, with the extra
     * true argument) and frequency (exponent -2). These are followed by a 32-bit active power,
     * with the extra true argument, and a 32-bit apparent power, without it. Phases start at 6, 34
     * and 62, and the totals follow at 90..98 and 98..106, so the frame needs 106 characters.
     */
    public void parseGenPowerInfo(String mString){

        genVoltR = Utils.parseStringValueWithMp(mString.substring(6,10), -1f);
        genCurrR = Utils.parseStringValueWithMp(mString.substring(10,14), -2f,true);
        genFreqR = Utils.parseStringValueWithMp(mString.substring(14,18), -2f);
        genPowerWattR = Utils.parseStringValueWithMpLong(mString.substring(18,26), 0f,true);
        genPowerVaR = Utils.parseStringValueWithMpLong(mString.substring(26,34), 0f);

        genVoltS = Utils.parseStringValueWithMp(mString.substring(34,38), -1f);
        genCurrS = Utils.parseStringValueWithMp(mString.substring(38,42), -2f,true);
        genFreqS = Utils.parseStringValueWithMp(mString.substring(42,46), -2f);
        genPowerWattS = Utils.parseStringValueWithMpLong(mString.substring(46,54), 0f,true);
        genPowerVaS = Utils.parseStringValueWithMpLong(mString.substring(54,62), 0f);

        genVoltT = Utils.parseStringValueWithMp(mString.substring(62,66), -1f);
        genCurrT = Utils.parseStringValueWithMp(mString.substring(66,70), -2f,true);
        genFreqT = Utils.parseStringValueWithMp(mString.substring(70,74), -2f);
        genPowerWattT = Utils.parseStringValueWithMpLong(mString.substring(74,82), 0f,true);
        genPowerVaT = Utils.parseStringValueWithMpLong(mString.substring(82,90), 0f);

        genPowerWattTotal = Utils.parseStringValueWithMpLong(mString.substring(90,98), 0f,true);
        genPowerVaTotal = Utils.parseStringValueWithMpLong(mString.substring(98,106), 0f);
        // replaceAll removes every "-", so "-3500" becomes "3500"; the signed value stays
        // available in genPowerWattTotal.
        getPowerWattTotalInRunImage = genPowerWattTotal.replaceAll("-","");

    }

    public String getGenVoltR() {
        return genVoltR;
    }

    public String getGenCurrR() {
        return genCurrR;
    }

    public String getGenFreqR() {
        return genFreqR;
    }

    public String getGenPowerWattR() {
        return genPowerWattR;
    }

    public String getGenPowerVaR() {
        return genPowerVaR;
    }

    public String getGenVoltS() {
        return genVoltS;
    }

    public String getGenCurrS() {
        return genCurrS;
    }

    public String getGenFreqS() {
        return genFreqS;
    }

    public String getGenPowerWattS() {
        return genPowerWattS;
    }

    public String getGenPowerVaS() {
        return genPowerVaS;
    }

    public String getGenVoltT() {
        return genVoltT;
    }

    public String getGenCurrT() {
        return genCurrT;
    }

    public String getGenFreqT() {
        return genFreqT;
    }

    public String getGenPowerWattT() {
        return genPowerWattT;
    }

    public String getGenPowerVaT() {
        return genPowerVaT;
    }

    public String getGenPowerWattTotal() {
        return genPowerWattTotal;
    }

    public String getGenPowerVaTotal() {
        return genPowerVaTotal;
    }

    public int getGenRunStatus() {
        return genRunStatus;
    }

    public int getGenDirection() {
        return genDirection;
    }

    public void setGenDirection(int genDirection) {
        this.genDirection = genDirection;
    }

    /**
     * genRunStatus starts at 0, so this is false until parseGenRunStatus reads exactly 1.
     */
    public boolean isGenRun(){
        return 1 == genRunStatus;
    }

    public boolean isGenOutput(){
        return 1 == genDirection;
    }

    public String getGetPowerWattTotalInRunImage() {
        return getPowerWattTotalInRunImage;
    }

    public void setGetPowerWattTotalInRunImage(String getPowerWattTotalInRunImage) {
        this.getPowerWattTotalInRunImage = getPowerWattTotalInRunImage;
    }

    /**
     * Meter-B readings start as "--" rather than "N/A". parseMeterBInfo, parsePvPowerInfo and
     * parsePvEnergyInfo replace them with bare numbers.
     */
    private boolean isMeterBOnline;

    private String pvEnergyTodayMeterB = "--";

    private String pvEnergyMonthMeterB = "--";

    private String pvEnergyYearMeterB = "--";

    private String pvEnergyTotalMeterB = "--";

    private String pvPowerTotalMeterB = "--";

    private String meterBVoltR = "--";

    private String meterBCurrR = "--";

    private String meterBPowerR = "--";

    private String meterBVoltS = "--";

    private String meterBCurrS = "--";

    private String meterBPowerS = "--";

    private String meterBVoltT = "--";

    private String meterBCurrT = "--";

    private String meterBPowerT = "--";


    /**
     * The status at 22..26 sets isMeterBOnline, which is true only for 1. Phases are 24 characters
     * apart at 26, 50 and 74, and only voltage, current and the low power word of each are read.
     * The power high words sit at 110..122 in R, S, T order and go in front of their low words.
     * The frame needs 122 characters.
     */
    public void parseMeterBInfo(String content){
        isMeterBOnline = Integer.parseInt(content.substring(22,26), 16) == 1;

        meterBVoltR = Utils.parseStringValueWithMp(content.substring(26,30), -1f);
        meterBCurrR = Utils.parseStringValueWithMp(content.substring(30,34), -2f,true);
        meterBPowerR = Utils.parseStringValueWithMpLong(content.substring(110,114) + content.substring(34,38), 0f,true);

        meterBVoltS = Utils.parseStringValueWithMp(content.substring(50,54), -1f);
        meterBCurrS = Utils.parseStringValueWithMp(content.substring(54,58), -2f,true);
        meterBPowerS = Utils.parseStringValueWithMpLong(content.substring(114,118) + content.substring(58,62), 0f,true);

        meterBVoltT = Utils.parseStringValueWithMp(content.substring(74,78), -1f);
        meterBCurrT = Utils.parseStringValueWithMp(content.substring(78,82), -2f,true);
        meterBPowerT = Utils.parseStringValueWithMpLong(content.substring(118,122) + content.substring(82,86), 0f,true);


    }

    /**
     * One 32-bit total at 6..14, with exponent 0 and the extra true argument.
     */
    public void parsePvPowerInfo(String content){
        pvPowerTotalMeterB = Utils.parseStringValueWithMpLong(content.substring(6, 14), 0f,true);
    }

    /**
     * Four consecutive 32-bit counters at 6, 14, 22 and 30, each scaled with exponent -2, go into
     * the today, month, year and total fields. The frame needs 38 characters.
     */
    public void parsePvEnergyInfo(String content){
        pvEnergyTodayMeterB = Utils.parseStringValueWithMpLong(content.substring(6, 14), -2f);
        pvEnergyMonthMeterB = Utils.parseStringValueWithMpLong(content.substring(14, 22), -2f);
        pvEnergyYearMeterB = Utils.parseStringValueWithMpLong(content.substring(22, 30), -2f);
        pvEnergyTotalMeterB = Utils.parseStringValueWithMpLong(content.substring(30, 38), -2f);
    }

    public boolean isMeterBOnline() {
        return isMeterBOnline;
    }

    public String getPvEnergyTodayMeterB() {
        return pvEnergyTodayMeterB;
    }

    public String getPvEnergyMonthMeterB() {
        return pvEnergyMonthMeterB;
    }

    public String getPvEnergyYearMeterB() {
        return pvEnergyYearMeterB;
    }

    public String getPvEnergyTotalMeterB() {
        return pvEnergyTotalMeterB;
    }

    public String getPvPowerTotalMeterB() {
        return pvPowerTotalMeterB;
    }

    public String getMeterBVoltR() {
        return meterBVoltR;
    }

    public String getMeterBCurrR() {
        return meterBCurrR;
    }

    public String getMeterBPowerR() {
        return meterBPowerR;
    }

    public String getMeterBVoltS() {
        return meterBVoltS;
    }

    public String getMeterBCurrS() {
        return meterBCurrS;
    }

    public String getMeterBPowerS() {
        return meterBPowerS;
    }

    public String getMeterBVoltT() {
        return meterBVoltT;
    }

    public String getMeterBCurrT() {
        return meterBCurrT;
    }

    public String getMeterBPowerT() {
        return meterBPowerT;
    }

    private boolean yaFeiLaOpenParallel = false;

    public boolean isYaFeiLaOpenParallel() {
        return yaFeiLaOpenParallel;
    }

    public void setYaFeiLaOpenParallel(boolean yaFeiLaOpenParallel) {
        this.yaFeiLaOpenParallel = yaFeiLaOpenParallel;
    }


    /**
     * Per-phase on-grid output, written by parseOnGridLoadInfo. The frequency getters for this
     * group read the grid-meter fields instead, since no frequency is parsed here.
     */
    private String onGridOutVoltR = "N/A";
    private String onGridOutCurrR = "N/A";
    private String onGridOutPowerWattR = "N/A";
    private String onGridOutVoltS = "N/A";
    private String onGridOutCurrS = "N/A";
    private String onGridOutPowerWattS = "N/A";
    private String onGridOutVoltT = "N/A";
    private String onGridOutCurrT = "N/A";
    private String onGridOutPowerWattT = "N/A";


    /**
     * For each phase, voltage (exponent -1) and power (exponent 0) are read: 6..10 and 18..22 for
     * R, 22..26 and 26..30 for S, 30..34 and 34..38 for T. Characters 10..18 are not read. Current
     * is not in the frame and is computed as power divided by voltage.
     */
    public void parseOnGridLoadInfo(String content) {

        //电流由功率除以电压计算
        String RGridVolt4000 = Utils.parseStringValueWithMp(content.substring(6, 10), -1f);
        String RGridPowerWatt4000 = Utils.parseStringValueWithMp(content.substring(18, 22), 0f);
        onGridOutVoltR = Utils.contactV(RGridVolt4000);
        onGridOutPowerWattR = Utils.contactW(RGridPowerWatt4000);
        try {
            // Zero power goes straight to "0", so a zero or missing voltage is never divided into
            // zero. Otherwise 460 W at 230.0 V gives "2.00". If either string fails to parse, the
            // empty catch leaves the phase's previous current ("N/A" at first), while its voltage
            // and power have already been updated.
            if (Double.parseDouble(RGridPowerWatt4000) == 0) {
                onGridOutCurrR = Utils.contactA("0");
            } else {
                onGridOutCurrR = Utils.contactA(String.format(Locale.US, "%.2f", Double.parseDouble(RGridPowerWatt4000) / Double.parseDouble(RGridVolt4000)));
            }
        } catch (Exception e) {

        }


        String SGridVolt4000 = Utils.parseStringValueWithMp(content.substring(22, 26), -1f);
        String SGridPowerWatt4000 = Utils.parseStringValueWithMp(content.substring(26, 30), 0f);
        onGridOutVoltS = Utils.contactV(SGridVolt4000);
        onGridOutPowerWattS = Utils.contactW(SGridPowerWatt4000);
        try {
            if (Double.parseDouble(SGridPowerWatt4000) == 0) {
                onGridOutCurrS = Utils.contactA("0");
            } else {
                onGridOutCurrS = Utils.contactA(String.format(Locale.US, "%.2f", Double.parseDouble(SGridPowerWatt4000) / Double.parseDouble(SGridVolt4000)));
            }
        } catch (Exception e) {

        }


        String TGridVolt4000 = Utils.parseStringValueWithMp(content.substring(30, 34), -1f);
        String TGridPowerWatt4000 = Utils.parseStringValueWithMp(content.substring(34, 38), 0f);
        onGridOutVoltT = Utils.contactV(TGridVolt4000);
        onGridOutPowerWattT = Utils.contactW(TGridPowerWatt4000);
        try {
            if (Double.parseDouble(TGridPowerWatt4000) == 0) {
                onGridOutCurrT = Utils.contactA("0");
            } else {
                onGridOutCurrT = Utils.contactA(String.format(Locale.US, "%.2f", Double.parseDouble(TGridPowerWatt4000) / Double.parseDouble(TGridVolt4000)));
            }
        } catch (Exception e) {

        }

    }

    public String getOnGridOutVoltR() {
        return onGridOutVoltR;
    }

    public String getOnGridOutCurrR() {
        return onGridOutCurrR;
    }

    public String getOnGridOutPowerWattR() {
        return onGridOutPowerWattR;
    }

    /**
     * Reads the R-phase frequency that parseParallelMeterInfo stores. Until that runs, the value
     * is "N/A" and is returned as is; otherwise Utils.contactHz adds the unit. The S and T getters
     * below follow the same rule.
     */
    public String getOnGridOutFreqR() {
        if ("N/A".equals(gridMeterFreqR)) {
            return gridMeterFreqR;
        }

        return Utils.contactHz(gridMeterFreqR);
    }

    public String getOnGridOutVoltS() {
        return onGridOutVoltS;
    }

    public String getOnGridOutCurrS() {
        return onGridOutCurrS;
    }

    public String getOnGridOutPowerWattS() {
        return onGridOutPowerWattS;
    }

    public String getOnGridOutFreqS() {
        if ("N/A".equals(gridMeterFreqS)) {
            return gridMeterFreqS;
        }

        return Utils.contactHz(gridMeterFreqS);
    }

    public String getOnGridOutVoltT() {
        return onGridOutVoltT;
    }

    public String getOnGridOutCurrT() {
        return onGridOutCurrT;
    }

    public String getOnGridOutPowerWattT() {
        return onGridOutPowerWattT;
    }

    public String getOnGridOutFreqT() {
        if ("N/A".equals(gridMeterFreqT)) {
            return gridMeterFreqT;
        }

        return Utils.contactHz(gridMeterFreqT);
    }
}
