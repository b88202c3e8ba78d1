/*
 * Holds an Eddi device's name, int enable and status codes, heater count and power string, all
 * read-only.
 */
package com.norverio.common.net.response;

public class EddiDetailBean {
    private String deviceName;
    private int enable;
    private int status;
    private int heaterNum;
    private String eddiPower;

    public String getDeviceName() {
        return deviceName;
    }

    public int getEnable() {
        return enable;
    }

    public int getStatus() {
        return status;
    }

    public int getHeaterNum() {
        return heaterNum;
    }

    public String getEddiPower() {
        return eddiPower;
    }
}
