/*
 * One device sn of the site search list with a checked flag; the constructor sets both, and only
 * checked can change later.
 */
package com.norverio.common.net.response;

public class PlantSiteSearchSNBean {
    private String deviceSn;
    private boolean checked;

    public PlantSiteSearchSNBean(String deviceSn, boolean checked) {
        this.deviceSn = deviceSn;
        this.checked = checked;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
