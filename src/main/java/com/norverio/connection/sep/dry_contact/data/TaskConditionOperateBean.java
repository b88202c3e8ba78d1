package com.norverio.connection.sep.dry_contact.data;

/**
 * One choice in the task condition list: its label, value and whether it is picked.
 */
public class TaskConditionOperateBean {
    private final String name;
    private final int value;
    private boolean selected;

    public TaskConditionOperateBean(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
