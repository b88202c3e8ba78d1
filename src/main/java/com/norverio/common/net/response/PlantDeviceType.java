/*
 * A device type code with a selected flag, the only field that can change.
 */
package com.norverio.common.net.response;

public class PlantDeviceType {
    private int type;
    private boolean selected;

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
