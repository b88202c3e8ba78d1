/*
 * Holds one date range of a time-of-use schedule as a plain serializable bean, with its position,
 * bounds, charge and discharge powers and its own list of period entries. Getters and setters only
 * store and return values; no value is checked or converted, so formats and ranges are kept by
 * whoever fills the bean. It is the element type of TimeBasedSettingBean's list.
 */
package com.norverio.connection.ble.fragment.store.workmode.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One date range of the time-of-use setting ("MM/dd" bounds), its charge and discharge powers in W
 * and its periods.
 */
public class PeakAndValleySettingBean implements Serializable {
    /**
     * Position of this range among its siblings; nothing here ties it to the range's actual index
     * in the parent list, so keeping the two in step is up to the caller.
     */
    private int dateSettingsIndex;
    /**
     * Dates start as empty strings rather than null, so a new bean can be read or compared before
     * they are set.
     */
    private String startDate = "";
    private String endDate = "";
    private int offPeakChargePower;
    private int superOffPeakChargePower;
    private int onPeakDisChargePower;
    private int midPeakDisChargePower;
    /**
     * Starts as an empty mutable list that the getter hands out by reference, so periods may be
     * added through it directly; the setter replaces it with whatever list is given, null
     * included.
     */
    private List<TimePeriodSettingBean> timePeriodSettings = new ArrayList<>();

    public int getDateSettingsIndex() {
        return dateSettingsIndex;
    }

    public void setDateSettingsIndex(int dateSettingsIndex) {
        this.dateSettingsIndex = dateSettingsIndex;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getOffPeakChargePower() {
        return offPeakChargePower;
    }

    public void setOffPeakChargePower(int offPeakChargePower) {
        this.offPeakChargePower = offPeakChargePower;
    }

    public int getSuperOffPeakChargePower() {
        return superOffPeakChargePower;
    }

    public void setSuperOffPeakChargePower(int superOffPeakChargePower) {
        this.superOffPeakChargePower = superOffPeakChargePower;
    }

    public int getOnPeakDisChargePower() {
        return onPeakDisChargePower;
    }

    public void setOnPeakDisChargePower(int onPeakDisChargePower) {
        this.onPeakDisChargePower = onPeakDisChargePower;
    }

    public int getMidPeakDisChargePower() {
        return midPeakDisChargePower;
    }

    public void setMidPeakDisChargePower(int midPeakDisChargePower) {
        this.midPeakDisChargePower = midPeakDisChargePower;
    }

    public List<TimePeriodSettingBean> getTimePeriodSettings() {
        return timePeriodSettings;
    }

    public void setTimePeriodSettings(List<TimePeriodSettingBean> timePeriodSettings) {
        this.timePeriodSettings = timePeriodSettings;
    }
}
