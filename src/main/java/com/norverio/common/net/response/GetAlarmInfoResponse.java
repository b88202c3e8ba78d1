/*
 * Describes one alarm: its identity, level and state, its start, update and end times, its causes
 * and solutions text, and the device and plant it belongs to. Every field is set and read through
 * its own accessor with no conversion. Fields never set stay null, or 0 for the three int codes.
 */
package com.norverio.common.net.response;

public class GetAlarmInfoResponse {

    private String alarmID;
    /**
     * alarmLevel and alarmLevelName are stored separately and never derived from each other. The
     * same holds for alarmState with alarmStateName, and for deviceType with deviceTypeName. A
     * caller that changes a code must also set the matching name, or the two will disagree.
     */
    private int alarmLevel;
    private String alarmStateName;
    /**
     * The three time fields are kept as strings. This class neither parses them nor checks that
     * the start time comes before the end time, and alarmEndTime stays null unless set.
     */
    private String alarmUpdateTime;
    private String alarmCauses;
    private String alarmEndTime;
    private String alarmLevelName;
    private String alarmName;
    private String alarmStartTime;
    private int alarmState;
    /**
     * deviceSn and optSn are two separate serial strings, and plantUid is held apart from
     * plantName; none of them is checked for format or presence.
     */
    private String deviceSn;
    private String plantName;
    private String solutions;
    private String plantUid;
    private int deviceType;
    private String deviceTypeName;
    private String optSn;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getOptSn() {
        return optSn;
    }

    public void setOptSn(String optSn) {
        this.optSn = optSn;
    }

    public String getAlarmCauses() {
        return alarmCauses;
    }

    public void setAlarmCauses(String alarmCauses) {
        this.alarmCauses = alarmCauses;
    }

    public String getAlarmEndTime() {
        return alarmEndTime;
    }

    public void setAlarmEndTime(String alarmEndTime) {
        this.alarmEndTime = alarmEndTime;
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

    public String getAlarmStateName() {
        return alarmStateName;
    }

    public void setAlarmStateName(String alarmStateName) {
        this.alarmStateName = alarmStateName;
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

    public String getSolutions() {
        return solutions;
    }

    public void setSolutions(String solutions) {
        this.solutions = solutions;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }
}
