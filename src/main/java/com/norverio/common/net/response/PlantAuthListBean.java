/*
 * One plant with its uid, name and authorized flag; only authed can change, through setAuthed.
 */
package com.norverio.common.net.response;

public class PlantAuthListBean {
    private String plantUid;
    private String plantName;
    private boolean authed;

    public String getPlantUid() {
        return plantUid;
    }

    public String getPlantName() {
        return plantName;
    }

    public boolean isAuthed() {
        return authed;
    }

    public void setAuthed(boolean authed) {
        this.authed = authed;
    }
}
