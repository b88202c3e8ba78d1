package com.norverio.common.data.event;

/**
 * Switches the main screen to the device tab. A device type of 0 keeps the selected type.
 */
public class GoInverterPageEvent {
    private final boolean isSticky;
    private final int deviceType;

    public GoInverterPageEvent(boolean isSticky) {
        this(isSticky, 0);
    }

    public GoInverterPageEvent(boolean isSticky, int deviceType) {
        this.isSticky = isSticky;
        this.deviceType = deviceType;
    }

    public boolean isSticky() {
        return isSticky;
    }

    public int getDeviceType() {
        return deviceType;
    }
}
