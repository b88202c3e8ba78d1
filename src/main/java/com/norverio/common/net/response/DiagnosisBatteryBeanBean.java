/*
 * Holds one battery reading: current, charge percent, power and voltage as strings, plus direction
 * and running state as ints, each behind a plain getter and setter.
 */
package com.norverio.common.net.response;

/**
 * Values are not converted or range-checked, so a percent string over 100 or a non-numeric one
 * passes through unchanged.
 */
public class DiagnosisBatteryBeanBean {
    //电池电流
    private  String   batCurrent;
    //电池电量百分比
    private String  batEnergyPercent;
    //电池功率
    private String   batPower;
    //电池端电压
    private String   batVoltage;
    //电池方向
    private int   batteryDirection;
    //电池运行状态
    private int runningState;

    public String getBatCurrent() {
        return batCurrent;
    }

    public void setBatCurrent(String batCurrent) {
        this.batCurrent = batCurrent;
    }

    public String getBatEnergyPercent() {
        return batEnergyPercent;
    }

    public void setBatEnergyPercent(String batEnergyPercent) {
        this.batEnergyPercent = batEnergyPercent;
    }

    public String getBatPower() {
        return batPower;
    }

    public void setBatPower(String batPower) {
        this.batPower = batPower;
    }

    public String getBatVoltage() {
        return batVoltage;
    }

    public void setBatVoltage(String batVoltage) {
        this.batVoltage = batVoltage;
    }

    /**
     * Returns the raw int; no direction codes are defined in this class.
     */
    public int getBatteryDirection() {
        return batteryDirection;
    }

    public void setBatteryDirection(int batteryDirection) {
        this.batteryDirection = batteryDirection;
    }

    /**
     * Defaults to 0 until set, so 0 cannot be told apart from a missing state here.
     */
    public int getRunningState() {
        return runningState;
    }

    public void setRunningState(int runningState) {
        this.runningState = runningState;
    }
}
