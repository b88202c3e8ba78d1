/*
 * Holds one meter's name, type, model, serial numbers and cumulative grid, feed-in and sell
 * readings as plain fields with getters and setters. Each setter stores its argument unchanged,
 * with no checking, and each getter returns it. The readings are Strings, so no parsing, rounding
 * or unit handling happens here. meterType and newMeterFlag read 0 until set.
 */
package com.norverio.common.data.module;

public class ElectricMeterBean {

    private String meterName;
    /**
     * Any int is accepted here and in newMeterFlag, and both stay 0 when never set, so an unset
     * value looks the same as a stored 0.
     */
    private int meterType;
    private String devicePic;
    private String totalGridPower;
    /**
     * Each "SecondWay" field is a separate counterpart to the reading of the same base name.
     * Nothing here links, sums or compares the two, so each one must be set and read on its own.
     */
    private String totalGridPowerSecondWay;
    private String totalFeedInEnergy;
    private String totalFeedInEnergySecondWay;
    private String totalSellEnergy;
    private String totalSellEnergySecondWay;
    private String meterModel;
    private String meterSn;
    /**
     * This serial sits beside meterSn as a separate value, and nothing here checks that it is
     * present or matches another object.
     */
    private String emsModuleSn;
    private int newMeterFlag;

    public String getTotalFeedInEnergySecondWay() {
        return totalFeedInEnergySecondWay;
    }

    public void setTotalFeedInEnergySecondWay(String totalFeedInEnergySecondWay) {
        this.totalFeedInEnergySecondWay = totalFeedInEnergySecondWay;
    }

    public String getTotalGridPowerSecondWay() {
        return totalGridPowerSecondWay;
    }

    public void setTotalGridPowerSecondWay(String totalGridPowerSecondWay) {
        this.totalGridPowerSecondWay = totalGridPowerSecondWay;
    }

    public String getTotalSellEnergySecondWay() {
        return totalSellEnergySecondWay;
    }

    public void setTotalSellEnergySecondWay(String totalSellEnergySecondWay) {
        this.totalSellEnergySecondWay = totalSellEnergySecondWay;
    }

    public int getNewMeterFlag() {
        return newMeterFlag;
    }

    public void setNewMeterFlag(int newMeterFlag) {
        this.newMeterFlag = newMeterFlag;
    }

    public int getMeterType() {
        return meterType;
    }

    public void setMeterType(int meterType) {
        this.meterType = meterType;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    public String getEmsModuleSn() {
        return emsModuleSn;
    }

    public void setEmsModuleSn(String emsModuleSn) {
        this.emsModuleSn = emsModuleSn;
    }

    public String getMeterModel() {
        return meterModel;
    }

    public void setMeterModel(String meterModel) {
        this.meterModel = meterModel;
    }

    public String getMeterName() {
        return meterName;
    }

    public void setMeterName(String meterName) {
        this.meterName = meterName;
    }

    public String getMeterSn() {
        return meterSn;
    }

    public void setMeterSn(String meterSn) {
        this.meterSn = meterSn;
    }

    public String getTotalFeedInEnergy() {
        return totalFeedInEnergy;
    }

    public void setTotalFeedInEnergy(String totalFeedInEnergy) {
        this.totalFeedInEnergy = totalFeedInEnergy;
    }

    public String getTotalGridPower() {
        return totalGridPower;
    }

    public void setTotalGridPower(String totalGridPower) {
        this.totalGridPower = totalGridPower;
    }

    public String getTotalSellEnergy() {
        return totalSellEnergy;
    }

    public void setTotalSellEnergy(String totalSellEnergy) {
        this.totalSellEnergy = totalSellEnergy;
    }
}
