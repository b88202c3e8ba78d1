/*
 * Holds the inverter side of a plant site layout: the total device count, the counts of normal,
 * alarm and offline devices, the sn list and the PlantSiteDeviceBean list.
 */
package com.norverio.common.net.response;

import java.util.List;

public class PlantSiteInverterBean {
    /**
     * The counts are kept as given; nothing here checks that they add up, e.g. 5, 1 and 2 against
     * a total of 8.
     */
    private int deviceNumTotal;
    private int deviceNumNormal;
    private int deviceNumAlarm;
    private int deviceNumOffline;
    private List<String> deviceSnList;
    private List<PlantSiteDeviceBean> deviceList;

    public int getDeviceNumTotal() {
        return deviceNumTotal;
    }

    public int getDeviceNumNormal() {
        return deviceNumNormal;
    }

    public int getDeviceNumAlarm() {
        return deviceNumAlarm;
    }

    public int getDeviceNumOffline() {
        return deviceNumOffline;
    }

    public List<String> getDeviceSnList() {
        return deviceSnList;
    }

    public List<PlantSiteDeviceBean> getDeviceList() {
        return deviceList;
    }
}
