/*
 * Mutable holder for one alarm record. Int codes for device type, level, state and serial type sit
 * beside separate String display names. Times and duration are kept as plain strings. Every field
 * has a getter and setter with no checks, so a code and its name can disagree if only one of them
 * is set. isShowIgnoreWarning turns the int flag into a boolean for callers.
 */
package com.norverio.common.room.message.alarm;

public class AlarmMessageBean {

    /**
     * With no constructor assigning values, the int fields start at 0 and the String fields start
     * at null until a setter runs.
     */
    private int deviceType;
    private String alarmDuration;
    private String optSn;
    private String alarmID;
    private int alarmLevel;
    private String alarmLevelName;
    private String alarmName;
    /**
     * Start and update times are stored exactly as given; nothing here parses or validates their
     * format.
     */
    private String alarmStartTime;
    private int alarmState;
    private String alarmStateName;
    private String alarmUpdateTime;
    private String deviceSn;
    private int deviceSnType;
    private String deviceTypeName;
    private String plantName;
    private int ifShowIgnoreWarning;//是否显示忽略告警   1:显示  其他值:不显示

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getAlarmDuration() {
        return alarmDuration;
    }

    public void setAlarmDuration(String alarmDuration) {
        this.alarmDuration = alarmDuration;
    }

    public String getOptSn() {
        return optSn;
    }

    public void setOptSn(String optSn) {
        this.optSn = optSn;
    }

    public String getAlarmID() {
        return alarmID;
    }

    public void setAlarmID(String alarmID) {
        this.alarmID = alarmID;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public String getAlarmLevelName() {
        return alarmLevelName;
    }

    public void setAlarmLevelName(String alarmLevelName) {
        this.alarmLevelName = alarmLevelName;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getAlarmStartTime() {
        return alarmStartTime;
    }

    public void setAlarmStartTime(String alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    public int getAlarmState() {
        return alarmState;
    }

    public void setAlarmState(int alarmState) {
        this.alarmState = alarmState;
    }

    public String getAlarmUpdateTime() {
        return alarmUpdateTime;
    }

    public void setAlarmUpdateTime(String alarmUpdateTime) {
        this.alarmUpdateTime = alarmUpdateTime;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getAlarmStateName() {
        return alarmStateName;
    }

    public void setAlarmStateName(String alarmStateName) {
        this.alarmStateName = alarmStateName;
    }

    public int getDeviceSnType() {
        return deviceSnType;
    }

    public void setDeviceSnType(int deviceSnType) {
        this.deviceSnType = deviceSnType;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public int getIfShowIgnoreWarning() {
        return ifShowIgnoreWarning;
    }

    public void setIfShowIgnoreWarning(int ifShowIgnoreWarning) {
        this.ifShowIgnoreWarning = ifShowIgnoreWarning;
    }

    /**
     * True only for exactly 1. The default 0 and any other value give false; for example, 2 gives
     * false.
     */
    public boolean isShowIgnoreWarning() {
        return ifShowIgnoreWarning == 1;
    }
}
