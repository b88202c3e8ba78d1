/*
 * Holds a list of auto-upgrade progress beans. The constructor and setData keep the list reference
 * itself, so later changes to that list show through getData.
 */
package com.norverio.common.data.event;

import com.norverio.common.net.response.GetAutoUpgradeProgressBean;

import java.util.List;

public class AutoUpgradeProgressEvent {

    private List<GetAutoUpgradeProgressBean> data;

    public AutoUpgradeProgressEvent(List<GetAutoUpgradeProgressBean> data) {
        this.data = data;
    }

    public List<GetAutoUpgradeProgressBean> getData() {
        return data;
    }

    public void setData(List<GetAutoUpgradeProgressBean> data) {
        this.data = data;
    }
}
