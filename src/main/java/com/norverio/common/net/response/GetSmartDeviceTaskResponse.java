/*
 * Describes a device upgrade: serial number, old and new version strings, release note, tips text,
 * the id of an upgrade task and an int status. Nothing is compared or derived.
 */
package com.norverio.common.net.response;

public class GetSmartDeviceTaskResponse {

    private String deviceSn;
    /**
     * Versions are plain Strings and the class never compares them. Text order is not numeric
     * order: "1.10" sorts before "1.9".
     */
    private String newVersionNo;
    private String oldVersionNo;
    private String releaseNote;
    /**
     * An int code with no helper such as isEnable; instances that were never set report 0.
     */
    private int upgradeEnableStatus;
    private String upgradingTaskId;
    private String upgradingTips;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getNewVersionNo() {
        return newVersionNo;
    }

    public void setNewVersionNo(String newVersionNo) {
        this.newVersionNo = newVersionNo;
    }

    public String getOldVersionNo() {
        return oldVersionNo;
    }

    public void setOldVersionNo(String oldVersionNo) {
        this.oldVersionNo = oldVersionNo;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }

    public int getUpgradeEnableStatus() {
        return upgradeEnableStatus;
    }

    public void setUpgradeEnableStatus(int upgradeEnableStatus) {
        this.upgradeEnableStatus = upgradeEnableStatus;
    }

    public String getUpgradingTaskId() {
        return upgradingTaskId;
    }

    public void setUpgradingTaskId(String upgradingTaskId) {
        this.upgradingTaskId = upgradingTaskId;
    }

    public String getUpgradingTips() {
        return upgradingTips;
    }

    public void setUpgradingTips(String upgradingTips) {
        this.upgradingTips = upgradingTips;
    }
}
