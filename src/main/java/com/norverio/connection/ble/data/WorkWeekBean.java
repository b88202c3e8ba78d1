package com.norverio.connection.ble.data;

/**
 * A day of the week in a work strategy, and whether the strategy applies on it.
 */
public class WorkWeekBean {
    private final int weekType;
    private final String name;
    private boolean selected;

    public WorkWeekBean(int weekType, String name, boolean selected) {
        this.weekType = weekType;
        this.name = name;
        this.selected = selected;
    }

    public int getWeekType() {
        return weekType;
    }

    public String getWeekName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 1 when the strategy applies on this day, else 0.
     */
    public int getEffectiveFlag() {
        return selected ? 1 : 0;
    }
}
