/*
 * Holds one warranty data entry whose warrantyList field holds more entries of the same type, so
 * instances can form a tree of any depth. Accessors store and return values unchanged, and the
 * strings and the list stay null and the ints stay 0 until set.
 */
package com.norverio.common.net.response;

import java.util.List;

public class WarrantyListDataBean {

    private String batDischarCapStr;
    /**
     * deviceType is a String in this class, unlike the int deviceType in WarrantyInfoBean, so a
     * value cannot move between the two without conversion.
     */
    private String deviceType;
    private String deviceTypeName;
    private String dischageLimitStr;
    private String firstDataTimeStr;
    /**
     * isDeviceUnderWarranty is a plain int with no range check and reads 0 when unset.
     */
    private int isDeviceUnderWarranty;
    /**
     * seq is stored as given; the class neither assigns it nor orders warrantyList by it.
     */
    private int seq;
    private String sn;
    private String updateDateStr;
    private String warrantyEnd;
    /**
     * The list is kept by reference with no copy. A recursive walk ends only where a list is null
     * or empty, and nothing here prevents an entry from appearing inside its own subtree.
     */
    private List<WarrantyListDataBean> warrantyList;
    private String warrantyPeriod;
    private String warrantyStart;


    public List<WarrantyListDataBean> getWarrantyList() {
        return warrantyList;
    }

    public void setWarrantyList(List<WarrantyListDataBean> warrantyList) {
        this.warrantyList = warrantyList;
    }

    public String getBatDischarCapStr() {
        return batDischarCapStr;
    }

    public void setBatDischarCapStr(String batDischarCapStr) {
        this.batDischarCapStr = batDischarCapStr;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getDischageLimitStr() {
        return dischageLimitStr;
    }

    public void setDischageLimitStr(String dischageLimitStr) {
        this.dischageLimitStr = dischageLimitStr;
    }

    public String getFirstDataTimeStr() {
        return firstDataTimeStr;
    }

    public void setFirstDataTimeStr(String firstDataTimeStr) {
        this.firstDataTimeStr = firstDataTimeStr;
    }

    public int getIsDeviceUnderWarranty() {
        return isDeviceUnderWarranty;
    }

    public void setIsDeviceUnderWarranty(int isDeviceUnderWarranty) {
        this.isDeviceUnderWarranty = isDeviceUnderWarranty;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getUpdateDateStr() {
        return updateDateStr;
    }

    public void setUpdateDateStr(String updateDateStr) {
        this.updateDateStr = updateDateStr;
    }

    public String getWarrantyEnd() {
        return warrantyEnd;
    }

    public void setWarrantyEnd(String warrantyEnd) {
        this.warrantyEnd = warrantyEnd;
    }

    public String getWarrantyPeriod() {
        return warrantyPeriod;
    }

    public void setWarrantyPeriod(String warrantyPeriod) {
        this.warrantyPeriod = warrantyPeriod;
    }

    public String getWarrantyStart() {
        return warrantyStart;
    }

    public void setWarrantyStart(String warrantyStart) {
        this.warrantyStart = warrantyStart;
    }

}
