/*
 * Holds identity and version details for a connected device and its battery stack, filled in by
 * cutting fixed character ranges out of hex-text response frames. A caller passes a whole frame
 * string to one of the parse methods. Each one runs the fields through LocalUtils helpers and
 * writes the results into shared fields, which the plain getters then return. The BMS and battery
 * slot parsers walk their slots in order and stop after the first slot that reads as absent,
 * leaving BMS_NUM or batNum at the last valid slot. Most parsers catch and log their own
 * exceptions, so a short frame leaves the fields it reached updated. Some parsers let errors reach
 * the caller instead.
 */
package com.norverio.connection.ble.bean.StoreDataBean;

import android.text.TextUtils;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.io.Serializable;

/**
 * One instance gathers results across many frame parses. Apart from BMS_NUM, which three parsers
 * reset to 1, no field is ever cleared. Each field keeps the last value any parser or setter
 * wrote, and fields a frame does not cover keep earlier or default values.
 */
public class BleStoreDeviceInfoBean implements Serializable {

    /**
     * Written only by setBasicInfo, from the two characters at offsets 124-126 after
     * unit16TO10_int. It stays null if only boot frames or setBasicInfo2 frames are parsed.
     */
    private String BaudRate;

    /**
     * No parser in this class writes it; it holds only what setConnectType stores.
     */
    private String ConnectType; //连接方式
    /**
     * Holds the raw four characters at offsets 6-10 of either basic-info frame, copied without
     * conversion. It therefore compares as hex text, not as a number.
     */
    private String DeviceType; //设备类型
    /**
     * Written from offsets 10-14 of the basic-info frames as unit16TO10_int output, not as the raw
     * hex.
     */
    private String subType; //功率
    private String SN; // SN码
    private String MCV; //主控软件版本MCV
    private String SCV; //从控软件版本SCV
    /**
     * These four start as "N/A" so a display shows "N/A" until a frame supplies them.
     * CommProVersion is written on the boot path of both basic-info parsers. The three board
     * versions come only from non-boot frames.
     */
    private String DispHWVersion = "N/A"; //显示硬件版本
    private String CtrlHWVersion = "N/A"; //控制硬件版本
    private String PowerHWVersion = "N/A"; //功率板版本
    private String CommProVersion = "N/A"; //通讯协议版本
    /**
     * Written only by setBasicInfo, from the two characters at offsets 122-124.
     */
    private String slaveNumber; //从机号
    /**
     * PC and DV are written by both setBasicInfo and the non-boot branch of setBasicInfo2, at
     * different offsets. The call made last decides their value.
     */
    private String PC; //PC码
    private String DV; //显示软件版本
    /**
     * Filled by setBasicInfo at offsets 166-206 or by setBasicInfo3 at offsets 6-46, whichever
     * runs later.
     */
    private String SN_MOD; //模块SN码
    private String PF; //PF
    /**
     * Written only by setH2HighBmsInfo as two 36-character serial halves. SN1 falls back to "N/A"
     * when it is empty after whitespace stripping; SN2 can end up as an empty string.
     */
    private String BMS1_SN1 = "N/A";//BMS1序列号1
    private String BMS1_SN2 = "N/A";//BMS1序列号2
    /**
     * The BAT1-BAT5 hardware, software and serial-half fields come only from setH2HighBatInfo. It
     * stops after the first slot whose hardware version reads as absent, so later slots keep "N/A"
     * or whatever an earlier frame left.
     */
    private String BAT1_HarVersion = "N/A";//电池1硬件版本
    private String BAT1_SoftVersion = "N/A";//电池1软件版本
    private String BAT1_SN1 = "N/A";//电池1序列号
    private String BAT1_SN2 = "N/A";//电池1序列号
    private String BAT2_HarVersion = "N/A";
    private String BAT2_SoftVersion = "N/A";
    private String BAT2_SN1 = "N/A";
    private String BAT2_SN2 = "N/A";
    private String BAT3_HarVersion = "N/A";
    private String BAT3_SoftVersion = "N/A";
    private String BAT3_SN1 = "N/A";
    private String BAT3_SN2 = "N/A";
    private String BAT4_HarVersion = "N/A";
    private String BAT4_SoftVersion = "N/A";
    private String BAT4_SN1 = "N/A";
    private String BAT4_SN2 = "N/A";
    private String BAT5_HarVersion = "N/A";
    private String BAT5_SoftVersion = "N/A";
    private String BAT5_SN1 = "N/A";
    private String BAT5_SN2 = "N/A";
    /**
     * Highest battery slot recorded by getBatNum; it starts at 0. setH2HighBatInfo does not reset
     * it, so a frame whose slot 1 is absent leaves the previous count in place.
     */
    private int batNum;

    /**
     * These three are set only through their setters. They are separate from batteryCapacity,
     * which the capacity parsers fill.
     */
    private String batteryVolt;//电池电压
    private String batteryType;//电池类型
    private String batteryCap;//电池容量

    /**
     * Set by parseSbuInfo to "N/A" or to "V" followed by set3PointData output.
     */
    private String SBU_SWVersion = "N/A";//SBU软件版本
    /**
     * AFCI fields start as empty strings rather than "N/A". The indexed parseAfciInfo can set them
     * to null when the raw field is 0000 or FFFF. Readers must handle "", "N/A", null and
     * "V"-prefixed text.
     */
    private String AFCI_SWVersion = ""; //AFCI软件版本
    /**
     * Both LCD fields are written only by parseLcdVersion.
     */
    private String lcdHardwareVer = "N/A";   //液晶屏硬件版本
    private String lcdSoftwareVer = "N/A";   //液晶屏软件版本
    /**
     * Set only through setR6Grid; no parser here touches it.
     */
    private boolean isR6Grid;

    private String AFCI_SWVersion2 = "";//AFCI2 软件版本
    private String AFCI_SWVersion3 = "";//AFCI3 软件版本
    private String AFCI_SWVersion4 = "";//AFCI4 软件版本

    /**
     * BMS1 fields start as "N/A". The slot parsers overwrite type, serial and both versions.
     * setH2HighBmsInfo rewrites only the two versions, using "V" plus set2PointData. setBms1Type
     * rewrites only the type.
     */
    private String BMS1_type = "N/A"; //锂电池1 BMS设备型号
    private String BMS1_SN = "N/A";//BMS1序列号
    private String BMS1_software_Version = "N/A";//BMS1软件版本号
    private String BMS1_hardware_Version = "N/A";//BMS1硬件版本号

    /**
     * BAT1, BMS2 and BAT2 type, serial and version fields start as empty strings, while the
     * slot-3-and-later fields below start null. A getter for a slot no parser has reached can
     * return "N/A", "" or null depending on the slot.
     */
    private String BAT1_type = "";//锂电池1 电池设备型号
    private String BAT1_SN = "";//BAT1序列号

    private String BMS2_type = "";//锂电池2 BMS设备型号
    private String BMS2_SN = "";//BMS2序列号
    private String BMS2_software_Version = "";//BMS2软件版本号
    private String BMS2_hardware_Version = "";//BMS2硬件版本号

    private String BAT2_type = "";//锂电池2 电池设备型号

    private String BAT2_SN = "";//BAT2序列号

    /**
     * From here on no field has an initializer, so these read null until a slot parser reaches
     * that slot.
     */
    private String BAT3_type;

    private String BAT3_SN;

    private String BMS4_type;

    private String BMS4_SN;

    private String BMS4_software_Version;

    private String BMS4_hardware_Version;

    private String BAT4_type;

    private String BAT4_SN;

    private String BMS5_type;

    private String BMS5_SN;

    private String BMS5_software_Version;

    private String BMS5_hardware_Version;

    private String BAT5_type;

    private String BAT5_SN;

    private String BMS6_type;

    private String BMS6_SN;

    private String BMS6_software_Version;

    private String BMS6_hardware_Version;

    private String BAT6_type;

    private String BAT6_SN;

    private String BMS7_type;

    private String BMS7_SN;

    private String BMS7_software_Version;

    private String BMS7_hardware_Version;

    private String BAT7_type;

    private String BAT7_SN;

    private String BMS8_type;

    private String BMS8_SN;

    private String BMS8_software_Version;

    private String BMS8_hardware_Version;

    private String BAT8_type;

    private String BAT8_SN;

    /**
     * BMS3 fields are declared after BMS8 but are filled by the same slot-3 code as BAT3 in
     * setBMSH1Info1 and setBMSH2Info1.
     */
    private String BMS3_type;

    private String BMS3_SN;

    private String BMS3_software_Version;

    private String BMS3_hardware_Version;
    /**
     * Shared result of all four capacity parsers; the last one called wins. The suffix depends on
     * which parser ran: " Ah", " kWh" or "kWh" with no space.
     */
    private String batteryCapacity = "N/A";//电池容量
    /**
     * Number of consecutive valid BMS slots, as recorded by getBmsNum. setBMSH1Info1 and
     * setBMSH2Info1 reset it to 1 before scanning. setH2HighBatInfo also resets it to 1 without
     * reading any BMS model.
     */
    private int BMS_NUM = 1;

    public String getBaudRate() {
        return BaudRate;
    }

    public void setBaudRate(String baudRate) {
        BaudRate = baudRate;
    }

    public String getSlaveNumber() {
        return slaveNumber;
    }

