/*
 * Carries one device's picture, name, serial number, power reading and run status as plain fields
 * with getters and setters, without logic or validation. Each value comes back exactly as set. The
 * power reading is text, and runStatus reads 0 until a value is stored.
 */
package com.norverio.common.data.module;

public class EddiDeviceBean {

    private String devicePic;
    private String deviceName;
    private String eddiPower;
    private int runStatus;
    private String deviceSn;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getEddiPower() {
        return eddiPower;
    }

    public void setEddiPower(String eddiPower) {
        this.eddiPower = eddiPower;
    }

    public int getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(int runStatus) {
        this.runStatus = runStatus;
    }
}
