/*
 * Models the param block of the EMS configuration as one object per section, each a plain holder
 * of getters and setters. Sections are separate nullable objects, so a reader checks a section's
 * getter for null before use, and a writer builds only the sections it changes. Within a section,
 * string fields stay null until set, while int and boolean fields fall back to 0 and false, so an
 * absent number cannot be told from a real zero. A few nested classes add static helpers that
 * interpret status and port strings.
 */
package com.norverio.connection.ems.data.ems;

import android.text.TextUtils;
import com.blankj.utilcode.util.Utils;
import com.norverio.connection.R;
import com.norverio.connection.utils.LocalUtils;
import java.util.List;

/**
 * The "param" block of the EMS configuration (AT+EMSPARAMCONFIG). Each section is optional: a
 * read gives only the sections the device holds, and a write sends only the sections set.
 */
public class EmsParamBean {
    /**
     * Every section field starts null; a null section means it was absent from a read or is not
     * meant to be sent.
     */
    private BaseBean base;
    private NetworkBean network;
    private Module4GBean module4G;
    private WifiInfoBean wifi;
    /**
     * SIM, RCR, DRM and DI keep capitalised names unlike the other sections. If the JSON is mapped
     * by field name, as Gson does by default, the field name is the key, so renaming one would
     * stop it matching.
     */
    private SIMBean SIM;
    private MqttBean mqtt;
    private BlueBean blue;
    private AntiControlBean antiControl;
    private RcrInfoBean RCR;
    private DrmBean DRM;
    private DIBean DI;
    private SafetyTypeBean safetyType;
    private MeterBean meter;
    private GenControlBean genControl;
    private TempControlBean tempControl;

    /**
     * Identity, versions and network capabilities of the device. The has-flags are plain booleans,
     * so a device whose reply lacks the key reads as not having that network.
     */
    public static class BaseBean {
        private String model;
        private String sn;
        private String pc;
        private String fwVersion;
        private String hwVersion;
        private String swVersion;
        /** "ethernet", "4G" or "wifi" */
        private String networkType;
        /** Which network modules the device has. */
        private boolean has4G;
        private boolean hasEth;
        private boolean hasWifi;
        private int functionOne;
        private boolean init;
        private boolean supportPromate;
        private boolean withProMate;
        private String loadFlag;
        private String atsFlag;

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getPc() {
            return pc;
        }

        public void setPc(String pc) {
            this.pc = pc;
        }

        public String getFwVersion() {
            return fwVersion;
        }

        public void setFwVersion(String fwVersion) {
            this.fwVersion = fwVersion;
        }

        public String getHwVersion() {
            return hwVersion;
        }

        public void setHwVersion(String hwVersion) {
            this.hwVersion = hwVersion;
        }

        public String getSwVersion() {
            return swVersion;
        }

        public void setSwVersion(String swVersion) {
            this.swVersion = swVersion;
        }

        /**
         * Holds one of the three strings named on the field; there are no constants for them here,
         * so compare with equals.
         */
        public String getNetworkType() {
            return networkType;
        }

        public void setNetworkType(String networkType) {
            this.networkType = networkType;
        }

        /**
         * The getter is named is4G rather than after the has4G field; field-based JSON mapping
         * still uses the has names.
         */
        public boolean is4G() {
            return has4G;
        }

        public void setHas4G(boolean has4G) {
            this.has4G = has4G;
        }

        public boolean isEth() {
            return hasEth;
        }

        public void setHasEth(boolean hasEth) {
            this.hasEth = hasEth;
        }

        public boolean isWifi() {
            return hasWifi;
        }

        public void setHasWifi(boolean hasWifi) {
            this.hasWifi = hasWifi;
        }

        public int getFunctionOne() {
            return functionOne;
        }

        public void setFunctionOne(int functionOne) {
            this.functionOne = functionOne;
        }

        public boolean isInit() {
            return init;
        }

        public void setInit(boolean init) {
            this.init = init;
        }

        public boolean isSupportPromate() {
            return supportPromate;
        }