    public void setSlaveNumber(String slaveNumber) {
        this.slaveNumber = slaveNumber;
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

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getMCV() {
        return MCV;
    }

    public void setMCV(String MCV) {
        this.MCV = MCV;
    }

    public String getSCV() {
        return SCV;
    }

    public void setSCV(String SCV) {
        this.SCV = SCV;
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

    public String getBatteryVolt() {
        return batteryVolt;
    }

    public void setBatteryVolt(String batteryVolt) {
        this.batteryVolt = batteryVolt;
    }

    public String getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
    }

    public String getBatteryCap() {
        return batteryCap;
    }

    public void setBatteryCap(String batteryCap) {
        this.batteryCap = batteryCap;
    }

    public String getPC() {
        return PC;
    }

    public void setPC(String PC) {
        this.PC = PC;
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

    public String getPF() {
        return PF;
    }

    public void setPF(String PF) {
        this.PF = PF;
    }

    /**
     * Backed by MOD_Version, which is declared further down next to setBasicInfo and starts as
     * "N/A".
     */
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

    public String getBMS1_type() {
        return BMS1_type;
    }

    public void setBMS1_type(String BMS1_type) {
        this.BMS1_type = BMS1_type;
    }

    public String getBMS1_SN() {
        return BMS1_SN;
    }

    public void setBMS1_SN(String BMS1_SN) {
        this.BMS1_SN = BMS1_SN;
    }

    public String getBMS1_software_Version() {
        return BMS1_software_Version;
    }

    public void setBMS1_software_Version(String BMS1_software_Version) {
        this.BMS1_software_Version = BMS1_software_Version;
    }

    public String getBMS1_hardware_Version() {
        return BMS1_hardware_Version;
    }

    public void setBMS1_hardware_Version(String BMS1_hardware_Version) {
        this.BMS1_hardware_Version = BMS1_hardware_Version;
    }

    public String getBAT1_type() {
        return BAT1_type;
    }

    public void setBAT1_type(String BAT1_type) {
        this.BAT1_type = BAT1_type;
    }

    public String getBAT1_SN() {
        return BAT1_SN;
    }

    public void setBAT1_SN(String BAT1_SN) {
        this.BAT1_SN = BAT1_SN;
    }

    public String getBMS2_type() {
        return BMS2_type;
    }

    public void setBMS2_type(String BMS2_type) {
        this.BMS2_type = BMS2_type;
    }

    public String getBMS2_SN() {
        return BMS2_SN;
    }

    public void setBMS2_SN(String BMS2_SN) {
        this.BMS2_SN = BMS2_SN;
    }

    public String getBMS2_software_Version() {
        return BMS2_software_Version;
    }

    public void setBMS2_software_Version(String BMS2_software_Version) {
        this.BMS2_software_Version = BMS2_software_Version;
    }

    public String getBMS2_hardware_Version() {
        return BMS2_hardware_Version;
    }

    public void setBMS2_hardware_Version(String BMS2_hardware_Version) {
        this.BMS2_hardware_Version = BMS2_hardware_Version;
    }

    public String getBAT2_type() {
        return BAT2_type;
    }

    public void setBAT2_type(String BAT2_type) {
        this.BAT2_type = BAT2_type;
    }

    public String getBAT2_SN() {
        return BAT2_SN;
    }

    public void setBAT2_SN(String BAT2_SN) {
        this.BAT2_SN = BAT2_SN;
    }

    public String getBMS3_type() {
        return BMS3_type;
    }

    public void setBMS3_type(String BMS3_type) {
        this.BMS3_type = BMS3_type;
    }

    public String getBMS3_SN() {
        return BMS3_SN;
    }

    public void setBMS3_SN(String BMS3_SN) {
        this.BMS3_SN = BMS3_SN;
    }

    public String getBMS3_software_Version() {
        return BMS3_software_Version;
    }

    public void setBMS3_software_Version(String BMS3_software_Version) {
        this.BMS3_software_Version = BMS3_software_Version;
    }

    public String getBMS3_hardware_Version() {
        return BMS3_hardware_Version;
    }

    public void setBMS3_hardware_Version(String BMS3_hardware_Version) {
        this.BMS3_hardware_Version = BMS3_hardware_Version;
    }

    public String getBAT3_type() {
        return BAT3_type;
    }

    public void setBAT3_type(String BAT3_type) {
        this.BAT3_type = BAT3_type;
    }

    public String getBAT3_SN() {
        return BAT3_SN;
    }

    public void setBAT3_SN(String BAT3_SN) {
        this.BAT3_SN = BAT3_SN;
    }

    public String getBMS4_type() {
        return BMS4_type;
    }

    public void setBMS4_type(String BMS4_type) {
        this.BMS4_type = BMS4_type;
    }

    public String getBMS4_SN() {
        return BMS4_SN;
    }

    public void setBMS4_SN(String BMS4_SN) {
        this.BMS4_SN = BMS4_SN;
    }

    public String getBMS4_software_Version() {
        return BMS4_software_Version;
    }

    public void setBMS4_software_Version(String BMS4_software_Version) {
        this.BMS4_software_Version = BMS4_software_Version;
    }

    public String getBMS4_hardware_Version() {
        return BMS4_hardware_Version;
    }

    public void setBMS4_hardware_Version(String BMS4_hardware_Version) {
        this.BMS4_hardware_Version = BMS4_hardware_Version;
    }

    public String getBAT4_type() {
        return BAT4_type;
    }

    public void setBAT4_type(String BAT4_type) {
        this.BAT4_type = BAT4_type;
    }

    public String getBAT4_SN() {
        return BAT4_SN;
    }

    public void setBAT4_SN(String BAT4_SN) {
        this.BAT4_SN = BAT4_SN;
    }

    public String getBMS5_type() {
        return BMS5_type;
    }

    public void setBMS5_type(String BMS5_type) {
        this.BMS5_type = BMS5_type;
    }

    public String getBMS5_SN() {
        return BMS5_SN;
    }

    public void setBMS5_SN(String BMS5_SN) {
        this.BMS5_SN = BMS5_SN;
    }

    public String getBMS5_software_Version() {
        return BMS5_software_Version;
    }

    public void setBMS5_software_Version(String BMS5_software_Version) {
        this.BMS5_software_Version = BMS5_software_Version;
    }

    public String getBMS5_hardware_Version() {
        return BMS5_hardware_Version;
    }

    public void setBMS5_hardware_Version(String BMS5_hardware_Version) {
        this.BMS5_hardware_Version = BMS5_hardware_Version;
    }

    public String getBAT5_type() {
        return BAT5_type;
    }

    public void setBAT5_type(String BAT5_type) {
        this.BAT5_type = BAT5_type;
    }

    public String getBAT5_SN() {
        return BAT5_SN;
    }

    public void setBAT5_SN(String BAT5_SN) {
        this.BAT5_SN = BAT5_SN;
    }

    public String getBMS6_type() {
        return BMS6_type;
    }

    public void setBMS6_type(String BMS6_type) {
        this.BMS6_type = BMS6_type;
    }

    public String getBMS6_SN() {
        return BMS6_SN;
    }

    public void setBMS6_SN(String BMS6_SN) {
        this.BMS6_SN = BMS6_SN;
    }

    public String getBMS6_software_Version() {
        return BMS6_software_Version;
    }

    public void setBMS6_software_Version(String BMS6_software_Version) {
        this.BMS6_software_Version = BMS6_software_Version;
    }

    public String getBMS6_hardware_Version() {
        return BMS6_hardware_Version;
    }

    public void setBMS6_hardware_Version(String BMS6_hardware_Version) {
        this.BMS6_hardware_Version = BMS6_hardware_Version;
    }

    public String getBAT6_type() {
        return BAT6_type;
    }

    public void setBAT6_type(String BAT6_type) {
        this.BAT6_type = BAT6_type;
    }

    public String getBAT6_SN() {
        return BAT6_SN;
    }

    public void setBAT6_SN(String BAT6_SN) {
        this.BAT6_SN = BAT6_SN;
    }

    public String getBMS7_type() {
        return BMS7_type;
    }

    public void setBMS7_type(String BMS7_type) {
        this.BMS7_type = BMS7_type;
    }

    public String getBMS7_SN() {
        return BMS7_SN;
    }

    public void setBMS7_SN(String BMS7_SN) {
        this.BMS7_SN = BMS7_SN;
    }

    public String getBMS7_software_Version() {
        return BMS7_software_Version;
    }

    public void setBMS7_software_Version(String BMS7_software_Version) {
        this.BMS7_software_Version = BMS7_software_Version;
    }

    public String getBMS7_hardware_Version() {
        return BMS7_hardware_Version;
    }

    public void setBMS7_hardware_Version(String BMS7_hardware_Version) {
        this.BMS7_hardware_Version = BMS7_hardware_Version;
    }

    public String getBAT7_type() {
        return BAT7_type;
    }

    public void setBAT7_type(String BAT7_type) {
        this.BAT7_type = BAT7_type;
    }

    public String getBAT7_SN() {
        return BAT7_SN;
    }

    public void setBAT7_SN(String BAT7_SN) {
        this.BAT7_SN = BAT7_SN;
    }

    public String getBMS8_type() {
        return BMS8_type;
    }

    public void setBMS8_type(String BMS8_type) {
        this.BMS8_type = BMS8_type;
    }

    public String getBMS8_SN() {
        return BMS8_SN;
    }

    public void setBMS8_SN(String BMS8_SN) {
        this.BMS8_SN = BMS8_SN;
    }

    public String getBMS8_software_Version() {
        return BMS8_software_Version;
    }

    public void setBMS8_software_Version(String BMS8_software_Version) {
        this.BMS8_software_Version = BMS8_software_Version;
    }

    public String getBMS8_hardware_Version() {
        return BMS8_hardware_Version;
    }

    public void setBMS8_hardware_Version(String BMS8_hardware_Version) {
        this.BMS8_hardware_Version = BMS8_hardware_Version;
    }

    public String getBAT8_type() {
        return BAT8_type;
    }

    public void setBAT8_type(String BAT8_type) {
        this.BAT8_type = BAT8_type;
    }

    public String getBAT8_SN() {
        return BAT8_SN;
    }

    public void setBAT8_SN(String BAT8_SN) {
        this.BAT8_SN = BAT8_SN;
    }

    /**
     * Tells a caller how many BMS slots the latest scan found valid. Slot fields above this count
     * may still hold values from earlier frames, or from a stopped slot that was written before
     * its check.
     */
    public int getBMS_NUM() {
        return BMS_NUM;
    }

    public void setBMS_NUM(int BMS_NUM) {
        this.BMS_NUM = BMS_NUM;
    }

    public String getBMS1_SN1() {
        return BMS1_SN1;
    }

    public void setBMS1_SN1(String BMS1_SN1) {
        this.BMS1_SN1 = BMS1_SN1;
    }

    public String getBMS1_SN2() {
        return BMS1_SN2;
    }

    public void setBMS1_SN2(String BMS1_SN2) {
        this.BMS1_SN2 = BMS1_SN2;
    }

    public String getBAT1_HarVersion() {
        return BAT1_HarVersion;
    }

    public void setBAT1_HarVersion(String BAT1_HarVersion) {
        this.BAT1_HarVersion = BAT1_HarVersion;
    }

    public String getBAT1_SoftVersion() {
        return BAT1_SoftVersion;
    }

    public void setBAT1_SoftVersion(String BAT1_SoftVersion) {
        this.BAT1_SoftVersion = BAT1_SoftVersion;
    }

    public String getBAT1_SN1() {
        return BAT1_SN1;
    }

    public void setBAT1_SN1(String BAT1_SN1) {
        this.BAT1_SN1 = BAT1_SN1;
    }

    public String getBAT1_SN2() {
        return BAT1_SN2;
    }

    public void setBAT1_SN2(String BAT1_SN2) {
        this.BAT1_SN2 = BAT1_SN2;
    }

    public String getBAT2_HarVersion() {
        return BAT2_HarVersion;
    }

    public void setBAT2_HarVersion(String BAT2_HarVersion) {
        this.BAT2_HarVersion = BAT2_HarVersion;
    }

    public String getBAT2_SoftVersion() {
        return BAT2_SoftVersion;
    }

    public void setBAT2_SoftVersion(String BAT2_SoftVersion) {
        this.BAT2_SoftVersion = BAT2_SoftVersion;
    }

    public String getBAT2_SN1() {
        return BAT2_SN1;
    }

    public void setBAT2_SN1(String BAT2_SN1) {
        this.BAT2_SN1 = BAT2_SN1;
    }

    public String getBAT2_SN2() {
        return BAT2_SN2;
    }

    public void setBAT2_SN2(String BAT2_SN2) {
        this.BAT2_SN2 = BAT2_SN2;
    }

    public String getBAT3_HarVersion() {
        return BAT3_HarVersion;
    }

    public void setBAT3_HarVersion(String BAT3_HarVersion) {
        this.BAT3_HarVersion = BAT3_HarVersion;
    }

    public String getBAT3_SoftVersion() {
        return BAT3_SoftVersion;
    }

    public void setBAT3_SoftVersion(String BAT3_SoftVersion) {
        this.BAT3_SoftVersion = BAT3_SoftVersion;
    }

    public String getBAT3_SN1() {
        return BAT3_SN1;
    }

    public void setBAT3_SN1(String BAT3_SN1) {
        this.BAT3_SN1 = BAT3_SN1;
    }

    public String getBAT3_SN2() {
        return BAT3_SN2;
    }

    public void setBAT3_SN2(String BAT3_SN2) {
        this.BAT3_SN2 = BAT3_SN2;
    }

    public String getBAT4_HarVersion() {
        return BAT4_HarVersion;
    }

    public void setBAT4_HarVersion(String BAT4_HarVersion) {
        this.BAT4_HarVersion = BAT4_HarVersion;
    }

    public String getBAT4_SoftVersion() {
        return BAT4_SoftVersion;
    }

    public void setBAT4_SoftVersion(String BAT4_SoftVersion) {
        this.BAT4_SoftVersion = BAT4_SoftVersion;
    }

    public String getBAT4_SN1() {
        return BAT4_SN1;
    }

    public void setBAT4_SN1(String BAT4_SN1) {
        this.BAT4_SN1 = BAT4_SN1;
    }

    public String getBAT4_SN2() {
        return BAT4_SN2;
    }

    public void setBAT4_SN2(String BAT4_SN2) {
        this.BAT4_SN2 = BAT4_SN2;
    }

    public String getBAT5_HarVersion() {
        return BAT5_HarVersion;
    }

    public void setBAT5_HarVersion(String BAT5_HarVersion) {
        this.BAT5_HarVersion = BAT5_HarVersion;
    }

    public String getBAT5_SoftVersion() {
        return BAT5_SoftVersion;
    }

    public void setBAT5_SoftVersion(String BAT5_SoftVersion) {
        this.BAT5_SoftVersion = BAT5_SoftVersion;
    }

    public String getBAT5_SN1() {
        return BAT5_SN1;
    }

    public void setBAT5_SN1(String BAT5_SN1) {
        this.BAT5_SN1 = BAT5_SN1;
    }

    public String getBAT5_SN2() {
        return BAT5_SN2;
    }

    public void setBAT5_SN2(String BAT5_SN2) {
        this.BAT5_SN2 = BAT5_SN2;
    }

    /**
     * Battery counterpart of getBMS_NUM, set only through getBatNum during setH2HighBatInfo or by
     * setBatNum.
     */
    public int getBatNum() {
        return batNum;
    }

    public void setBatNum(int batNum) {
        this.batNum = batNum;
    }

    public String getSBU_SWVersion() {
        return SBU_SWVersion;
    }

    public void setSBU_SWVersion(String SBU_SWVersion) {
        this.SBU_SWVersion = SBU_SWVersion;
    }

    public String getAFCI_SWVersion() {
        return AFCI_SWVersion;
    }

    public void setAFCI_SWVersion(String AFCI_SWVersion) {
        this.AFCI_SWVersion = AFCI_SWVersion;
    }

    public String getAFCI_SWVersion3() {
        return AFCI_SWVersion3;
    }

    public void setAFCI_SWVersion3(String AFCI_SWVersion3) {
        this.AFCI_SWVersion3 = AFCI_SWVersion3;
    }

    public String getAFCI_SWVersion2() {
        return AFCI_SWVersion2;
    }

    public void setAFCI_SWVersion2(String AFCI_SWVersion2) {
        this.AFCI_SWVersion2 = AFCI_SWVersion2;
    }

    public String getAFCI_SWVersion4() {
        return AFCI_SWVersion4;
    }

    public void setAFCI_SWVersion4(String AFCI_SWVersion4) {
        this.AFCI_SWVersion4 = AFCI_SWVersion4;
    }

    public boolean isR6Grid() {
        return isR6Grid;
    }

    public void setR6Grid(boolean r6Grid) {
        isR6Grid = r6Grid;
    }

    public String getLcdHardwareVer() {
        return lcdHardwareVer;
    }

    public void setLcdHardwareVer(String lcdHardwareVer) {
        this.lcdHardwareVer = lcdHardwareVer;
    }

    public String getLcdSoftwareVer() {
        return lcdSoftwareVer;
    }

    public void setLcdSoftwareVer(String lcdSoftwareVer) {
        this.lcdSoftwareVer = lcdSoftwareVer;
    }

    /**
     * Public entry for the combined basic-info frame. isBootLoader selects the short boot layout
     * that stops after the serial number.
     */
    public void setDeviceInfoBean(boolean isBootLoader, String parseData) {
        setBasicInfo(isBootLoader, parseData);
    }

    /**
     * Module software and hardware versions. setBasicInfo writes them from offsets 246-254 and
     * setBasicInfo3 from offsets 86-94.
     */
    private String MOD_Version = "N/A";
    private String MOD_HWVersion = "N/A";

    /**
     * Parses a hex-text basic-info frame at fixed offsets: length at 4-6, device code 6-10, model
     * 10-14, protocol 14-18 and a 40-character serial at 18-58. Unless isBoot is set, it goes on
     * through PC code, versions, slave number, baud rate and module fields up to offset 254. Any
     * exception is logged and swallowed, so a frame shorter than 254 characters still updates
     * every field before the first out-of-range substring.
     */
    private void setBasicInfo(boolean isBoot, String data) {
        try {
            AppLog.d("basicInfo=" + data);

            // The declared length is only logged and never checked against data.length(). On a
            // short frame, the substring calls below are what fail.
            String length = data.substring(4, 6);//长度
            AppLog.d("length=" + LocalUtils.unit16TO10_int(length));

            String CompanyCode = data.substring(6, 10);//厂家编码
            DeviceType = CompanyCode;
            AppLog.d("设备类型=" + CompanyCode);

            // Unlike DeviceType, the model code is converted through unit16TO10_int before it is
            // stored.
            String ModelCode = data.substring(10, 14);//功率编码
            subType = LocalUtils.unit16TO10_int(ModelCode);
            AppLog.d("subType=" + subType);

            // The protocol version goes through unit16TO10_int, then set3PointData, then gets the
            // "STV" prefix; on boot frames too, since this runs before the isBoot check.
            String VersionCode = data.substring(14, 18);//通讯协议版本
            VersionCode = LocalUtils.unit16TO10_int(VersionCode);
            CommProVersion = "STV" + LocalUtils.set3PointData(VersionCode);
            AppLog.d("CommProVersion=" + CommProVersion);

            // The serial spans 40 hex characters (58 minus 18) and is stored as convertHexToString
            // output.
            String SNCode = data.substring(18, 58);//sn码
            AppLog.d("snCode=" + SNCode);
            SN = LocalUtils.convertHexToString(SNCode);
            AppLog.d("SN=" + SN);

            // Boot frames end after the serial. Only DeviceType, subType, CommProVersion and SN
            // are refreshed; every later field keeps its earlier value.
            if (isBoot) {
                return;
            }

            // The PC code is another 40-character field, 58-98, converted the same way as the
            // serial.
            String PCCode = data.substring(58, 98);//pc码
            AppLog.d("pcCode=" + PCCode);
            PC = LocalUtils.convertHexToString(PCCode);
            AppLog.d("PC=" + PC);

            // DV, MCV and SCV are consecutive four-character fields at 98-102, 102-106 and
            // 106-110. Each goes through unit16TO10_int first.
            String Code = data.substring(98, 102);//DV
            Code = LocalUtils.unit16TO10_int(Code);
            AppLog.d("DV1=" + Code);
            // An "N/A" from the helper stays "N/A"; any other result becomes "V" followed by
            // set3PointData output.
            DV = "N/A".equals(Code) ? "N/A" : "V" + LocalUtils.set3PointData(Code);
            AppLog.d("DV=" + LocalUtils.unit16TO10_int(Code));

            Code = data.substring(102, 106);//MCV
            Code = LocalUtils.unit16TO10_int(Code);
            AppLog.d("MCV1=" + Code);
            MCV = "N/A".equals(Code) ? "N/A" : "V" + LocalUtils.set3PointData(Code);
            AppLog.d("主控板软件版本MCV=" + MCV);

            Code = data.substring(106, 110);//SCV
            Code = LocalUtils.unit16TO10_int(Code);
            AppLog.d("SCV1=" + Code);
            SCV = "N/A".equals(MCV) ? "N/A" : "V" + LocalUtils.set3PointData(Code);
            AppLog.d("从控板软件版本SCV=" + SCV);

            // Board hardware versions are stored as plain unit16TO10_int output, with no "V"
            // prefix and no point formatting, unlike the software versions above.
            Code = data.substring(110, 114);//显示硬件版本
            DispHWVersion = LocalUtils.unit16TO10_int(Code);
            AppLog.d("DispHWVersion1=" + Code);
            AppLog.d("显示硬件版本DispHWVersion=" + LocalUtils.unit16TO10_int(Code));

            Code = data.substring(114, 118);//控制硬件版本
            CtrlHWVersion = LocalUtils.unit16TO10_int(Code);
            AppLog.d("CtrlHWVersion1=" + Code);
            AppLog.d("控制硬件版本CtrlHWVersion=" + LocalUtils.unit16TO10_int(Code));

            Code = data.substring(118, 122);//功率板版本
            PowerHWVersion = LocalUtils.unit16TO10_int(Code);
            AppLog.d("PowerHWVersion1=" + Code);
            AppLog.d("功率板版本PowerHWVersion=" + LocalUtils.unit16TO10_int(Code));

            // Slave number and baud rate are two hex characters each, at 122-124 and 124-126, and
            // are both stored after unit16TO10_int.
            Code = data.substring(122, 124);//slaveNumber
            slaveNumber = LocalUtils.unit16TO10_int(Code);
            AppLog.d("slaveNumber1=" + Code);
            AppLog.d("从机号slaveNumber=" + slaveNumber);

            Code = data.substring(124, 126);//BaudRate
            BaudRate = LocalUtils.unit16TO10_int(Code);
            AppLog.d("BaudRate1=" + Code);
            AppLog.d("波特率BaudRate=" + BaudRate);

            // The CCID is only logged and no field keeps it. Its 40 characters still lie between
            // the baud rate and the module serial at 166.
            Code = data.substring(126, 166);//CCID
            AppLog.d("CCID=" + Code);

            // The module serial is the next 40 characters. setBasicInfo3 writes the same SN_MOD
            // from its own frame, so the later call wins.
            Code = data.substring(166, 206);//模块sn码
            AppLog.d("sN_MOD=" + Code);
            SN_MOD = LocalUtils.convertHexToString(Code);
            AppLog.d("sn码=" + SN_MOD);

            // The module PC code, 206-246, is likewise only logged.
            Code = data.substring(206, 246);//模块PC码
            AppLog.d("模块PC码=" + Code);

            Code = data.substring(246, 250);//模块软件版本号
            Code = LocalUtils.unit16TO10_int(Code);
            AppLog.d("MOD_Version1=" + Code);
            // In this method MOD_Version gets the "V" prefix unconditionally. setBasicInfo3
            // instead maps a "0" or "N/A" result to "N/A".
            MOD_Version = "V" + LocalUtils.set3PointData(Code);
            AppLog.d("模块软件版本=" + MOD_Version);

            Code = data.substring(250, 254);//模块硬件版本号
            Code = LocalUtils.unit16TO10_int(Code);
            AppLog.d("MOD_HWVersion1=" + Code);
            // The module hardware version gets point formatting but no "V" prefix, matching
            // setBasicInfo3.
            MOD_HWVersion = LocalUtils.set3PointData(Code);
            AppLog.d("模块硬件版本=" + MOD_HWVersion);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Parses a second basic-info format. With isBoot it reads the same header and serial layout as
     * setBasicInfo and returns. Otherwise it reads a different layout with only a length, PC code,
     * DV, MCV, SCV and three board versions, ending at offset 70.
     */
    public void setBasicInfo2(String basicInfo2, boolean isBoot) {
        try {
            if (isBoot) {
                AppLog.d("basicInfo2=" + basicInfo2);

                String length = basicInfo2.substring(4, 6);//长度
                AppLog.d("infoLength=" + length);
                AppLog.d("length=" + LocalUtils.unit16TO10_int(length));

                // These offsets match the start of setBasicInfo, so a boot frame fills DeviceType,
                // subType, CommProVersion and SN identically through either parser.
                String CompanyCode = basicInfo2.substring(6, 10);//厂家编码
                DeviceType = CompanyCode;
                AppLog.d("设备类型=" + CompanyCode);

                String ModelCode = basicInfo2.substring(10, 14);//功率编码
                subType = LocalUtils.unit16TO10_int(ModelCode);
                AppLog.d("功率类型=" + subType);

                // The field itself holds each intermediate step: first the raw four characters,
                // then unit16TO10_int output, then the "STV" text.
                CommProVersion = basicInfo2.substring(14, 18);//通讯协议版本
                CommProVersion = LocalUtils.unit16TO10_int(CommProVersion);
                CommProVersion = "STV" + LocalUtils.set3PointData(CommProVersion);
                AppLog.d("通讯协议版本=" + CommProVersion);

                String SNCode = basicInfo2.substring(18, 58);//sn码
                AppLog.d("snCode=" + SNCode);
                SN = LocalUtils.convertHexToString(SNCode);
                AppLog.d("SN码=" + SN);
                // The early return keeps the non-boot offsets below from being applied to a boot
                // frame, whose serial occupies 18-58.
                return;
            }

            // In the non-boot layout only the length precedes the PC code, with no device code or
            // serial. Offsets here do not line up with setBasicInfo's.
            String length = basicInfo2.substring(4, 6);//长度
            AppLog.d("length= " + LocalUtils.unit16TO10_int(length));

            // 40 characters, 6 to 46, the same width as the PC field that setBasicInfo reads at
            // 58-98.
            String PCCode = basicInfo2.substring(6, 46);//pc码
            AppLog.d("pcCode=" + PCCode);
            PC = LocalUtils.convertHexToString(PCCode);
            AppLog.d("PC=" + PC);


            // DV is first stored as raw helper output and then overwritten with the "V" text. MCV
            // and SCV below follow the same two-step pattern.
            String Code = basicInfo2.substring(46, 50);//DV
            DV = LocalUtils.unit16TO10_int(Code);
            AppLog.d("DV1=" + DV);
            DV = "V" + LocalUtils.set3PointData(DV);
            AppLog.d("显示软件版本DV=" + DV);

            Code = basicInfo2.substring(50, 54);//MCV
            MCV = LocalUtils.unit16TO10_int(Code);
            AppLog.d("MCV1=" + MCV);
            MCV = "V" + LocalUtils.set3PointData(MCV);
            AppLog.d("主控板软件版本MCV=" + MCV);

            //从控软件版本
            Code = basicInfo2.substring(54, 58);//SCV
            SCV = LocalUtils.unit16TO10_int(Code);
            SCV = "V" + LocalUtils.set3PointData(SCV);
            AppLog.d("SCV1=" + Code);
            AppLog.d("从控板软件版本SCV=" + SCV);

            //显示硬件版本
            Code = basicInfo2.substring(58, 62);//显示硬件版本
            // Board versions at 58-70 are stored as plain unit16TO10_int output, the same form
            // setBasicInfo uses.
            DispHWVersion = LocalUtils.unit16TO10_int(Code);
            AppLog.d("DispHWVersion1=" + Code);
            AppLog.d("显示硬件版本=" + LocalUtils.unit16TO10_int(Code));

            //控制硬件版本
            Code = basicInfo2.substring(62, 66);//控制硬件版本
            CtrlHWVersion = LocalUtils.unit16TO10_int(Code);
            AppLog.d("CtrlHWVersion1=" + Code);
            AppLog.d("控制硬件版本=" + LocalUtils.unit16TO10_int(Code));

            //功率板版本
            Code = basicInfo2.substring(66, 70);//功率板版本
            PowerHWVersion = LocalUtils.unit16TO10_int(Code);
            AppLog.d("PowerHWVersion1=" + Code);
            AppLog.d("功率板版本=" + LocalUtils.unit16TO10_int(Code));

        } catch (Exception e) {
            // Unlike the other parsers, a failure here prints the stack trace and also shows a
            // short "error" toast through ToastUtils.
            e.printStackTrace();
            ToastUtils.showShort("error");
        }
    }

    /**
     * Parses the module-info frame: a 40-character module serial at 6-46, then a 32-character PC
     * code at 46-78 that is only logged. Characters 78-86 are skipped, and the module software and
     * hardware versions sit at 86-90 and 90-94. Errors are logged at debug level and swallowed, so
     * fields written before a failure stay updated.
     */
    public void setBasicInfo3(String basicInfo3) {

        try {
            String modSnCode = basicInfo3.substring(6, 46);//模块sn码

            AppLog.d("mod_sn=" + modSnCode);
            // Overwrites the SN_MOD that setBasicInfo may have set from offsets 166-206 of its
            // frame.
            SN_MOD = LocalUtils.convertHexToString(modSnCode);

            AppLog.d("模块SN_MOD=" + SN_MOD);

            String PCCode1 = basicInfo3.substring(46, 78);//pc码
            AppLog.d("PC_SN=" + LocalUtils.convertHexToString(PCCode1));

            String mod_Version = basicInfo3.substring(86, 90); //模块软件版本

            mod_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(mod_Version));
            // A version that formats to "0" or "N/A" is shown as "N/A"; anything else gets the "V"
            // prefix.
            if (mod_Version.equals("0") || mod_Version.equals("N/A")) {

                MOD_Version = "N/A";
            } else {
                MOD_Version = "V" + mod_Version;
            }
            AppLog.d("MOD_Version=" + MOD_Version);

            String model_HW_Version = basicInfo3.substring(90, 94); //模块硬件版本
            model_HW_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(model_HW_Version));
            // Stored with point formatting only, with no "V" prefix and no zero check.
            MOD_HWVersion = model_HW_Version;
            AppLog.d("MOD_HWVersion=" + MOD_HWVersion);
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    /**
     * 解析LCD软件版本和硬件版本
     *
     * @param data
     */
    public void parseLcdVersion(String data) {
        // Software version comes first (6-10), then hardware (10-14), the reverse of
        // setH2HighBmsInfo's order. There is no try/catch, so a frame shorter than 14 characters
        // throws to the caller.
        String softwareVer = data.substring(6, 10);        //软件版本
        String hardwareVer = data.substring(10, 14);       //硬件版本
        lcdSoftwareVer = "V" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(softwareVer));
        lcdHardwareVer = "V" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardwareVer));
    }

    public void setBatteryCapacity(String cap) {
        // Reads the four-character capacity at 6-10 and appends " Ah" unless unit16TO10_int
        // reports "N/A", in which case "N/A" is stored as is. No point formatting is applied, and
        // a short frame throws to the caller.
        String batteryCap = cap.substring(6, 10);//电池容量

        if (!"N/A".equals(LocalUtils.unit16TO10_int(batteryCap))) {
            batteryCapacity = LocalUtils.unit16TO10_int(batteryCap) + " Ah";
        } else {
            batteryCapacity = LocalUtils.unit16TO10_int(batteryCap);
        }

        AppLog.d("batteryCapacity=" + batteryCapacity);
    }

    public void setPylonBatteryCapacity(String cap) {
        // Same field as setBatteryCapacity, but passed through set1PointData before " Ah" is
        // added. The "N/A" check runs on the formatted text.
        String batteryCap = cap.substring(6, 10);//电池容量

        batteryCapacity = LocalUtils.unit16TO10_int(batteryCap);
        batteryCapacity = LocalUtils.set1PointData(batteryCapacity);

        if (!"N/A".equals(batteryCapacity)) {
            batteryCapacity = batteryCapacity + " Ah";
        }

        AppLog.d("batteryCapacity=" + batteryCapacity);
    }

    public void setB2BatteryCapacity(String cap) {
        // Same steps as setPylonBatteryCapacity, with a " kWh" suffix.
        String batteryCap = cap.substring(6, 10);//电池容量

        batteryCapacity = LocalUtils.unit16TO10_int(batteryCap);
        batteryCapacity = LocalUtils.set1PointData(batteryCapacity);
        if (!"N/A".equals(batteryCapacity)) {
            batteryCapacity = batteryCapacity + " kWh";
        }
        AppLog.d("batteryCapacity=" + batteryCapacity);
    }

    public void setMultiGroupBatteryCapacity(String cap) {
        // Uses the whole argument, not a substring, parsed as base 16 and divided by 1000 in
        // float. For example, "2710" gives 10000, then 10.0, stored as "10.0kWh" with no space.
        // There is no "N/A" path and no try/catch, so empty, null or non-hex input throws
        // NumberFormatException to the caller.
        cap = Long.parseLong(cap, 16) / 1000f + "";

        batteryCapacity = cap;
        batteryCapacity = batteryCapacity + "kWh";
        AppLog.d("batteryCapacity=" + batteryCapacity);
    }

    /**
     * 获取电池容量
     *
     * @return
     */
    public String getBatteryCapacity() {
        // Returns "N/A" until one of the capacity parsers has run.
        return batteryCapacity;
    }

    /**
     * 设置BMS1-4及电池1-4的型号和序列号
     *
     * @param bmsInfo1
     */
    public void setBMSH1Info1(String bmsInfo1) {
        // Reads up to four BMS slots of 80 characters each: BMS model (4), BMS serial (32),
        // software and hardware versions (4 each), battery model (4) and battery serial (32). Slot
        // n starts at 6 + 80*(n-1), so slot 4 spans 246-326. BMS_NUM is reset to 1 first, so a
        // frame whose slot 1 model is absent still leaves BMS_NUM at 1.
        try {
            BMS_NUM = 1;

            //bms1 型号
            String model_code_bms = bmsInfo1.substring(6, 10);
            BMS1_type = LocalUtils.unit16TO10_int(model_code_bms);
            AppLog.d("BMS1_type=" + BMS1_type);

            //bms1 sn
            String SN_Value = bmsInfo1.substring(10, 42);//sn码
            AppLog.d("BMS1_SN_Value:" + SN_Value);
            // getChangeNaData turns an all-0 or all-F 32-character serial into "N/A" and passes
            // anything else to convertHexToString.
            BMS1_SN = getChangeNaData(SN_Value);
            AppLog.d("BMS1_SN=" + BMS1_SN);

            //BMS1 软件版本
            String software_Version = bmsInfo1.substring(42, 46);//软件版本号
            // Versions here use set3PointData with no "V" prefix, unlike setH2HighBmsInfo, which
            // uses set2PointData and prefixes "V".
            BMS1_software_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(software_Version));
            AppLog.d("BMS1_software_Version=" + BMS1_software_Version);

            //BMS1 硬件版本
            String hardware_Version = bmsInfo1.substring(46, 50);//硬件版本号
            BMS1_hardware_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardware_Version));
            AppLog.d("BMS1_hardware_Version=" + BMS1_hardware_Version);

