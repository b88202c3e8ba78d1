package com.norverio.connection.upgrade.response;

import java.io.Serializable;
import java.util.List;

/**
 * One device to upgrade and the firmware types to upgrade on it (sent as JSON).
 */
public class UpgradeBeanListBean implements Serializable {
    private String sn;
    private List<String> upgradeFirmwareTypeList;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public List<String> getUpgradeFirmwareTypeList() {
        return upgradeFirmwareTypeList;
    }

    public void setUpgradeFirmwareTypeList(List<String> upgradeFirmwareTypeList) {
        this.upgradeFirmwareTypeList = upgradeFirmwareTypeList;
    }
}
