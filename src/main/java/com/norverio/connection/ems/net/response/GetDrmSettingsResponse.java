package com.norverio.connection.ems.net.response;

/**
 * DRM (demand response mode) switch, and whether the export limit is on.
 */
public class GetDrmSettingsResponse {
    private boolean drmEnable;
    private boolean antiEnable;

    public boolean isDrmEnable() {
        return drmEnable;
    }

    public void setDrmEnable(boolean drmEnable) {
        this.drmEnable = drmEnable;
    }

    public boolean isAntiEnable() {
        return antiEnable;
    }

    public void setAntiEnable(boolean antiEnable) {
        this.antiEnable = antiEnable;
    }
}
