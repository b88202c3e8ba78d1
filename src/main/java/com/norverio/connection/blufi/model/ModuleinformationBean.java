/*
 * Gson model of the module information section: firmware and hardware versions, link status,
 * model, product code, serial number, and supported and current work modes. It also nests
 * Ethernet, Wi-Fi, modem and BLE sections. isSupportPswFun infers password support only from
 * whether the "ble" object was present, and toString prints every field for logging.
 */
package com.norverio.connection.blufi.model;

import com.google.gson.annotations.SerializedName;

public class ModuleinformationBean {
    /**
     * eth 以太网
     */
    @SerializedName("eth")
    private EthBean eth;
    /**
     * 固件版本
     */
    @SerializedName("firmware version")
    private String firmwareversion;
    /**
     * 硬件版本号
     */
    @SerializedName("hardware version")
    private String hardwareversion;
    /**
     * 链接状态
     */
    @SerializedName("link status")
    private int linkstatus;
    /**
     * 型号
     */
    @SerializedName("model")
    private String model;
    /**
     * 产品代码
     */
    @SerializedName("product code")
    private String productcode;
    /**
     * 序列号
     */
    @SerializedName("serial number")
    private String serialnumber;
    /**
     * 支持模式
     */
    @SerializedName("support mode")
    private String supportmode;
    /**
     * wifi
     */
    @SerializedName("wifi")
    private WifiBean wifi;
    /**
     * The current mode under "work mode" is kept apart from "support mode"; neither is checked
     * against the other here.
     */
    @SerializedName("work mode")
    private String workmode;

    @SerializedName("modem")
    private ModemBean modem;

    /**
     * Kept as a String, unlike the int init_complete_flag in ParallelInformation, so it is not
     * read through ParallelInformation.isInitComplete.
     */
    @SerializedName("parall init")
    private String  parallInit ;

    /**
     * Null when the module sends no "ble" object; isSupportPswFun depends on exactly that null
     * test.
     */
    @SerializedName("ble")
    private BleInfo bleInfo;

    /**
     * A separate "sn" key beside "serial number"; the two are parsed independently and can differ
     * or be null on their own.
     */
    @SerializedName("sn")
    private String sn;

    public EthBean getEth() {
        return eth;
    }

    public void setEth(EthBean eth) {
        this.eth = eth;
    }

    public String getFirmwareversion() {
        return firmwareversion;
    }

    public void setFirmwareversion(String firmwareversion) {
        this.firmwareversion = firmwareversion;
    }

    public String getHardwareversion() {
        return hardwareversion;
    }

    public void setHardwareversion(String hardwareversion) {
        this.hardwareversion = hardwareversion;
    }

    /**
     * Raw int from "link status"; this class gives its values no meaning and adds no helper for
     * it.
     */
    public int getLinkstatus() {
        return linkstatus;
    }

    public void setLinkstatus(int linkstatus) {
        this.linkstatus = linkstatus;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public String getSerialnumber() {
        return serialnumber;
    }

    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    public String getSupportmode() {
        return supportmode;
    }

    public void setSupportmode(String supportmode) {
        this.supportmode = supportmode;
    }

    public WifiBean getWifi() {
        return wifi;
    }

    public void setWifi(WifiBean wifi) {
        this.wifi = wifi;
    }

    public String getWorkmode() {
        return workmode;
    }

    public void setWorkmode(String workmode) {
        this.workmode = workmode;
    }

    public ModemBean getModem() {
        return modem;
    }

    public void setModem(ModemBean modem) {
        this.modem = modem;
    }

    public String getParallInit() {
        return parallInit;
    }

    public void setParallInit(String parallInit) {
        this.parallInit = parallInit;
    }

    public BleInfo getBleInfo() {
        return bleInfo;
    }

    public void setBleInfo(BleInfo bleInfo) {
        this.bleInfo = bleInfo;
    }

    /**
     * True even when the BLE switch is off: for "ble": {"ble_psw_switch": 0} this returns true,
     * because only the object's presence is checked. Use BleInfo.isEnablePsw for the switch
     * itself.
     */
    public boolean isSupportPswFun(){
        return getBleInfo() != null;

    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Nested beans appear through their own toString, and null strings print inside quotes, as in
     * model='null'.
     */
    @Override
    public String toString() {
        return "ModuleinformationBean{" +
                "eth=" + eth +
                ", firmwareversion='" + firmwareversion + '\'' +
                ", hardwareversion='" + hardwareversion + '\'' +
                ", linkstatus=" + linkstatus +
                ", model='" + model + '\'' +
                ", productcode='" + productcode + '\'' +
                ", serialnumber='" + serialnumber + '\'' +
                ", supportmode='" + supportmode + '\'' +
                ", wifi=" + wifi +
                ", workmode='" + workmode + '\'' +
                ", modem=" + modem +
                ", parallInit='" + parallInit + '\'' +
                ", bleInfo=" + bleInfo +
                ", sn='" + sn + '\'' +
                '}';
    }
}
