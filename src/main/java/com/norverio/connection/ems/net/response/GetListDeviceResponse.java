/*
 * Holds one device entry and derives flags from its raw values. addedFlag encodes the added and
 * locked states, two static tables translate deviceType codes to and from short names, and port485
 * and ddf are parsed into a LAN marker, an address text and a four-character code. Setters store
 * values unchecked, and the derived methods read whatever is stored when they are called.
 */
package com.norverio.connection.ems.net.response;

import android.text.TextUtils;

public class GetListDeviceResponse {
    /**
     * 0 means not added. setAdd and setLock both overwrite this one field, so whichever is called
     * last wins.
     */
    private int addedFlag;
    private String ddf;
    private String deviceSn;
    private String deviceType;
    private String label;
    private String port485;
    private String slave;
    private String ct;
    private String port;

    public int getAddedFlag() {
        return addedFlag;
    }

    public void setAddedFlag(int addedFlag) {
        this.addedFlag = addedFlag;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSlave() {
        return slave;
    }

    public void setSlave(String slave) {
        this.slave = slave;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getPort485() {
        return port485;
    }

    public void setPort485(String port485) {
        this.port485 = port485;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    // 1: added, 2: added and locked
    public boolean isAdd() {
        return 1 == addedFlag || 2 == addedFlag;
    }

    /**
     * Passing true writes 1, which also clears a lock set earlier; passing false writes 0.
     */
    public void setAdd(boolean isAdd) {
        this.addedFlag = isAdd ? 1 : 0;
    }

    public boolean isLocked() {
        return 2 == addedFlag;
    }

    /**
     * Passing false writes 1, not 0, so unlocking keeps the device marked as added.
     */
    public void setLock(boolean isLock) {
        this.addedFlag = isLock ? 2 : 1;
    }

    public boolean isInnerMeter() {
        // True only when ct is exactly "1"; null or any other text gives false.
        return "1".equals(ct);
    }

    public boolean isInverter() {
        return "pcs".equals(getLocalDeviceType(deviceType));
    }

    /**
     * Maps the codes "0" to "5" onto six names, and null or any other code gives "". Because of
     * this, isInverter is true only for "0".
     */
    public static String getLocalDeviceType(String deviceType) {
        if ("0".equals(deviceType)) {
            return "pcs";
        } else if ("1".equals(deviceType)) {
            return "meter";
        } else if ("2".equals(deviceType)) {
            return "ac";
        } else if ("3".equals(deviceType)) {
            return "xf";
        } else if ("4".equals(deviceType)) {
            return "sg_ready";
        } else if ("5".equals(deviceType)) {
            return "evc";
        }
        return "";
    }

    /**
     * Inverse of getLocalDeviceType: each of the six names maps back to its code, and an unknown
     * or null name gives "".
     */
    public static String getRemoteDeviceType(String deviceType) {
        if ("pcs".equals(deviceType)) {
            return "0";
        } else if ("meter".equals(deviceType)) {
            return "1";
        } else if ("ac".equals(deviceType)) {
            return "2";
        } else if ("xf".equals(deviceType)) {
            return "3";
        } else if ("sg_ready".equals(deviceType)) {
            return "4";
        } else if ("evc".equals(deviceType)) {
            return "5";
        }
        return "";
    }

    /**
     * 判断是否是 ETH
     */
    public boolean isPortLan() {
        // Matches "ETH" anywhere in port485, case-sensitively; null or empty gives false.
        return !TextUtils.isEmpty(port485) && port485.contains("ETH");
    }

    public String getIpAddress() {
        // Removes every "ETH" and every underscore, so "ETH_A_B" becomes "AB". Ports that are not
        // LAN give "".
        return isPortLan() ? port485.replaceAll("ETH", "").replaceAll("_", "") : "";
    }

    public String getDeviceTypeCode() {
        // Returns the first four characters of ddf only when it is longer than four. Null, empty,
        // or exactly four characters give "". For example, "ABCDE" gives "ABCD", while "ABCD"
        // gives "".
        return (TextUtils.isEmpty(ddf) || ddf.length() <= 4) ? "" : ddf.substring(0, 4);
    }

}
