/*
 * Holds the fields of a device-upgrade check as plain getters and setters, with no logic tying
 * them together: an upgrade flag, tip text, two lists of item beans, a progress value with its
 * key, a status code, error text and checkUpgradeSnList of strings. Unset int fields read as 0,
 * and unset lists and strings read as null.
 */
package com.norverio.common.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable means Java serialization also writes the three lists, so it succeeds
 * only if those lists and their elements are serializable too.
 */
public class CheckDeviceUpgradeBean implements Serializable {
    private int ifNeedUpgrade;
    private String upgradeTips;
    private List<NeedUpgradeInfoListBean> needUpgradeInfoList;
    private List<UpgradeBeanListBean> upgradeBeanList;
    private int progress;
    private String progressKey;
    private int status;//3表示设备升级成功
    private String errorInfo;
    private List<String> checkUpgradeSnList;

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

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by this
     * object.
     */
    public List<String> getCheckUpgradeSnList() {
        return checkUpgradeSnList;
    }

    public void setCheckUpgradeSnList(List<String> checkUpgradeSnList) {
        this.checkUpgradeSnList = checkUpgradeSnList;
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
}
