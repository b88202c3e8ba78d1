package com.norverio.common.net.response;

public class ElectricalAppliancesBean {
    private String appliancesId;
    private int type;
    private boolean selected;

    public String getAppliancesId() {
        return appliancesId;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
