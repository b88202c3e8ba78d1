/*
 * Holds one inverter's display and status data as plain fields, each with a getter and setter, and
 * no logic between them. Energy, power, percentage, hour and date values are kept as strings.
 * Flags and states are ints that read 0 until set. Nothing here checks or converts a value, so
 * callers must parse and validate what they read.
 */
package com.norverio.common.data.inverter;

public class InverterBean {

    private String aliases;
    /**
     * The percentage is a string, so a caller doing arithmetic must parse it and handle null or
     * non-numeric text.
     */
    private String batEnergyPercent;
    /**
     * An int with no named constants here; left unset it reads 0, which looks the same as an
     * explicit 0.
     */
    private int batteryDirection;
    private String createDate;
    private String devicePic;
    private String deviceSn;
    /**
     * An int rather than a boolean, like the other enable fields. Which values count as enabled is
     * decided by the code that reads it, not here.
     */
    private int enableRemote;
    /**
     * This power reading and the energy totals below are strings, so their formatting is whatever
     * the setter supplied.
     */
    private String powerNow;
    private int runningState;
    private String todayEnergy;
    private String totalEnergy;
    /**
     * A plain int with no annotation tying it to a set of constants, so any value can be stored.
     */
    private int type;
    private String warrantyEndTime;
    private String deviceStatus;
    private int enableEdit;
    private int enableDelete;
    private String solarPower;
    /**
     * An int flag with no constraint here; it reads 0 when never set.
     */
    private int ifCMPDevice;
    private String todayEquivalentHours;
    private String todayBatChgEnergy;
    private String todayBatDisChgEnergy;
    /**
     * Like the next field, an int rather than a boolean; both read 0 when never set.
     */
    private int enableShowDiagnosis;
    private int enableShowUpgradeBtn;

    public int getEnableShowUpgradeBtn() {
        return enableShowUpgradeBtn;
    }

    public void setEnableShowUpgradeBtn(int enableShowUpgradeBtn) {
        this.enableShowUpgradeBtn = enableShowUpgradeBtn;
    }

    public int getEnableShowDiagnosis() {
        return enableShowDiagnosis;
    }

    public void setEnableShowDiagnosis(int enableShowDiagnosis) {
        this.enableShowDiagnosis = enableShowDiagnosis;
    }

    public String getTodayEquivalentHours() {
        return todayEquivalentHours;
    }

    public void setTodayEquivalentHours(String todayEquivalentHours) {
        this.todayEquivalentHours = todayEquivalentHours;
    }

    public String getTodayBatChgEnergy() {
        return todayBatChgEnergy;
    }

    public void setTodayBatChgEnergy(String todayBatChgEnergy) {
        this.todayBatChgEnergy = todayBatChgEnergy;
    }

    public String getTodayBatDisChgEnergy() {
        return todayBatDisChgEnergy;
    }

    public void setTodayBatDisChgEnergy(String todayBatDisChgEnergy) {
        this.todayBatDisChgEnergy = todayBatDisChgEnergy;
    }

    public int getIfCMPDevice() {
        return ifCMPDevice;
    }

    public void setIfCMPDevice(int ifCMPDevice) {
        this.ifCMPDevice = ifCMPDevice;
    }

    public String getAliases() {
        return aliases;
    }

    public void setAliases(String aliases) {
        this.aliases = aliases;
    }

    public String getBatEnergyPercent() {
        return batEnergyPercent;
    }

    public void setBatEnergyPercent(String batEnergyPercent) {
        this.batEnergyPercent = batEnergyPercent;
    }

    public int getBatteryDirection() {
        return batteryDirection;
    }

    public void setBatteryDirection(int batteryDirection) {
        this.batteryDirection = batteryDirection;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getEnableRemote() {
        return enableRemote;
    }

    public void setEnableRemote(int enableRemote) {
        this.enableRemote = enableRemote;
    }

    public String getPowerNow() {
        return powerNow;
    }

    public void setPowerNow(String powerNow) {
        this.powerNow = powerNow;
    }

    public int getRunningState() {
        return runningState;
    }

    public void setRunningState(int runningState) {
        this.runningState = runningState;
    }

    public String getTodayEnergy() {
        return todayEnergy;
    }

    public void setTodayEnergy(String todayEnergy) {
        this.todayEnergy = todayEnergy;
    }

    public String getTotalEnergy() {
        return totalEnergy;
    }

    public void setTotalEnergy(String totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWarrantyEndTime() {
        return warrantyEndTime;
    }

    public void setWarrantyEndTime(String warrantyEndTime) {
        this.warrantyEndTime = warrantyEndTime;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public int getEnableEdit() {
        return enableEdit;
    }

    public void setEnableEdit(int enableEdit) {
        this.enableEdit = enableEdit;
    }

    public int getEnableDelete() {
        return enableDelete;
    }

    public void setEnableDelete(int enableDelete) {
        this.enableDelete = enableDelete;
    }

    public String getSolarPower() {
        return solarPower;
    }

    public void setSolarPower(String solarPower) {
        this.solarPower = solarPower;
    }

}
