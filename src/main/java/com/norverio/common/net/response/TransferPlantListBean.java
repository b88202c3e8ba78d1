/*
 * Holds one plant's name and uid. Both have setters, so an entry can be built or changed in code
 * as well as read from a server answer.
 */
package com.norverio.common.net.response;

/**
 * One plant of the plant transfer list.
 */
public class TransferPlantListBean {
    private String plantName;
    private String plantUid;

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }
}
