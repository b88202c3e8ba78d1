/*
 * Holds one list entry's protocol name, label, sort order, URL, version, update time and popup
 * settings as plain fields with one getter and one setter each; there is no logic, so values
 * arrive only through the setters or a tool that fills fields, and no value is checked or
 * converted.
 */
package com.norverio.common.net.response;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and every int starts at
 * 0, the boolean at false and each String at null until set.
 */
public class AuthorizationListBean {

    private int enableCancel;
    private boolean isPopup;
    private int popupType;
    private String protocolEnum;
    private String protocolLabel;
    private String protocolName;
    private int protocolSort;
    /**
     * updateTime and version are kept as raw Strings, so any date or version comparison must parse
     * them first.
     */
    private String updateTime;
    private String url;
    private int userNewApiFlag;
    private String version;

    public int getEnableCancel() {
        return enableCancel;
    }

    public void setEnableCancel(int enableCancel) {
        this.enableCancel = enableCancel;
    }

    /**
     * The boolean field isPopup is read through isIsPopup and written through setIsPopup, so a
     * name-based accessor lookup sees the property as isPopup.
     */
    public boolean isIsPopup() {
        return isPopup;
    }

    public void setIsPopup(boolean isPopup) {
        this.isPopup = isPopup;
    }

    public int getPopupType() {
        return popupType;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public String getProtocolEnum() {
        return protocolEnum;
    }

    public void setProtocolEnum(String protocolEnum) {
        this.protocolEnum = protocolEnum;
    }

    public String getProtocolLabel() {
        return protocolLabel;
    }

    public void setProtocolLabel(String protocolLabel) {
        this.protocolLabel = protocolLabel;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public int getProtocolSort() {
        return protocolSort;
    }

    public void setProtocolSort(int protocolSort) {
        this.protocolSort = protocolSort;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUserNewApiFlag() {
        return userNewApiFlag;
    }

    public void setUserNewApiFlag(int userNewApiFlag) {
        this.userNewApiFlag = userNewApiFlag;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
