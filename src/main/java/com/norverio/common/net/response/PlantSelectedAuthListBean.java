package com.norverio.common.net.response;

/**
 * The authorization choice of one plant, sent to the server as JSON.
 */
public class PlantSelectedAuthListBean {
    private String plantUid;
    private boolean auth;

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }
}
