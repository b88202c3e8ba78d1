/*
 * Describes one alarm by ID, name and device type. The class implements Serializable, and only the
 * name has a setter.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

public class ChargingModuleAlarmBean implements Serializable {
    private String alarmID;
    private String alarmName;
    private int alarmDeviceType;

    public String getAlarmID() {
        return alarmID;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public int getAlarmDeviceType() {
        return alarmDeviceType;
    }
}
