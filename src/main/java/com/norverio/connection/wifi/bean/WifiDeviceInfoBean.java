package com.norverio.connection.wifi.bean;

import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.wifi.WiFiManager;

import java.io.Serializable;

/**
 * Device and module info read over Wi-Fi from the block at 8F00: type (8F00), sub type, protocol
 * version, SN (8F03, 10 registers of text), PC (8F0D, 10), display/master/slave firmware versions
 * (8F17..8F19), then the module: SN (8F28, 10), PC (8F32, 10), firmware version (8F3C).
 * Grid devices read it as 8F00 x29 (setBasicInfo true) and 8F1E x32 (false); storage devices as
 * 8F00 x13, 8F0D x16 (setBasicInfo2) and 8F28 x22 (setBasicInfo3).
 */
public class WifiDeviceInfoBean implements Serializable {

    private String deviceType = "";
    private String subType = "";
    private String SN = "";
    private String DV = "";
    private String MCV = "";
    private String SCV = "";
    private String SN_MOD = "";
    private String sn_mod_hex = "";
    private String MOD_Version = "";
    private String connectType = "";
    private String meterSn = "";

    /**
     * isDevice: the reply to 8F00 x29 (device part), else the reply to 8F1E x32 (module part).
     */
    public void setBasicInfo(String data, boolean isDevice) {
        if (isDevice) {
            parseDevice(data);
            parseVersions(data.substring(98));
        } else {
            // 8F28 lies 10 registers after 8F1E, 8F3C 30 registers after it.
            parseModule(data.substring(46), data.substring(126, 130));
        }
    }

    /**
     * isFirst: the reply to 8F00 x13 (type and SN), else to 8F0D x16 (PC and versions).
     */
    public void setBasicInfo2(String data, boolean isFirst) {
        if (isFirst) {
            parseDevice(data);
        } else {
            // PC (10 registers) comes first.
            parseVersions(data.substring(46));
        }
    }

    /**
     * The reply to 8F28 x22: module SN, module PC, module firmware version.
     */
    public void setBasicInfo3(String data) {
        parseModule(data.substring(6), data.substring(86, 90));
    }

    private void parseDevice(String data) {
        deviceType = data.substring(6, 10).toUpperCase();
        subType = LocalUtils.unit16TO10_int(data.substring(10, 14));
        SN = text(data.substring(18, 58));
    }

    /**
     * versions: the three firmware version registers, FFFF meaning none.
     */
    private void parseVersions(String versions) {
        DV = version(versions.substring(0, 4));
        MCV = version(versions.substring(4, 8));
        SCV = version(versions.substring(8, 12));
    }

    private void parseModule(String moduleSnAndMore, String versionHex) {
        sn_mod_hex = moduleSnAndMore.substring(0, 40);
        SN_MOD = text(sn_mod_hex);
        MOD_Version = version(versionHex);
        connectType = WiFiManager.getConnectedDeveceTypeName();
    }

    private static String version(String hex) {
        return "FFFF".equalsIgnoreCase(hex) ? "N/A" : "V" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hex));
    }

    private static String text(String hex) {
        return LocalUtils.convertHexToString(hex).replaceAll("[\\s\\u0000]", "");
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSubType() {
        return subType;
    }

    public String getSN() {
        return SN;
    }

    public String getDV() {
        return DV;
    }

    public String getMCV() {
        return MCV;
    }

    public String getSCV() {
        return SCV;
    }

    public String getSN_MOD() {
        return SN_MOD;
    }

    public String getSn_mod_hex() {
        return sn_mod_hex;
    }

    public String getMOD_Version() {
        return MOD_Version;
    }

    public String getConnectType() {
        return connectType;
    }

    public String getMeterSn() {
        return meterSn;
    }

    public void setMeterSn(String meterSn) {
        this.meterSn = meterSn;
    }
}
