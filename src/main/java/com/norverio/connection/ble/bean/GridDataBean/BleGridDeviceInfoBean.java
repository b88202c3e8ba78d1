/*
 * Holds device details decoded from two kinds of BLE frames: the main-board frame through the
 * constructor or setDeviceInfoBean, and the communication-module frame through setModuleInfo, so
 * one instance, starting from the no-argument constructor, can be filled in steps. Each frame is a
 * string read at fixed character offsets and converted through LocalUtils; software versions are
 * stored as display strings prefixed "V" or "STV", and most hardware versions have no prefix. Both
 * parsers catch every exception and print its stack trace, so a short frame leaves later fields at
 * their earlier values. ConnectType and gotoType are only set by callers.
 */
package com.norverio.connection.ble.bean.GridDataBean;

import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 基本信息
 */
public class BleGridDeviceInfoBean implements Serializable {
    /**
     * A fixed serial id keeps serialized instances readable while the field layout stays the same.
     */
    private static final long serialVersionUID = 7284564666043213254L;

    /**
     * Plain holder with public fields; instances reach afciVersionList only through the list that
     * getAfciVersionList returns.
     */
    public static final class AfciVersion {
        public String num;
        public String version;
    }

    /**
     * 连接类型
     */
    private String ConnectType;
    /**
     * 设备类型（数值）
     */
    private String DeviceType;
    /**
     * 设备类型模式
     */
    private int deviceTypeMode;
    /**
     * 设备子类型
     */
    private String subType;
    /**
     * 逆变器序列
     */
    private String SN;
    /**
     * 控制板主版本号
     */
    private String MCV;
    /**
     * 控制板副版本号
     */
    private String SCV;
    /**
     * 显示硬件版本
     */
    private String DispHWVersion;
    /**
     * 控制硬件版本号
     */
    private String CtrlHWVersion;
    /**
     * 功率硬件版本号
     */
    private String PowerHWVersion;
    /**
     * 固件号
     */
    private String PC;
    /**
     * DSP版本号
     */
    private String DV;

    /**
     * 通讯模块序列号
     */
    private String SN_MOD;

    /**
     * 通讯协议版本号
     */
    private String CommProVersion;

    /**
     * 通讯模块版本号（字符串）
     */
    private String MOD_Version;

    /**
     * 通讯模块版本号（数字）
     */
    private String mod_versionPlus;

    /**
     * 通讯模块硬件版本号
     */
    private String MOD_HWVersion;

    /**
     * Final and created once, so the same list object lives for the whole bean and callers edit it
     * in place.
     */
    private final List<AfciVersion> afciVersionList = new ArrayList<>();

    /**
     * 跳转控制
     */
    private int gotoType;
    private BleDevice bleDevice;

    public BleGridDeviceInfoBean() {
    }

    /**
     * With upFwType true, only the header fields up to the serial number are parsed; see
     * setBasicInfoDevice.
     */
    public BleGridDeviceInfoBean(boolean upFwType, String rawData) {
        setBasicInfoDevice(upFwType, rawData);
    }

    public void setDeviceInfoBean(boolean upFwType, String infoData) {
        setBasicInfoDevice(upFwType, infoData);
    }

    public void setModuleInfo(String infoData) {
        setBasicInfoModule(infoData);
    }

