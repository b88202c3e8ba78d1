/*
 * Collects the firmware version strings reported for one device, keyed by its serial number, plus
 * a list of per-battery DiagnosisBmsVersion entries. The class has only getters and setters.
 * toString prints every field, and through the list's own toString it also prints each battery
 * entry's text.
 */
package com.norverio.connection.upgrade.response;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisVersionBean {
    /**
     * Unlike the version fields, sn has no initializer, so it is null until setSn is called.
     */
    private String sn;
    /**
     * Version fields default to "", so a part with no reported version reads as empty text rather
     * than null.
     */
    private String afciVersion = "";
    private String controlVersion = "";
    private String dcdcVersion = "";
    private String displayVersion = "";
    private String lcdVersion = "";
    private String loraVersion = "";
    private String meterVersion = "";
    private String moduleFw = "";
    private String sbuVersion = "";
    /**
     * Starts as an empty mutable list, so callers can add entries without a null check; the getter
     * returns this same list, not a copy.
     */
    private List<DiagnosisBmsVersion> batteryVersionList = new ArrayList<>();

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getAfciVersion() {
        return afciVersion;
    }

    public void setAfciVersion(String afciVersion) {
        this.afciVersion = afciVersion;
    }

    public String getControlVersion() {
        return controlVersion;
    }

    public void setControlVersion(String controlVersion) {
        this.controlVersion = controlVersion;
    }

    public String getDcdcVersion() {
        return dcdcVersion;
    }

    public void setDcdcVersion(String dcdcVersion) {
        this.dcdcVersion = dcdcVersion;
    }

    public String getDisplayVersion() {
        return displayVersion;
    }

    public void setDisplayVersion(String displayVersion) {
        this.displayVersion = displayVersion;
    }

    public String getLcdVersion() {
        return lcdVersion;
    }

    public void setLcdVersion(String lcdVersion) {
        this.lcdVersion = lcdVersion;
    }

    public String getLoraVersion() {
        return loraVersion;
    }

    public void setLoraVersion(String loraVersion) {
        this.loraVersion = loraVersion;
    }

    public String getMeterVersion() {
        return meterVersion;
    }

    public void setMeterVersion(String meterVersion) {
        this.meterVersion = meterVersion;
    }

    public String getModuleFw() {
        return moduleFw;
    }

    public void setModuleFw(String moduleFw) {
        this.moduleFw = moduleFw;
    }

    public String getSbuVersion() {
        return sbuVersion;
    }

    public void setSbuVersion(String sbuVersion) {
        this.sbuVersion = sbuVersion;
    }

    public List<DiagnosisBmsVersion> getBatteryVersionList() {
        return batteryVersionList;
    }

    /**
     * Replaces the list reference outright; passing null makes getBatteryVersionList return null
     * and toString print batteryVersionList=null.
     */
    public void setBatteryVersionList(List<DiagnosisBmsVersion> batteryVersionList) {
        this.batteryVersionList = batteryVersionList;
    }

    @Override
    public String toString() {
        // String concatenation turns a null sn into the text null instead of throwing.
        return "DiagnosisVersionBean{" +
                "sn='" + sn + '\'' +
                ", afciVersion='" + afciVersion + '\'' +
                ", controlVersion='" + controlVersion + '\'' +
                ", dcdcVersion='" + dcdcVersion + '\'' +
                ", displayVersion='" + displayVersion + '\'' +
                ", lcdVersion='" + lcdVersion + '\'' +
                ", loraVersion='" + loraVersion + '\'' +
                ", meterVersion='" + meterVersion + '\'' +
                ", moduleFw='" + moduleFw + '\'' +
                ", sbuVersion='" + sbuVersion + '\'' +
                ", batteryVersionList=" + batteryVersionList +
                '}';
    }
}
