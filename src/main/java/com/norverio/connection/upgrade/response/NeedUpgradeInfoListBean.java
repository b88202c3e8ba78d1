/*
 * Plain Serializable record of one pending firmware upgrade: device and battery serial numbers,
 * firmware name and numeric type, and the current and new version strings. Serializable lets
 * instances pass through Java serialization, such as Android Intent extras. It has no logic, and
 * every field stays null or 0 until its setter runs.
 */
package com.norverio.connection.upgrade.response;

import java.io.Serializable;

public class NeedUpgradeInfoListBean implements Serializable {

    private String batSn;
    private String firmwareName;
    /**
     * Numeric firmware type; no mapping of its values is made here.
     */
    private int firmwareType;
    private String newVersionNo;
    private String nowVersionNo;
    private String sn;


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
