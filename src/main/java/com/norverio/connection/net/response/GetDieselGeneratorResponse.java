/*
 * Carries a flat set of settings named for a generator, battery charging, a smart load and a
 * micro-inverter as plain text values, each read and written through its own getter and setter
 * pair. Every field is a String, so numeric thresholds, times and on/off flags all arrive
 * unparsed, and a caller must convert them itself. No method checks, trims or relates one value to
 * another: a setter stores exactly what it is given, null included, and the matching getter hands
 * the same reference back. Fields never set keep Java's default of null, and no call order is
 * required.
 */
package com.norverio.connection.net.response;

/**
 * Only the implicit no-argument constructor exists, and equals, hashCode and toString are not
 * overridden, so two instances holding the same strings are not equal and print with Object's
 * default text.
 */
public class GetDieselGeneratorResponse {
    /**
     * Time-like fields such as preheatTime and coolingTime are raw text; no unit or format is
     * imposed here, so any conversion is left to the code reading them.
     */
    private String preheatTime;
    private String genStartSignal;
    private String coolingTime;
    private String portConnect;

    /**
     * Flag-like fields such as batChargeEnable are strings, not booleans, so they must be compared
     * as text; putting the expected literal first, as in literal.equals(getBatChargeEnable()),
     * gives false instead of throwing when the field is null.
     */
    private String batChargeEnable;
    /**
     * No list of allowed modes exists in this class; any string, including an empty one, is
     * accepted and kept.
     */
    private String workMode;
    /**
     * startBatSOC/exitBatSOC and startBatVol/exitBatVol are stored as independent pairs, and
     * nothing here keeps a start value in any order relative to its exit value.
     */
    private String startBatSOC;
    private String exitBatSOC;
    private String batChargePower;
    /**
     * powerRated, devicePowerRated, currRated and microInvPowerRated are separate strings; none is
     * computed from another, so changing one leaves the rest as they were.
     */
    private String powerRated;
    private String startBatVol;
    private String exitBatVol;
    private String batteryBrand;

    //开机模式
    private String workEnable;
    /**
     * startWaitTime and genPulseTime are plain text like the other time fields, and no range check
     * is made on either.
     */
    private String startWaitTime;
    private String handSwitch;
    private String currRated;
    private String externalEnable;
    private String genCleanErr;
    private String genPulseTime;
    private String devicePowerRated;

    /**
     * The maintain group (enable, period, nextPeriod, start and end time) is five unrelated
     * strings; nextPeriod is not derived from maintainPeriod here, so a caller that changes one
     * must update the other itself if they need to match.
     */
    private String maintainEnable;
    private String maintainPeriod;
    private String nextPeriod;
    private String maintainStartTime;
    private String maintainEndTime;

    /**
     * The four numbered periods are loose fields rather than an array, so index n of a start time
     * pairs with index n of an end time only by name, e.g. workPeriodStartTime3 with
     * workPeriodEndTime3.
     */
    private String workPeriodStartTime1;
    private String workPeriodStartTime2;
    private String workPeriodStartTime3;
    private String workPeriodStartTime4;

    /**
     * An end time stays null when only its start was set, so code reading a period must check both
     * halves.
     */
    private String workPeriodEndTime1;
    private String workPeriodEndTime2;
    private String workPeriodEndTime3;
    private String workPeriodEndTime4;

    /**
     * Kept apart from the period times: setting it neither clears nor fills any of the four
     * periods.
     */
    private String timedWorkSegmentEnable;

    private String smartLoadHandSwitch;

    private String smartLoadStartPvPower;

    /**
     * microInvWorkEnable is independent of the micro-inverter threshold fields below, which keep
     * their last values whatever this flag holds.
     */
    private String microInvWorkEnable;

    private String smartLoadOnGridAlwaysOn;

    /**
     * microInvOnBatVolt/microInvOffBatVolt and the matching SOC fields are on/off threshold pairs
     * held only as text; the class never compares an on value with its off value.
     */
    private String microInvOnBatVolt;

    private String microInvOffBatVolt;

    private String microInvOnBatSoc;

    private String microInvOffBatSoc;

    /**
     * The smart-load thresholds repeat the micro-inverter on/off layout in separate fields, so the
     * two sets never share values.
     */
    private String smartLoadOnBatVolt;
    private String smartLoadOffBatVolt;
    private String smartLoadOnBatSoc;
    private String smartLoadOffBatSoc;
    /**
     * smartLoadOnOffCtrl is a separate string from smartLoadHandSwitch and
     * smartLoadOnGridAlwaysOn; setting one has no effect on the others.
     */
    private String smartLoadOnOffCtrl;

