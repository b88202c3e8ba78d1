package com.norverio.connection.ble.bean.StoreDataBean;

import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;

/**
 * Battery settings of the storage inverters as plain numbers for the edit fields (voltages in
 * 0.1 V, currents in 0.1 A, capacities in Ah, SOC points in %), each parse reading the block its
 * screen reads:
 * <ul>
 * <li>H1 lithium 0x324A (11): type, capacity, float voltage, over-discharge and lowest discharge
 * voltage, one reserved, the discharge limit as SOC left (depth = 100 minus it), two reserved,
 * charge and discharge current limit; 0x3273 (2): SOC upper and lower point;</li>
 * <li>H1 lead-acid 0x3652 (8): off-grid cut-off, charge, on-grid cut-off, over and under
 * voltage, discharge and charge current, capacity; 0x368B float and 0x3696 recovery voltage;</li>
 * <li>H2 (and battery groups 2, 3 at 0x4463 / 0x4484) lead-acid (7): float and lowest discharge
 * voltage, one reserved, under voltage, discharge and charge current, capacity; the SOC block
 * (3): on-grid discharge limit, SOC lower and upper point; lithium 0x0534 / 0xA033 (5) and battery
 * group lithium (4): charge and lowest discharge voltage, charge and discharge current;</li>
 * <li>US lead-acid 0x3734 (15 of 21) in the order its screen writes them, 0x372D (2) discharge and
 * charge current; US lithium 0x371F forced charging power (0.1 kW), 0x372A (5): on-grid discharge
 * limit, SOC lower and upper point, discharge and charge current;</li>
 * <li>CM1 0x0510 (2) charge and discharge current, 0x520F (2) charge and lowest discharge
 * voltage; single registers for capacity, SOC kept, float charge voltage and recharge power.</li>
 * </ul>
 */
public class BleStoreBatteryDataBean implements Serializable {
    private String BatType, BatCapcity, BatFloatVolt, BatProtLow, BatProtHigh, BatLowVolt, BatDisDepth, BatChgCurrLimit, BatDisCurrLimit, ACC_BatSetSOC_H, ACC_BatSetSOC_L, PVChargePercent, BatOffGridDisCutOffVolt, BatOnGridDisCutOffVolt, BatChargevoltage, BatLowVolRecoery, BatOnGridDisDepth, BatOffGridDisDepth, BatcharDepth, BatFloatCharVolt, RechargePower, BatForcedPower, Bataverchar, Batcharvol, BatVoltTempCompCoeffEnable, BatMaintainPeriod, BatMaintainChargeCurr, BatMaintainDischargeCurr;
    private boolean batTempCompCoeffEnable, batMaintainEnable, batMaintainHandSwitch;

    private static String reg(String hex, int index) {
        return hex.substring(6 + index * 4, 10 + index * 4);
    }

    private static String value(String hex, int index) {
        return LocalUtils.unit16TO10_int(reg(hex, index));
    }

    private static String point1(String hex, int index) {
        return LocalUtils.set1PointData(value(hex, index));
    }

    public void parseBatteryTypeData(String hex) {
        BatType = value(hex, 0);
    }

    public void parseBatteryCapcityData(String hex) {
        BatCapcity = value(hex, 0);
    }

    public void parseUniversalBatteryCapacityData(String hex) {
        BatCapcity = value(hex, 0);
    }

    public void parseGroupBatteryCapcityData(String hex) {
        BatCapcity = value(hex, 0);
    }

    public void parseBatterySOCData(String hex) {
        PVChargePercent = value(hex, 0);
    }

    public void parseBatFloatCharVoltData(String hex) {
        BatFloatCharVolt = point1(hex, 0);
    }

    public void parseBatterySOCRechargePowerData(String hex) {
        RechargePower = value(hex, 0);
    }

    public void parseBatteryData1(String hex) {
        BatCapcity = value(hex, 1);
        BatFloatVolt = point1(hex, 2);
        BatProtLow = point1(hex, 3);
        BatLowVolt = point1(hex, 4);
        BatDisDepth = String.valueOf(100 - Integer.parseInt(reg(hex, 6), 16));
        BatChgCurrLimit = point1(hex, 9);
        BatDisCurrLimit = point1(hex, 10);
    }

    public void parseBatteryData2(String hex) {
        ACC_BatSetSOC_H = value(hex, 0);
        ACC_BatSetSOC_L = value(hex, 1);
    }

