/*
 * Holds the layout of one PV module group: its id and number, column count, and float placement
 * values for left and top margin, rotation, scale, spacing and contrast. groupConfig is kept as a
 * raw string. groupConfigList is the only member with a setter, so the parsed cells are stored
 * after the object is loaded.
 */
package com.norverio.common.net.response;

import java.util.List;

/**
 * One PV module group of the physical view. groupConfig is a JSON map of the group's cells;
 * the screen parses it into groupConfigList.
 */
public class PhysicalGroupListBean {
    private String groupId;
    private int groupNo;
    private int colNum;
    private float marginLeft;
    private float marginTop;
    private float rotation;
    private float scale;
    private float spacing;
    private float contrast;
    private String groupConfig;
    /**
     * This list stays null until setGroupConfigList is called, so getGroupConfigList returns null
     * before that.
     */
    private List<PhysicalGroupConfigBean> groupConfigList;

    public String getGroupId() {
        return groupId;
    }

    public int getGroupNo() {
        return groupNo;
    }

    public int getColNum() {
        return colNum;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    public float getMarginTop() {
        return marginTop;
    }

    public float getRotation() {
        return rotation;
    }

    public float getScale() {
        return scale;
    }

    public float getSpacing() {
        return spacing;
    }

    public float getContrast() {
        return contrast;
    }

    public String getGroupConfig() {
        return groupConfig;
    }

    public List<PhysicalGroupConfigBean> getGroupConfigList() {
        return groupConfigList;
    }

    public void setGroupConfigList(List<PhysicalGroupConfigBean> groupConfigList) {
        this.groupConfigList = groupConfigList;
    }
}