            //bat1 型号
            String model_code_bat = bmsInfo1.substring(50, 54);
            BAT1_type = LocalUtils.unit16TO10_int(model_code_bat);
            AppLog.d("BAT1_type=" + BAT1_type);

            //bat1 SN
            String BAT1_SN_Value = bmsInfo1.substring(54, 86);//SN码
            AppLog.d("BAT1_SN_Value:" + BAT1_SN_Value);
            BAT1_SN = getChangeNaData(BAT1_SN_Value);
            AppLog.d("BAT1_SN=" + BAT1_SN);

            //bms1 型号无效则不再解析后续
            if (getBmsNum(BMS1_type, 1)) return;

            //bms2 型号
            String model_code_bms2 = bmsInfo1.substring(86, 90);
            // Reached only when slot 1's model was valid, which set BMS_NUM to 1. For example,
            // models 12, 7, 0 give BMS_NUM 2: slot 3 is still written before its check stops the
            // scan, and slot 4 keeps its old values.
            BMS2_type = LocalUtils.unit16TO10_int(model_code_bms2);

            //bms2 sn
            String SN_Value2 = bmsInfo1.substring(90, 122);//sn码
            AppLog.d("BMS2_SN_Value:" + SN_Value2);
            BMS2_SN = getChangeNaData(SN_Value2);

