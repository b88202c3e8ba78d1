/*
 * Describes one remote diagnosis menu entry with an ID, name, translation key, button name and
 * device type. The class implements Serializable.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

public class DiagnosisRemoteBean implements Serializable {
    private String menuId;
    private String name;
    private String nameTranslationKey;
    private String buttonName;
    private String deviceType;
    /**
     * isLeaf, isUseNewApi and isParallelSlave are strings rather than booleans, so any yes or no
     * meaning comes from how callers read the text. Nothing here parses them.
     */
    private String isLeaf;
    private String isUseNewApi;
    private String isParallelSlave;

    public String getMenuId() {
        return menuId;
    }

    public String getName() {
        return name;
    }

    public String getNameTranslationKey() {
        return nameTranslationKey;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public String getIsUseNewApi() {
        return isUseNewApi;
    }

    public String getIsParallelSlave() {
        return isParallelSlave;
    }
}
