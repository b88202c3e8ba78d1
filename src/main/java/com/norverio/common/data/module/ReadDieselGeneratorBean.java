/*
 * Holds one set of diesel generator settings as read from a device: battery charging, start and
 * exit thresholds by state of charge and voltage, preheat, wait and cooling times, maintenance
 * scheduling, four timed work periods, and rated power and current. Each value is kept as the raw
 * String it arrived as, and each setter stores its argument unchanged with no parsing, unit
 * handling or range check, so callers must convert and validate. The native flag is the only field
 * that is not a String. No field depends on another, so the setters may be called in any order.
 */
package com.norverio.common.data.module;

/**
 * Discharge mode: Special, Normal, timing
 * Maintain function: Maintain Enable, Maintain Cycle. Maintain Start Time, Maintain End Time
 * Battery charging: Battery charging enable, battery charging power
 * Generating device parameters: rated power, rated current
 */
public class ReadDieselGeneratorBean {
    /**
     * Battery charging enable
     */
    private String batChargeEnable;
    /**
     * Battery charging power
     */
    private String batChargePower;
    /**
     * Battery Manufacturer
     */
    private String batteryBrand;
    /**
     * cooling time
     */
    private String coolingTime;
    /**
     * Rated current
     */
    private String currRated;
    /**
     * Device rated power
     */
    private String devicePowerRated;
    /**
     * Battery exit SOC
     */
    private String exitBatSOC;
    /**
     * Battery exit voltage
     */
    private String exitBatVol;
    /**
     * External control enable
     */
    private String externalEnable;
    /**
     * Manual switch
     */
    private String handSwitch;
    /**
     * Native flag
     */
    private boolean isNative;
    /**
     * Maintenance enable
     */
    private String maintainEnable;
    /**
     * Maintenance end time
     */
    private String maintainEndTime;
    /**
     * Maintenance period
     */
    private String maintainPeriod;
    /**
     * Maintenance start time
     */
    private String maintainStartTime;

    /**
     *  Next maintenance time period
     */
    private String nextPeriod;
    /**
     * Generator port connection
     */
    private String portConnect;
    /**
     * The rated power
     */
    private String powerRated;
    /**
     * Preheat time
     */
    private String preheatTime;
    /**
     * Battery start SOC
     */
    private String startBatSOC;
    /**
     * Start Battery voltage
     */
    private String startBatVol;
    /**
     * Start waiting time
     */
    private String startWaitTime;
    /**
     * Timing Work segment enable
     */
    private String timedWorkSegmentEnable;
    /**
     * Work enable
     */
    private String workEnable;
    /**
     * Working mode
     */
    private String workMode;
    /**
     * Working period 1 End time
     */
    private String workPeriodEndTime1;
    /**
     * Working period 2 End time
     */
    private String workPeriodEndTime2;
    /**
     * Working period 3 End time
     */
    private String workPeriodEndTime3;
    /**
     * Working period 4 End time
     */
    private String workPeriodEndTime4;
    /**
     * Working period 1 Start time
     */
    private String workPeriodStartTime1;
    /**
     * Working period 2 Start time
     */
    private String workPeriodStartTime2;
    /**
     * Working period 3 Start time
     */
    private String workPeriodStartTime3;
    /**
     * Working period 4 Start time
     */
    private String workPeriodStartTime4;

    /**
     * Every accessor pair in this class has the same shape. The getter returns the field exactly
     * as last set, and a String field that was never set returns null, so callers must handle null
     * before parsing numeric text.
     */
    public String getBatChargeEnable() {
        return batChargeEnable;
    }

    /**
     * Stores the enable value as given; this class does not restrict it to any set of values such
     * as 0 and 1.
     */
    public void setBatChargeEnable(String batChargeEnable) {
        this.batChargeEnable = batChargeEnable;
    }

    public String getBatChargePower() {
        return batChargePower;
    }

    public void setBatChargePower(String batChargePower) {
        this.batChargePower = batChargePower;
    }

    /**
     * The battery brand sits among the generator settings but is stored the same way, as text with
     * no lookup.
     */
    public String getBatteryBrand() {
        return batteryBrand;
    }

    public void setBatteryBrand(String batteryBrand) {
        this.batteryBrand = batteryBrand;
    }

    /**
     * Cooling time is stored alongside the preheat and start-wait times. None of the three carries
     * a unit here, so the unit is whatever the data source used.
     */
    public String getCoolingTime() {
        return coolingTime;
    }

    public void setCoolingTime(String coolingTime) {
        this.coolingTime = coolingTime;
    }

    public String getCurrRated() {
        return currRated;
    }

    public void setCurrRated(String currRated) {
        this.currRated = currRated;
    }

    /**
     * Device rated power and powerRated are separate fields with separate setters, and setting one
     * never updates the other.
     */
    public String getDevicePowerRated() {
        return devicePowerRated;
    }

    public void setDevicePowerRated(String devicePowerRated) {
        this.devicePowerRated = devicePowerRated;
    }

    /**
     * The exit SOC and exit voltage are not checked against startBatSOC or startBatVol. A caller
     * can store an exit level above the start level and this class will keep it.
     */
    public String getExitBatSOC() {
        return exitBatSOC;
    }

    public void setExitBatSOC(String exitBatSOC) {
        this.exitBatSOC = exitBatSOC;
    }

    public String getExitBatVol() {
        return exitBatVol;
    }

    public void setExitBatVol(String exitBatVol) {
        this.exitBatVol = exitBatVol;
    }

    public String getExternalEnable() {
        return externalEnable;
    }

    public void setExternalEnable(String externalEnable) {
        this.externalEnable = externalEnable;
    }

