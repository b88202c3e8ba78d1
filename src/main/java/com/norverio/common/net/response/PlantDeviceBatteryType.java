package com.norverio.common.net.response;

import java.util.List;

/**
 * Battery info of a plant for the AI saving guide. enableAddBatCapacity 1 lets the user enter
 * the battery capacity of each sn within minCapacity..maxCapacity.
 */
public class PlantDeviceBatteryType {
    private int enableAddBatCapacity;
    private List<String> deviceSnList;
    private int minCapacity;
    private int maxCapacity;

    public int getEnableAddBatCapacity() {
        return enableAddBatCapacity;
    }

    public List<String> getDeviceSnList() {
        return deviceSnList;
    }

    public int getMinCapacity() {
        return minCapacity;
    }

    public int getMaxCapacity() {
        return maxCapacity;
    }
}
