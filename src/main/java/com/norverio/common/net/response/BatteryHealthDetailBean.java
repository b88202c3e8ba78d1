/*
 * Holds the list of group health beans. It is Serializable, so the list's beans must be too, and
 * they are.
 */
package com.norverio.common.net.response;

import java.io.Serializable;
import java.util.List;

public class BatteryHealthDetailBean implements Serializable {
    private List<BatteryGroupHealthBean> batteryGroupHealthList;

    public List<BatteryGroupHealthBean> getBatteryGroupHealthList() {
        return batteryGroupHealthList;
    }

    /**
     * Stores the given list as is, not a copy.
     */
    public void setBatteryGroupHealthList(List<BatteryGroupHealthBean> batteryGroupHealthList) {
        this.batteryGroupHealthList = batteryGroupHealthList;
    }
}
