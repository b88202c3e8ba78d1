/*
 * Plain data holder that pairs card identifiers (ccid, iotNum) with the device, module and plant
 * the card belongs to, an expiry time, a day count and three expiry counters. Every field is
 * private and reached only through its own getter and setter pair. No value is validated or
 * derived.
 */
package com.norverio.common.net.response;

public class MsgIotCardListBean {

    private String ccid;
    private String cooperationExpireTime;
    private String deviceSn;
    /**
     * expireDays is a String, unlike the int counters below, so any numeric comparison needs a
     * parse first and must cope with null or non-numeric text.
     */
    private String expireDays;
    /**
     * The three counters are int, so an instance whose setters were never called reports 0 for
     * each, while every String field reads null. A zero count and a count that was never set
     * therefore look the same.
     */
    private int expired1DayCount;
    private int expired30DayCount;
    private int expired7DayCount;
    private String iotNum;
    private String moduleSn;
    private String moduleType;
    private String plantName;
    private String plantUid;

    public String getCcid() {
        return ccid;
    }

    public void setCcid(String ccid) {
        this.ccid = ccid;
    }

    public String getCooperationExpireTime() {
        return cooperationExpireTime;
    }

    public void setCooperationExpireTime(String cooperationExpireTime) {
        this.cooperationExpireTime = cooperationExpireTime;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(String expireDays) {
        this.expireDays = expireDays;
    }

    public int getExpired1DayCount() {
        return expired1DayCount;
    }

    public void setExpired1DayCount(int expired1DayCount) {
        this.expired1DayCount = expired1DayCount;
    }

    public int getExpired30DayCount() {
        return expired30DayCount;
    }

    public void setExpired30DayCount(int expired30DayCount) {
        this.expired30DayCount = expired30DayCount;
    }

    public int getExpired7DayCount() {
        return expired7DayCount;
    }

    public void setExpired7DayCount(int expired7DayCount) {
        this.expired7DayCount = expired7DayCount;
    }

    public String getIotNum() {
        return iotNum;
    }

    public void setIotNum(String iotNum) {
        this.iotNum = iotNum;
    }

    public String getModuleSn() {
        return moduleSn;
    }

    public void setModuleSn(String moduleSn) {
        this.moduleSn = moduleSn;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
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
}
