/*
 * Pairs an alarm device type code with its display name; both fields are read only.
 */
package com.norverio.common.net.response;

public class ListAlarmDeviceTypeResponse {
    private int alarmDeviceType;
    private String alarmDeviceTypeName;

    public int getAlarmDeviceType() {
        return alarmDeviceType;
    }

    public String getAlarmDeviceTypeName() {
        return alarmDeviceTypeName;
    }
}