    public void parseH1AcidData1(String hex) {
        BatOffGridDisCutOffVolt = point1(hex, 0);
        BatChargevoltage = point1(hex, 1);
        BatOnGridDisCutOffVolt = point1(hex, 2);
        BatProtHigh = point1(hex, 3);
        BatProtLow = point1(hex, 4);
        BatDisCurrLimit = point1(hex, 5);
        BatChgCurrLimit = point1(hex, 6);
        BatCapcity = value(hex, 7);
    }

    public void parseH1AcidData2(String hex) {
        BatFloatVolt = point1(hex, 0);
    }

    public void parseH1AcidData3(String hex) {
        BatLowVolRecoery = point1(hex, 0);
    }

    public void parseH2BatteryData1(String hex) {
        BatFloatVolt = point1(hex, 0);
        BatLowVolt = point1(hex, 1);
        BatProtLow = point1(hex, 3);
        BatDisCurrLimit = point1(hex, 4);
        BatChgCurrLimit = point1(hex, 5);
        BatCapcity = value(hex, 6);
    }

    public void parseH2BatteryData2(String hex) {
        BatOnGridDisDepth = value(hex, 0);
        BatOffGridDisDepth = value(hex, 1);
        BatcharDepth = value(hex, 2);
    }

    /**
     * withChargeDisChargeLimit: the currents come from parseSpecialBatLimit and are kept.
     */
    public void parseH2BatteryLithiumData1(String hex, boolean withChargeDisChargeLimit) {
        BatChargevoltage = point1(hex, 0);
        BatLowVolt = point1(hex, 1);
        if (!withChargeDisChargeLimit) {
            BatChgCurrLimit = point1(hex, 2);
            BatDisCurrLimit = point1(hex, 3);
        }
    }

    public void parseGroupBatteryLithiumData1(String hex) {
        BatChargevoltage = point1(hex, 0);
        BatLowVolt = point1(hex, 1);
        BatChgCurrLimit = point1(hex, 2);
        BatDisCurrLimit = point1(hex, 3);
    }

    public void parseSpecialBatLimit(String hex) {
        BatDisCurrLimit = point1(hex, 0);
        BatChgCurrLimit = point1(hex, 1);
    }

    public void parseCm1BatteryLithiumData1(String hex) {
        BatChgCurrLimit = point1(hex, 0);
        BatDisCurrLimit = point1(hex, 1);
    }

    public void parseCm1BatteryLithiumData2(String hex) {
        BatChargevoltage = point1(hex, 0);
        BatLowVolt = point1(hex, 1);
    }

    public void parseUsBatteryData1(String hex) {
        BatCapcity = value(hex, 0);
        BatOnGridDisCutOffVolt = point1(hex, 1);
        BatOffGridDisCutOffVolt = point1(hex, 2);
        BatChargevoltage = point1(hex, 3);
        BatProtHigh = point1(hex, 4);
        BatProtLow = point1(hex, 5);
        Bataverchar = point1(hex, 6);
        Batcharvol = point1(hex, 7);
        batTempCompCoeffEnable = Integer.parseInt(reg(hex, 8), 16) == 1;
        BatVoltTempCompCoeffEnable = value(hex, 9);
        batMaintainEnable = Integer.parseInt(reg(hex, 10), 16) == 1;
        batMaintainHandSwitch = Integer.parseInt(reg(hex, 11), 16) == 1;
        BatMaintainPeriod = value(hex, 12);
        BatMaintainChargeCurr = LocalUtils.set3PointData(value(hex, 13));
        BatMaintainDischargeCurr = LocalUtils.set3PointData(value(hex, 14));
    }

    public void parseUsBatteryData2(String hex) {
        BatDisCurrLimit = point1(hex, 0);
        BatChgCurrLimit = point1(hex, 1);
    }

    public void parseUsLithiumData1(String hex) {
        BatForcedPower = point1(hex, 0);
    }

    public void parseUsLithiumData2(String hex) {
        BatOnGridDisDepth = value(hex, 0);
        BatOffGridDisDepth = value(hex, 1);
        BatcharDepth = value(hex, 2);
        BatDisCurrLimit = point1(hex, 3);
        BatChgCurrLimit = point1(hex, 4);
    }

    public boolean isBatTempCompCoeffEnable() {
        return batTempCompCoeffEnable;
    }

