/*
 * Describes one meter: name, serial, type as text and as an int, CT channel and ratio, wiring
 * data, int flags, and import and export energy totals and today's values, each with a second-way
 * twin. Two lists of SecMeterListBean and two secTotalGrid strings add further detail. All values
 * are stored as given. Int fields start at 0 and Strings and Lists at null. Every energy figure is
 * a String that the caller must parse.
 */
package com.norverio.common.net.response;

import java.util.List;

public class MeterDetailBean {

    /**
     * bindEManager, newMeterFlag and showCTInfo are int flags with no boolean helper, so callers
     * compare the numbers themselves.
     */
    private int bindEManager;
    private String ctChannelName;
    /**
     * The ratio is kept as a String, so parse it before using it in any calculation.
     */
    private String ctRatio;
    /**
     * expEp and impEp each have a SecondWay twin, and todayExpEp and todayImpEp likewise. These
     * are separate fields, and nothing adds one into another.
     */
    private String expEp;
    private String expEpSecondWay;
    private String impEp;
    private String impEpSecondWay;
    private String meterName;
    /**
     * meterType and meterTypeValue are set on their own. Changing one never updates the other, so
     * a mismatch remains unless both are set.
     */
    private String meterType;
    private int meterTypeValue;
    private String sn;
    private String todayExpEp;
    private String todayExpEpSecondWay;
    private String todayImpEp;
    private String todayImpEpSecondWay;
    private int newMeterFlag;
    private int showCTInfo;
    /**
     * Both lists share the element type but are separate references. Each getter returns the
     * stored list itself, not a copy.
     */
    private List<SecMeterListBean> meterListSecondWay;
    private List<SecMeterListBean> secMeterList;

    /**
     * The field this reads is declared further down. Java allows fields anywhere in the class
     * body, so their order has no effect.
     */
    public String getSecTotalGridPower() {
        return secTotalGridPower;
    }

    public void setSecTotalGridPower(String secTotalGridPower) {
        this.secTotalGridPower = secTotalGridPower;
    }

    public String getSecTotalGridPowerfactor() {
        return secTotalGridPowerfactor;
    }

    public void setSecTotalGridPowerfactor(String secTotalGridPowerfactor) {
        this.secTotalGridPowerfactor = secTotalGridPowerfactor;
    }

    /**
     * The power and its power factor are Strings stored apart, and nothing in the class relates
     * one to the other.
     */
    private String secTotalGridPower;
    private String secTotalGridPowerfactor;
    public List<SecMeterListBean> getSecMeterList() {
        return secMeterList;
    }

    public void setSecMeterList(List<SecMeterListBean> secMeterList) {
        this.secMeterList = secMeterList;
    }

    public List<SecMeterListBean> getMeterListSecondWay() {
        return meterListSecondWay;
    }

    public void setMeterListSecondWay(List<SecMeterListBean> meterListSecondWay) {
        this.meterListSecondWay = meterListSecondWay;
    }

    public int getShowCTInfo() {
        return showCTInfo;
    }

    public void setShowCTInfo(int showCTInfo) {
        this.showCTInfo = showCTInfo;
    }

    public int getNewMeterFlag() {
        return newMeterFlag;
    }

    public void setNewMeterFlag(int newMeterFlag) {
        this.newMeterFlag = newMeterFlag;
    }

    /**
     * gridWiringType is an int code while wiringModeName is text, and the two are never kept in
     * step.
     */
    private int gridWiringType;

    public String getExpEpSecondWay() {
        return expEpSecondWay;
    }

    public void setExpEpSecondWay(String expEpSecondWay) {
        this.expEpSecondWay = expEpSecondWay;
    }

    public String getImpEpSecondWay() {
        return impEpSecondWay;
    }

    public void setImpEpSecondWay(String impEpSecondWay) {
        this.impEpSecondWay = impEpSecondWay;
    }

    public String getTodayExpEpSecondWay() {
        return todayExpEpSecondWay;
    }

    public void setTodayExpEpSecondWay(String todayExpEpSecondWay) {
        this.todayExpEpSecondWay = todayExpEpSecondWay;
    }

    public String getTodayImpEpSecondWay() {
        return todayImpEpSecondWay;
    }

    public void setTodayImpEpSecondWay(String todayImpEpSecondWay) {
        this.todayImpEpSecondWay = todayImpEpSecondWay;
    }

    public int getMeterTypeValue() {
        return meterTypeValue;
    }

    public void setMeterTypeValue(int meterTypeValue) {
        this.meterTypeValue = meterTypeValue;
    }

    private String wiringModeName;

    public int getBindEManager() {
        return bindEManager;
    }

    public void setBindEManager(int bindEManager) {
        this.bindEManager = bindEManager;
    }

    public String getCtChannelName() {
        return ctChannelName;
    }

    public void setCtChannelName(String ctChannelName) {
        this.ctChannelName = ctChannelName;
    }

    public String getCtRatio() {
        return ctRatio;
    }

    public void setCtRatio(String ctRatio) {
        this.ctRatio = ctRatio;
    }

    public String getWiringModeName() {
        return wiringModeName;
    }

    public void setWiringModeName(String wiringModeName) {
        this.wiringModeName = wiringModeName;
    }

    public String getExpEp() {
        return expEp;
    }

    public void setExpEp(String expEp) {
        this.expEp = expEp;
    }

    public String getImpEp() {
        return impEp;
    }

    public void setImpEp(String impEp) {
        this.impEp = impEp;
    }

    public String getMeterName() {
        return meterName;
    }

    public void setMeterName(String meterName) {
        this.meterName = meterName;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTodayExpEp() {
        return todayExpEp;
    }

    public void setTodayExpEp(String todayExpEp) {
        this.todayExpEp = todayExpEp;
    }

    public String getTodayImpEp() {
        return todayImpEp;
    }

    public void setTodayImpEp(String todayImpEp) {
        this.todayImpEp = todayImpEp;
    }

    public int getGridWiringType() {
        return gridWiringType;
    }

    public void setGridWiringType(int gridWiringType) {
        this.gridWiringType = gridWiringType;
    }
}
