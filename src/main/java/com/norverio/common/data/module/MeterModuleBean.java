/*
 * Holds one module's online state, grid direction, grid and load power, serial, plant id, update
 * time and two display switches as plain fields with getters and setters. No method computes or
 * checks anything, so each value reads back exactly as stored. Power and time values are Strings,
 * and int fields default to 0.
 */
package com.norverio.common.data.module;

public class MeterModuleBean {


    /**
     * isOnline and gridDirection are int codes with no checked range. gridDirection is stored
     * apart from gridPower and nothing here combines them, so a reader must pair the direction
     * with the power text itself.
     */
    private int isOnline;
    private int gridDirection;
    private String devicePic;
    private String gridPower;
    private String moduleSn;
    private String plantUid;
    private String totalLoadPower;
    /**
     * The update time stays a String. It is never parsed into a date type here, so its format is
     * whatever the caller supplied.
     */
    private String updateDate;
    /**
     * Like the matching switches elsewhere, these take any int and read 0 when never set.
     */
    private int enableShowDiagnosis;
    private int enableShowUpgradeBtn;

    public int getEnableShowDiagnosis() {
        return enableShowDiagnosis;
    }

    public void setEnableShowDiagnosis(int enableShowDiagnosis) {
        this.enableShowDiagnosis = enableShowDiagnosis;
    }

    public int getEnableShowUpgradeBtn() {
        return enableShowUpgradeBtn;
    }

    public void setEnableShowUpgradeBtn(int enableShowUpgradeBtn) {
        this.enableShowUpgradeBtn = enableShowUpgradeBtn;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    public int getGridDirection() {
        return gridDirection;
    }

    public void setGridDirection(int gridDirection) {
        this.gridDirection = gridDirection;
    }

    public String getGridPower() {
        return gridPower;
    }

    public void setGridPower(String gridPower) {
        this.gridPower = gridPower;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getModuleSn() {
        return moduleSn;
    }

    public void setModuleSn(String moduleSn) {
        this.moduleSn = moduleSn;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public String getTotalLoadPower() {
        return totalLoadPower;
    }

    public void setTotalLoadPower(String totalLoadPower) {
        this.totalLoadPower = totalLoadPower;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