    public boolean isBatMaintainEnable() {
        return batMaintainEnable;
    }

    public boolean isBatMaintainHandSwitch() {
        return batMaintainHandSwitch;
    }

    public String getBatType() {
        return BatType;
    }
    public String getBatCapcity() {
        return BatCapcity;
    }
    public void setBatCapcity(String batCapcity) {
        BatCapcity = batCapcity;
    }
    public String getBatFloatVolt() {
        return BatFloatVolt;
    }
    public void setBatFloatVolt(String batFloatVolt) {
        BatFloatVolt = batFloatVolt;
    }
    public String getBatProtLow() {
        return BatProtLow;
    }
    public void setBatProtLow(String batProtLow) {
        BatProtLow = batProtLow;
    }
    public String getBatProtHigh() {
        return BatProtHigh;
    }
    public void setBatProtHigh(String batProtHigh) {
        BatProtHigh = batProtHigh;
    }
    public String getBatLowVolt() {
        return BatLowVolt;
    }
    public String getBatDisDepth() {
        return BatDisDepth;
    }
    public void setBatDisDepth(String batDisDepth) {
        BatDisDepth = batDisDepth;
    }
    public String getBatChgCurrLimit() {
        return BatChgCurrLimit;
    }
    public void setBatChgCurrLimit(String batChgCurrLimit) {
        BatChgCurrLimit = batChgCurrLimit;
    }
    public String getBatDisCurrLimit() {
        return BatDisCurrLimit;
    }
    public void setBatDisCurrLimit(String batDisCurrLimit) {
        BatDisCurrLimit = batDisCurrLimit;
    }
    public String getACC_BatSetSOC_H() {
        return ACC_BatSetSOC_H;
    }
    public void setACC_BatSetSOC_H(String aCC_BatSetSOC_H) {
        ACC_BatSetSOC_H = aCC_BatSetSOC_H;
    }
    public String getACC_BatSetSOC_L() {
        return ACC_BatSetSOC_L;
    }
    public void setACC_BatSetSOC_L(String aCC_BatSetSOC_L) {
        ACC_BatSetSOC_L = aCC_BatSetSOC_L;
    }
    public String getPVChargePercent() {
        return PVChargePercent;
    }
    public void setPVChargePercent(String pVChargePercent) {
        PVChargePercent = pVChargePercent;
    }
    public String getBatOffGridDisCutOffVolt() {
        return BatOffGridDisCutOffVolt;
    }
    public void setBatOffGridDisCutOffVolt(String batOffGridDisCutOffVolt) {
        BatOffGridDisCutOffVolt = batOffGridDisCutOffVolt;
    }
    public String getBatOnGridDisCutOffVolt() {
        return BatOnGridDisCutOffVolt;
    }
    public void setBatOnGridDisCutOffVolt(String batOnGridDisCutOffVolt) {
        BatOnGridDisCutOffVolt = batOnGridDisCutOffVolt;
    }
    public String getBatChargevoltage() {
        return BatChargevoltage;
    }
    public void setBatChargevoltage(String batChargevoltage) {
        BatChargevoltage = batChargevoltage;
    }
    public String getBatLowVolRecoery() {
        return BatLowVolRecoery;
    }
    public void setBatLowVolRecoery(String batLowVolRecoery) {
        BatLowVolRecoery = batLowVolRecoery;
    }
    public String getBatOnGridDisDepth() {
        return BatOnGridDisDepth;
    }
    public String getBatOffGridDisDepth() {
        return BatOffGridDisDepth;
    }
    public String getBatcharDepth() {
        return BatcharDepth;
    }
    public String getBatFloatCharVolt() {
        return BatFloatCharVolt;
    }
    public String getRechargePower() {
        return RechargePower;
    }
    public String getBatForcedPower() {
        return BatForcedPower;
    }
    public String getBataverchar() {
        return Bataverchar;
    }
    public String getBatcharvol() {
        return Batcharvol;
    }
    public String getBatVoltTempCompCoeffEnable() {
        return BatVoltTempCompCoeffEnable;
    }
    public String getBatMaintainPeriod() {
        return BatMaintainPeriod;
    }
    public String getBatMaintainChargeCurr() {
        return BatMaintainChargeCurr;
    }
    public String getBatMaintainDischargeCurr() {
        return BatMaintainDischargeCurr;
    }
}
