/*
 * Mutable holder for one EMS unit's detail record: identity and version strings, network settings,
 * cellular identifiers, the anti fields, a Bluetooth password setting and direct-device counts.
 * Each field is reached only through its own getter and setter pair. No method validates, converts
 * or derives anything, so a getter returns exactly the last value passed to its setter. A field
 * whose setter was never called reads as the Java default: null for strings, 0 for ints and false
 * for the one boolean. Numeric-looking values such as signal strength and versions are kept as
 * text, so any arithmetic or comparison must parse them at the call site.
 */
package com.norverio.common.net.response;

public class EmsDetailInfoBean {
    /**
     * Held as an int rather than a boolean, so callers test it against a number, and the setter
     * accepts any int without a range check.
     */
    private int enableBluePassword;
    /**
     * Stored apart from enableBluePassword, and neither setter touches the other field, so the two
     * can disagree.
     */
    private String bluePassword;
    /**
     * The three anti fields use three types (String, int, boolean), so each needs its own kind of
     * test; antiStatus is the only boolean here, and its getter uses the is prefix, isAntiStatus.
     */
    private String antiMode;
    private int antiShow;
    private boolean antiStatus;
    /**
     * The three direct-device counts are set one at a time and nothing links them, so
     * directDeviceTotal is not recomputed when the added or not-added count changes.
     */
    private int directDeviceAdded;
    private int directDeviceNotAdded;
    private int directDeviceTotal;
    private String dns;
    private String emsModel;
    private String emsModuleName;
    private String emsModulePc;
    private String emsModuleSn;
    /**
     * Kept as a String, so a code such as "01" keeps its leading zero; compare it with equals, not
     * ==.
     */
    private String errCode;
    private String firmwareVersion;
    private String gatewayAddress;
    private String hardwareVersion;
    private String iccid;
    private String imei;
    /**
     * The ip, gateway, netmask and dns strings are stored as given, with no format check.
     */
    private String ip;
    private String macAddress;
    private String mode;
    private String netMask;
    /**
     * These three ints read as 0 until set, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int netShow;
    private int netWorkConfigMethod;
    private int netWorkMethod;
    private String operator;
    private String plantUid;
    /**
     * Stored as text, so a reading such as "-67" must be parsed before levels can be compared, and
     * Integer.parseInt(null) throws NumberFormatException.
     */
    private String rssi;//信号强度
    private String softwareVersion;
    private String ssid;
    /**
     * This status is a String, while the diagnosis beans keep their status codes as ints, so
     * values from the two cannot be compared directly.
     */
    private String status;//ems 状态

    public int getEnableBluePassword() {
        return enableBluePassword;
    }

    public void setEnableBluePassword(int enableBluePassword) {
        this.enableBluePassword = enableBluePassword;
    }

    public String getBluePassword() {
        return bluePassword;
    }

    public void setBluePassword(String bluePassword) {
        this.bluePassword = bluePassword;
    }

    public String getAntiMode() {
        return antiMode;
    }

    public void setAntiMode(String antiMode) {
        this.antiMode = antiMode;
    }

    public int getAntiShow() {
        return antiShow;
    }

    public void setAntiShow(int antiShow) {
        this.antiShow = antiShow;
    }

    public boolean isAntiStatus() {
        return antiStatus;
    }

    public void setAntiStatus(boolean antiStatus) {
        this.antiStatus = antiStatus;
    }

    public int getDirectDeviceAdded() {
        return directDeviceAdded;
    }

    public void setDirectDeviceAdded(int directDeviceAdded) {
        this.directDeviceAdded = directDeviceAdded;
    }

    public int getDirectDeviceNotAdded() {
        return directDeviceNotAdded;
    }

    public void setDirectDeviceNotAdded(int directDeviceNotAdded) {
        this.directDeviceNotAdded = directDeviceNotAdded;
    }

    public int getDirectDeviceTotal() {
        return directDeviceTotal;
    }

    public void setDirectDeviceTotal(int directDeviceTotal) {
        this.directDeviceTotal = directDeviceTotal;
    }

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public String getEmsModel() {
        return emsModel;
    }

    public void setEmsModel(String emsModel) {
        this.emsModel = emsModel;
    }

    public String getEmsModuleName() {
        return emsModuleName;
    }

    public void setEmsModuleName(String emsModuleName) {
        this.emsModuleName = emsModuleName;
    }

    public String getEmsModulePc() {
        return emsModulePc;
    }

    public void setEmsModulePc(String emsModulePc) {
        this.emsModulePc = emsModulePc;
    }

    public String getEmsModuleSn() {
        return emsModuleSn;
    }

    public void setEmsModuleSn(String emsModuleSn) {
        this.emsModuleSn = emsModuleSn;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getGatewayAddress() {
        return gatewayAddress;
    }

    public void setGatewayAddress(String gatewayAddress) {
        this.gatewayAddress = gatewayAddress;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getNetMask() {
        return netMask;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    public int getNetShow() {
        return netShow;
    }

    public void setNetShow(int netShow) {
        this.netShow = netShow;
    }

    public int getNetWorkConfigMethod() {
        return netWorkConfigMethod;
    }

    public void setNetWorkConfigMethod(int netWorkConfigMethod) {
        this.netWorkConfigMethod = netWorkConfigMethod;
    }

    public int getNetWorkMethod() {
        return netWorkMethod;
    }

    public void setNetWorkMethod(int netWorkMethod) {
        this.netWorkMethod = netWorkMethod;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