        public void setSupportPromate(boolean supportPromate) {
            this.supportPromate = supportPromate;
        }

        public boolean isWithProMate() {
            return withProMate;
        }

        public void setWithProMate(boolean withProMate) {
            this.withProMate = withProMate;
        }

        public String getLoadFlag() {
            return loadFlag;
        }

        public void setLoadFlag(String loadFlag) {
            this.loadFlag = loadFlag;
        }

        public String getAtsFlag() {
            return atsFlag;
        }

        public void setAtsFlag(String atsFlag) {
            this.atsFlag = atsFlag;
        }
    }

    /**
     * Settings and state of wired LAN port 1. Addresses are kept as strings with no format check
     * in this class, so a malformed IP or mask passes through unchanged.
     */
    public static class NetworkBean {
        private String status;
        /** "dhcp" or "static" */
        private String lan1Mode;
        /**
         * Kept next to lan1Mode, but nothing in this class keeps the two in step. A writer
         * switching between dhcp and static should set both so they do not disagree.
         */
        private boolean lan1EnableDhcp;
        private String lan1Mac;
        private String lan1Ip;
        private String lan1Mask;
        private String lan1Gw;
        private String lan1Dns;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLan1Mode() {
            return lan1Mode;
        }

        public void setLan1Mode(String lan1Mode) {
            this.lan1Mode = lan1Mode;
        }

        public boolean isLan1EnableDhcp() {
            return lan1EnableDhcp;
        }

        public void setLan1EnableDhcp(boolean lan1EnableDhcp) {
            this.lan1EnableDhcp = lan1EnableDhcp;
        }

        public String getLan1Mac() {
            return lan1Mac;
        }

        public void setLan1Mac(String lan1Mac) {
            this.lan1Mac = lan1Mac;
        }

        public String getLan1Ip() {
            return lan1Ip;
        }

        public void setLan1Ip(String lan1Ip) {
            this.lan1Ip = lan1Ip;
        }

        public String getLan1Mask() {
            return lan1Mask;
        }

        public void setLan1Mask(String lan1Mask) {
            this.lan1Mask = lan1Mask;
        }

        public String getLan1Gw() {
            return lan1Gw;
        }

        public void setLan1Gw(String lan1Gw) {
            this.lan1Gw = lan1Gw;
        }

        public String getLan1Dns() {
            return lan1Dns;
        }

        public void setLan1Dns(String lan1Dns) {
            this.lan1Dns = lan1Dns;
        }
    }

    /**
     * State and APN settings of the cellular module. Every field is a string, including rssi and
     * errcode, so a caller that needs a number must parse it and cope with null or non-numeric
     * text.
     */
    public static class Module4GBean {
        private String status;
        private String mac;
        private String ip;
        private String netmask;
        private String gateway;
        private String mode;
        private String rssi;
        private String operator;
        private String imei;
        private String iccid;
        private String errcode;
        /**
         * An APN is held both here and in the SIM section, and nothing in this class links the two
         * values.
         */
        private String apn;
        private String apnUser;
        private String apnPwd;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getNetmask() {
            return netmask;
        }

        public void setNetmask(String netmask) {
            this.netmask = netmask;
        }

