/*
 * Holds a device-check reply: a tip text, serial numbers listed for upgrade, one upgrade status
 * entry per device, and integer flags that the boolean helpers read as true only when the value is
 * exactly 1.
 */
package com.norverio.connection.ems.net.response;

import java.util.List;

public class CheckIfDeviceApplyToEmsResponse {

    /**
     * enableNextStep : 0
     * enableTip : 0
     * tips : ...
     */

    private int enableNextStep;
    private int enableTip;
    /**
     * Has no getter or setter here; isEnableAutoUpgrade is its only reader, so it reads false
     * while the field holds its default 0.
     */
    private int enableAutoUpgrade;
    private String tips;
    private List<String> needUpgradeSnList;
    private List<UpgradeStatusBeanListBean> upgradeStatusBeanList;

    public int getEnableNextStep() {
        return enableNextStep;
    }

    public void setEnableNextStep(int enableNextStep) {
        this.enableNextStep = enableNextStep;
    }

    public int getEnableTip() {
        return enableTip;
    }

    public void setEnableTip(int enableTip) {
        this.enableTip = enableTip;
    }

    /**
     * No default list is assigned, so this returns null until a list is set; the same holds for
     * getUpgradeStatusBeanList.
     */
    public List<String> getNeedUpgradeSnList() {
        return needUpgradeSnList;
    }

    public void setNeedUpgradeSnList(List<String> needUpgradeSnList) {
        this.needUpgradeSnList = needUpgradeSnList;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isEnableNextStep() {
        // Any value other than 1 reads as false, including 0, 2 or a field left at its default 0.
        return enableNextStep == 1;
    }

    public boolean isEnableTip() {
        return enableTip == 1;
    }

    public boolean isEnableAutoUpgrade() {
        return enableAutoUpgrade == 1;
    }

    public List<UpgradeStatusBeanListBean> getUpgradeStatusBeanList() {
        return upgradeStatusBeanList;
    }

    public void setUpgradeStatusBeanList(List<UpgradeStatusBeanListBean> upgradeStatusBeanList) {
        this.upgradeStatusBeanList = upgradeStatusBeanList;
    }

    /**
     * One device's upgrade state: serial number, task id, a status code and a retry flag that is
     * on only at 1.
     */
    public static class UpgradeStatusBeanListBean {
        private String deviceSn;
        private int enableRetryUpgrade;
        private String taskId;
        private int upgradeStatus;

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public int getEnableRetryUpgrade() {
            return enableRetryUpgrade;
        }

        public void setEnableRetryUpgrade(int enableRetryUpgrade) {
            this.enableRetryUpgrade = enableRetryUpgrade;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public int getUpgradeStatus() {
            return upgradeStatus;
        }

        public void setUpgradeStatus(int upgradeStatus) {
            this.upgradeStatus = upgradeStatus;
        }

        /**
         * Status codes are 0 success, 1 upgrading and 2 failed, and any other value makes all
         * three checks false. A status never set stays 0 and so reads as success.
         */
        public boolean isUpgradeSuccess() {
            return upgradeStatus == 0;
        }

        public boolean isUpgrading() {
            return upgradeStatus == 1;
        }

        public boolean isUpgradeFail() {
            return upgradeStatus == 2;
        }

        public boolean isEnableRetryUpgrade() {
            return enableRetryUpgrade == 1;
        }
    }

}
