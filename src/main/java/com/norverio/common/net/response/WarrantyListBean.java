/*
 * Holds one entry of warranty and battery status as mutable fields with paired getters and setters
 * that store and return values unchanged. String fields stay null and int fields stay 0 until set.
 * No setter checks or derives anything, so a bean holds exactly the mix of values its producer
 * supplied. Status values are ints rather than booleans, and the class imposes no range on them.
 */
package com.norverio.common.net.response;

public class WarrantyListBean {

    /**
     * batDischarCapStr and batDischarCap are two independent strings; setting one never updates
     * the other, so a producer must fill both if both are read.
     */
    private String batDischarCapStr;
    private String batDischarCap;
    private String batRedTip;
    /**
     * The device end date and period are plain strings with no parsing, so their format is
     * whatever the setter received.
     */
    private String deviceWarrantyEndDate;
    private String deviceWarrantyPeriod;
    /**
     * These int status fields carry no enforced range, and an unset field reads as 0, which cannot
     * be told apart from an explicit 0.
     */
    private int isBatDischarCapNormal;
    private int isBatPerformanceExceed;
    private int isDeviceUnderWarranty;
    private int isShowDeviceWarranty;
    private int isShowSlaveWarranty;
    /**
     * slaveWarrantyStatus is an int kept apart from isShowSlaveWarranty and isSlaveUnderWarranty,
     * and the class never reconciles the three.
     */
    private int slaveWarrantyStatus;
    private String plantName;
    private String slaveWarrantyEndDate;
    private String slaveWarrantyPeriod;
    private String sn;
    /**
     * type and typeName are stored independently, and nothing here maps the int to the name.
     */
    private int type;
    private String typeName;

    public int getSlaveWarrantyStatus() {
        return slaveWarrantyStatus;
    }

    public void setSlaveWarrantyStatus(int slaveWarrantyStatus) {
        this.slaveWarrantyStatus = slaveWarrantyStatus;
    }

    public String getBatDischarCapStr() {
        return batDischarCapStr;
    }

    public void setBatDischarCapStr(String batDischarCapStr) {
        this.batDischarCapStr = batDischarCapStr;
    }

    public String getBatDischarCap() {
        return batDischarCap;
    }

    public void setBatDischarCap(String batDischarCap) {
        this.batDischarCap = batDischarCap;
    }

    public String getBatRedTip() {
        return batRedTip;
    }

    public void setBatRedTip(String batRedTip) {
        this.batRedTip = batRedTip;
    }

    public String getDeviceWarrantyEndDate() {
        return deviceWarrantyEndDate;
    }

    public void setDeviceWarrantyEndDate(String deviceWarrantyEndDate) {
        this.deviceWarrantyEndDate = deviceWarrantyEndDate;
    }

    public String getDeviceWarrantyPeriod() {
        return deviceWarrantyPeriod;
    }

    public void setDeviceWarrantyPeriod(String deviceWarrantyPeriod) {
        this.deviceWarrantyPeriod = deviceWarrantyPeriod;
    }

    public int getIsBatDischarCapNormal() {
        return isBatDischarCapNormal;
    }

    public void setIsBatDischarCapNormal(int isBatDischarCapNormal) {
        this.isBatDischarCapNormal = isBatDischarCapNormal;
    }

    public int getIsBatPerformanceExceed() {
        return isBatPerformanceExceed;
    }

    public void setIsBatPerformanceExceed(int isBatPerformanceExceed) {
        this.isBatPerformanceExceed = isBatPerformanceExceed;
    }

    public int getIsDeviceUnderWarranty() {
        return isDeviceUnderWarranty;
    }

    public void setIsDeviceUnderWarranty(int isDeviceUnderWarranty) {
        this.isDeviceUnderWarranty = isDeviceUnderWarranty;
    }

    public int getIsShowDeviceWarranty() {
        return isShowDeviceWarranty;
    }

    public void setIsShowDeviceWarranty(int isShowDeviceWarranty) {
        this.isShowDeviceWarranty = isShowDeviceWarranty;
    }

    public int getIsShowSlaveWarranty() {
        return isShowSlaveWarranty;
    }

    public void setIsShowSlaveWarranty(int isShowSlaveWarranty) {
        this.isShowSlaveWarranty = isShowSlaveWarranty;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getSlaveWarrantyEndDate() {
        return slaveWarrantyEndDate;
    }

    public void setSlaveWarrantyEndDate(String slaveWarrantyEndDate) {
        this.slaveWarrantyEndDate = slaveWarrantyEndDate;
    }

    public String getSlaveWarrantyPeriod() {
        return slaveWarrantyPeriod;
    }

    public void setSlaveWarrantyPeriod(String slaveWarrantyPeriod) {
        this.slaveWarrantyPeriod = slaveWarrantyPeriod;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getIsSlaveUnderWarranty() {
        return isSlaveUnderWarranty;
    }

    public void setIsSlaveUnderWarranty(int isSlaveUnderWarranty) {
        this.isSlaveUnderWarranty = isSlaveUnderWarranty;
    }

    /**
     * Declared after its accessors, which Java allows because the textual order of fields does not
     * affect access from methods. Like the other int fields, it defaults to 0.
     */
    private int isSlaveUnderWarranty;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
