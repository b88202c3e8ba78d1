/*
 * Holds one device sn and the list of firmware types to upgrade on it, both filled through
 * setters. It is Serializable, so the list object it holds must be serializable too.
 */
package com.norverio.common.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * One device to upgrade with the firmware types to upgrade.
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

    public void setUpgradeFirmwareTypeList(List<String> upgradeFirmwareTypeList) {
        this.upgradeFirmwareTypeList = upgradeFirmwareTypeList;
    }
}
