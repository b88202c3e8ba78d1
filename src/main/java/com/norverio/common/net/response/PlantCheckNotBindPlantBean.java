package com.norverio.common.net.response;

import java.util.List;

/**
 * A main device (sn) found by the plant check with the device sns that are not bound to the plant.
 */
public class PlantCheckNotBindPlantBean {
    private int type;
    private String sn;
    private List<String> deviceSnList;

    public int getType() {
        return type;
    }

    public String getSn() {
        return sn;
    }

    public List<String> getDeviceSnList() {
        return deviceSnList;
    }
}
