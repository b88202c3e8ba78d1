/*
 * Holds a device's power-protection settings: serial number, current power, integer min and max
 * limits, a duration, an int enable flag and a setting name. isEnable turns the int flag into a
 * boolean.
 */
package com.norverio.common.net.response;

public class GetSmartDevicePowerProtectResponse {

    private String currentPower;
    private String deviceSn;
    /**
     * The limits are ints while currentPower is a String, so comparing the current reading to them
     * needs parsing. The class stores both limits as given and does not relate them.
     */
    private int powerMax;
    private int powerMin;
    private String powerProtectionDuration;
    private int powerProtectionEnable;
    private String settingName;

    public String getCurrentPower() {
        return currentPower;
    }

    public void setCurrentPower(String currentPower) {
        this.currentPower = currentPower;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getPowerMax() {
        return powerMax;
    }

    public void setPowerMax(int powerMax) {
        this.powerMax = powerMax;
    }

    public int getPowerMin() {
        return powerMin;
    }

    public void setPowerMin(int powerMin) {
        this.powerMin = powerMin;
    }

    public String getPowerProtectionDuration() {
        return powerProtectionDuration;
    }

    public void setPowerProtectionDuration(String powerProtectionDuration) {
        this.powerProtectionDuration = powerProtectionDuration;
    }

    public int getPowerProtectionEnable() {
        return powerProtectionEnable;
    }

    public void setPowerProtectionEnable(int powerProtectionEnable) {
        this.powerProtectionEnable = powerProtectionEnable;
    }

    public String getSettingName() {
        return settingName;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    /**
     * True only when powerProtectionEnable equals 1. For example, 1 gives true, while 0, 2 or -1
     * give false. An unset instance holds 0 and so reads as disabled.
     */
    public boolean isEnable() {
        return 1 == powerProtectionEnable;
    }

}
