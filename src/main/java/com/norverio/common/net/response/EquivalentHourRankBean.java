/*
 * Holds one plant's entry in an equivalent-hours ranking: its UID, name, picture and hours.
 */
package com.norverio.common.net.response;

public class EquivalentHourRankBean {
    private String plantUid;
    private String plantName;
    private String plantPic;
    /**
     * Stored as a float, so hours keep about seven significant digits.
     */
    private float equivalentHours;

    public String getPlantUid() {
        return plantUid;
    }

    public String getPlantName() {
        return plantName;
    }

    public String getPlantPic() {
        return plantPic;
    }

    public float getEquivalentHours() {
        return equivalentHours;
    }
}
