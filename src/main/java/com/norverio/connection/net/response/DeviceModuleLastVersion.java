/*
 * Describes the latest firmware for one device module. It holds the module's serial, a version
 * string, a firmwareType code and any battery serials. The firmwareType code can be compared
 * against the six constants, which run from 0 to 5.
 */
package com.norverio.connection.net.response;

import java.util.List;

public class DeviceModuleLastVersion {

    /**
     * Constants for matching getFirmwareType(). The field itself is a plain int, so a value
     * outside 0–5 is accepted as is.
     */
    public static final int VERSION_CONTROL = 0;  //主控
    public static final int VERSION_DISPLAY = 1;  //显示
    public static final int VERSION_BMS = 2;  //BMS
    public static final int VERSION_MODULE = 3;  //功率模块
    public static final int VERSION_DCDC = 4;   //DCDC
    public static final int VERSION_AFCI = 5; //AFCI

    /**
     * Left null unless the JSON includes the key.
     */
    private List<String> batterySnList;
    private int firmwareType;
    private String sn;
    private String versionNo;

    public List<String> getBatterySnList() {
        return batterySnList;
    }

    public void setBatterySnList(List<String> batterySnList) {
        this.batterySnList = batterySnList;
    }

    public int getFirmwareType() {
        return firmwareType;
    }

    public void setFirmwareType(int firmwareType) {
        this.firmwareType = firmwareType;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