    private String microInvPowerRated;

    /**
     * microInvFreStart and microInvFreHigh are stored unchecked, and nothing here relates the
     * start value to the high value.
     */
    private String microInvFreStart;
    private String microInvFreHigh;

    //SOC充电控制
    private String workTime1StartSoc;
    /**
     * Each numbered work time has its own start/exit pair, tied to workPeriodStartTimeN and
     * workPeriodEndTimeN only by sharing the same number N.
     */
    private String workTime1ExitSoc;

    private String workTime2StartSoc;
    private String workTime2ExitSoc;

    private String workTime3StartSoc;
    private String workTime3ExitSoc;

    private String workTime4StartSoc;
    private String workTime4ExitSoc;

    /**
     * Getters return the stored reference with no default put in its place, so an absent value
     * reaches the caller as null.
     */
    public String getBatChargeEnable() {
        return batChargeEnable;
    }

    /**
     * Setters store the argument without checks; null and an empty string stay distinct, so code
     * treating both as unset must test for each.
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
     * Held exactly as given; nothing maps this text to any other field.
     */
    public String getBatteryBrand() {
        return batteryBrand;
    }

    public void setBatteryBrand(String batteryBrand) {
        this.batteryBrand = batteryBrand;
    }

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

    public String getDevicePowerRated() {
        return devicePowerRated;
    }

    public void setDevicePowerRated(String devicePowerRated) {
        this.devicePowerRated = devicePowerRated;
    }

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

    public String getGenCleanErr() {
        return genCleanErr;
    }

    public void setGenCleanErr(String genCleanErr) {
        this.genCleanErr = genCleanErr;
    }

    public String getGenPulseTime() {
        return genPulseTime;
    }

    public void setGenPulseTime(String genPulseTime) {
        this.genPulseTime = genPulseTime;
    }

    public String getGenStartSignal() {
        return genStartSignal;
    }

    public void setGenStartSignal(String genStartSignal) {
        this.genStartSignal = genStartSignal;
    }

    public String getHandSwitch() {
        return handSwitch;
    }

    public void setHandSwitch(String handSwitch) {
        this.handSwitch = handSwitch;
    }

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

    public String getMicroInvFreHigh() {
        return microInvFreHigh;
    }

    public void setMicroInvFreHigh(String microInvFreHigh) {
        this.microInvFreHigh = microInvFreHigh;
    }

    public String getMicroInvOffBatSoc() {
        return microInvOffBatSoc;
    }

    public void setMicroInvOffBatSoc(String microInvOffBatSoc) {
        this.microInvOffBatSoc = microInvOffBatSoc;
    }

    public String getMicroInvOffBatVolt() {
        return microInvOffBatVolt;
    }

    public void setMicroInvOffBatVolt(String microInvOffBatVolt) {
        this.microInvOffBatVolt = microInvOffBatVolt;
    }

    public String getMicroInvOnBatSoc() {
        return microInvOnBatSoc;
    }

    public void setMicroInvOnBatSoc(String microInvOnBatSoc) {
        this.microInvOnBatSoc = microInvOnBatSoc;
    }

    public String getMicroInvOnBatVolt() {
        return microInvOnBatVolt;
    }

    public void setMicroInvOnBatVolt(String microInvOnBatVolt) {
        this.microInvOnBatVolt = microInvOnBatVolt;
    }

    public String getMicroInvWorkEnable() {
        return microInvWorkEnable;
    }

    public void setMicroInvWorkEnable(String microInvWorkEnable) {
        this.microInvWorkEnable = microInvWorkEnable;
    }

    public String getNextPeriod() {
        return nextPeriod;
    }

    public void setNextPeriod(String nextPeriod) {
        this.nextPeriod = nextPeriod;
    }

    public String getPortConnect() {
        return portConnect;
    }

    public void setPortConnect(String portConnect) {
        this.portConnect = portConnect;
    }

    /**
     * Returns raw text: Integer.parseInt on it throws NumberFormatException for null, for an empty
     * string, or for a decimal such as "2.5", so callers must guard the conversion.
     */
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

    public String getSmartLoadHandSwitch() {
        return smartLoadHandSwitch;
    }

    public void setSmartLoadHandSwitch(String smartLoadHandSwitch) {
        this.smartLoadHandSwitch = smartLoadHandSwitch;
    }

    public String getSmartLoadOffBatSoc() {
        return smartLoadOffBatSoc;
    }

