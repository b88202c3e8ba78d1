/*
 * One tab of the report list. The constructor fixes name and status, while count and selected
 * change through setters.
 */
package com.norverio.common.net.response;

/**
 * One status tab (all, normal, failed) of the diagnosis report list with its report count.
 */
public class PlantReportType {
    private String name;
    private int status;
    /**
     * count is 0 until setCount is called with the loaded total.
     */
    private int count;
    private boolean selected;

    public PlantReportType(String name, int status, boolean selected) {
        this.name = name;
        this.status = status;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
