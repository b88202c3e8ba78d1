/*
 * Describes one module through its picture, serial, name, model, power, current strategy, run
 * status, capacity, version strings, run time and two display switches. Each value sits in a
 * private field with a getter and setter, and nothing is checked or converted. Values are set and
 * read back in any order, each getter returning the last value stored. String fields are null and
 * int fields 0 until assigned.
 */
package com.norverio.common.data.module;

/**
 * currentStrategy and currentStrategyI18n are independent fields, and neither setter fills in the
 * other. A caller that needs both must set both, or the unset one stays null.
 */
public class EmsModuleBean {

    /**
     * 设备图片
     */
    private String devicePic;
    /**
     * 设备SN
     */
    private String emsModuleSn;
    /**
     * 设备名称
     */
    private String emsModuleName;
    /**
     * 设备型号
     */
    private String emsModel;
    /**
     * 功率
     */
    private String emsModulePc;

    /**
     * 当前策略，国际化
     */
    private String currentStrategyI18n;
    /**
     * 当前策略
     */
    private String currentStrategy;
    /**
     * 运行状态
     */
    private int runStatus;
    /**
     * 可用电池容量
     */
    private String availableCapacity;
    /**
     * 硬件版本
     */
    private String hardwareVersion;
    /**
     * 软件版本
     */
    private String softwareVersion;
    /**
     * 固件版本
     */
    private String firmwareVersion;
    /**
     * 开机总时长
     */
    private String totalRunTime;
    /**
     * 开机时间
     */
    private String startTime;

    /**
     * Both switches take any int and are 0 until set, so a reader sees the same value for "never
     * set" as for an explicit 0.
     */
    private int enableShowUpgradeBtn;

    private int enableShowDiagnosis;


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

    /**
     * Capacity is stored as text, so it is returned exactly as given and any number in it has to
     * be parsed by the caller.
     */
    public String getAvailableCapacity() {
        return availableCapacity;
    }

    public void setAvailableCapacity(String availableCapacity) {
        this.availableCapacity = availableCapacity;
    }

    public String getCurrentStrategy() {
        return currentStrategy;
    }

    public void setCurrentStrategy(String currentStrategy) {
        this.currentStrategy = currentStrategy;
    }

    public String getCurrentStrategyI18n() {
        return currentStrategyI18n;
    }

    public void setCurrentStrategyI18n(String currentStrategyI18n) {
        this.currentStrategyI18n = currentStrategyI18n;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    public String getEmsModel() {
        return emsModel;
    }

    public void setEmsModel(String emsModel) {
        this.emsModel = emsModel;
    }

    public String getEmsModuleName() {
        return emsModuleName;
    }

    public void setEmsModuleName(String emsModuleName) {
        this.emsModuleName = emsModuleName;
    }

    public String getEmsModulePc() {
        return emsModulePc;
    }

    public void setEmsModulePc(String emsModulePc) {
        this.emsModulePc = emsModulePc;
    }

    public String getEmsModuleSn() {
        return emsModuleSn;
    }

    public void setEmsModuleSn(String emsModuleSn) {
        this.emsModuleSn = emsModuleSn;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public int getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(int runStatus) {
        this.runStatus = runStatus;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    /**
     * The start time and total run time are plain Strings, not date or duration types. They keep
     * whatever format they were set with, and nothing here computes one from the other.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTotalRunTime() {
        return totalRunTime;
    }

    public void setTotalRunTime(String totalRunTime) {
        this.totalRunTime = totalRunTime;
    }
}
