/*
 * Describes one appliance with an ID, name and int type, plus a selection flag. The flag is the
 * only mutable field and starts false.
 */
package com.norverio.common.net.response;

public class ElectricalAppliancesBean {
    private int appliancesId;
    private String appliancesName;
    private int type;
    private boolean selected;

    public int getAppliancesId() {
        return appliancesId;
    }

    public String getAppliancesName() {
        return appliancesName;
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
