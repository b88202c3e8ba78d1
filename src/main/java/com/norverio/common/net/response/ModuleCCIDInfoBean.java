/*
 * Holds data about one module's ccid: module serial, an expiry date string, remaining and
 * extendable day counts, int target and type codes, and a list of device serials. Nothing is
 * derived, so leftDays is never recomputed from cooperationExpireDate.
 */
package com.norverio.common.net.response;

import java.util.List;

public class ModuleCCIDInfoBean {

    /**
     * The day counts are ints that default to 0 when unset, which looks the same as a real zero.
     */
    private int canExtendDays;
    private String ccid;
    private String cooperationExpireDate;
    private int leftDays;
    private String moduleSn;
    private int targetModule;
    private int type;

    public int getCanExtendDays() {
        return canExtendDays;
    }

    public void setCanExtendDays(int canExtendDays) {
        this.canExtendDays = canExtendDays;
    }

    public String getCcid() {
        return ccid;
    }

    public void setCcid(String ccid) {
        this.ccid = ccid;
    }

    public String getCooperationExpireDate() {
        return cooperationExpireDate;
    }

    public void setCooperationExpireDate(String cooperationExpireDate) {
        this.cooperationExpireDate = cooperationExpireDate;
    }

    public int getLeftDays() {
        return leftDays;
    }

    public void setLeftDays(int leftDays) {
        this.leftDays = leftDays;
    }

    public String getModuleSn() {
        return moduleSn;
    }

    public void setModuleSn(String moduleSn) {
        this.moduleSn = moduleSn;
    }

    public int getTargetModule() {
        return targetModule;
    }

    public void setTargetModule(int targetModule) {
        this.targetModule = targetModule;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared after the accessors above. The getter returns the stored list itself, and it is
     * null until set.
     */
    private List<String> deviceSnList;

    public List<String> getDeviceSnList() {
        return deviceSnList;
    }

    public void setDeviceSnList(List<String> deviceSnList) {
        this.deviceSnList = deviceSnList;
    }

}
