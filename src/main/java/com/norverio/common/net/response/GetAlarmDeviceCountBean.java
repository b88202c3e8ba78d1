/*
 * Holds one int count tied to an int device type and subtype pair, all three defaulting to 0;
 * nothing here stops two instances from carrying the same pair.
 */
package com.norverio.common.net.response;

public class GetAlarmDeviceCountBean {

    private int alarmDeviceSubType;
    private int alarmDeviceType;
    private int count;

    public int getAlarmDeviceSubType() {
        return alarmDeviceSubType;
    }

    public void setAlarmDeviceSubType(int alarmDeviceSubType) {
        this.alarmDeviceSubType = alarmDeviceSubType;
    }

    public int getAlarmDeviceType() {
        return alarmDeviceType;
    }

    public void setAlarmDeviceType(int alarmDeviceType) {
        this.alarmDeviceType = alarmDeviceType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
