/*
 * Holds one diesel generator's display and reading values as private fields with matching getters
 * and setters, and does no calculation, checking or conversion. A caller fills an instance through
 * the setters and reads it back through the getters, and each getter returns exactly the last
 * value stored. Int fields start at 0 and String fields at null until set. A reader must therefore
 * handle null text, and cannot tell an unset int from a stored 0.
 */
package com.norverio.common.data.module;

public class DieselGeneratorBean {

    /**
     * 柴油发电机名称
     */
    private String dieseName;
    /**
     * 关联的采集器SN
     */
    private String associateDeviceSn;
    /**
     * 柴油机图标
     */
    private String dieselPic;
    /**
     * 设备运行状态
     */
    private int status;
    /**
     * h2Us柴发工作模式
     */
    private String workMode;
    /**
     * These three setters accept any int with no range check, so whatever codes they carry are
     * stored and returned unchanged.
     */
    private int isEms;
    private int isH2USDevice;
    private int genType;
    /**
     * Power and both energy values are kept as String, not as numbers, so they come back unparsed
     * with any formatting intact. A caller must parse them before doing arithmetic and must allow
     * for null.
     */
    private String powerWatt;
    private String todayEnergy;
    private String totalEnergy;

    public int getIsEms() {
        return isEms;
    }

    public void setIsEms(int isEms) {
        this.isEms = isEms;
    }

    public String getDieseName() {
        return dieseName;
    }

    public void setDieseName(String dieseName) {
        this.dieseName = dieseName;
    }

    public String getAssociateDeviceSn() {
        return associateDeviceSn;
    }

    public void setAssociateDeviceSn(String associateDeviceSn) {
        this.associateDeviceSn = associateDeviceSn;
    }

    public String getDieselPic() {
        return dieselPic;
    }

    public void setDieselPic(String dieselPic) {
        this.dieselPic = dieselPic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public String getWorkMode() {
        return workMode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    public String getPowerWatt() {
        return powerWatt;
    }

    public void setPowerWatt(String powerWatt) {
        this.powerWatt = powerWatt;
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

    public int getIsH2USDevice() {
        return isH2USDevice;
    }

    public void setIsH2USDevice(int isH2USDevice) {
        this.isH2USDevice = isH2USDevice;
    }

    public int getGenType() {
        return genType;
    }

    public void setGenType(int genType) {
        this.genType = genType;
    }
}
