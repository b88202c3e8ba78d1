/*
 * Serializable read-only holder of an id, an int status and a list of AutoUpgradeTimeBean time
 * settings.
 */
package com.norverio.common.net.response;

import java.io.Serializable;
import java.util.List;

public class GetPlantAutoCheckUpgrade implements Serializable {
    private String id;
    private int status;
    /**
     * Held by reference and returned as stored; null when unset.
     */
    private List<AutoUpgradeTimeBean> autoUpgradeTimeSettingVOList;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public List<AutoUpgradeTimeBean> getAutoUpgradeTimeSettingVOList() {
        return autoUpgradeTimeSettingVOList;
    }
}