            //BMS2 软件版本
            String software_Version2 = bmsInfo1.substring(122, 126);//软件版本号
            BMS2_software_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(software_Version2));

            //BMS2 硬件版本
            String hardware_Version2 = bmsInfo1.substring(126, 130);//硬件版本号
            BMS2_hardware_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardware_Version2));

            //bat2 型号
            String model_code_bat2 = bmsInfo1.substring(130, 134);
            BAT2_type = LocalUtils.unit16TO10_int(model_code_bat2);

            String SN_Value_bat2 = bmsInfo1.substring(134, 166);//SN码
            AppLog.d("BAT2_SN_Value:" + SN_Value_bat2);
            BAT2_SN = getChangeNaData(SN_Value_bat2);

            // Slot 2's fields are already stored when this check runs. A slot with an absent model
            // still overwrites the BMS2 and BAT2 fields.
            if (getBmsNum(BMS2_type, 2)) return;
            //bms3 型号
            String model_code_bms3 = bmsInfo1.substring(166, 170);
            BMS3_type = LocalUtils.unit16TO10_int(model_code_bms3);

            //bms3 sn
            String SN_Value3 = bmsInfo1.substring(170, 202);//sn码
            AppLog.d("BMS3_SN_Value:" + SN_Value3);
            BMS3_SN = getChangeNaData(SN_Value3);

            //BMS3 软件版本
            String software_Version3 = bmsInfo1.substring(202, 206);//软件版本号
            BMS3_software_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(software_Version3));

            //BMS3 硬件版本
            String hardware_Version3 = bmsInfo1.substring(206, 210);//硬件版本号
            BMS3_hardware_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardware_Version3));

            //bat3 型号
            String model_code_bat3 = bmsInfo1.substring(210, 214);
            BAT3_type = LocalUtils.unit16TO10_int(model_code_bat3);

            String SN_Value_bat3 = bmsInfo1.substring(214, 246);//SN码
            AppLog.d("BAT3_SN_Value:" + SN_Value_bat3);
            BAT3_SN = getChangeNaData(SN_Value_bat3);

            // A valid slot-3 model sets BMS_NUM to 3 and lets the fourth slot, at 246-326, be
            // read.
            if (getBmsNum(BMS3_type, 3)) return;
            //bms4 型号
            String model_code_bms4 = bmsInfo1.substring(246, 250);
            BMS4_type = LocalUtils.unit16TO10_int(model_code_bms4);
            AppLog.d("BMS4_type=" + BMS4_type);

            //bms4 sn
            String SN_Value4 = bmsInfo1.substring(250, 282);//sn码
            AppLog.d("BMS4_SN_Value:" + SN_Value4);
            BMS4_SN = getChangeNaData(SN_Value4);
            AppLog.d("BMS4_SN=" + BMS4_SN);

            //BMS4 软件版本
            String software_Version4 = bmsInfo1.substring(282, 286);//软件版本号
            BMS4_software_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(software_Version4));
            AppLog.d("BMS4_software_Version=" + BMS4_software_Version);

            //BMS4 硬件版本
            String hardware_Version4 = bmsInfo1.substring(286, 290);//硬件版本号
            BMS4_hardware_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardware_Version4));
            AppLog.d("BMS4_hardware_Version=" + BMS4_hardware_Version);

            //bat4 型号
            String model_code_bat4 = bmsInfo1.substring(290, 294);
            BAT4_type = LocalUtils.unit16TO10_int(model_code_bat4);
            AppLog.d("BAT4_type=" + BAT4_type);

            String SN_Value_bat4 = bmsInfo1.substring(294, 326);//SN码
            AppLog.d("BAT4_SN_Value:" + SN_Value_bat4);
            BAT4_SN = getChangeNaData(SN_Value_bat4);
            AppLog.d("BAT4_SN=" + BAT4_SN);

            // This is the last statement, so the return has no effect. The call matters only for
            // raising BMS_NUM to 4 when slot 4's model is valid.
            if (getBmsNum(BMS4_type, 4)) return;
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * 设置BMS5-8及电池5-8的型号和序列号
     *
     * @param bmsInfo1
     */
    public void setBMSH1Info2(String bmsInfo1) {
        // Reads BMS slots 5-8 using the same 80-character slot layout and offsets as
        // setBMSH1Info1, writing the BMS5-BMS8 and BAT5-BAT8 fields. BMS_NUM is not reset here: if
        // slot 5's model is absent, the count from the earlier scan stands. Otherwise getBmsNum
        // raises it to 5 through 8.
        try {
            //bms5 型号
            String model_code_bms5 = bmsInfo1.substring(6, 10);
            BMS5_type = LocalUtils.unit16TO10_int(model_code_bms5);
            AppLog.d("BMS5_type=" + BMS5_type);

            //bms5 sn
            String SN_Value5 = bmsInfo1.substring(10, 42);//sn码
            AppLog.d("BMS5_SN_Value:" + SN_Value5);
            BMS5_SN = getChangeNaData(SN_Value5);
            AppLog.d("BMS5_SN=" + BMS5_SN);

            //BMS5 软件版本
            String software_Version5 = bmsInfo1.substring(42, 46);//软件版本号
            BMS5_software_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(software_Version5));
            AppLog.d("BMS5_software_Version=" + BMS5_software_Version);

            //BMS5 硬件版本
            String hardware_Version5 = bmsInfo1.substring(46, 50);//硬件版本号
            BMS5_hardware_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardware_Version5));
            AppLog.d("BMS5_hardware_Version=" + BMS5_hardware_Version);

            //bat5 型号
            String model_code_bat5 = bmsInfo1.substring(50, 54);
            BAT5_type = LocalUtils.unit16TO10_int(model_code_bat5);
            AppLog.d("BAT5_type=" + BAT5_type);

            //bat5 sn
            String SN_Value_bat5 = bmsInfo1.substring(54, 86);//sn码
            AppLog.d("BAT5_SN_Value:" + SN_Value_bat5);
            BAT5_SN = getChangeNaData(SN_Value_bat5);
            AppLog.d("BAT5_SN=" + BAT5_SN);

            //bms5 型号无效则不再解析后续
            if (getBmsNum(BMS5_type, 5)) return;
            //bms6 型号
            String model_code_bms6 = bmsInfo1.substring(86, 90);
            // Reached only when slot 5's model was valid and BMS_NUM has become 5.
            BMS6_type = LocalUtils.unit16TO10_int(model_code_bms6);

            //bms6 sn
            String SN_Value6 = bmsInfo1.substring(90, 122);//sn码
            AppLog.d("BMS6_SN_Value:" + SN_Value6);
            BMS6_SN = getChangeNaData(SN_Value6);

            //BMS6 软件版本
            String software_Version6 = bmsInfo1.substring(122, 126);//软件版本号
            BMS6_software_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(software_Version6));

            //BMS6 硬件版本
            String hardware_Version6 = bmsInfo1.substring(126, 130);//硬件版本号
            BMS6_hardware_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardware_Version6));

            //bat6 型号
            String model_code_bat6 = bmsInfo1.substring(130, 134);
            BAT6_type = LocalUtils.unit16TO10_int(model_code_bat6);

            String SN_Value_bat6 = bmsInfo1.substring(134, 166);//SN码
            AppLog.d("BAT6_SN_Value:" + SN_Value_bat6);
            BAT6_SN = getChangeNaData(SN_Value_bat6);

            // Slot 6's fields were written before this check, whether or not its model is valid.
            if (getBmsNum(BMS6_type, 6)) return;
            //bms7 型号
            String model_code_bms7 = bmsInfo1.substring(166, 170);
            BMS7_type = LocalUtils.unit16TO10_int(model_code_bms7);

            //bms7 sn
            String SN_Value7 = bmsInfo1.substring(170, 202);//sn码
            AppLog.d("BMS7_SN_Value:" + SN_Value7);
            BMS7_SN = getChangeNaData(SN_Value7);

            //BMS7 软件版本
            String software_Version7 = bmsInfo1.substring(202, 206);//软件版本号
            BMS7_software_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(software_Version7));

            //BMS7 硬件版本
            String hardware_Version7 = bmsInfo1.substring(206, 210);//硬件版本号
            BMS7_hardware_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardware_Version7));

            //bat7 型号
            String model_code_bat7 = bmsInfo1.substring(210, 214);
            BAT7_type = LocalUtils.unit16TO10_int(model_code_bat7);

            String SN_Value_bat7 = bmsInfo1.substring(214, 246);//SN码
            AppLog.d("BAT7_SN_Value:" + SN_Value_bat7);
            BAT7_SN = getChangeNaData(SN_Value_bat7);

            // A valid slot-7 model sets BMS_NUM to 7 and lets the eighth slot, at 246-326, be
            // read.
            if (getBmsNum(BMS7_type, 7)) return;

            //bms8 型号
            String model_code_bms8 = bmsInfo1.substring(246, 250);
            BMS8_type = LocalUtils.unit16TO10_int(model_code_bms8);
            AppLog.d("BMS8_type=" + BMS8_type);

            //bms8 sn
            String SN_Value8 = bmsInfo1.substring(250, 282);//sn码
            AppLog.d("BMS8_SN_Value:" + SN_Value8);
            BMS8_SN = getChangeNaData(SN_Value8);
            AppLog.d("BMS8_SN=" + BMS8_SN);

            //BMS8 软件版本
            String software_Version8 = bmsInfo1.substring(282, 286);//软件版本号
            BMS8_software_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(software_Version8));
            AppLog.d("BMS8_software_Version=" + BMS8_software_Version);

            //BMS8 硬件版本
            String hardware_Version8 = bmsInfo1.substring(286, 290);//硬件版本号
            BMS8_hardware_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardware_Version8));
            AppLog.d("BMS8_hardware_Version=" + BMS8_hardware_Version);

            //bat8 型号
            String model_code_bat8 = bmsInfo1.substring(290, 294);
            BAT8_type = LocalUtils.unit16TO10_int(model_code_bat8);
            AppLog.d("BAT8_type=" + BAT8_type);

            String SN_Value_bat8 = bmsInfo1.substring(294, 326);//SN码
            AppLog.d("BAT8_SN_Value:" + SN_Value_bat8);
            BAT8_SN = getChangeNaData(SN_Value_bat8);
            AppLog.d("BAT8_SN=" + BAT8_SN);

            // This is the last statement; the call only raises BMS_NUM to 8 when slot 8's model is
            // valid.
            if (getBmsNum(BMS8_type, 8)) return;
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    public void setBMSH2Info1(String bmsInfo1) {
        // Reads up to five BMS slots from one frame, with the same 80-character slot layout as
        // setBMSH1Info1. Slot 5 spans 326-406, so a frame must be 406 characters long to reach it.
        // It resets BMS_NUM to 1 and stops after the first slot whose BMS model is "N/A" or "0".
        // An exception is logged, and fields written before it stay updated.
        try {
            BMS_NUM = 1;

            //bms1 型号
            String model_code_bms = bmsInfo1.substring(6, 10);
            BMS1_type = LocalUtils.unit16TO10_int(model_code_bms);
            AppLog.d("BMS1_type=" + BMS1_type);

            //bms1 sn
            String SN_Value = bmsInfo1.substring(10, 42);//sn码
            AppLog.d("BMS1_SN_Value:" + SN_Value);
            BMS1_SN = getChangeNaData(SN_Value);
            AppLog.d("BMS1_SN=" + BMS1_SN);

            //BMS1 软件版本
            String software_Version = bmsInfo1.substring(42, 46);//软件版本号
            BMS1_software_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(software_Version));
            AppLog.d("BMS1_software_Version=" + BMS1_software_Version);

            //BMS1 硬件版本
            String hardware_Version = bmsInfo1.substring(46, 50);//硬件版本号
            BMS1_hardware_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardware_Version));
            AppLog.d("BMS1_hardware_Version=" + BMS1_hardware_Version);

            //bat1 型号
            String model_code_bat = bmsInfo1.substring(50, 54);
            BAT1_type = LocalUtils.unit16TO10_int(model_code_bat);
            AppLog.d("BAT1_type=" + BAT1_type);

            //bat1 SN
            String BAT1_SN_Value = bmsInfo1.substring(54, 86);//SN码
            AppLog.d("BAT1_SN_Value:" + BAT1_SN_Value);
            BAT1_SN = getChangeNaData(BAT1_SN_Value);
            AppLog.d("BAT1_SN=" + BAT1_SN);

            //bms1 型号无效则不再解析后续
            if (getBmsNum(BMS1_type, 1)) return;
            //bms2 型号
            String model_code_bms2 = bmsInfo1.substring(86, 90);
            BMS2_type = LocalUtils.unit16TO10_int(model_code_bms2);

            //bms2 sn
            String SN_Value2 = bmsInfo1.substring(90, 122);//sn码
            AppLog.d("BMS2_SN_Value:" + SN_Value2);
            BMS2_SN = getChangeNaData(SN_Value2);

            //BMS2 软件版本
            String software_Version2 = bmsInfo1.substring(122, 126);//软件版本号
            BMS2_software_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(software_Version2));

            //BMS2 硬件版本
            String hardware_Version2 = bmsInfo1.substring(126, 130);//硬件版本号
            BMS2_hardware_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardware_Version2));

            //bat2 型号
            String model_code_bat2 = bmsInfo1.substring(130, 134);
            BAT2_type = LocalUtils.unit16TO10_int(model_code_bat2);

            String SN_Value_bat2 = bmsInfo1.substring(134, 166);//SN码
            AppLog.d("BAT2_SN_Value:" + SN_Value_bat2);
            BAT2_SN = getChangeNaData(SN_Value_bat2);

            // With slot 2 valid, BMS_NUM is 2 and the slot-3 fields at 166-246 are read next.
            if (getBmsNum(BMS2_type, 2)) return;

            //bms3 型号
            String model_code_bms3 = bmsInfo1.substring(166, 170);
            BMS3_type = LocalUtils.unit16TO10_int(model_code_bms3);

            //bms3 sn
            String SN_Value3 = bmsInfo1.substring(170, 202);//sn码
            AppLog.d("BMS3_SN_Value:" + SN_Value3);
            BMS3_SN = getChangeNaData(SN_Value3);

            //BMS3 软件版本
            String software_Version3 = bmsInfo1.substring(202, 206);//软件版本号
            BMS3_software_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(software_Version3));

            //BMS3 硬件版本
            String hardware_Version3 = bmsInfo1.substring(206, 210);//硬件版本号
            BMS3_hardware_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardware_Version3));

            //bat3 型号
            String model_code_bat3 = bmsInfo1.substring(210, 214);
            BAT3_type = LocalUtils.unit16TO10_int(model_code_bat3);

            String SN_Value_bat3 = bmsInfo1.substring(214, 246);//SN码
            AppLog.d("BAT3_SN_Value:" + SN_Value_bat3);
            BAT3_SN = getChangeNaData(SN_Value_bat3);

            // A valid slot-3 model lets the scan go on past the range that setBMSH1Info1 also
            // covers.
            if (getBmsNum(BMS3_type, 3)) return;


            //bms4 型号
            String model_code_bms4 = bmsInfo1.substring(246, 250);
            BMS4_type = LocalUtils.unit16TO10_int(model_code_bms4);
            AppLog.d("BMS4_type=" + BMS4_type);

            //bms4 sn
            String SN_Value4 = bmsInfo1.substring(250, 282);//sn码
            AppLog.d("BMS4_SN_Value:" + SN_Value4);
            BMS4_SN = getChangeNaData(SN_Value4);
            AppLog.d("BMS4_SN=" + BMS4_SN);

            //BMS4 软件版本
            String software_Version4 = bmsInfo1.substring(282, 286);//软件版本号
            BMS4_software_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(software_Version4));
            AppLog.d("BMS4_software_Version=" + BMS4_software_Version);

            //BMS4 硬件版本
            String hardware_Version4 = bmsInfo1.substring(286, 290);//硬件版本号
            BMS4_hardware_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardware_Version4));
            AppLog.d("BMS4_hardware_Version=" + BMS4_hardware_Version);

            //bat4 型号
            String model_code_bat4 = bmsInfo1.substring(290, 294);
            BAT4_type = LocalUtils.unit16TO10_int(model_code_bat4);
            AppLog.d("BAT4_type=" + BAT4_type);

            //bat4 SN
            String SN_Value_bat4 = bmsInfo1.substring(294, 326);
            AppLog.d("BAT4_SN_Value:" + SN_Value_bat4);
            BAT4_SN = getChangeNaData(SN_Value_bat4);
            AppLog.d("BAT4_SN=" + BAT4_SN);

            // Slot 4 valid means BMS_NUM is 4 and this frame's fifth slot is read.
            if (getBmsNum(BMS4_type, 4)) return;

            //bms5 型号
            String model_code_bms5 = bmsInfo1.substring(326, 330);
            // Slot 5 here lands in the same BMS5 and BAT5 fields that setBMSH1Info2 fills from
            // offset 6 of its frame, so whichever parser runs last decides them.
            BMS5_type = LocalUtils.unit16TO10_int(model_code_bms5);
            AppLog.d("BMS5_type=" + BMS5_type);

            //bms5 sn
            String SN_Value5 = bmsInfo1.substring(330, 362);//sn码
            AppLog.d("BMS5_SN_Value:" + SN_Value5);
            BMS5_SN = getChangeNaData(SN_Value5);
            AppLog.d("BMS5_SN=" + BMS5_SN);

            //BMS5 软件版本
            String software_Version5 = bmsInfo1.substring(362, 366);//软件版本号
            BMS5_software_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(software_Version5));
            AppLog.d("BMS5_software_Version=" + BMS5_software_Version);

            //BMS5 硬件版本
            String hardware_Version5 = bmsInfo1.substring(366, 370);//硬件版本号
            BMS5_hardware_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardware_Version5));
            AppLog.d("BMS5_hardware_Version=" + BMS5_hardware_Version);

            //bat5 型号
            String model_code_bat5 = bmsInfo1.substring(370, 374);
            BAT5_type = LocalUtils.unit16TO10_int(model_code_bat5);
            AppLog.d("BAT5_type=" + BAT5_type);

            //bat5 SN
            String SN_Value_bat5 = bmsInfo1.substring(374, 406);
            AppLog.d("BAT5_SN_Value:" + SN_Value_bat5);
            BAT5_SN = getChangeNaData(SN_Value_bat5);
            AppLog.d("BAT5_SN=" + BAT5_SN);

            // This is the last statement, so only the BMS_NUM update to 5 matters.
            if (getBmsNum(BMS5_type, 5)) return;
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * 解析高压BMS的版本和序列号
     *
     * @param bmsHighBatInfo1
     */
    public void setH2HighBmsInfo(String bmsHighBatInfo1) {
        //bms 硬件版本
        String hardware_Version = bmsHighBatInfo1.substring(6, 10);//硬件版本号
        // Reads a high-voltage BMS frame: hardware version at 6-10, software at 10-14, then two
        // 36-character serial halves at 14-50 and 50-86. There is no try/catch, so a short frame
        // throws to the caller. BMS_NUM is not touched here.
        BMS1_hardware_Version = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hardware_Version));
        // An "N/A" result stays "N/A"; anything else gets the "V" prefix. The software version
        // below follows the same rule.
        BMS1_hardware_Version = "N/A".equals(BMS1_hardware_Version) ? "N/A" : "V" + BMS1_hardware_Version;
        AppLog.d("BMS1_hardware_Version=" + BMS1_hardware_Version);

        //BMS1 软件版本
        String software_Version = bmsHighBatInfo1.substring(10, 14);//软件版本号
        BMS1_software_Version = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(software_Version));
        BMS1_software_Version = "N/A".equals(BMS1_software_Version) ? "N/A" : "V" + BMS1_software_Version;
        AppLog.d("BMS1_software_Version=" + BMS1_software_Version);

        //bms1 sn
        String SN_Value1 = bmsHighBatInfo1.substring(14, 50);//sn码
        BMS1_SN1 = LocalUtils.convertHexToString(SN_Value1);
        // replaceAll("\\s*", "") removes every whitespace character. trim then also strips leading
        // and trailing control characters such as NUL, which \s does not match.
        BMS1_SN1 = BMS1_SN1.replaceAll("\\s*", "").trim();
        // Only the first half falls back to "N/A"; an empty BMS1_SN2 is stored as an empty string.
        BMS1_SN1 = TextUtils.isEmpty(BMS1_SN1) ? "N/A" : BMS1_SN1;
        AppLog.d("BMS1_SN1=" + BMS1_SN1);

        String SN_Value2 = bmsHighBatInfo1.substring(50, 86);//sn码
        BMS1_SN2 = LocalUtils.convertHexToString(SN_Value2);
        BMS1_SN2 = BMS1_SN2.replaceAll("\\s*", "").trim();
        AppLog.d("BMS1_SN2=" + BMS1_SN2);
    }


    public void setH2HighBatInfo(String batInfo1) {
        // Reads up to five battery slots of 80 characters from offset 6: hardware version (4),
        // software version (4) and two 36-character serial halves. Slot n starts at 6 + 80*(n-1),
        // and slot 5 ends at 406. After each slot, getBatNum stops the scan when the hardware
        // version is "N/A", "0" or "V0". BMS_NUM is set to 1 although no BMS model is read.
        try {
            // The total and declared lengths are only logged, at error level; neither is checked
            // before the substring calls.
            AppLog.e("整体长度：" + batInfo1.length());
            String len = batInfo1.substring(4, 6);//长度
            AppLog.e("长度：" + LocalUtils.unit16TO10_int(len));
            BMS_NUM = 1;

            //bat1 硬件版本
            String hardware_Version = batInfo1.substring(6, 10);//硬件版本号
            BAT1_HarVersion = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hardware_Version));
            // An "N/A" result stays "N/A"; anything else gets "V". This is why getBatNum also
            // treats "V0" as absent.
            BAT1_HarVersion = "N/A".equals(BAT1_HarVersion) ? "N/A" : "V" + BAT1_HarVersion;
            AppLog.d("BAT1_HarVersion=" + BAT1_HarVersion);

            //BAT1 软件版本
            String soft_Version = batInfo1.substring(10, 14);//软件版本号
            BAT1_SoftVersion = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(soft_Version));
            BAT1_SoftVersion = "N/A".equals(BAT1_SoftVersion) ? "N/A" : "V" + BAT1_SoftVersion;
            AppLog.d("BAT1_SoftVersion=" + BAT1_SoftVersion);

            //bat1 sn
            String SN_Value1 = batInfo1.substring(14, 50);//sn码
            BAT1_SN1 = LocalUtils.convertHexToString(SN_Value1);
            // Battery serial halves are stripped the same way as the BMS ones but get no "N/A"
            // fallback, so an empty field stays empty.
            BAT1_SN1 = BAT1_SN1.replaceAll("\\s*", "").trim();
            AppLog.d("BAT1_SN1=" + BAT1_SN1);

            String SN_Value2 = batInfo1.substring(50, 86);//sn码
            BAT1_SN2 = LocalUtils.convertHexToString(SN_Value2);
            BAT1_SN2 = BAT1_SN2.replaceAll("\\s*", "").trim();
            AppLog.d("BAT1_SN2=" + BAT1_SN2);

            //若连bat1电池硬件版本都没有，则认为这块电池根本就没有
            if (getBatNum(BAT1_HarVersion, 1)) return;
            //bat2 硬件版本
            String hardware_Version2 = batInfo1.substring(86, 90);//硬件版本号
            // Reached only when slot 1's hardware version was valid, at which point getBatNum set
            // batNum to 1.
            BAT2_HarVersion = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hardware_Version2));
            BAT2_HarVersion = "N/A".equals(BAT2_HarVersion) ? "N/A" : "V" + BAT2_HarVersion;
            AppLog.d("BAT2_HarVersion=" + BAT2_HarVersion);

            //BAT2 软件版本
            String soft_Version2 = batInfo1.substring(90, 94);//软件版本号
            BAT2_SoftVersion = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(soft_Version2));
            BAT2_SoftVersion = "N/A".equals(BAT2_SoftVersion) ? "N/A" : "V" + BAT2_SoftVersion;
            AppLog.d("BAT2_SoftVersion=" + BAT2_SoftVersion);

            //bat2 sn
            String SN_Value_bat2_1 = batInfo1.substring(94, 130);//sn码
            BAT2_SN1 = LocalUtils.convertHexToString(SN_Value_bat2_1);
            BAT2_SN1 = BAT2_SN1.replaceAll("\\s*", "").trim();
            AppLog.d("BAT2_SN1=" + BAT2_SN1);

            String SN_Value_bat2_2 = batInfo1.substring(130, 166);//sn码
            BAT2_SN2 = LocalUtils.convertHexToString(SN_Value_bat2_2);
            BAT2_SN2 = BAT2_SN2.replaceAll("\\s*", "").trim();
            AppLog.d("BAT2_SN2=" + BAT2_SN2);

            // Slot 2's fields are written before this check. An absent slot 2 still overwrites
            // BAT2 values, and batNum stays 1.
            if (getBatNum(BAT2_HarVersion, 2)) return;

            //bat3 硬件版本
            String hardware_Version3 = batInfo1.substring(166, 170);//硬件版本号
            BAT3_HarVersion = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hardware_Version3));
            BAT3_HarVersion = "N/A".equals(BAT3_HarVersion) ? "N/A" : "V" + BAT3_HarVersion;
            AppLog.d("BAT3_HarVersion=" + BAT3_HarVersion);

            //BAT3 软件版本
            String soft_Version3 = batInfo1.substring(170, 174);//软件版本号
            BAT3_SoftVersion = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(soft_Version3));
            BAT3_SoftVersion = "N/A".equals(BAT3_SoftVersion) ? "N/A" : "V" + BAT3_SoftVersion;
            AppLog.d("BAT3_SoftVersion=" + BAT3_SoftVersion);

            //bat3 sn
            String SN_Value_bat3_1 = batInfo1.substring(174, 210);//sn码
            BAT3_SN1 = LocalUtils.convertHexToString(SN_Value_bat3_1);
            BAT3_SN1 = BAT3_SN1.replaceAll("\\s*", "").trim();
            AppLog.d("BAT3_SN1=" + BAT3_SN1);

            String SN_Value_bat3_2 = batInfo1.substring(210, 246);//sn码
            BAT3_SN2 = LocalUtils.convertHexToString(SN_Value_bat3_2);
            BAT3_SN2 = BAT3_SN2.replaceAll("\\s*", "").trim();
            AppLog.d("BAT3_SN2=" + BAT3_SN2);

            // A valid slot-3 hardware version sets batNum to 3 and lets slot 4, at 246-326, be
            // read.
            if (getBatNum(BAT3_HarVersion, 3)) return;

            //bat4 硬件版本
            String hardware_Version4 = batInfo1.substring(246, 250);//硬件版本号
            BAT4_HarVersion = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hardware_Version4));
            BAT4_HarVersion = "N/A".equals(BAT4_HarVersion) ? "N/A" : "V" + BAT4_HarVersion;
            AppLog.d("BAT4_HarVersion=" + BAT4_HarVersion);

            //BAT4 软件版本
            String soft_Version4 = batInfo1.substring(250, 254);//软件版本号
            BAT4_SoftVersion = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(soft_Version4));
            BAT4_SoftVersion = "N/A".equals(BAT4_SoftVersion) ? "N/A" : "V" + BAT4_SoftVersion;
            AppLog.d("BAT4_SoftVersion=" + BAT4_SoftVersion);

            //bat4 sn
            String SN_Value_bat4_1 = batInfo1.substring(254, 290);//sn码
            BAT4_SN1 = LocalUtils.convertHexToString(SN_Value_bat4_1);
            BAT4_SN1 = BAT4_SN1.replaceAll("\\s*", "").trim();
            AppLog.d("BAT4_SN1=" + BAT4_SN1);

            String SN_Value_bat4_2 = batInfo1.substring(290, 326);//sn码
            BAT4_SN2 = LocalUtils.convertHexToString(SN_Value_bat4_2);
            BAT4_SN2 = BAT4_SN2.replaceAll("\\s*", "").trim();
            AppLog.d("BAT4_SN2=" + BAT4_SN2);

            // Slot 5, at 326-406, is read only when slot 4 was valid.
            if (getBatNum(BAT4_HarVersion, 4)) return;

            //bat5 硬件版本
            String hardware_Version5 = batInfo1.substring(326, 330);//硬件版本号
            BAT5_HarVersion = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hardware_Version5));
            BAT5_HarVersion = "N/A".equals(BAT5_HarVersion) ? "N/A" : "V" + BAT5_HarVersion;
            AppLog.d("BAT5_HarVersion=" + BAT5_HarVersion);

            //BAT5 软件版本
            String soft_Version5 = batInfo1.substring(330, 334);//软件版本号
            BAT5_SoftVersion = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(soft_Version5));
            BAT5_SoftVersion = "N/A".equals(BAT5_SoftVersion) ? "N/A" : "V" + BAT5_SoftVersion;
            AppLog.d("BAT5_SoftVersion=" + BAT5_SoftVersion);

            //bat5 sn
            String SN_Value_bat5_1 = batInfo1.substring(334, 370);//sn码
            BAT5_SN1 = LocalUtils.convertHexToString(SN_Value_bat5_1);
            BAT5_SN1 = BAT5_SN1.replaceAll("\\s*", "").trim();
            AppLog.d("BAT5_SN1=" + BAT5_SN1);

            String SN_Value_bat5_2 = batInfo1.substring(370, 406);//sn码
            BAT5_SN2 = LocalUtils.convertHexToString(SN_Value_bat5_2);
            BAT5_SN2 = BAT5_SN2.replaceAll("\\s*", "").trim();
            AppLog.d("BAT5_SN2=" + BAT5_SN2);

            // This is the last statement; the call only raises batNum to 5 when slot 5 is valid.
            if (getBatNum(BAT5_HarVersion, 5)) return;
        } catch (Exception e) {
            AppLog.e("H2HighBatInfo==>" + e.toString());
        }
    }

    public void parseSbuInfo(String data) {
        // Reads the SBU software version from 6-10. There is no try/catch, so a frame shorter than
        // 10 characters throws to the caller.
        String sbuVer = LocalUtils.unit16TO10_int(data.substring(6, 10));//SBU软件版本号
        AppLog.d("SBU_SWVersion1=" + sbuVer);
        // An "N/A" from the helper stays "N/A"; otherwise the text is "V" followed by
        // set3PointData output.
        sbuVer = "N/A".equals(sbuVer) ? "N/A" : "V" + LocalUtils.set3PointData(sbuVer);
        SBU_SWVersion = sbuVer;
        AppLog.d("SBU software version=" + SBU_SWVersion);
    }

    public void parseAfciInfo(String data) {
        // Single-AFCI form: writes only AFCI_SWVersion, using the same "N/A"/"V" rule as
        // parseSbuInfo. It has none of the 0000/FFFF-to-null mapping of the indexed overload.
        String afciVer = LocalUtils.unit16TO10_int(data.substring(6, 10));//AFCI软件版本号
        AppLog.d("AFCI_SWVersion1=" + afciVer);
        afciVer = "N/A".equals(afciVer) ? "N/A" : "V" + LocalUtils.set3PointData(afciVer);
        AFCI_SWVersion = afciVer;
        AppLog.d("AFCI software version=" + AFCI_SWVersion);
    }

    public void parseAfciInfo(int afciIndex, String data) {
        // Indexed form for up to four AFCI units. The index chooses which field receives the
        // value, and the raw four characters are checked apart from the converted text. There is
        // no try/catch, so a short frame throws to the caller.
        String afciVer = LocalUtils.unit16TO10_int(data.substring(6, 10));//AFCI软件版本号
        AppLog.d("AFCI_SWVersion1=" + afciVer);
        afciVer = "N/A".equals(afciVer) ? "N/A" : "V" + LocalUtils.set3PointData(afciVer);
        // equalsIgnoreCase means lowercase "ffff" also yields null. A raw 0000 or FFFF therefore
        // overrides whatever "V" text was built above.
        afciVer = "0000".equalsIgnoreCase(data.substring(6, 10)) || "FFFF".equalsIgnoreCase(data.substring(6, 10)) ? null : afciVer;

        // Index 1 shares AFCI_SWVersion with the single-argument overload. An index outside 1-4
        // stores nothing and only reaches the log.
        if (afciIndex == 1) {
            AFCI_SWVersion = afciVer;
        } else if (afciIndex == 2) {
            AFCI_SWVersion2 = afciVer;
        } else if (afciIndex == 3) {
            AFCI_SWVersion3 = afciVer;
        } else if (afciIndex == 4) {
            AFCI_SWVersion4 = afciVer;
        }
        AppLog.d("AFCI software version " + afciIndex + "=" + afciVer);
    }

    /***
     * 锂电池1型号
     */
    public void setBms1Type(String data) {
        // Overwrites only BMS1_type from offsets 6-10. It leaves BMS_NUM alone and has no guard
        // against a short frame.
        BMS1_type = data.substring(6, 10);//BMS1型号
        BMS1_type = LocalUtils.unit16TO10_int(BMS1_type);
        AppLog.d("BMS1_type=" + BMS1_type);
    }

    /***
     * 判断BMS型号是否无效，有效时记录BMS数量
     * @param code 型号
     */
    private boolean getBmsNum(String code, int num) {
        // Returns true, meaning stop the scan, when the model is "N/A" or "0". Otherwise it
        // records num as BMS_NUM and returns false. A null code equals neither string, so it
        // counts as valid.
        boolean bms = true;
        if (!"N/A".equals(code) && !"0".equals(code)) {
            BMS_NUM = num;
            bms = false;
        }
        return bms;
    }

    //若连电池硬件版本都没有，则认为这块电池根本就没有
    private boolean getBatNum(String hardware_version, int num) {
        // Stop rule for battery slots, keyed on the formatted hardware version. "N/A", "0" or "V0"
        // stop the scan; anything else sets batNum to num. For example, with slot 1 valid, a
        // slot-2 version of "V0" stops the scan with batNum still 1.
        boolean bat = true;
        if (!"N/A".equals(hardware_version) && !"0".equals(hardware_version) && !"V0".equals(hardware_version)) {
            batNum = num;
            bat = false;
        }
        return bat;
    }

    /**
     * Static, so it can be called without an instance. It maps the 32-character all-0 or all-F
     * filler to "N/A" and passes anything else to convertHexToString. The 0 test is exact, while
     * the F test ignores case. Null input throws NullPointerException from equals.
     */
    public static String getChangeNaData(String strData) {
        if (strData.equals("00000000000000000000000000000000") || strData.equalsIgnoreCase("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF")) {
            return "N/A";
        }
        strData = LocalUtils.convertHexToString(strData);
        return strData;
    }
}
