/*
 * Gathers one charger's configuration response into a single Serializable object. It holds the
 * manager settings, power range, charger info, running data, alarm list, next time mode and AI
 * charging details, each as a nested bean. Nested beans and lists are returned as stored and stay
 * null when absent, so callers check them before use. Only chargerType gets a default: its getter
 * maps null to 0, and isCharger3 relies on that.
 */
package com.norverio.common.net.response;

import java.io.Serializable;
import java.util.List;

public class ChargerManagerConfigBean implements Serializable {
    private ChargerManagerBean chargerManager;
    private ChgPowerBean chgPower;
    private String chargerSn;
    private ChargerInfo chargerInfo;
    /**
     * Stored as received; a null list is not replaced by an empty one.
     */
    private List<ChargingModuleAlarmBean> moduleAlarmList;
    private String parentSn;
    private NextTimeModeBean nextTimeMode;
    /**
     * 用户车辆Id
     */
    private String carId;
    /**
     * 充电桩类型 0-WE 1-AC 3-HS3
     */
    private Integer chargerType;
    /**
     * 车池容量kwh
     */
    private String carBatCapacity;
    /**
     * The AI plan flags are primitive ints, so they read as 0 when never set rather than null.
     */
    private int hasAiPlan;
    private int aiPlanRunning;

    public int getAiPlanRunning() {
        return aiPlanRunning;
    }

    public void setAiPlanRunning(int aiPlanRunning) {
        this.aiPlanRunning = aiPlanRunning;
    }

    /**
     * The field is declared after its accessors and reads as 0 until set.
     */
    public int getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    private int planStatus;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarBatCapacity() {
        return carBatCapacity;
    }

    public void setCarBatCapacity(String carBatCapacity) {
        this.carBatCapacity = carBatCapacity;
    }

    public int getHasAiPlan() {
        return hasAiPlan;
    }

    public void setHasAiPlan(int hasAiPlan) {
        this.hasAiPlan = hasAiPlan;
    }

    public AiChargingInformationBean getAiChargingInformation() {
        return aiChargingInformation;
    }

    public void setAiChargingInformation(AiChargingInformationBean aiChargingInformation) {
        this.aiChargingInformation = aiChargingInformation;
    }

    private AiChargingInformationBean aiChargingInformation;

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    private String licensePlate;

    public List<ChargingModuleAlarmBean> getModuleAlarmList() {
        return moduleAlarmList;
    }

    public void setModuleAlarmList(List<ChargingModuleAlarmBean> moduleAlarmList) {
        this.moduleAlarmList = moduleAlarmList;
    }

    public String getParentSn() {
        return parentSn;
    }

    public void setParentSn(String parentSn) {
        this.parentSn = parentSn;
    }

    public ChargerManagerBean getChargerManager() {
        return chargerManager;
    }

    public void setChargerManager(ChargerManagerBean chargerManager) {
        this.chargerManager = chargerManager;
    }

    public String getChargerSn() {
        return chargerSn;
    }

    public void setChargerSn(String chargerSn) {
        this.chargerSn = chargerSn;
    }

    public ChargerRunningDataBean getRunningData() {
        return runningData;
    }

    public void setRunningData(ChargerRunningDataBean runningData) {
        this.runningData = runningData;
    }

    private ChargerRunningDataBean runningData;

    public ChgPowerBean getChgPower() {
        return chgPower;
    }

    public void setChgPower(ChgPowerBean chgPower) {
        this.chgPower = chgPower;
    }

    public NextTimeModeBean getNextTimeMode() {
        return nextTimeMode;
    }

    public void setNextTimeMode(NextTimeModeBean nextTimeMode) {
        this.nextTimeMode = nextTimeMode;
    }

    public ChargerInfo getChargerInfo() {
        return chargerInfo;
    }

    public void setChargerInfo(ChargerInfo chargerInfo) {
        this.chargerInfo = chargerInfo;
    }

    /**
     * Never returns null; an unset type reads as 0.
     */
    public Integer getChargerType() {
        return chargerType==null?0:chargerType;
    }

    public void setChargerType(Integer chargerType) {
        this.chargerType = chargerType;
    }

    /**
     * Compares against the unboxed type, so a null type becomes 0 and gives false instead of
     * throwing; only the code 3 gives true.
     */
    public boolean isCharger3() {
        return 3 == getChargerType();
    }
}
