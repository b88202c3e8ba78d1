/*
 * Holds one dry-contact port setting: mode strings, device labels, enable, schedule and keep
 * flags, port number and rated power. Each field has a getter and a setter and there is no logic.
 * Unset ints read 0 and unset Strings read null.
 */
package com.norverio.common.net.response;

public class GetDryContactSettingsBean {
    /**
     * controlMode and mode are separate Strings; setting one leaves the other unchanged.
     */
    private String controlMode;
    private String devName;
    private String devType;
    private String devicePic;
    private String emsSn;
    /**
     * Any int is stored unchecked; 0 is also the value when it is never set.
     */
    private int enable;
    private int hadScheduleFlag;
    /**
     * keepOff and keepOn are independent ints; nothing here stops both from being nonzero.
     */
    private int keepOff;
    private int keepOn;
    private String mode;
    /**
     * The port number is not range-checked and is 0 if never set.
     */
    private int port;
    /**
     * Held as an int, unlike the String power values in GetDeviceFlowDataResponse.
     */
    private int ratePower;

    public String getControlMode() {
        return controlMode;
    }

    public void setControlMode(String controlMode) {
        this.controlMode = controlMode;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    public String getEmsSn() {
        return emsSn;
    }

    public void setEmsSn(String emsSn) {
        this.emsSn = emsSn;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getHadScheduleFlag() {
        return hadScheduleFlag;
    }

    public void setHadScheduleFlag(int hadScheduleFlag) {
        this.hadScheduleFlag = hadScheduleFlag;
    }

    public int getKeepOff() {
        return keepOff;
    }

    public void setKeepOff(int keepOff) {
        this.keepOff = keepOff;
    }

    public int getKeepOn() {
        return keepOn;
    }

    public void setKeepOn(int keepOn) {
        this.keepOn = keepOn;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getRatePower() {
        return ratePower;
    }

    public void setRatePower(int ratePower) {
        this.ratePower = ratePower;
    }
}
