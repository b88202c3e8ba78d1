/*
 * Keeps one device's name, picture, serial and three int states as private fields, each with a
 * getter and setter. There is no validation. Values are returned exactly as stored, with Strings
 * null and ints 0 until set.
 */
package com.norverio.common.data.module;

public class FudaModuleBean {

    private String deviceName;
    private String devicePic;
    private String deviceSn;
    /**
     * workStatus, runStatus and enableRemote are separate ints. No setter changes another field,
     * so each must be set on its own, and any int is accepted.
     */
    private int workStatus;
    private int runStatus;
    private int enableRemote;

    public int getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(int runStatus) {
        this.runStatus = runStatus;
    }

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

    public int getEnableRemote() {
        return enableRemote;
    }

    public void setEnableRemote(int enableRemote) {
        this.enableRemote = enableRemote;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }
}