    public String getHandSwitch() {
        return handSwitch;
    }

    public void setHandSwitch(String handSwitch) {
        this.handSwitch = handSwitch;
    }

    /**
     * Returns the primitive flag, which is false until setIsNative is called. Under JavaBeans
     * naming, this getter exposes a property named isNative rather than native.
     */
    public boolean isIsNative() {
        return isNative;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public void setIsNative(boolean aNative) {
        isNative = aNative;
    }

    /**
     * Maintenance enable, period, start time, end time and nextPeriod are independent strings.
     * Nothing here derives the next period from the period and the start time.
     */
    public String getMaintainEnable() {
        return maintainEnable;
    }

    public void setMaintainEnable(String maintainEnable) {
        this.maintainEnable = maintainEnable;
    }

    public String getMaintainEndTime() {
        return maintainEndTime;
    }

    public void setMaintainEndTime(String maintainEndTime) {
        this.maintainEndTime = maintainEndTime;
    }

    public String getMaintainPeriod() {
        return maintainPeriod;
    }

    public void setMaintainPeriod(String maintainPeriod) {
        this.maintainPeriod = maintainPeriod;
    }

    public String getMaintainStartTime() {
        return maintainStartTime;
    }

    public void setMaintainStartTime(String maintainStartTime) {
        this.maintainStartTime = maintainStartTime;
    }

    public String getNextPeriod() {
        return nextPeriod;
    }

    public void setNextPeriod(String nextPeriod) {
        this.nextPeriod = nextPeriod;
    }

    /**
     * Port connection is stored as given, with no check for connected or disconnected.
     */
    public String getPortConnect() {
        return portConnect;
    }

    public void setPortConnect(String portConnect) {
        this.portConnect = portConnect;
    }

    public String getPowerRated() {
        return powerRated;
    }

    public void setPowerRated(String powerRated) {
        this.powerRated = powerRated;
    }

    public String getPreheatTime() {
        return preheatTime;
    }

    public void setPreheatTime(String preheatTime) {
        this.preheatTime = preheatTime;
    }

    /**
     * Start SOC and start voltage are kept as separate thresholds; the class does not decide which
     * one applies.
     */
    public String getStartBatSOC() {
        return startBatSOC;
    }

    public void setStartBatSOC(String startBatSOC) {
        this.startBatSOC = startBatSOC;
    }

    public String getStartBatVol() {
        return startBatVol;
    }

    public void setStartBatVol(String startBatVol) {
        this.startBatVol = startBatVol;
    }

    public String getStartWaitTime() {
        return startWaitTime;
    }

    public void setStartWaitTime(String startWaitTime) {
        this.startWaitTime = startWaitTime;
    }

    /**
     * The timed work segment enable flag is stored apart from the four work period fields.
     * Enabling segments does not check that any period has been filled in.
     */
    public String getTimedWorkSegmentEnable() {
        return timedWorkSegmentEnable;
    }

    public void setTimedWorkSegmentEnable(String timedWorkSegmentEnable) {
        this.timedWorkSegmentEnable = timedWorkSegmentEnable;
    }

    public String getWorkEnable() {
        return workEnable;
    }

    public void setWorkEnable(String workEnable) {
        this.workEnable = workEnable;
    }

    /**
     * The work mode string is not checked against any list of modes.
     */
    public String getWorkMode() {
        return workMode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    /**
     * Each of the four work periods is split into a start field and an end field, each with its
     * own setter. A period is complete only once both sides are set, and nothing checks that start
     * comes before end or that periods do not overlap.
     */
    public String getWorkPeriodEndTime1() {
        return workPeriodEndTime1;
    }

    public void setWorkPeriodEndTime1(String workPeriodEndTime1) {
        this.workPeriodEndTime1 = workPeriodEndTime1;
    }

    public String getWorkPeriodEndTime2() {
        return workPeriodEndTime2;
    }

    public void setWorkPeriodEndTime2(String workPeriodEndTime2) {
        this.workPeriodEndTime2 = workPeriodEndTime2;
    }

    public String getWorkPeriodEndTime3() {
        return workPeriodEndTime3;
    }

    public void setWorkPeriodEndTime3(String workPeriodEndTime3) {
        this.workPeriodEndTime3 = workPeriodEndTime3;
    }

    public String getWorkPeriodEndTime4() {
        return workPeriodEndTime4;
    }

    public void setWorkPeriodEndTime4(String workPeriodEndTime4) {
        this.workPeriodEndTime4 = workPeriodEndTime4;
    }

    /**
     * The start times are listed after the end times but map to the same periods 1 to 4 by index.
     */
    public String getWorkPeriodStartTime1() {
        return workPeriodStartTime1;
    }

    public void setWorkPeriodStartTime1(String workPeriodStartTime1) {
        this.workPeriodStartTime1 = workPeriodStartTime1;
    }

    public String getWorkPeriodStartTime2() {
        return workPeriodStartTime2;
    }

    public void setWorkPeriodStartTime2(String workPeriodStartTime2) {
        this.workPeriodStartTime2 = workPeriodStartTime2;
    }

    public String getWorkPeriodStartTime3() {
        return workPeriodStartTime3;
    }

    public void setWorkPeriodStartTime3(String workPeriodStartTime3) {
        this.workPeriodStartTime3 = workPeriodStartTime3;
    }

    public String getWorkPeriodStartTime4() {
        return workPeriodStartTime4;
    }

    public void setWorkPeriodStartTime4(String workPeriodStartTime4) {
        this.workPeriodStartTime4 = workPeriodStartTime4;
    }

}
