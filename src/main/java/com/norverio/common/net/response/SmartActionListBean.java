/*
 * Describes one action of a smart scene: what to do, the target device and its category, a
 * duration, an image and an option string. It is Serializable, so an action can be passed whole
 * between components. Every field is public and also has accessors, so callers may use either way.
 * actionId is the one field without a setter, but because it is public it can still be assigned
 * directly.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

/**
 * One action of a smart scene. The scene editor copies the fields directly, so they are public.
 */
public class SmartActionListBean implements Serializable {
    public String action;
    public String actionId;
    public String actionName;
    /**
     * The category is described by three fields that are set separately: an int id, a key flag and
     * a name. Keep all three consistent when changing an action's target device.
     */
    public int deviceCategoryId;
    public String deviceCategoryKeyFlag;
    public String deviceCategoryName;
    public String deviceName;
    /**
     * deviceType is an int code and smartDeviceSn a string; nothing in this class ties one to the
     * other.
     */
    public int deviceType;
    public String smartDeviceSn;
    /**
     * duration is a String, so time arithmetic needs parsing first, and this class does not check
     * its format.
     */
    public String duration;
    public String imgUrl;
    /**
     * baseOptionStr is stored as one opaque string that this class neither parses nor checks.
     */
    public String baseOptionStr;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionId() {
        return actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public int getDeviceCategoryId() {
        return deviceCategoryId;
    }

    public void setDeviceCategoryId(int deviceCategoryId) {
        this.deviceCategoryId = deviceCategoryId;
    }

    public String getDeviceCategoryKeyFlag() {
        return deviceCategoryKeyFlag;
    }

    public void setDeviceCategoryKeyFlag(String deviceCategoryKeyFlag) {
        this.deviceCategoryKeyFlag = deviceCategoryKeyFlag;
    }

    public String getDeviceCategoryName() {
        return deviceCategoryName;
    }

    public void setDeviceCategoryName(String deviceCategoryName) {
        this.deviceCategoryName = deviceCategoryName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getSmartDeviceSn() {
        return smartDeviceSn;
    }

    public void setSmartDeviceSn(String smartDeviceSn) {
        this.smartDeviceSn = smartDeviceSn;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBaseOptionStr() {
        return baseOptionStr;
    }

    public void setBaseOptionStr(String baseOptionStr) {
        this.baseOptionStr = baseOptionStr;
    }
}
