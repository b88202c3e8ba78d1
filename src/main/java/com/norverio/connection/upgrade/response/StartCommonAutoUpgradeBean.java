package com.norverio.connection.upgrade.response;

/**
 * Answer of starting a cloud (automatic) upgrade: status 0 means started, with autoUpgradeNo to
 * follow its progress; otherwise tips says why not.
 */
public class StartCommonAutoUpgradeBean {
    private int status;
    private String autoUpgradeNo;
    private String tips;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAutoUpgradeNo() {
        return autoUpgradeNo;
    }

    public void setAutoUpgradeNo(String autoUpgradeNo) {
        this.autoUpgradeNo = autoUpgradeNo;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