    public void setSmartLoadOffBatSoc(String smartLoadOffBatSoc) {
        this.smartLoadOffBatSoc = smartLoadOffBatSoc;
    }

    public String getSmartLoadOffBatVolt() {
        return smartLoadOffBatVolt;
    }

    public void setSmartLoadOffBatVolt(String smartLoadOffBatVolt) {
        this.smartLoadOffBatVolt = smartLoadOffBatVolt;
    }

    public String getSmartLoadOnBatSoc() {
        return smartLoadOnBatSoc;
    }

    public void setSmartLoadOnBatSoc(String smartLoadOnBatSoc) {
        this.smartLoadOnBatSoc = smartLoadOnBatSoc;
    }

    public String getSmartLoadOnBatVolt() {
        return smartLoadOnBatVolt;
    }

    public void setSmartLoadOnBatVolt(String smartLoadOnBatVolt) {
        this.smartLoadOnBatVolt = smartLoadOnBatVolt;
    }

    public String getSmartLoadOnGridAlwaysOn() {
        return smartLoadOnGridAlwaysOn;
    }

    public void setSmartLoadOnGridAlwaysOn(String smartLoadOnGridAlwaysOn) {
        this.smartLoadOnGridAlwaysOn = smartLoadOnGridAlwaysOn;
    }

    public String getSmartLoadStartPvPower() {
        return smartLoadStartPvPower;
    }

    public void setSmartLoadStartPvPower(String smartLoadStartPvPower) {
        this.smartLoadStartPvPower = smartLoadStartPvPower;
    }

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

    public String getWorkMode() {
        return workMode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    /**
     * The four period accessors are written out one by one; a fifth period would need a new field
     * plus its own getter and setter, since nothing loops over them.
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

    public String getSmartLoadOnOffCtrl() {
        return smartLoadOnOffCtrl;
    }

    public void setSmartLoadOnOffCtrl(String smartLoadOnOffCtrl) {
        this.smartLoadOnOffCtrl = smartLoadOnOffCtrl;
    }

    public String getMicroInvPowerRated() {
        return microInvPowerRated;
    }

    public void setMicroInvPowerRated(String microInvPowerRated) {
        this.microInvPowerRated = microInvPowerRated;
    }

    public String getMicroInvFreStart() {
        return microInvFreStart;
    }

    public void setMicroInvFreStart(String microInvFreStart) {
        this.microInvFreStart = microInvFreStart;
    }

    /**
     * workTime1StartSoc is unrelated to startBatSOC; reading one never returns the other, even
     * though both names mention a start SOC.
     */
    public String getWorkTime1StartSoc() {
        return workTime1StartSoc;
    }

    public void setWorkTime1StartSoc(String workTime1StartSoc) {
        this.workTime1StartSoc = workTime1StartSoc;
    }

    public String getWorkTime1ExitSoc() {
        return workTime1ExitSoc;
    }

    public void setWorkTime1ExitSoc(String workTime1ExitSoc) {
        this.workTime1ExitSoc = workTime1ExitSoc;
    }

    public String getWorkTime2StartSoc() {
        return workTime2StartSoc;
    }

    public void setWorkTime2StartSoc(String workTime2StartSoc) {
        this.workTime2StartSoc = workTime2StartSoc;
    }

    public String getWorkTime2ExitSoc() {
        return workTime2ExitSoc;
    }

    public void setWorkTime2ExitSoc(String workTime2ExitSoc) {
        this.workTime2ExitSoc = workTime2ExitSoc;
    }

    public String getWorkTime3StartSoc() {
        return workTime3StartSoc;
    }

    public void setWorkTime3StartSoc(String workTime3StartSoc) {
        this.workTime3StartSoc = workTime3StartSoc;
    }

    public String getWorkTime3ExitSoc() {
        return workTime3ExitSoc;
    }

    public void setWorkTime3ExitSoc(String workTime3ExitSoc) {
        this.workTime3ExitSoc = workTime3ExitSoc;
    }

    public String getWorkTime4StartSoc() {
        return workTime4StartSoc;
    }

    public void setWorkTime4StartSoc(String workTime4StartSoc) {
        this.workTime4StartSoc = workTime4StartSoc;
    }

    public String getWorkTime4ExitSoc() {
        return workTime4ExitSoc;
    }

    /**
     * Like every setter here it returns void and assigns one field, so filling an instance takes
     * one call per value with no chaining.
     */
    public void setWorkTime4ExitSoc(String workTime4ExitSoc) {
        this.workTime4ExitSoc = workTime4ExitSoc;
    }
}
