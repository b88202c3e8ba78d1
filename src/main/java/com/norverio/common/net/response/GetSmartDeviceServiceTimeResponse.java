/*
 * Holds a device serial number, a device user id and a date kept as an unparsed String. Each
 * getter returns exactly what its setter stored, and each is null until set.
 */
package com.norverio.common.net.response;

public class GetSmartDeviceServiceTimeResponse {

    /**
     * Any date format is left to whoever reads or writes this text.
     */
    private String dateStr;
    private String deviceSn;
    private String deviceUserId;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceUserId() {
        return deviceUserId;
    }

    public void setDeviceUserId(String deviceUserId) {
        this.deviceUserId = deviceUserId;
    }

}
