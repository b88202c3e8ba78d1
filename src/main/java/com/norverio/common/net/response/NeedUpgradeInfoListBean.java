/*
 * Serializable record of one firmware upgrade candidate: the device or battery it targets, the
 * firmware's name and type code, and the current and new version strings. It has only plain
 * getters and setters, and nothing compares the two versions.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

public class NeedUpgradeInfoListBean implements Serializable {

    private int deviceType;
    /**
     * batSn and sn are separate serials, and nothing in this class chooses between them.
     */
    private String batSn;
    private String firmwareName;
    private int firmwareType;
    /**
     * Versions are Strings, so String.compareTo ranks "10" before "9". A check for which version
     * is newer must parse them first.
     */
    private String newVersionNo;   //新固件版本号
    private String nowVersionNo; //当前版本号
    private String sn;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getBatSn() {
        return batSn;
    }

    public void setBatSn(String batSn) {
        this.batSn = batSn;
    }

    public String getFirmwareName() {
        return firmwareName;
    }

    public void setFirmwareName(String firmwareName) {
        this.firmwareName = firmwareName;
    }

    public int getFirmwareType() {
        return firmwareType;
    }

    public void setFirmwareType(int firmwareType) {
        this.firmwareType = firmwareType;
    }

    public String getNewVersionNo() {
        return newVersionNo;
    }

    public void setNewVersionNo(String newVersionNo) {
        this.newVersionNo = newVersionNo;
    }

    public String getNowVersionNo() {
        return nowVersionNo;
    }

    public void setNowVersionNo(String nowVersionNo) {
        this.nowVersionNo = nowVersionNo;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
