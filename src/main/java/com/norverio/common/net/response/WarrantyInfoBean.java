/*
 * Holds one warranty record as plain mutable state: twenty-two private fields, each reached
 * through a getter that returns it unchanged and a setter that overwrites it. No setter validates,
 * converts or cross-checks anything. Dates, periods and capacity figures are kept as strings
 * exactly as given, so any parsing or formatting belongs to the caller. The int flags start at 0
 * and the strings and list start at null until a setter runs, so readers must handle both. The
 * nested warrantyList ties this record to a list of WarrantyInfoBaseBean entries.
 */
package com.norverio.common.net.response;

import java.util.List;

/**
 * 保质信息的返回
 */

public class WarrantyInfoBean {
    /**
     * Kept as a preformatted string; the class never computes it from any other field.
     */
    private String batDischarCapStr;
    /**
     * deviceType is an int in this class and reads 0 when its setter was never called.
     */
    private int deviceType;
    private String dischageLimitStr;
    /**
     * The extended, slave and standard groups each store an end, a period and a start as three
     * separate strings. Nothing keeps a group consistent, so setting one of the three leaves the
     * other two as they were.
     */
    private String extendedWarrantyEnd;
    private String extendedWarrantyPeroid;
    private String extendedWarrantyStart;
    private String firstDataTimeStr;
    /**
     * inveterSN is stored apart from sn; the class neither compares them nor copies one into the
     * other.
     */
    private String inveterSN;
    /**
     * The three isShow* values are plain ints with no enforced range, and a bean whose setters
     * were never called reports 0 for all three.
     */
    private int isShowExtendedWarranty;
    private int isShowSlaveWarranty;
    private int isShowStandardWarranty;
    private String plantName;
    private String slaveWarrantyEnd;
    private String slaveWarrantyPeroid;
    private String slaveWarrantyStart;
    private String sn;
    private String standardWarrantyEnd;
    private String standardWarrantyPeroid;
    private String standardWarrantyStart;
    private String updateDateStr;
    /**
     * The setter stores the caller's list reference and the getter hands back that same reference,
     * so a change made through either side shows through the other; the field stays null until
     * set.
     */
    private List<WarrantyInfoBaseBean> warrantyList;
    /**
     * This int is separate from the list itself: setting a list does not change it, and a null or
     * empty list does not reset it.
     */
    private int showWarrantyList;

    public int getShowWarrantyList() {
        return showWarrantyList;
    }

    public void setShowWarrantyList(int showWarrantyList) {
        this.showWarrantyList = showWarrantyList;
    }

    public List<WarrantyInfoBaseBean> getWarrantyList() {
        return warrantyList;
    }

    public void setWarrantyList(List<WarrantyInfoBaseBean> warrantyList) {
        this.warrantyList = warrantyList;
    }

    public String getBatDischarCapStr() {
        return batDischarCapStr;
    }

    public void setBatDischarCapStr(String batDischarCapStr) {
        this.batDischarCapStr = batDischarCapStr;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDischageLimitStr() {
        return dischageLimitStr;
    }

    public void setDischageLimitStr(String dischageLimitStr) {
        this.dischageLimitStr = dischageLimitStr;
    }

    public String getExtendedWarrantyEnd() {
        return extendedWarrantyEnd;
    }

    public void setExtendedWarrantyEnd(String extendedWarrantyEnd) {
        this.extendedWarrantyEnd = extendedWarrantyEnd;
    }

    public String getExtendedWarrantyPeroid() {
        return extendedWarrantyPeroid;
    }

    public void setExtendedWarrantyPeroid(String extendedWarrantyPeroid) {
        this.extendedWarrantyPeroid = extendedWarrantyPeroid;
    }

    public String getExtendedWarrantyStart() {
        return extendedWarrantyStart;
    }

    public void setExtendedWarrantyStart(String extendedWarrantyStart) {
        this.extendedWarrantyStart = extendedWarrantyStart;
    }

    public String getFirstDataTimeStr() {
        return firstDataTimeStr;
    }

    public void setFirstDataTimeStr(String firstDataTimeStr) {
        this.firstDataTimeStr = firstDataTimeStr;
    }

    public String getInveterSN() {
        return inveterSN;
    }

    public void setInveterSN(String inveterSN) {
        this.inveterSN = inveterSN;
    }

    public int getIsShowExtendedWarranty() {
        return isShowExtendedWarranty;
    }

    public void setIsShowExtendedWarranty(int isShowExtendedWarranty) {
        this.isShowExtendedWarranty = isShowExtendedWarranty;
    }

    public int getIsShowSlaveWarranty() {
        return isShowSlaveWarranty;
    }

    public void setIsShowSlaveWarranty(int isShowSlaveWarranty) {
        this.isShowSlaveWarranty = isShowSlaveWarranty;
    }

    public int getIsShowStandardWarranty() {
        return isShowStandardWarranty;
    }

    public void setIsShowStandardWarranty(int isShowStandardWarranty) {
        this.isShowStandardWarranty = isShowStandardWarranty;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getSlaveWarrantyEnd() {
        return slaveWarrantyEnd;
    }

    public void setSlaveWarrantyEnd(String slaveWarrantyEnd) {
        this.slaveWarrantyEnd = slaveWarrantyEnd;
    }

    public String getSlaveWarrantyPeroid() {
        return slaveWarrantyPeroid;
    }

    public void setSlaveWarrantyPeroid(String slaveWarrantyPeroid) {
        this.slaveWarrantyPeroid = slaveWarrantyPeroid;
    }

    public String getSlaveWarrantyStart() {
        return slaveWarrantyStart;
    }

    public void setSlaveWarrantyStart(String slaveWarrantyStart) {
        this.slaveWarrantyStart = slaveWarrantyStart;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getStandardWarrantyEnd() {
        return standardWarrantyEnd;
    }

    public void setStandardWarrantyEnd(String standardWarrantyEnd) {
        this.standardWarrantyEnd = standardWarrantyEnd;
    }

    public String getStandardWarrantyPeroid() {
        return standardWarrantyPeroid;
    }

    public void setStandardWarrantyPeroid(String standardWarrantyPeroid) {
        this.standardWarrantyPeroid = standardWarrantyPeroid;
    }

    public String getStandardWarrantyStart() {
        return standardWarrantyStart;
    }

    public void setStandardWarrantyStart(String standardWarrantyStart) {
        this.standardWarrantyStart = standardWarrantyStart;
    }

    public String getUpdateDateStr() {
        return updateDateStr;
    }

    public void setUpdateDateStr(String updateDateStr) {
        this.updateDateStr = updateDateStr;
    }
}
