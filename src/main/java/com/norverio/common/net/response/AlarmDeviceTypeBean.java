package com.norverio.common.net.response;

/**
 * count starts at -1, which the adapter reads as no count to show after the name.
 */
public class AlarmDeviceTypeBean {
    private int type;
    private String name;
    private boolean selected;
    private int batteryType;
    private int count = -1;

    public AlarmDeviceTypeBean(int type, String name, boolean selected) {
        this.type = type;
        this.name = name;
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getBatteryType() {
        return batteryType;
    }

    public int getCount() {
        return count;
    }
}
