/*
 * Answers a request to start a smart device upgrade: whether upgrading is allowed, a tip to show,
 * and the id of the created task.
 */
package com.norverio.common.net.response;

public class StartSmartDeviceUpgradeTaskResponse {
    /**
     * 升级开启状态: 0-不可以升级, 1-可以升级
     */
    private int upgradeEnableStatus;
    /**
     * 升级提示
     */
    private String upgradingTips;
    /**
     * 升级任务Id
     */
    private String upgradingTaskId;

    /**
     * An unset value reads as 0, which the field comment maps to cannot upgrade, so a bean never
     * set blocks the upgrade rather than allowing it.
     */
    public int getUpgradeEnableStatus() {
        return upgradeEnableStatus;
    }

    public void setUpgradeEnableStatus(int upgradeEnableStatus) {
        this.upgradeEnableStatus = upgradeEnableStatus;
    }

    public String getUpgradingTips() {
        return upgradingTips;
    }

    public void setUpgradingTips(String upgradingTips) {
        this.upgradingTips = upgradingTips;
    }

    public String getUpgradingTaskId() {
        return upgradingTaskId;
    }

    public void setUpgradingTaskId(String upgradingTaskId) {
        this.upgradingTaskId = upgradingTaskId;
    }
}
