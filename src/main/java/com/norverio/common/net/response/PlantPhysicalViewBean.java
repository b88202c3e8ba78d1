/*
 * Layout data for a plant's physical view: background and view sizes, a background image
 * reference, the plant id, minimum and maximum voltage, and the list of groups. The class has only
 * getters and setters.
 */
package com.norverio.common.net.response;

import java.util.List;

public class PlantPhysicalViewBean {

    /**
     * Background size and view size are separate pairs of floats. Nothing here scales one to the
     * other, and all four read 0 when never set.
     */
    private float bgHeight;
    private float bgWidth;
    private float height;
    private float width;
    private String dataViewsBg;//数据视图上传的背景图片
    private String plantUid;  //电站Id
    /**
     * voltMin and voltMax are stored as given, and both default to 0. Nothing checks that the
     * minimum is not above the maximum.
     */
    private float voltMin; //电压最小的
    private float voltMax; //电压最大的
    private List<PhysicalGroupListBean> groupList;

    public float getVoltMin() {
        return voltMin;
    }

    public void setVoltMin(float voltMin) {
        this.voltMin = voltMin;
    }

    public float getVoltMax() {
        return voltMax;
    }

    public void setVoltMax(float voltMax) {
        this.voltMax = voltMax;
    }

    public float getBgHeight() {
        return bgHeight;
    }

    public void setBgHeight(float bgHeight) {
        this.bgHeight = bgHeight;
    }

    public float getBgWidth() {
        return bgWidth;
    }

    public void setBgWidth(float bgWidth) {
        this.bgWidth = bgWidth;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public String getDataViewsBg() {
        return dataViewsBg;
    }

    public void setDataViewsBg(String dataViewsBg) {
        this.dataViewsBg = dataViewsBg;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public List<PhysicalGroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<PhysicalGroupListBean> groupList) {
        this.groupList = groupList;
    }

}
