/*
 * Collects firmware version strings for several device parts under one serial number, plus two
 * lists of version records, and prints them all in toString. Every string except sn starts empty,
 * and both lists start as new empty ArrayLists. A fresh instance can therefore be read and printed
 * without null checks on those fields, though setters can still put null back.
 */
package com.norverio.common.net.response;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisVersionBean {
    /**
     * The only string without a default, so it stays null until set and toString prints sn='null'.
     */
    private String sn;
    /**
     * The empty-string default keeps reads and concatenation free of null on a fresh object.
     */
    private String afciVersion="";
    private String  controlVersion="";
    private String dcdcVersion="";
    private String displayVersion="";
    private String lcdVersion="";
    private String loraVersion="";
    private String  meterVersion="";
    private String moduleFw="";
    private String sbuVersion="";
    /**
     * Each new instance gets its own empty list, so adding to one object's list does not touch
     * another's.
     */
    private List<DiagnosisBmsVersion> batteryVersionList=new ArrayList<>();
    private  List<DiagnosisChargerVersion> chargerVersionList=new ArrayList<>();

    public List<DiagnosisChargerVersion> getChargerVersionList() {
        return chargerVersionList;
    }

    /**
     * Replaces the list reference outright; passing null undoes the empty-list default.
     */
    public void setChargerVersionList(List<DiagnosisChargerVersion> chargerVersionList) {
        this.chargerVersionList = chargerVersionList;
    }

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

    /**
     * Returns the live list, so callers can add entries directly instead of calling the setter.
     */
    public List<DiagnosisBmsVersion> getBatteryVersionList() {
        return batteryVersionList;
    }

    public void setBatteryVersionList(List<DiagnosisBmsVersion> batteryVersionList) {
        this.batteryVersionList = batteryVersionList;
    }

    @Override
    public String toString() {
        // List fields print through their own toString, so each DiagnosisBmsVersion entry appears
        // as DiagnosisBmsVersion{...} with its three quoted fields.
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
                ", chargerVersionList=" + chargerVersionList +
                '}';
    }
}
