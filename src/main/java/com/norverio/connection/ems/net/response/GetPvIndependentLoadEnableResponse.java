/*
 * Holds an enable value, a separate enableSave value, an update time and two warranty-period
 * texts, all as plain fields with no derived methods.
 */
package com.norverio.connection.ems.net.response;

public class GetPvIndependentLoadEnableResponse {

    /**
     * enable and enableSave are separate ints. No method here keeps them in step or turns either
     * one into a boolean.
     */
    private int enable;
    /**
     * Kept as text; no time parsing happens here.
     */
    private String updateTime;
    /**
     * Current and reduced warranty periods are both strings, so no arithmetic between them happens
     * here.
     */
    private String currentWarrantyPeriod;
    private String reduceWarrantyPeriod;

    private int enableSave;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCurrentWarrantyPeriod() {
        return currentWarrantyPeriod;
    }

    public void setCurrentWarrantyPeriod(String currentWarrantyPeriod) {
        this.currentWarrantyPeriod = currentWarrantyPeriod;
    }

    public String getReduceWarrantyPeriod() {
        return reduceWarrantyPeriod;
    }

    public void setReduceWarrantyPeriod(String reduceWarrantyPeriod) {
        this.reduceWarrantyPeriod = reduceWarrantyPeriod;
    }

    public int getEnableSave() {
        return enableSave;
    }

    public void setEnableSave(int enableSave) {
        this.enableSave = enableSave;
    }
}
