package com.norverio.connection.upgrade;

import com.norverio.connection.utils.LocalUtils;

/**
 * The common inverter information block (registers 0x8F00 onwards) as read for an upgrade check:
 * type code, power (sub type), serial number and the display and master-control software
 * versions. parse takes the Modbus reply as hex text ("0103" + byte count + data).
 */
public class InverterCommonInfo {
    private String deviceTypeCode;
    private String deviceType;
    private String subType;
    private String sn;
    private String displaySoftwareVersion;
    private String masterCtrlSoftwareVersion;

    /**
     * Fields the reply is too short for stay null.
     */
    public static InverterCommonInfo parse(String data) {
        InverterCommonInfo info = new InverterCommonInfo();
        if (data == null) {
            return info;
        }
        try {
            if (data.length() >= 14) {
                info.deviceTypeCode = data.substring(6, 10);
                info.deviceType = LocalUtils.unit16TO10_int(info.deviceTypeCode);
                info.subType = LocalUtils.unit16TO10_int(data.substring(10, 14));
            }
            if (data.length() >= 58) {
                info.sn = LocalUtils.convertHexToString(data.substring(18, 58)).trim();
            }
            if (data.length() >= 106) {
                info.displaySoftwareVersion = data.substring(98, 102);
                info.masterCtrlSoftwareVersion = data.substring(102, 106);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return info;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getSubType() {
        return subType;
    }

    public String getSn() {
        return sn;
    }

    /**
     * Raw register value (four hex characters) of the display board version.
     */
    public String getDisplaySoftwareVersion() {
        return displaySoftwareVersion;
    }

    public String getMasterCtrlSoftwareVersion() {
        return masterCtrlSoftwareVersion;
    }

    /**
     * Display board version as shown, e.g. register 0x03EA gives "V1.002".
     */
    public String getDvString() {
        return versionString(displaySoftwareVersion);
    }

    public String getMcsString() {
        return versionString(masterCtrlSoftwareVersion);
    }

    private static String versionString(String hex) {
        return "V" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hex));
    }
}
