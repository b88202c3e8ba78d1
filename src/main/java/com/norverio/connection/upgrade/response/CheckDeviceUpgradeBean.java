/*
 * Holds the result of a device upgrade check as a plain serializable bean. It has top-level
 * progress, status and error fields, an upgrade flag with tips, and lists of
 * NeedUpgradeInfoListBean and UpgradeBeanListBean. A nested DeviceUpgradeResultBean repeats the
 * flag, tips and both lists, and adds upgradeType. There is no logic beyond getters and setters,
 * so fields that are never set stay 0 or null.
 */
package com.norverio.connection.upgrade.response;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets the bean, nested result included, be written with Java
 * serialization; the list element types must also be serializable for that to succeed.
 */
public class CheckDeviceUpgradeBean implements Serializable {
    /**
     * progress : 0
     * progressKey : BN_V2
     * status : 0
     * errorInfo : null
     * ifNeedUpgrade : 1
     * upgradeTips : "upgradeTips}"
     * needUpgradeInfoList : [{"fileName":"","firmwareTypeName":"Control DSP fw","version":"168"},{"fileName":"","firmwareTypeName":"Display fw","version":"168"},{"fileName":"","firmwareTypeName":"Control ARM fw","version":"168"},{"fileName":"","firmwareTypeName":"LCD fw","version":"168"}]
     * upgradeBeanList : [{"uploadId":""}]
     * deviceUpgradeResultBean : {"ifNeedUpgrade":0,"upgradeTips":"false","upgradeType":2,"needUpgradeInfoList":[],"upgradeBeanList":[{"packageType":0,"version":"","uploadId":""}]}
     */

    private int progress;
    /**
     * A string key, "BN_V2" in the sample above, kept alongside the numeric progress.
     */
    private String progressKey;
    private int status;
    /**
     * Null in the sample; there is no default here, so callers should expect null.
     */
    private String errorInfo;
    /**
     * An int flag, not a boolean: the sample shows 1 here and 0 in the nested result, and any
     * other int is stored unchanged.
     */
    private int ifNeedUpgrade;
    private String upgradeTips;
    /**
     * A second, nested view of the check with its own flag, tips and lists. It is independent of
     * the top-level fields, so the two can disagree, as the sample's 1 versus 0 shows.
     */
    private DeviceUpgradeResultBean deviceUpgradeResultBean;
    /**
     * Null until set; in the sample, each entry carries fileName, firmwareTypeName and version.
     */
    private List<NeedUpgradeInfoListBean> needUpgradeInfoList;
    private List<UpgradeBeanListBean> upgradeBeanList;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getProgressKey() {
        return progressKey;
    }

    public void setProgressKey(String progressKey) {
        this.progressKey = progressKey;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getIfNeedUpgrade() {
        return ifNeedUpgrade;
    }

    public void setIfNeedUpgrade(int ifNeedUpgrade) {
        this.ifNeedUpgrade = ifNeedUpgrade;
    }

    public String getUpgradeTips() {
        return upgradeTips;
    }

    public void setUpgradeTips(String upgradeTips) {
        this.upgradeTips = upgradeTips;
    }

    public List<NeedUpgradeInfoListBean> getNeedUpgradeInfoList() {
        return needUpgradeInfoList;
    }

    public void setNeedUpgradeInfoList(List<NeedUpgradeInfoListBean> needUpgradeInfoList) {
        this.needUpgradeInfoList = needUpgradeInfoList;
    }

    public List<UpgradeBeanListBean> getUpgradeBeanList() {
        return upgradeBeanList;
    }

    public void setUpgradeBeanList(List<UpgradeBeanListBean> upgradeBeanList) {
        this.upgradeBeanList = upgradeBeanList;
    }

    public DeviceUpgradeResultBean getDeviceUpgradeResultBean() {
        return deviceUpgradeResultBean;
    }

    public void setDeviceUpgradeResultBean(DeviceUpgradeResultBean deviceUpgradeResultBean) {
        this.deviceUpgradeResultBean = deviceUpgradeResultBean;
    }

    /**
     * Static nested class, so it can be built without an outer instance; it is Serializable so it
     * is written along with the outer bean.
     */
    public static class DeviceUpgradeResultBean implements Serializable {
        /**
         * ifNeedUpgrade : 0
         * upgradeTips : false
         * upgradeType : 2
         * needUpgradeInfoList : []
         * upgradeBeanList : [{"packageType":0,"version":"","uploadId":""}]
         */

        private int ifNeedUpgrade;
        private String upgradeTips;
        /**
         * Present only in the nested bean; the sample value is 2, and no value is interpreted
         * here.
         */
        private int upgradeType;
        private List<NeedUpgradeInfoListBean> needUpgradeInfoList;
        private List<UpgradeBeanListBean> upgradeBeanList;

        public int getIfNeedUpgrade() {
            return ifNeedUpgrade;
        }

        public void setIfNeedUpgrade(int ifNeedUpgrade) {
            this.ifNeedUpgrade = ifNeedUpgrade;
        }

        public List<NeedUpgradeInfoListBean> getNeedUpgradeInfoList() {
            return needUpgradeInfoList;
        }

        public void setNeedUpgradeInfoList(List<NeedUpgradeInfoListBean> needUpgradeInfoList) {
            this.needUpgradeInfoList = needUpgradeInfoList;
        }

        public String getUpgradeTips() {
            return upgradeTips;
        }

        public void setUpgradeTips(String upgradeTips) {
            this.upgradeTips = upgradeTips;
        }

        public List<UpgradeBeanListBean> getUpgradeBeanList() {
            return upgradeBeanList;
        }

        public void setUpgradeBeanList(List<UpgradeBeanListBean> upgradeBeanList) {
            this.upgradeBeanList = upgradeBeanList;
        }

        public int getUpgradeType() {
            return upgradeType;
        }

        public void setUpgradeType(int upgradeType) {
            this.upgradeType = upgradeType;
        }
    }
}
