/*
 * Gson model for one entry of the inverter list: status, address, firmware fields, model, product
 * code and serial, plus two fields without a JSON annotation. Helper checks derive online state
 * from status and off-grid type from the serial prefix. A third helper reads a three-state init
 * value.
 */
package com.norverio.connection.blufi.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class InverterlistBean {
    /**
     * 1-在线 0-离线
     */
    @SerializedName("status")
    private int status;
    /**
     * addr
     */
    @SerializedName("addr")
    private int addr;
    /**
     * dfw
     */
    @SerializedName("dfw")
    private String dfw;
    /**
     * mfw
     */
    @SerializedName("mfw")
    private String mfw;
    /**
     * model
     */
    @SerializedName("model")
    private String model;
    /**
     * pc
     */
    @SerializedName("pc")
    private String pc;
    /**
     * sfw
     */
    @SerializedName("sfw")
    private String sfw;
    /**
     * sn
     */
    @SerializedName("sn")
    private String sn;

    private String deviceTypeCode;

    /**
     * Three states: null means no init state is known, which isInit reads as false and
     * needDisplayInitStatus reads as nothing to show.
     */
    private Boolean isInit;

    public int getAddr() {
        return addr;
    }

    public void setAddr(int addr) {
        this.addr = addr;
    }

    public String getDfw() {
        return dfw;
    }

    public void setDfw(String dfw) {
        this.dfw = dfw;
    }

    public String getMfw() {
        return mfw;
    }

    public void setMfw(String mfw) {
        this.mfw = mfw;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPc() {
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getSfw() {
        return sfw;
    }

    public void setSfw(String sfw) {
        this.sfw = sfw;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public boolean isInit() {
        if (isInit == null) {
            return false;
        } else {
            return isInit;
        }
    }

    public Boolean getInit() {
        return isInit;
    }

    public void setInit(Boolean init) {
        this.isInit = init;
    }

    public boolean needDisplayInitStatus() {
        return isInit != null;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only status 1 counts as online; 0 and any other value are offline.
     */
    public boolean isOnline(){
        return this.status == 1;
    }

    /**
     * Null or empty serials give false; otherwise the upper-cased serial is tested, so "e5x1" and
     * "E5x1" both give true while "5E..." gives false.
     */
    public boolean isOffGridInverter() {
        if (TextUtils.isEmpty(sn)) {
            return false;
        }
        return sn.toUpperCase().startsWith("E5");
    }
}
