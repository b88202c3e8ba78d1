/*
 * Holds an EMS device info reply: network settings, firmware and hardware strings, counts of
 * directly connected devices, anti-reflux flags and Bluetooth password settings. Most values are
 * plain fields with a getter and setter. A few helpers turn numeric or string codes into booleans,
 * each true for exactly one value.
 */
package com.norverio.connection.ems.net.response;

public class EmsInfoResponse {

    /**
     * dns :
     * emsFw : V1.0.00
     * emsHw : V1.0.00
     * emsPc : 3000
     * emsSn :
     * emsSw : FWV:43078(VC59004)
     * emsType : EW22
     * gatewayAddress :
     * iccid :
     * imei :
     * ip :
     * macAddress :
     * mode : DHCP
     * netMask : 255.255.255.0
     * netWorkConfigMethod : 0
     * netWorkMethod : 2
     * operator : MOBILE
     * rssi : 18
     * ssid :
     * status : 2
     */

    private String dns;
    private String emsFw;
    private String emsHw;
    private String emsPc;
    private String emsSn;
    private String emsSw;
    private String emsType;
    private String gatewayAddress;
    private String iccid;
    private String imei;
    private String ip;
    private String macAddress;
    private String mode;
    private String netMask;
    /**
     * No helper reads netWorkConfigMethod here, so callers interpret its codes from the raw int.
     */
    private int netWorkConfigMethod;
    /**
     * is4G, isEth and isWifi read this code as 1, 2 and 3. A value of 0 or any other value makes
     * all three false.
     */
    private int netWorkMethod;
    private String operator;
    /**
     * rssi is stored as text, as in the sample "18", so callers must parse it to compare strengths
     * as numbers.
     */
    private String rssi;
    private String ssid;
    /**
     * status is text even though the sample value is a digit, so compare it with strings such as
     * "2", not ints.
     */
    private String status;
    private String errCode;

    /**
     * directDeviceAdded : 0
     * directDeviceNotAdded : 0
     * directDeviceTotal : 2
     */

    private int directDeviceAdded;
    /**
     * The three counts are stored as received, and nothing here checks that added plus not added
     * equals the total. The sample gives 0, 0 and 2.
     */
    private int directDeviceNotAdded;
    private int directDeviceTotal;

    /**
     * antiMode : 1
     * antiShow : 1
     * functionOne : 0
     */

    private int antiMode;
    /**
     * antiStatus is the only boolean among the anti-reflux fields; the others are ints compared
     * against 1.
     */
    private boolean antiStatus;
    /**
     * Read two ways: getAntiShow returns the raw code, and isAntiShow is true only when the code
     * is 1.
     */
    private int antiShow;
    private int functionOne;

    /**
     * promateFlag : 0
     */

    private String promateFlag;

    /**
     * enableBluePassword : 0
     * atsFlag : 1
     * diFlag : 1
     * hadOneH1Device : 0
     */
    private int enableBluePassword = 0;
    /**
     * bluePassword is not tied to enableBluePassword here; each is stored and returned as set.
     */
    private String bluePassword;
    /**
     * diFlag and atsFlag are strings, and only diFlag has a helper, isSupportDi.
     */
    private String diFlag;
    private String atsFlag;
    private int hadOneH1Device;
    private String menuId;
    private String deviceSn;


    /**
     * 4G
     */
    public boolean is4G() {
        return netWorkMethod == 1;
    }

    /**
     * 以太网
     */
    public boolean isEth() {
        return netWorkMethod == 2;
    }

    /**
     * wifi
     */
    public boolean isWifi() {
        return netWorkMethod == 3;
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

    public String getEmsFw() {
        return emsFw;
    }

    public void setEmsFw(String emsFw) {
        this.emsFw = emsFw;
    }

    public String getEmsHw() {
        return emsHw;
    }

    public void setEmsHw(String emsHw) {
        this.emsHw = emsHw;
    }

    public String getEmsPc() {
        return emsPc;
    }

    public void setEmsPc(String emsPc) {
        this.emsPc = emsPc;
    }

    public String getEmsSn() {
        return emsSn;
    }

    public void setEmsSn(String emsSn) {
        this.emsSn = emsSn;
    }

    public String getEmsSw() {
        return emsSw;
    }

    public void setEmsSw(String emsSw) {
        this.emsSw = emsSw;
    }

    public String getEmsType() {
        return emsType;
    }

    public void setEmsType(String emsType) {
        this.emsType = emsType;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getGatewayAddress() {
        return gatewayAddress;
    }

    public void setGatewayAddress(String gatewayAddress) {
        this.gatewayAddress = gatewayAddress;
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

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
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

    public int getAntiMode() {
        return antiMode;
    }

    public void setAntiMode(int antiMode) {
        this.antiMode = antiMode;
    }

    public boolean isAntiStatus() {
        return antiStatus;
    }

    public void setAntiStatus(boolean antiStatus) {
        this.antiStatus = antiStatus;
    }

    public int getAntiShow() {
        return antiShow;
    }

    public void setAntiShow(int antiShow) {
        this.antiShow = antiShow;
    }

    public boolean isAntiShow() {
        return antiShow == 1;
    }

    public int getFunctionOne() {
        return functionOne;
    }

    public void setFunctionOne(int functionOne) {
        this.functionOne = functionOne;
    }

    public String getPromateFlag() {
        return promateFlag;
    }

    public void setPromateFlag(String promateFlag) {
        this.promateFlag = promateFlag;
    }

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

    public boolean isEnableBluePassword() {
        // enableBluePassword starts at 0, so this stays false until a value of exactly 1 is set.
        return enableBluePassword == 1;
    }

    public String getDiFlag() {
        return diFlag;
    }

    public void setDiFlag(String diFlag) {
        this.diFlag = diFlag;
    }

    public boolean isSupportDi() {
        // The constant comes first, so a null diFlag gives false instead of throwing. Values such
        // as "01" or " 1" also give false.
        return "1".equals(diFlag);
    }

    public String getAtsFlag() {
        return atsFlag;
    }

    public void setAtsFlag(String atsFlag) {
        this.atsFlag = atsFlag;
    }

    public int getHadOneH1Device() {
        return hadOneH1Device;
    }

    public void setHadOneH1Device(int hadOneH1Device) {
        this.hadOneH1Device = hadOneH1Device;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }
}
