/*
 * Carries one battery's change and warranty details as plain fields: charge and discharge totals,
 * warranty begin and end dates, serial numbers and three int flags. Every quantity and date is a
 * String, so callers must parse before comparing or adding, while the flags are ints that start at
 * 0. There is no logic beyond one getter and one setter per field, and no field is checked when
 * set.
 */
package com.norverio.common.net.response;

/**
 * With no declared constructor, the implicit public no-argument one leaves all Strings null and
 * all ints 0, so an unset flag reads the same as one set to 0.
 */
public class BatteryChangeInfoBean {
    private String batDischargeCap;
    private String broadStandardWarranty;
    private String broadWarrantyEnd;
    private String capabilityWarranty;
    /**
     * The begin and end values are independent Strings; nothing here checks that a begin date
     * comes before its end date or that either is present.
     */
    private String capabilityWarrantyBegin;
    private String capabilityWarrantyEnd;
    private String devicePc;
    private String dischageLimit;
    private String exFactoryDate;
    private String inverterSn;
    /**
     * isHighVoltBox, isHistory and isOnline are ints, not booleans, so a test such as
     * getIsOnline() == 1 is needed instead of using the value as a condition, and nothing limits
     * them to 0 or 1.
     */
    private int isHighVoltBox;
    private int isHistory;
    private int isOnline;
    private String sn;
    /**
     * Totals are kept as text in both kWh and Ah forms; summing them, for example "12.5" and "3"
     * into 15.5, needs Double.parseDouble on each, which throws on null or non-numeric text.
     */
    private String totalChgKWH;
    private String totalDischgAH;
    private String totalDischgKWH;
    private String totalchgAH;
    private String warrantyBeginDate;

    public String getBatDischargeCap() {
        return batDischargeCap;
    }

    public void setBatDischargeCap(String batDischargeCap) {
        this.batDischargeCap = batDischargeCap;
    }

    public String getBroadStandardWarranty() {
        return broadStandardWarranty;
    }

    public void setBroadStandardWarranty(String broadStandardWarranty) {
        this.broadStandardWarranty = broadStandardWarranty;
    }

    public String getBroadWarrantyEnd() {
        return broadWarrantyEnd;
    }

    public void setBroadWarrantyEnd(String broadWarrantyEnd) {
        this.broadWarrantyEnd = broadWarrantyEnd;
    }

    public String getCapabilityWarranty() {
        return capabilityWarranty;
    }

    public void setCapabilityWarranty(String capabilityWarranty) {
        this.capabilityWarranty = capabilityWarranty;
    }

    public String getCapabilityWarrantyBegin() {
        return capabilityWarrantyBegin;
    }

    public void setCapabilityWarrantyBegin(String capabilityWarrantyBegin) {
        this.capabilityWarrantyBegin = capabilityWarrantyBegin;
    }

    public String getCapabilityWarrantyEnd() {
        return capabilityWarrantyEnd;
    }

    public void setCapabilityWarrantyEnd(String capabilityWarrantyEnd) {
        this.capabilityWarrantyEnd = capabilityWarrantyEnd;
    }

    public String getDevicePc() {
        return devicePc;
    }

    public void setDevicePc(String devicePc) {
        this.devicePc = devicePc;
    }

    public String getDischageLimit() {
        return dischageLimit;
    }

    public void setDischageLimit(String dischageLimit) {
        this.dischageLimit = dischageLimit;
    }

    public String getExFactoryDate() {
        return exFactoryDate;
    }

    public void setExFactoryDate(String exFactoryDate) {
        this.exFactoryDate = exFactoryDate;
    }

    public String getInverterSn() {
        return inverterSn;
    }

    public void setInverterSn(String inverterSn) {
        this.inverterSn = inverterSn;
    }

    public int getIsHighVoltBox() {
        return isHighVoltBox;
    }

    public void setIsHighVoltBox(int isHighVoltBox) {
        this.isHighVoltBox = isHighVoltBox;
    }

    public int getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(int isHistory) {
        this.isHistory = isHistory;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTotalChgKWH() {
        return totalChgKWH;
    }

    public void setTotalChgKWH(String totalChgKWH) {
        this.totalChgKWH = totalChgKWH;
    }

    public String getTotalDischgAH() {
        return totalDischgAH;
    }

    public void setTotalDischgAH(String totalDischgAH) {
        this.totalDischgAH = totalDischgAH;
    }

    public String getTotalDischgKWH() {
        return totalDischgKWH;
    }

    public void setTotalDischgKWH(String totalDischgKWH) {
        this.totalDischgKWH = totalDischgKWH;
    }

    public String getTotalchgAH() {
        return totalchgAH;
    }

    public void setTotalchgAH(String totalchgAH) {
        this.totalchgAH = totalchgAH;
    }

    public String getWarrantyBeginDate() {
        return warrantyBeginDate;
    }

    public void setWarrantyBeginDate(String warrantyBeginDate) {
        this.warrantyBeginDate = warrantyBeginDate;
    }
}
