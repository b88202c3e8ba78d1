/*
 * Read-only alarm entry with a name, a time and a register bit, all kept as strings.
 */
package com.norverio.common.net.response;

public class GetMobileStorageHotAlarmResponse {
    private String alarmName;
    private String alarmTime;
    private String registerBit;

    public String getAlarmName() {
        return alarmName;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getRegisterBit() {
        return registerBit;
    }
}
