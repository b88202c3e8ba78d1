/*
 * Health of one battery group: a batSoh number with its display text, and the group's index and
 * name. It is Serializable.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

public class BatteryGroupHealthBean implements Serializable {
    private double batSoh;
    private String batSohName;
    private int groupIndex;
    private String groupName;

    /**
     * The only way to set the fields; with no setters, a built bean does not change.
     */
    public BatteryGroupHealthBean(double batSoh, String batSohName, int groupIndex, String groupName) {
        this.batSoh = batSoh;
        this.batSohName = batSohName;
        this.groupIndex = groupIndex;
        this.groupName = groupName;
    }

    public double getBatSoh() {
        return batSoh;
    }

    public String getBatSohName() {
        return batSohName;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public String getGroupName() {
        return groupName;
    }
}
