/*
 * Reports the progress of one upgrade task for a device. It holds task and dependence identifiers,
 * sent and total sizes as doubles, status and counter ints, an end-date string and a list of
 * firmware type names. It implements Serializable so instances can pass through Java
 * serialization. That succeeds only if the list in firmwareTypeNameList, when non-null, is itself
 * serializable.
 */
package com.norverio.common.net.response;

import java.io.Serializable;
import java.util.List;

public class GetAutoUpgradeProgressBean implements Serializable {

    private String deviceSn;
    private String dependenceId;
    /**
     * No method here computes a ratio. A caller dividing sendFileSize by totalFileSize gets 0.25
     * for 512 and 2048, but gets NaN or Infinity rather than an exception when totalFileSize is 0.
     */
    private double sendFileSize;
    private String taskId;
    private double totalFileSize;
    private String upgradeEndDate;
    private int upgradeStatus;
    private int upgradeTimes;
    private int lastTime;
    private List<String> firmwareTypeNameList;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object and
     * by every other holder of the same reference.
     */
    public List<String> getFirmwareTypeNameList() {
        return firmwareTypeNameList;
    }

    public void setFirmwareTypeNameList(List<String> firmwareTypeNameList) {
        this.firmwareTypeNameList = firmwareTypeNameList;
    }

    public int getLastTime() {
        return lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDependenceId() {
        return dependenceId;
    }

    public void setDependenceId(String dependenceId) {
        this.dependenceId = dependenceId;
    }

    public double getSendFileSize() {
        return sendFileSize;
    }

    public void setSendFileSize(double sendFileSize) {
        this.sendFileSize = sendFileSize;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public double getTotalFileSize() {
        return totalFileSize;
    }

    public void setTotalFileSize(double totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    public String getUpgradeEndDate() {
        return upgradeEndDate;
    }

    public void setUpgradeEndDate(String upgradeEndDate) {
        this.upgradeEndDate = upgradeEndDate;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public int getUpgradeTimes() {
        return upgradeTimes;
    }

    public void setUpgradeTimes(int upgradeTimes) {
        this.upgradeTimes = upgradeTimes;
    }
}
