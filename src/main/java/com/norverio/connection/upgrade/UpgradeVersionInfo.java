/*
 * Serializable description of a device or module to be upgraded: its serial, type and hardware
 * codes, force flag and current versions. toVersionMap turns it into request parameters. isModule
 * and sn are fixed at construction and everything else is set through setters. Only toVersionMap
 * decides which fields reach the request, and deviceTypeCode is never among them.
 */
package com.norverio.connection.upgrade;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UpgradeVersionInfo implements Serializable {
    // 是否是模块升级
    private boolean isModule;

    private String sn;
    private String deviceType;
    private String subType;
    private String chipCode;
    private String bCode;
    private String mcCode;
    private String mdCode;
    private String scCode;
    private String deviceTypeCode;

    // 是否强制升级
    private boolean force;

    /**
     * 显示板版本号
     */
    private String displayVersion;
    /**
     * 控制板程序版本号
     */
    private String controlVersion;

    /**
     * 模块版本号
     */
    private String version;

    public UpgradeVersionInfo(boolean isModule, String sn) {
        this.isModule = isModule;
        this.sn = sn;
    }

    public boolean isModule() {
        return isModule;
    }

    public String getSn() {
        return sn;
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

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getChipCode() {
        return chipCode;
    }

    public void setChipCode(String chipCode) {
        this.chipCode = chipCode;
    }

    public String getbCode() {
        return bCode;
    }

    public void setbCode(String bCode) {
        this.bCode = bCode;
    }

    public String getMcCode() {
        return mcCode;
    }

    public void setMcCode(String mcCode) {
        this.mcCode = mcCode;
    }

    public String getMdCode() {
        return mdCode;
    }

    public void setMdCode(String mdCode) {
        this.mdCode = mdCode;
    }

    public String getScCode() {
        return scCode;
    }

    public void setScCode(String scCode) {
        this.scCode = scCode;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getDisplayVersion() {
        return displayVersion;
    }

    public void setDisplayVersion(String displayVersion) {
        this.displayVersion = displayVersion;
    }

    public String getControlVersion() {
        return controlVersion;
    }

    public void setControlVersion(String controlVersion) {
        this.controlVersion = controlVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * sn and snType are always put, sn even when it is null. The optional codes are added only
     * when non-empty, with deviceType under "type" and subType under "power". Version keys appear
     * only for a forced upgrade. For example, a forced non-module info with display "1.2" and
     * control "3.4" yields forceUpgrade "1", displayVersion "1.2" and controlVersion "3.4", but no
     * "version" key.
     */
    public Map<String, String> toVersionMap() {
        Map<String, String> versionMap = new HashMap<>();
        versionMap.put("sn", sn);
        // "1" marks a module serial and "0" anything else.
        versionMap.put("snType", isModule() ? "1" : "0");
        if (!TextUtils.isEmpty(deviceType)) {
            versionMap.put("type", deviceType);
        }
        if (!TextUtils.isEmpty(subType)) {
            versionMap.put("power", subType);
        }
        if (!TextUtils.isEmpty(chipCode)) {
            versionMap.put("chipCode", chipCode);
        }
        if (!TextUtils.isEmpty(bCode)) {
            versionMap.put("bCode", bCode);
        }
        if (!TextUtils.isEmpty(mcCode)) {
            versionMap.put("mcCode", mcCode);
        }
        if (!TextUtils.isEmpty(mdCode)) {
            versionMap.put("mdCode", mdCode);
        }
        if (!TextUtils.isEmpty(scCode)) {
            versionMap.put("scCode", scCode);
        }

        // A non-forced map carries no version keys at all.
        if (isForce()) {
            // 强制升级
            versionMap.put("forceUpgrade", "1");
            if (isModule()) {
                //模块固件
                versionMap.put("version", version);
            } else {
                // 主控固件
                versionMap.put("displayVersion", displayVersion);
                versionMap.put("controlVersion", controlVersion);
            }
            return versionMap;
        }
        return versionMap;
    }
}