        public String getGateway() {
            return gateway;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getRssi() {
            return rssi;
        }

        public void setRssi(String rssi) {
            this.rssi = rssi;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getIccid() {
            return iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public String getErrcode() {
            return errcode;
        }

        public void setErrcode(String errcode) {
            this.errcode = errcode;
        }

        public String getApn() {
            return apn;
        }

        public void setApn(String apn) {
            this.apn = apn;
        }

        public String getApnUser() {
            return apnUser;
        }

        public void setApnUser(String apnUser) {
            this.apnUser = apnUser;
        }

        public String getApnPwd() {
            return apnPwd;
        }

        public void setApnPwd(String apnPwd) {
            this.apnPwd = apnPwd;
        }
    }

    /**
     * Wi-Fi connection settings and state, plus static helpers that read the status string the
     * device reports while it joins a network.
     */
    public static class WifiInfoBean {
        /**
         * The helpers compare against these values with exact, case-sensitive equals. A status
         * outside this set counts as finished but not linked up, and it gives no text.
         */
        public static final String STATUS_LINK_UP = "linkUp";
        public static final String STATUS_CONNECTING = "connecting";
        public static final String STATUS_PASSWORD_ERROR = "pwdError";
        public static final String STATUS_SSID_NOT_FOUND = "ssidNotFound";
        public static final String STATUS_TIMEOUT = "timeout";
        
        /**
         * The connection attempt is over once the status is anything but empty or connecting.
         */
        public static boolean isSettingWifiFinish(String status) {
            // Worked cases: null, "" and "connecting" give false; "linkUp", "pwdError",
            // "ssidNotFound" and "timeout" give true. An unknown value also gives true, so polling
            // on it stops.
            return !TextUtils.isEmpty(status) && !STATUS_CONNECTING.equals(status);
        }
        
        public static boolean isLinkUp(String status) {
            // equals is called on the constant, so a null status gives false instead of throwing.
            return STATUS_LINK_UP.equals(status);
        }
        
        /**
         * Text for a failed status, "" for any other.
         */
        public static String getStatusString(String status) {
            // Only the three failure statuses have text. "linkUp" and "connecting" also fall
            // through to "", so an empty result does not by itself mean success.
            if (STATUS_PASSWORD_ERROR.equals(status)) {
                // Resolved through the application context from Utils.getApp, so no Activity is
                // needed to build the text.
                return Utils.getApp().getString(R.string.local_wifi_set_pwd_tips);
            } else if (STATUS_SSID_NOT_FOUND.equals(status)) {
                return Utils.getApp().getString(R.string.local_wifi_set_ssid_tips);
            } else if (STATUS_TIMEOUT.equals(status)) {
                return Utils.getApp().getString(R.string.local_wifi_time_out);
            }
            return "";
        }
        private String status;
        private String ssid;
        private String password;
        /** "dhcp" or "static" */
        private String mode;
        /**
         * As in the LAN section, mode and enableDhcp are separate fields with no code tying them
         * together.
         */
        private boolean enableDhcp;
        private String mac;
        private String ip;
        private String netmask;
        private String gateway;
        private String dns;
        private String rssi;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public boolean isEnableDhcp() {
            return enableDhcp;
        }

        public void setEnableDhcp(boolean enableDhcp) {
            this.enableDhcp = enableDhcp;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getNetmask() {
            return netmask;
        }

        public void setNetmask(String netmask) {
            this.netmask = netmask;
        }

        public String getGateway() {
            return gateway;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public String getDns() {
            return dns;
        }

        public void setDns(String dns) {
            this.dns = dns;
        }

        public String getRssi() {
            return rssi;
        }

        public void setRssi(String rssi) {
            this.rssi = rssi;
        }
    }

    /**
     * A section holding only an APN; it is kept apart from the APN in the 4G section.
     */
    public static class SIMBean {
        private String apn;

        public String getApn() {
            return apn;
        }

        public void setApn(String apn) {
            this.apn = apn;
        }
    }

    /**
     * Primary and backup broker addresses with their ports, plus the report cycle. Ports and cycle
     * are strings, so no range check happens here and an empty port is kept as it is.
     */
    public static class MqttBean {
        private String server;
        private String serverPort;
        private String backServer;
        private String backServerPort;
        private String reportCycle;

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public String getServerPort() {
            return serverPort;
        }

        public void setServerPort(String serverPort) {
            this.serverPort = serverPort;
        }

        public String getBackServer() {
            return backServer;
        }

        public void setBackServer(String backServer) {
            this.backServer = backServer;
        }

        public String getBackServerPort() {
            return backServerPort;
        }

        public void setBackServerPort(String backServerPort) {
            this.backServerPort = backServerPort;
        }

        public String getReportCycle() {
            return reportCycle;
        }

        public void setReportCycle(String reportCycle) {
            this.reportCycle = reportCycle;
        }
    }

    /**
     * pswOn and password are independent fields, so a password may be present while pswOn is
     * false.
     */
    public static class BlueBean {
        private boolean pswOn;
        private String password;

        public boolean isPswOn() {
            return pswOn;
        }

        public void setPswOn(boolean pswOn) {
            this.pswOn = pswOn;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    /**
     * enable, mode and anti are primitives, while antiMax is a string that stays null unless
     * assigned. With Gson's default settings, nulls are left out of the output but primitives are
     * always written, so a set section also sends false or 0 for any primitive never assigned.
     */
    public static class AntiControlBean {
        private boolean enable;
        private int mode;
        private int anti;
        private String antiMax;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getAnti() {
            return anti;
        }

        public void setAnti(int anti) {
            this.anti = anti;
        }

        public String getAntiMax() {
            return antiMax;
        }

        public void setAntiMax(String antiMax) {
            this.antiMax = antiMax;
        }
    }

    /**
     * Four levels kept as the separate fields level_1 to level_4 rather than an array. The
     * underscores are part of the field names, and so of any key matched by name.
     */
    public static class RcrInfoBean {
        private boolean enable;
        private int level_1;
        private int level_2;
        private int level_3;
        private int level_4;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public int getLevel_1() {
            return level_1;
        }

        public void setLevel_1(int level_1) {
            this.level_1 = level_1;
        }

        public int getLevel_2() {
            return level_2;
        }

        public void setLevel_2(int level_2) {
            this.level_2 = level_2;
        }

        public int getLevel_3() {
            return level_3;
        }

        public void setLevel_3(int level_3) {
            this.level_3 = level_3;
        }

        public int getLevel_4() {
            return level_4;
        }

        public void setLevel_4(int level_4) {
            this.level_4 = level_4;
        }
    }

    /**
     * A section with a single enable flag. Because the flag is a primitive, an object that is
     * present but built without setEnable means disabled.
     */
    public static class DrmBean {
        private boolean enable;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }

    /**
     * The single int here reads 0 both when the key is absent and when the device reports 0.
     */
    public static class DIBean {
        private int DI0;

        public int getDI0() {
            return DI0;
        }

        public void setDI0(int DI0) {
            this.DI0 = DI0;
        }
    }

    /**
     * Country and safety codes are stored as ints; getHexType joins them into one hex string.
     */
    public static class SafetyTypeBean {
        /**
         * Country code then safety code, one byte each as hex: 0x0A and 0x01 give "0A01".
         */
        public String getHexType() {
            // Order matters: the country code comes first. With countryCode 3 and safetyCode 10
            // the result is "030A".
            return LocalUtils.tenTo16Two(countryCode) + LocalUtils.tenTo16Two(safetyCode);
        }
        private int countryCode;
        private int safetyCode;
        private boolean paralEnable;

        public int getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(int countryCode) {
            this.countryCode = countryCode;
        }

        public int getSafetyCode() {
            return safetyCode;
        }

        public void setSafetyCode(int safetyCode) {
            this.safetyCode = safetyCode;
        }

        public boolean isParalEnable() {
            return paralEnable;
        }

        public void setParalEnable(boolean paralEnable) {
            this.paralEnable = paralEnable;
        }
    }

    /**
     * Meter type, wiring, CT and current ratio, all kept as strings. i_ratio keeps its underscore
     * in the field name.
     */
    public static class MeterBean {
        private String type;
        private String wire;
        private String ct;
        private String i_ratio;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getWire() {
            return wire;
        }

        public void setWire(String wire) {
            this.wire = wire;
        }

        public String getCt() {
            return ct;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public String getI_ratio() {
            return i_ratio;
        }

        public void setI_ratio(String i_ratio) {
            this.i_ratio = i_ratio;
        }
    }

    /**
     * Generator settings: rating, battery SOC limits for starting and stopping, timing values, up
     * to four work-time windows and a maintenance window. Times are strings and SOC values are
     * ints. No field here checks that a start lies before its end, or that an exit SOC differs
     * from its start SOC.
     */
    public static class GenControlBean {
        private int type;
        private int mode;
        private int powerRated;
        private int startBatSOC;
        private int exitBatSOC;
        private int coolingTime;
        private int preheatTime;
        private boolean batChargeEnable;
        private int batChargePower;
        private int workTimeMask;
        /**
         * The four windows are spelled out as separate fields rather than a list. Each window has
         * its own start, end, start SOC and exit SOC, set through four separate setters.
         */
        private String workTimeStart1;
        private String workTimeEnd1;
        private int workTime1StartSoc;
        private int workTime1ExitSoc;
        private String workTimeStart2;
        private String workTimeEnd2;
        private int workTime2StartSoc;
        private int workTime2ExitSoc;
        private String workTimeStart3;
        private String workTimeEnd3;
        private int workTime3StartSoc;
        private int workTime3ExitSoc;
        private String workTimeStart4;
        private String workTimeEnd4;
        private int workTime4StartSoc;
        private int workTime4ExitSoc;
        /**
         * The maintenance window has its own enable flag. Its start time, end time and period are
         * kept even while maintainEnable is false.
         */
        private boolean maintainEnable;
        private String maintainStartTime;
        private String maintainEndTime;
        private int maintainPeriod;
        private int startSignal;
        private int pulseTime;
        private int startWaitTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getPowerRated() {
            return powerRated;
        }

        public void setPowerRated(int powerRated) {
            this.powerRated = powerRated;
        }

        public int getStartBatSOC() {
            return startBatSOC;
        }

        public void setStartBatSOC(int startBatSOC) {
            this.startBatSOC = startBatSOC;
        }

        public int getExitBatSOC() {
            return exitBatSOC;
        }

        public void setExitBatSOC(int exitBatSOC) {
            this.exitBatSOC = exitBatSOC;
        }

        public int getCoolingTime() {
            return coolingTime;
        }

        public void setCoolingTime(int coolingTime) {
            this.coolingTime = coolingTime;
        }

        public int getPreheatTime() {
            return preheatTime;
        }

        public void setPreheatTime(int preheatTime) {
            this.preheatTime = preheatTime;
        }

        public boolean isBatChargeEnable() {
            return batChargeEnable;
        }

        public void setBatChargeEnable(boolean batChargeEnable) {
            this.batChargeEnable = batChargeEnable;
        }

        public int getBatChargePower() {
            return batChargePower;
        }

        public void setBatChargePower(int batChargePower) {
            this.batChargePower = batChargePower;
        }

        public int getWorkTimeMask() {
            return workTimeMask;
        }

        public void setWorkTimeMask(int workTimeMask) {
            this.workTimeMask = workTimeMask;
        }

        public String getWorkTimeStart1() {
            return workTimeStart1;
        }

        public void setWorkTimeStart1(String workTimeStart1) {
            this.workTimeStart1 = workTimeStart1;
        }

        public String getWorkTimeEnd1() {
            return workTimeEnd1;
        }

        public void setWorkTimeEnd1(String workTimeEnd1) {
            this.workTimeEnd1 = workTimeEnd1;
        }

        public int getWorkTime1StartSoc() {
            return workTime1StartSoc;
        }

        public void setWorkTime1StartSoc(int workTime1StartSoc) {
            this.workTime1StartSoc = workTime1StartSoc;
        }

        public int getWorkTime1ExitSoc() {
            return workTime1ExitSoc;
        }

        public void setWorkTime1ExitSoc(int workTime1ExitSoc) {
            this.workTime1ExitSoc = workTime1ExitSoc;
        }

        public String getWorkTimeStart2() {
            return workTimeStart2;
        }

        public void setWorkTimeStart2(String workTimeStart2) {
            this.workTimeStart2 = workTimeStart2;
        }

        public String getWorkTimeEnd2() {
            return workTimeEnd2;
        }

        public void setWorkTimeEnd2(String workTimeEnd2) {
            this.workTimeEnd2 = workTimeEnd2;
        }

        public int getWorkTime2StartSoc() {
            return workTime2StartSoc;
        }

        public void setWorkTime2StartSoc(int workTime2StartSoc) {
            this.workTime2StartSoc = workTime2StartSoc;
        }

        public int getWorkTime2ExitSoc() {
            return workTime2ExitSoc;
        }

        public void setWorkTime2ExitSoc(int workTime2ExitSoc) {
            this.workTime2ExitSoc = workTime2ExitSoc;
        }

        public String getWorkTimeStart3() {
            return workTimeStart3;
        }

        public void setWorkTimeStart3(String workTimeStart3) {
            this.workTimeStart3 = workTimeStart3;
        }

        public String getWorkTimeEnd3() {
            return workTimeEnd3;
        }

        public void setWorkTimeEnd3(String workTimeEnd3) {
            this.workTimeEnd3 = workTimeEnd3;
        }

        public int getWorkTime3StartSoc() {
            return workTime3StartSoc;
        }

        public void setWorkTime3StartSoc(int workTime3StartSoc) {
            this.workTime3StartSoc = workTime3StartSoc;
        }

        public int getWorkTime3ExitSoc() {
            return workTime3ExitSoc;
        }

        public void setWorkTime3ExitSoc(int workTime3ExitSoc) {
            this.workTime3ExitSoc = workTime3ExitSoc;
        }

        public String getWorkTimeStart4() {
            return workTimeStart4;
        }

        public void setWorkTimeStart4(String workTimeStart4) {
            this.workTimeStart4 = workTimeStart4;
        }

        public String getWorkTimeEnd4() {
            return workTimeEnd4;
        }

        public void setWorkTimeEnd4(String workTimeEnd4) {
            this.workTimeEnd4 = workTimeEnd4;
        }

        public int getWorkTime4StartSoc() {
            return workTime4StartSoc;
        }

        public void setWorkTime4StartSoc(int workTime4StartSoc) {
            this.workTime4StartSoc = workTime4StartSoc;
        }

        public int getWorkTime4ExitSoc() {
            return workTime4ExitSoc;
        }

        public void setWorkTime4ExitSoc(int workTime4ExitSoc) {
            this.workTime4ExitSoc = workTime4ExitSoc;
        }

        public boolean isMaintainEnable() {
            return maintainEnable;
        }

        public void setMaintainEnable(boolean maintainEnable) {
            this.maintainEnable = maintainEnable;
        }

        public String getMaintainStartTime() {
            return maintainStartTime;
        }

        public void setMaintainStartTime(String maintainStartTime) {
            this.maintainStartTime = maintainStartTime;
        }

        public String getMaintainEndTime() {
            return maintainEndTime;
        }

        public void setMaintainEndTime(String maintainEndTime) {
            this.maintainEndTime = maintainEndTime;
        }

        public int getMaintainPeriod() {
            return maintainPeriod;
        }

        public void setMaintainPeriod(int maintainPeriod) {
            this.maintainPeriod = maintainPeriod;
        }

        public int getStartSignal() {
            return startSignal;
        }

        public void setStartSignal(int startSignal) {
            this.startSignal = startSignal;
        }

        public int getPulseTime() {
            return pulseTime;
        }

        public void setPulseTime(int pulseTime) {
            this.pulseTime = pulseTime;
        }

        public int getStartWaitTime() {
            return startWaitTime;
        }

        public void setStartWaitTime(int startWaitTime) {
            this.startWaitTime = startWaitTime;
        }
    }

    /**
     * An overall mode plus a list of time rules. time is null until it is set or read, so callers
     * should iterate it only after a null check.
     */
    public static class TempControlBean {
        private int mode;
        private List<TempControlTimeBean> time;

        public static class TempControlTimeBean {
            /**
             * A new rule covers the whole day, 00:00 to 23:59, until changed. These initial values
             * also stay when a parsed rule leaves the keys out, as long as the object is built
             * through its no-argument constructor.
             */
            private String startTime = "00:00";
            private String endTime = "23:59";
            private int startTemp;
            private int stopTemp;
            /** Weekdays, Monday in bit 0 to Sunday in bit 6. */
            private int cycle;
            private int mode;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getStartTemp() {
                return startTemp;
            }

            public void setStartTemp(int startTemp) {
                this.startTemp = startTemp;
            }

            public int getStopTemp() {
                return stopTemp;
            }

            public void setStopTemp(int stopTemp) {
                this.stopTemp = stopTemp;
            }

            /**
             * Worked masks: Monday to Friday is bits 0 to 4, which is 31. Saturday and Sunday are
             * bits 5 and 6, which is 96. Every day is 127, and 0 selects no day.
             */
            public int getCycle() {
                return cycle;
            }

            public void setCycle(int cycle) {
                this.cycle = cycle;
            }

            public int getMode() {
                return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public List<TempControlTimeBean> getTime() {
            return time;
        }

        public void setTime(List<TempControlTimeBean> time) {
            this.time = time;
        }
    }

    /**
     * Holds only a static helper. No section of this class stores the SG Ready port, so the caller
     * passes the port string in.
     */
    public static class SGReadyBean {
        /**
         * An SG Ready port is set when the device names one ("0" or empty means none).
         */
        public static boolean isEnableSgReady(String sgPort) {
            // Worked cases: null, "" and "0" give false; "1" gives true. "00" and " " also give
            // true, since only the exact string "0" counts as none.
            return !TextUtils.isEmpty(sgPort) && !"0".equals(sgPort);
        }
    }

    /**
     * Null when the section was absent from a read or never set for a write.
     */
    public BaseBean getBase() {
        return base;
    }

    public void setBase(BaseBean base) {
        this.base = base;
    }

    public NetworkBean getNetwork() {
        return network;
    }

    public void setNetwork(NetworkBean network) {
        this.network = network;
    }

    public Module4GBean getModule4G() {
        return module4G;
    }

    public void setModule4G(Module4GBean module4G) {
        this.module4G = module4G;
    }

    public WifiInfoBean getWifi() {
        return wifi;
    }

    public void setWifi(WifiInfoBean wifi) {
        this.wifi = wifi;
    }

    public SIMBean getSIM() {
        return SIM;
    }

    public void setSIM(SIMBean SIM) {
        this.SIM = SIM;
    }

    public MqttBean getMqtt() {
        return mqtt;
    }

    public void setMqtt(MqttBean mqtt) {
        this.mqtt = mqtt;
    }

    public BlueBean getBlue() {
        return blue;
    }

    public void setBlue(BlueBean blue) {
        this.blue = blue;
    }

    public AntiControlBean getAntiControl() {
        return antiControl;
    }

    public void setAntiControl(AntiControlBean antiControl) {
        this.antiControl = antiControl;
    }

    public RcrInfoBean getRCR() {
        return RCR;
    }

    public void setRCR(RcrInfoBean RCR) {
        this.RCR = RCR;
    }

    public DrmBean getDRM() {
        return DRM;
    }

    public void setDRM(DrmBean DRM) {
        this.DRM = DRM;
    }

    public DIBean getDI() {
        return DI;
    }

    public void setDI(DIBean DI) {
        this.DI = DI;
    }

    public SafetyTypeBean getSafetyType() {
        return safetyType;
    }

    public void setSafetyType(SafetyTypeBean safetyType) {
        this.safetyType = safetyType;
    }

    public MeterBean getMeter() {
        return meter;
    }

    public void setMeter(MeterBean meter) {
        this.meter = meter;
    }

    public GenControlBean getGenControl() {
        return genControl;
    }

    public void setGenControl(GenControlBean genControl) {
        this.genControl = genControl;
    }

    /**
     * Like the other section accessors, this hands back the stored object itself, so changes made
     * through it land in this bean.
     */
    public TempControlBean getTempControl() {
        return tempControl;
    }

    public void setTempControl(TempControlBean tempControl) {
        this.tempControl = tempControl;
    }
}
