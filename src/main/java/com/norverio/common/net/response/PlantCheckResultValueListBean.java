/*
 * One result value of a plant check with its device type, name, value and unit, all read-only.
 */
package com.norverio.common.net.response;

public class PlantCheckResultValueListBean {
    private int deviceType;
    private String name;
    private String value;
    private String unit;

    public int getDeviceType() {
        return deviceType;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
