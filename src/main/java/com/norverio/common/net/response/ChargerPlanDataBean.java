/*
 * Describes one charging plan entry as plain fields: which charger, the mode code and name,
 * whether the plan is enabled, its start and end times, power, power source and the days it runs.
 * Unlike most sibling beans it does not implement Serializable. Times and power are strings, with
 * no parsing or validation here.
 */
package com.norverio.common.net.response;

import java.util.List;

public class ChargerPlanDataBean {
    private String chargerSn;
    private String chargeModeName;
    private int chargeMode;//1为指定桩 2为站内充电桩 3为日间光伏充电
    /**
     * A plain int, so an unset value reads as 0.
     */
    private int enableExecuting;
    private String endTime;
    /**
     * Days are held as strings. The getter returns this same list object, so changes made through
     * it alter this bean.
     */
    private List<String> executeDayList;
    private String power;
    private String powerSource;
    private String startTime;

    public List<String> getExecuteDayList() {
        return executeDayList;
    }

    public void setExecuteDayList(List<String> executeDayList) {
        this.executeDayList = executeDayList;
    }

    public String getChargeModeName() {
        return chargeModeName;
    }

    public void setChargeModeName(String chargeModeName) {
        this.chargeModeName = chargeModeName;
    }

    public int getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(int chargeMode) {
        this.chargeMode = chargeMode;
    }

    public String getChargerSn() {
        return chargerSn;
    }

    public void setChargerSn(String chargerSn) {
        this.chargerSn = chargerSn;
    }

    public int getEnableExecuting() {
        return enableExecuting;
    }

    public void setEnableExecuting(int enableExecuting) {
        this.enableExecuting = enableExecuting;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPowerSource() {
        return powerSource;
    }

    public void setPowerSource(String powerSource) {
        this.powerSource = powerSource;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
