/*
 * Event object carrying a device type, one of the three constants below, fixed at construction and
 * read back through its getter.
 */
package com.norverio.common.net.event;

/**
 * @Description 发送事件,进入设备Tab页面
 */
public class GoDevicePageEvent {

    public static final int TYPE_PLANT = 1;
    public static final int TYPE_INVERTER = 2;
    public static final int TYPE_BATTERY = 3;

    private final int deviceType;

    public GoDevicePageEvent(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }
}
