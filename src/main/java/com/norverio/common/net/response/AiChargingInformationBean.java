/*
 * Groups AI charging figures for an EV charger and its plant: switches and flags as ints, and
 * counts, energy, profit, times and state of charge as strings, some paired with a unit string.
 * All accessors store and return values unchanged, so no parsing, rounding or unit conversion
 * happens here. Every field is a String or an int, so Java object serialization can write an
 * instance directly.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

public class AiChargingInformationBean implements Serializable {

    private int evChargerAiSwitch;
    /**
     * ai收益单位
     */
    private String unitOfProfit;

    /**
     * Counts and energies are kept as strings, so a caller that compares or sums them must parse
     * them first. The energy figures pair with unitOfEnergy rather than carrying a unit
     * themselves.
     */
    private String totalChargeTimes;
    private String aiChargeTimes;
    /**
     * 电量单位
     */
    private String unitOfEnergy;
    private String totalChargeEnergy;
    private String aiChargeEnergy;
    /**
     * ai盈利
     */
    private String aiProfit;

    /**
     * Start and end times are plain strings; no format is enforced or checked here.
     */
    private String startTime;

    private String endTime;

    /**
     * Kept as a string like the other figures; no range is checked here.
     */
    private String carStartSoc;
    /**
     * 规划使用时间
     */
    private String planUsageTime;
    /**
     * 规划使用时间时区分钟数
     */
    private int planUsageTimeOffsetMinute;
    /**
     * ai规划设置是否过期 1=已过期
     */
    private int aiPlanSettingExpired;
    /**
     * 电站ai节能开关
     */
    private int plantAiSavingSwitch;
    /**
     * 电站是否支持ai模式 1=支持
     */
    private int plantSupportAiMode;


    /**
     * Returned separately from planUsageTime. This class never combines the two, so a caller that
     * needs the adjusted time must apply the offset itself.
     */
    public int getPlanUsageTimeOffsetMinute() {
        return planUsageTimeOffsetMinute;
    }

    public void setPlanUsageTimeOffsetMinute(int planUsageTimeOffsetMinute) {
        this.planUsageTimeOffsetMinute = planUsageTimeOffsetMinute;
    }

    /**
     * Raw flag. Per the field comment, 1 means expired, so the default 0 reads as not expired.
     */
    public int getAiPlanSettingExpired() {
        return aiPlanSettingExpired;
    }

    public void setAiPlanSettingExpired(int aiPlanSettingExpired) {
        this.aiPlanSettingExpired = aiPlanSettingExpired;
    }

    public String getAiChargeEnergy() {
        return aiChargeEnergy;
    }

    public void setAiChargeEnergy(String aiChargeEnergy) {
        this.aiChargeEnergy = aiChargeEnergy;
    }

    public String getAiChargeTimes() {
        return aiChargeTimes;
    }

    public void setAiChargeTimes(String aiChargeTimes) {
        this.aiChargeTimes = aiChargeTimes;
    }

    public String getAiProfit() {
        return aiProfit;
    }

    public void setAiProfit(String aiProfit) {
        this.aiProfit = aiProfit;
    }

    public String getCarStartSoc() {
        return carStartSoc;
    }

    public void setCarStartSoc(String carStartSoc) {
        this.carStartSoc = carStartSoc;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returned as the raw int; this class gives its values no meaning and does no check.
     */
    public int getEvChargerAiSwitch() {
        return evChargerAiSwitch;
    }

    public void setEvChargerAiSwitch(int evChargerAiSwitch) {
        this.evChargerAiSwitch = evChargerAiSwitch;
    }

    public String getPlanUsageTime() {
        return planUsageTime;
    }

    public void setPlanUsageTime(String planUsageTime) {
        this.planUsageTime = planUsageTime;
    }

    public int getPlantAiSavingSwitch() {
        return plantAiSavingSwitch;
    }

    public void setPlantAiSavingSwitch(int plantAiSavingSwitch) {
        this.plantAiSavingSwitch = plantAiSavingSwitch;
    }

    /**
     * Only 1 is documented as supported, so the default 0 and any other value read as not
     * supported.
     */
    public int getPlantSupportAiMode() {
        return plantSupportAiMode;
    }

    public void setPlantSupportAiMode(int plantSupportAiMode) {
        this.plantSupportAiMode = plantSupportAiMode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTotalChargeEnergy() {
        return totalChargeEnergy;
    }

    public void setTotalChargeEnergy(String totalChargeEnergy) {
        this.totalChargeEnergy = totalChargeEnergy;
    }

    public String getTotalChargeTimes() {
        return totalChargeTimes;
    }

    public void setTotalChargeTimes(String totalChargeTimes) {
        this.totalChargeTimes = totalChargeTimes;
    }

    public String getUnitOfEnergy() {
        return unitOfEnergy;
    }

    public void setUnitOfEnergy(String unitOfEnergy) {
        this.unitOfEnergy = unitOfEnergy;
    }

    public String getUnitOfProfit() {
        return unitOfProfit;
    }

    public void setUnitOfProfit(String unitOfProfit) {
        this.unitOfProfit = unitOfProfit;
    }
}
