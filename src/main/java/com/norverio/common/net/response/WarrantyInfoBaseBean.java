/*
 * Holds warranty data for one device (serial, type, start, end and period), int flags for
 * editability, warranty status and performance warranty, and display strings for discharge amount,
 * discharge limit and dates. It also holds a list of further instances of the same class, so one
 * bean can act as a container of per-device entries, each of which may carry its own list, letting
 * the structure nest to any depth. All values are plain fields with getters and setters and no
 * logic.
 */
package com.norverio.common.net.response;

import java.util.List;

public class WarrantyInfoBaseBean {
    /**
     * Discharge amount and limit are held only as display strings, so no numeric comparison
     * between them happens here.
     */
    private String batDischarCapStr;//电池放电量
    private String dischageLimitStr;//放电限值

    public String getBatDischarCapStr() {
        return batDischarCapStr;
    }

    public void setBatDischarCapStr(String batDischarCapStr) {
        this.batDischarCapStr = batDischarCapStr;
    }

    public String getDischageLimitStr() {
        return dischageLimitStr;
    }

    public void setDischageLimitStr(String dischageLimitStr) {
        this.dischageLimitStr = dischageLimitStr;
    }

    /**
     * 编辑的质保类型
     */
    private int editWarrantyType;

    public int getEditWarrantyType() {
        return editWarrantyType;
    }

    public void setEditWarrantyType(int editWarrantyType) {
        this.editWarrantyType = editWarrantyType;
    }

    /**
     * 首次上报数据日期
     */
    private String firstDataTimeStr;

    public String getFirstDataTimeStr() {
        return firstDataTimeStr;
    }

    public void setFirstDataTimeStr(String firstDataTimeStr) {
        this.firstDataTimeStr = firstDataTimeStr;
    }

    /**
     * 更新时间字符串
     */
    private String updateDateStr;

    public String getUpdateDateStr() {
        return updateDateStr;
    }

    public void setUpdateDateStr(String updateDateStr) {
        this.updateDateStr = updateDateStr;
    }

    /**
     * 是否有性能质保
     */
    private int hasPerformanceWarranty;

    public int getHasPerformanceWarranty() {
        return hasPerformanceWarranty;
    }

    public void setHasPerformanceWarranty(int hasPerformanceWarranty) {
        this.hasPerformanceWarranty = hasPerformanceWarranty;
    }
    private String deviceType;
    private String deviceTypeName;
    /**
     * Set independently of editWarrantyType, so the class does not stop a warranty type from being
     * set on an entry whose editable value is 0.
     */
    private int editable;
    private int isDeviceUnderWarranty;
    /**
     * Int sequence number; the class neither assigns it nor sorts warrantyList by it.
     */
    private int seq;
    private String sn;
    private String warrantyEnd;
    private String warrantyPeriod;
    private String warrantyStart;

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

    public int getEditable() {
        return editable;
    }

    public void setEditable(int editable) {
        this.editable = editable;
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

    /**
     * Nested entries of this same type; null and empty are distinct states, and a bean placed in
     * its own list would make a recursive walk over the lists never end.
     */
    private List<WarrantyInfoBaseBean> warrantyList;

    /**
     * Returns the stored reference, so additions made through it change this bean.
     */
    public List<WarrantyInfoBaseBean> getWarrantyList() {
        return warrantyList;
    }

    public void setWarrantyList(List<WarrantyInfoBaseBean> warrantyList) {
        this.warrantyList = warrantyList;
    }
}
