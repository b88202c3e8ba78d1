/*
 * Holds a plant UID with an int diagnosis flag, both read-only.
 */
package com.norverio.common.net.response;

public class DevicePlantInfoBean {
    private String plantUid;
    private int hasDiagnosis;

    public String getPlantUid() {
        return plantUid;
    }

    public int getHasDiagnosis() {
        return hasDiagnosis;
    }
}
