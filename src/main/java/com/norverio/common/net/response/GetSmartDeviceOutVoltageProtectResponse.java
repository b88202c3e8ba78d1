/*
 * Read-only outage protection settings: an enable flag, protection power and time as strings, and
 * int power bounds.
 */
package com.norverio.common.net.response;

public class GetSmartDeviceOutVoltageProtectResponse {
    private boolean enable;
    /**
     * Power is text while powerMin and powerMax are ints, so a range check needs parsing first;
     * this class does none.
     */
    private String outageProtectionPower;
    private String outageProtectionTime;
    private int powerMin;
    private int powerMax;

    public boolean isEnable() {
        return enable;
    }

    public String getOutageProtectionPower() {
        return outageProtectionPower;
    }

    public String getOutageProtectionTime() {
        return outageProtectionTime;
    }

    public int getPowerMin() {
        return powerMin;
    }

    public int getPowerMax() {
        return powerMax;
    }
}
