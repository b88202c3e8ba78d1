/*
 * Holds a device's plant details as received: location and time zone text, serial numbers, and int
 * flags for permissions and parallel mode. Each field has a plain getter and setter, and three
 * extra methods turn a flag into a boolean, treating only the value 1 as true.
 */
package com.norverio.connection.net.response;

import java.util.List;

public class GetDevicePlantInfoResponse {

    private String country;
    private String countryCode;
    private String deviceSn;
    /**
     * The wildcard type lets any list be stored, but callers can read its elements only as Object
     * and must cast them themselves.
     */
    private List<?> deviceSnList;
    /**
     * Kept as a raw int; unlike the three flags below it has no boolean helper, so callers compare
     * its value themselves.
     */
    private int hasDiagnosis;

    private int hasDiagnosisPermission;
    private int hasPermission;

    private int isParallel;

    private String plantTime;

    private String plantUid;
    private String timeZone;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public List<?> getDeviceSnList() {
        return deviceSnList;
    }

    public void setDeviceSnList(List<?> deviceSnList) {
        this.deviceSnList = deviceSnList;
    }

    public int getHasDiagnosis() {
        return hasDiagnosis;
    }

    public void setHasDiagnosis(int hasDiagnosis) {
        this.hasDiagnosis = hasDiagnosis;
    }

    public int getHasPermission() {
        return hasPermission;
    }

    public void setHasPermission(int hasPermission) {
        this.hasPermission = hasPermission;
    }

    public int getIsParallel() {
        return isParallel;
    }

    public void setIsParallel(int isParallel) {
        this.isParallel = isParallel;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * True only when hasPermission is exactly 1; the default 0, negative values and 2 all give
     * false, while getHasPermission still returns the raw int.
     */
    public boolean hasPermission(){
        return 1 == hasPermission;
    }

    /**
     * Reads isParallel the same way: 1 means true, every other value false.
     */
    public boolean isPlantOpenParallel(){
        return 1 == isParallel;
    }

    public String getPlantTime() {
        return plantTime;
    }

    public void setPlantTime(String plantTime) {
        this.plantTime = plantTime;
    }

    public int getHasDiagnosisPermission() {
        return hasDiagnosisPermission;
    }

    public void setHasDiagnosisPermission(int hasDiagnosisPermission) {
        this.hasDiagnosisPermission = hasDiagnosisPermission;
    }

    /**
     * Same rule for hasDiagnosisPermission: only 1 gives true.
     */
    public boolean hasDiagnosisPermission(){
        return 1 == hasDiagnosisPermission;
    }
}
