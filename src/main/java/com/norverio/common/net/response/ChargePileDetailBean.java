/*
 * Carries the detail view of one charging pile: string readings for energy and power, int status
 * and work-mode codes with their display names, identifiers for charger, device, module and plant,
 * a nested plan bean and a per-phase list. Every field passes through plain getters and setters
 * with no conversion, so a reading like powerNow stays a string such as "0.016", as in the sample
 * above. About half the fields are declared below the accessors; their placement changes nothing
 * at runtime.
 */
package com.norverio.common.net.response;

import java.util.List;

/**
 * 描述：充电桩详情参数响应实体
 */
public class ChargePileDetailBean {

    /**
     * chargeEnergy : string
     * chargerPower : string
     * maxChargePower : string
     * powerNow : 0.016
     * totalChargeEnergy : 0.000
     * aliases
     * chargeStatus : 0
     * chargeStatusName : There is no connection to the vehicle
     * chargerMenuId : string
     * chargerModel : ChargerSmart001
     * chargerPlanCount : 0
     * chargerPlanData
     * chargerSn
     * chargerWorkMode : -1
     * chargerWorkModeName : Unknown
     * deviceSn
     * enableEditChargerWorkMode : 1
     * enableShowPlan : 1
     * moduleSn : string
     * plantName
     * plantUid
     * updateDate
     * chargerPhaseList : [{"power":80.300,"voltage":221.100,"details":57.000,"current":57.000},{"power":8.100,"voltage":228.100,"details":57.000,"current":57.000},{"power":57.000,"voltage":229.100,"details":57.000,"current":57.000},{"power":57.000,"voltage":239.100,"details":57.000,"current":57.000}]
     * softVersion : 1.2.3
     */

    private String chargeEnergy;
    /**
     * Power and energy are kept as strings, so "0.016" and "0.000" keep their decimal digits
     * exactly as received; parsing is left to callers.
     */
    private String chargerPower;
    private String maxChargePower;
    private String powerNow;
    private String totalChargeEnergy;
    private String aliases;
    /**
     * chargeStatus is 0 when absent, the same as the sample value; chargeStatusName carries the
     * display text that goes with it.
     */
    private int chargeStatus;
    private String chargeStatusName;
    private String chargerMenuId;
    private String chargerModel;
    /**
     * chargerPlanCount is a separate int from chargerPlanData, and nothing here keeps the count in
     * step with the plan's contents.
     */
    private int chargerPlanCount;
    /**
     * Null when not set; callers must check before reading into it.
     */
    private ChargerPlanDataBean chargerPlanData;
    private String chargerSn;
    private String softVersion;
    /**
     * The sample pairs -1 with the name "Unknown", but a value that is never set stays 0, not -1.
     */
    private int chargerWorkMode;
    private String chargerWorkModeName;

    public String getChargeEnergy() {
        return chargeEnergy;
    }

    public void setChargeEnergy(String chargeEnergy) {
        this.chargeEnergy = chargeEnergy;
    }

    public String getChargerPower() {
        return chargerPower;
    }

    public void setChargerPower(String chargerPower) {
        this.chargerPower = chargerPower;
    }

    public String getMaxChargePower() {
        return maxChargePower;
    }

    public void setMaxChargePower(String maxChargePower) {
        this.maxChargePower = maxChargePower;
    }

    public String getPowerNow() {
        return powerNow;
    }

    public void setPowerNow(String powerNow) {
        this.powerNow = powerNow;
    }

    public String getTotalChargeEnergy() {
        return totalChargeEnergy;
    }

    public void setTotalChargeEnergy(String totalChargeEnergy) {
        this.totalChargeEnergy = totalChargeEnergy;
    }

    public String getAliases() {
        return aliases;
    }

    public void setAliases(String aliases) {
        this.aliases = aliases;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public String getChargeStatusName() {
        return chargeStatusName;
    }

    public void setChargeStatusName(String chargeStatusName) {
        this.chargeStatusName = chargeStatusName;
    }

    public String getChargerMenuId() {
        return chargerMenuId;
    }

    public void setChargerMenuId(String chargerMenuId) {
        this.chargerMenuId = chargerMenuId;
    }

    public String getChargerModel() {
        return chargerModel;
    }

    public void setChargerModel(String chargerModel) {
        this.chargerModel = chargerModel;
    }

    public int getChargerPlanCount() {
        return chargerPlanCount;
    }

    public void setChargerPlanCount(int chargerPlanCount) {
        this.chargerPlanCount = chargerPlanCount;
    }

    public ChargerPlanDataBean getChargerPlanData() {
        return chargerPlanData;
    }

    public void setChargerPlanData(ChargerPlanDataBean chargerPlanData) {
        this.chargerPlanData = chargerPlanData;
    }

    public String getChargerSn() {
        return chargerSn;
    }

    public void setChargerSn(String chargerSn) {
        this.chargerSn = chargerSn;
    }

    public int getChargerWorkMode() {
        return chargerWorkMode;
    }

    public void setChargerWorkMode(int chargerWorkMode) {
        this.chargerWorkMode = chargerWorkMode;
    }

    public String getChargerWorkModeName() {
        return chargerWorkModeName;
    }

    public void setChargerWorkModeName(String chargerWorkModeName) {
        this.chargerWorkModeName = chargerWorkModeName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    /**
     * Enable flags like this one are ints rather than booleans; the sample shows 1.
     */
    public int getEnableEditChargerWorkMode() {
        return enableEditChargerWorkMode;
    }

    public void setEnableEditChargerWorkMode(int enableEditChargerWorkMode) {
        this.enableEditChargerWorkMode = enableEditChargerWorkMode;
    }

    public int getEnableShowPlan() {
        return enableShowPlan;
    }

    public void setEnableShowPlan(int enableShowPlan) {
        this.enableShowPlan = enableShowPlan;
    }

    public String getModuleSn() {
        return moduleSn;
    }

    public void setModuleSn(String moduleSn) {
        this.moduleSn = moduleSn;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * These fields are declared after their accessors; neither the language nor name-based field
     * mapping depends on declaration order.
     */
    private String deviceSn;
    private int enableEditChargerWorkMode;
    private int enableShowPlan;
    private String moduleSn;
    private String plantName;
    private String plantUid;
    private String updateDate;
    /**
     * In the sample, each phase entry has power, voltage, details and current, and there are four
     * entries; the list is null when not set.
     */
    private List<ChargerPhaseListBean> chargerPhaseList;

    public List<ChargerPhaseListBean> getChargerPhaseList() {
        return chargerPhaseList;
    }

    public void setChargerPhaseList(List<ChargerPhaseListBean> chargerPhaseList) {
        this.chargerPhaseList = chargerPhaseList;
    }

    /**
     * softVersion is free-form text such as "1.2.3"; there is no version comparison here.
     */
    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }
}
