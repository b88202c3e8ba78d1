package com.norverio.common.data.event;

/**
 * Carries the uid and the new name of the plant that changed.
 */
public class ChangeHomeEvent {
    private final String plantUid;
    private final String plantName;

    public ChangeHomeEvent(String plantUid, String plantName) {
        this.plantUid = plantUid;
        this.plantName = plantName;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public String getPlantName() {
        return plantName;
    }
}