    /**
     * 功能描述:基本参数 =>
     * 处理主板逆变器信息
     */
    private void setBasicInfoDevice(boolean upFwType, String basicInfo) {
        try {
            AppLog.d("basicInfo=" + basicInfo);
            // Characters 4–6 hold the length, which is only logged and is never stored or checked
            // against the frame size.
            String infoLength = basicInfo.substring(4, 6);
            AppLog.d("infoLength=" + infoLength);
            AppLog.d("length=" + LocalUtils.unit16TO10_int(infoLength));
            // DeviceType keeps the four raw characters in upper case rather than a converted
            // number, and deviceTypeMode is derived from that text by DeviceTypeUtil.
            DeviceType = basicInfo.substring(6, 10).toUpperCase();
            AppLog.d("DeviceType=" + DeviceType);
            deviceTypeMode = DeviceTypeUtil.getDeviceType(DeviceType);
            subType = LocalUtils.unit16TO10_int(basicInfo.substring(10, 14));
            AppLog.d("subType=" + subType);
            // Characters 14–18 become the protocol version, formatted by set3PointData and
            // prefixed "STV".
            CommProVersion = "STV" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(basicInfo.substring(14, 18)));
            AppLog.d("CommProVersion=" + CommProVersion);
            // The serial number spans 40 characters, 18–58; all whitespace is removed from the
            // decoded text, so padding never reaches SN.
            String snCode = basicInfo.substring(18, 58);
            SN = LocalUtils.convertHexToString(snCode).replaceAll("\\s*", "").trim();
            AppLog.d("SN=" + SN);
            AppLog.d("snCode=" + snCode);
            // When upFwType is true, parsing stops after the serial number, which leaves PC, DV,
            // MCV, SCV and the hardware versions untouched and lets a 58-character frame parse
            // without throwing.
            if (upFwType) {
                return;
            }
            // PC takes the next 40 characters, 58–98, cleaned the same way as SN.
            String pcCode = basicInfo.substring(58, 98);
            PC = LocalUtils.convertHexToString(pcCode).replaceAll("\\s*", "").trim();
            AppLog.d("PC=" + PC);
            AppLog.d("pcCode=" + pcCode);
            String dv1 = basicInfo.substring(98, 102);
            String dv = LocalUtils.unit16TO10_int(dv1);
            DV = "V" + LocalUtils.set3PointData(dv);
            AppLog.d("DV1=" + dv);
            AppLog.d("DV=" + LocalUtils.unit16TO10_int(dv));
            String mcv1 = basicInfo.substring(102, 106);
            MCV = LocalUtils.unit16TO10_int(mcv1);
            AppLog.d("MCV1=" + mcv1);
            AppLog.d("MCV=" + MCV);
            // MCV first holds the converted number; raw text FFFF, in any letter case, replaces it
            // with "N/A", and any other value becomes "V" plus its set3PointData form. SCV below
            // follows the same rule for characters 106–110.
            if (mcv1.toUpperCase().equals("FFFF")) {
                MCV = "N/A";
            } else {
                MCV = "V" + LocalUtils.set3PointData(MCV);
            }
            String scv1 = basicInfo.substring(106, 110);
            AppLog.d("SCV1=" + scv1);
            SCV = LocalUtils.unit16TO10_int(scv1);
            if (scv1.toUpperCase().equals("FFFF")) {
                SCV = "N/A";
            } else {
                SCV = "V" + LocalUtils.set3PointData(SCV);
            }
            AppLog.d("SCV=" + LocalUtils.unit16TO10_int(scv1));
            // The three hardware versions, four characters each from 110 to 122, are stored as
            // converted numbers with no prefix and no FFFF check, so a full device frame needs 122
            // characters.
            String dispV1 = basicInfo.substring(110, 114);
            DispHWVersion = LocalUtils.unit16TO10_int(dispV1);
            AppLog.d("DispHWVersion1=" + dispV1);
            AppLog.d("DispHWVersion=" + LocalUtils.unit16TO10_int(dispV1));
            String ctrlHwV1 = basicInfo.substring(114, 118);
            CtrlHWVersion = LocalUtils.unit16TO10_int(ctrlHwV1);
            AppLog.d("CtrlHWVersion1=" + ctrlHwV1);
            AppLog.d("CtrlHWVersion=" + LocalUtils.unit16TO10_int(ctrlHwV1));
            String powerV1 = basicInfo.substring(118, 122);
            PowerHWVersion = LocalUtils.unit16TO10_int(powerV1);
            AppLog.d("PowerHWVersion1=" + powerV1);
            AppLog.d("PowerHWVersion=" + LocalUtils.unit16TO10_int(powerV1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能描述:基本参数 =>
     * 处理通讯模块基本信息
     */
    private void setBasicInfoModule(String basicInfo) {
        try {
            AppLog.d("basicInfo=" + basicInfo);
            String infoLength = basicInfo.substring(4, 6);
            AppLog.d("infoLength=" + infoLength);
            AppLog.d("length=" + LocalUtils.unit16TO10_int(infoLength));
            // The module serial number is characters 6–46, with whitespace removed like SN.
            String SN_MOD1 = basicInfo.substring(6, 46);
            SN_MOD = LocalUtils.convertHexToString(SN_MOD1).replaceAll("\\s*", "").trim();
            AppLog.d("sN_MOD=" + SN_MOD1);
            AppLog.d("SN_MOD=" + SN_MOD);
            // Characters 46–86 are logged but not stored, and the module version starts right
            // after them at 86.
            AppLog.d("PC_MOD=" + basicInfo.substring(46, 86));
            // Characters 86–90 are kept twice: the converted number in mod_versionPlus and the
            // display form with a "V" prefix in MOD_Version.
            String mod_version1 = basicInfo.substring(86, 90);
            mod_versionPlus = LocalUtils.unit16TO10_int(mod_version1);
            AppLog.d("mod_versionPlus=" + mod_versionPlus);
            MOD_Version = "V" + LocalUtils.set3PointData(mod_versionPlus).replaceAll("\\s*", "").trim();
            AppLog.d("MOD_Version=" + MOD_Version);
            // The module hardware version, characters 90–94, gets set3PointData formatting but no
            // prefix.
            String modHwV1 = basicInfo.substring(90, 94);
            modHwV1 = LocalUtils.unit16TO10_int(modHwV1);
            MOD_HWVersion = LocalUtils.set3PointData(modHwV1);
            AppLog.d("MOD_HWVersion1=" + modHwV1);
            AppLog.d("MOD_HWVersion=" + MOD_HWVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getConnectType() {
        return ConnectType;
    }

    public void setConnectType(String connectType) {
        ConnectType = connectType;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public int getDeviceTypeMode() {
        return deviceTypeMode;
    }

    public void setDeviceTypeMode(int deviceTypeMode) {
        this.deviceTypeMode = deviceTypeMode;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String sn) {
        SN = sn;
    }

    public String getMCV() {
        return MCV;
    }

    public void setMCV(String mcv) {
        MCV = mcv;
    }

    public String getSCV() {
        return SCV;
    }

    public void setSCV(String scv) {
        SCV = scv;
    }

    public String getDispHWVersion() {
        return DispHWVersion;
    }

    public void setDispHWVersion(String dispHWVersion) {
        DispHWVersion = dispHWVersion;
    }

    public String getCtrlHWVersion() {
        return CtrlHWVersion;
    }

    public void setCtrlHWVersion(String ctrlHWVersion) {
        CtrlHWVersion = ctrlHWVersion;
    }

    public String getPowerHWVersion() {
        return PowerHWVersion;
    }

    public void setPowerHWVersion(String powerHWVersion) {
        PowerHWVersion = powerHWVersion;
    }

    public String getPC() {
        return PC;
    }

    public void setPC(String pc) {
        PC = pc;
    }

    public String getDV() {
        return DV;
    }

    public void setDV(String DV) {
        this.DV = DV;
    }

    public String getSN_MOD() {
        return SN_MOD;
    }

    public void setSN_MOD(String SN_MOD) {
        this.SN_MOD = SN_MOD;
    }

    public String getCommProVersion() {
        return CommProVersion;
    }

    public void setCommProVersion(String commProVersion) {
        CommProVersion = commProVersion;
    }

    public String getMOD_Version() {
        return MOD_Version;
    }

    public void setMOD_Version(String MOD_Version) {
        this.MOD_Version = MOD_Version;
    }

    public String getMOD_HWVersion() {
        return MOD_HWVersion;
    }

    public void setMOD_HWVersion(String MOD_HWVersion) {
        this.MOD_HWVersion = MOD_HWVersion;
    }

    public int getGotoType() {
        return gotoType;
    }

    public void setGotoType(int gotoType) {
        this.gotoType = gotoType;
    }

    public String getMod_versionPlus() {
        return mod_versionPlus;
    }

    public void setMod_versionPlus(String mod_versionPlus) {
        this.mod_versionPlus = mod_versionPlus;
    }

    /**
     * Returns the live list, not a copy, so changes made by one caller are seen by every holder of
     * this bean.
     */
    public List<AfciVersion> getAfciVersionList() {
        return afciVersionList;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
