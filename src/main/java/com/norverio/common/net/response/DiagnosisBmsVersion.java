/*
 * Holds one battery module's version, type and serial number as strings, with a toString that
 * prints all three.
 */
package com.norverio.common.net.response;

public class DiagnosisBmsVersion {

    /**
     * Each field starts as an empty string rather than null, so concatenation and toString show no
     * null unless a setter passes null.
     */
    private String batteryVersion="";
    private String batteryInvType="";
    private String batSn="";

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
        // Wraps each value in single quotes, so an empty value prints as '' and stays visible.
        return "DiagnosisBmsVersion{" +
                "batteryVersion='" + batteryVersion + '\'' +
                ", batteryInvType='" + batteryInvType + '\'' +
                ", batSn='" + batSn + '\'' +
                '}';
    }
}
