/*
 * Describes the progress of one automatic upgrade task. It holds task and device identifiers, sent
 * and total file sizes as doubles, a status code, a list of firmware type names, and timing and
 * count fields. There are only getters and setters, with no computation and no initial values, so
 * numbers start at 0 and references at null.
 */
package com.norverio.connection.upgrade.response;

import java.util.List;

public class GetAutoUpgradeProgressBean {

    /**
     * taskId : 1
     * deviceSn : 1000000625
     * sendFileSize : 120.00
     * totalFileSize : 100.00
     * upgradeStatus : 0
     */

    private String taskId;
    private String deviceSn;
    /**
     * The sample shows 120.00 sent against 100.00 total, and nothing here bounds one by the other;
     * a percentage computed from that sample would be 120.
     */
    private double sendFileSize;
    private double totalFileSize;
    /**
     * A plain int code, 0 in the sample; it is not interpreted in this class.
     */
    private int upgradeStatus;
    /**
     * Null until set; there is no empty-list default.
     */
    private List<String> firmwareTypeNameList;
    private int lastTime;
    private String dependenceId;
    private String upgradeEndDate;
    private int upgradeTimes;
    /**
     * Stored exactly as given; no format check is made here.
     */
    private String packageUrl;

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

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }
}
