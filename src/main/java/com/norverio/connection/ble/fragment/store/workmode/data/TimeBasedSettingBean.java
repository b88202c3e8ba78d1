/*
 * Holds the whole time-of-use setting as a serializable bean: how many date ranges apply, the mode
 * used outside every period, the allowed power bounds with their unit, and the ranges themselves.
 * Values are only stored and returned, and nothing checks the mode against the number of ranges in
 * the list.
 */
package com.norverio.connection.ble.fragment.store.workmode.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Time-of-use setting of the US storage inverters: one date range for the whole year
 * (customizedDateSettingsMode 0) or two (1), the mode outside the periods and the power range
 * the charge and discharge powers may take.
 */
public class TimeBasedSettingBean implements Serializable {
    /**
     * 0 means one range for the year and 1 means two; nothing here enforces that
     * peakAndValleySettings has that many entries.
     */
    private int customizedDateSettingsMode;
    private int notInChargeAndDisChargeTimeMode;
    /**
     * Power bounds are kept as text defaulting to "0", so they must be parsed before being
     * compared with the int powers of each PeakAndValleySettingBean.
     */
    private String timeBasedPowerMin = "0";
    private String timeBasedPowerMax = "0";
    private String timeBasedPowerUnit = "W";
    /**
     * Mutable list returned by reference from its getter; a new bean starts with no ranges.
     */
    private List<PeakAndValleySettingBean> peakAndValleySettings = new ArrayList<>();

    public int getCustomizedDateSettingsMode() {
        return customizedDateSettingsMode;
    }

    public void setCustomizedDateSettingsMode(int customizedDateSettingsMode) {
        this.customizedDateSettingsMode = customizedDateSettingsMode;
    }

    public int getNotInChargeAndDisChargeTimeMode() {
        return notInChargeAndDisChargeTimeMode;
    }

    public void setNotInChargeAndDisChargeTimeMode(int notInChargeAndDisChargeTimeMode) {
        this.notInChargeAndDisChargeTimeMode = notInChargeAndDisChargeTimeMode;
    }

    public String getTimeBasedPowerMin() {
        return timeBasedPowerMin;
    }

    public void setTimeBasedPowerMin(String timeBasedPowerMin) {
        this.timeBasedPowerMin = timeBasedPowerMin;
    }

    public String getTimeBasedPowerMax() {
        return timeBasedPowerMax;
    }

    public void setTimeBasedPowerMax(String timeBasedPowerMax) {
        this.timeBasedPowerMax = timeBasedPowerMax;
    }

    public String getTimeBasedPowerUnit() {
        return timeBasedPowerUnit;
    }

    public void setTimeBasedPowerUnit(String timeBasedPowerUnit) {
        this.timeBasedPowerUnit = timeBasedPowerUnit;
    }

    public List<PeakAndValleySettingBean> getPeakAndValleySettings() {
        return peakAndValleySettings;
    }

    public void setPeakAndValleySettings(List<PeakAndValleySettingBean> peakAndValleySettings) {
        this.peakAndValleySettings = peakAndValleySettings;
    }
}
