/*
 * Plain holder for one firmware row. The is*Firmware checks compare only firmwareType against the
 * group constants, and every other field is set and read back unchanged, with nothing derived from
 * another field.
 */
package com.norverio.connection.upgrade;

/**
 * One firmware row of the upgrade screen. firmwareType tells the firmware group (2 BMS, 4 AFCI,
 * 7 DCDC, 8 LoRa, 9 meter; 0 the main firmware), firmwareId the firmware kind named by
 * UpgradeInfoConstants.getFirmwareName, num the index within a group of several.
 */
public class VersionInfo {
    /**
     * These are group values of firmwareType, kept apart from the firmware kinds used for
     * firmwareId. BMS, AFCI and DCDC still share the numbers 2, 4 and 7 with UpgradeInfoConstants.
     */
    public static final int FIRMWARE_TYPE_BMS = 2;
    public static final int FIRMWARE_TYPE_AFCI = 4;
    public static final int FIRMWARE_TYPE_DCDC = 7;
    public static final int FIRMWARE_TYPE_LORA = 8;
    public static final int FIRMWARE_TYPE_METER = 9;
    
    public boolean isBmsFirmware() {
        return firmwareType == FIRMWARE_TYPE_BMS;
    }
    
    public boolean isAfciFirmware() {
        return firmwareType == FIRMWARE_TYPE_AFCI;
    }
    
    public boolean isDcdcFirmware() {
        return firmwareType == FIRMWARE_TYPE_DCDC;
    }
    
    public boolean isLoraFirmware() {
        return firmwareType == FIRMWARE_TYPE_LORA;
    }
    
    public boolean isMeterFirmware() {
        return firmwareType == FIRMWARE_TYPE_METER;
    }
    private String name;
    private int firmwareId;
    /**
     * An unset type stays 0, the main firmware, so none of the five is*Firmware checks returns
     * true for it.
     */
    private int firmwareType;
    /**
     * Starts as "" rather than null, so a row that is not part of a group reads back an empty
     * index. A setNum(null) call would still store null.
     */
    private String num = "";
    private String oldVersion;
    private String newVersion;
    private String downLoadUrl;
    private String taskId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFirmwareId() {
        return firmwareId;
    }

    public void setFirmwareId(int firmwareId) {
        this.firmwareId = firmwareId;
    }

    public int getFirmwareType() {
        return firmwareType;
    }

    public void setFirmwareType(int firmwareType) {
        this.firmwareType = firmwareType;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOldVersion() {
        return oldVersion;
    }

    public void setOldVersion(String oldVersion) {
        this.oldVersion = oldVersion;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
