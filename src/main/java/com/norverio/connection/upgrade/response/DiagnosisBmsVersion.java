/*
 * Carries one battery's version, inverter type and serial number as strings, with a toString that
 * prints all three.
 */
package com.norverio.connection.upgrade.response;

public class DiagnosisBmsVersion {
    /**
     * Fields start as empty strings, so getters return "" rather than null unless a setter is
     * given null.
     */
    private String batteryVersion = "";
    private String batteryInvType = "";
    private String batSn = "";

    public String getBatSn() {
        return batSn;
    }

    public void setBatSn(String batSn) {
        this.batSn = batSn;
    }

    public String getBatteryVersion() {
        return batteryVersion;
    }

    public void setBatteryVersion(String batteryVersion) {
        this.batteryVersion = batteryVersion;
    }

    public String getBatteryInvType() {
        return batteryInvType;
    }

    public void setBatteryInvType(String batteryInvType) {
        this.batteryInvType = batteryInvType;
    }

    @Override
    public String toString() {
        return "DiagnosisBmsVersion{" +
                "batteryVersion='" + batteryVersion + '\'' +
                ", batteryInvType='" + batteryInvType + '\'' +
                ", batSn='" + batSn + '\'' +
                '}';
    }
}
