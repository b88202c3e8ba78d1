/*
 * Carries one meter reading as plain string fields. The first group holds per-phase current,
 * voltage and power, plus frequency, energy totals and grid power; a mirrored second group uses
 * the SecondWay suffix; further fields hold daily import and export values, per-phase frequencies
 * and power factors. No method computes, parses or validates anything. Each accessor pair only
 * reads or writes its own field, so values keep whatever text and units they were set with.
 */
package com.norverio.connection.ems.net.response;

public class GetMeterDataResponse {
    // 【第一路】
    private String aPhaseCurr; // A相电流（A）
    /**
     * Per-phase power of the first group. Like every field in this class it is a String, and it
     * stays null until its setter runs.
     */
    private String aPhasePower;
    private String aPhaseVolt; // A相电压（V）
    private String bPhaseCurr; // B相电流（A）
    private String bPhasePower;
    private String bPhaseVolt; // B相电压（V）
    private String cPhaseCurr; // C相电流（A）
    private String cPhasePower;
    private String cPhaseVolt; // C相电压（V）
    /**
     * Kept as text; no date or time parsing happens here.
     */
    private String dataTime;
    private String freq; // 频率（Hz）
    /**
     * Serial of the meter. It has no second-group counterpart, so one value covers both groups.
     */
    private String meterSn;
    /**
     * reverseTotalCharge and totalPositiveCharge are separate totals; nothing here nets one
     * against the other.
     */
    private String reverseTotalCharge;
    /**
     * Grid power total of the first group. It is not recomputed from the three phase powers, so
     * the class does not keep them consistent.
     */
    private String totalGridPower;
    private String totalPositiveCharge;
    /**
     * totalQPower is stored alongside the active totals with no link between them.
     */
    private String totalQPower;

    // 【第二路】
    private String aPhaseCurrSecondWay; // A相电流（A）
    /**
     * Second-group fields mirror the first group name for name. The two groups are independent,
     * and nothing copies or sums values between them.
     */
    private String aPhasePowerSecondWay;
    private String aPhaseVoltSecondWay; // A相电压（V）
    private String bPhaseCurrSecondWay; // B相电流（A）
    private String bPhasePowerSecondWay;
    private String bPhaseVoltSecondWay; // B相电压（V）
    private String cPhaseCurrSecondWay; // C相电流（A）
    private String cPhasePowerSecondWay;
    private String cPhaseVoltSecondWay; // C相电压（V）
    /**
     * The second group has only this single frequency, while the first group also has freqA, freqB
     * and freqC.
     */
    private String freqSecondWay;
    private String reverseTotalChargeSecondWay;
    private String totalGridPowerSecondWay;
    private String totalPositiveChargeSecondWay;
    private String totalQPowerSecondWay;

    /**
     * todayExpEp and todayImpEp exist once, not once per group.
     */
    private String todayExpEp;
    private String todayImpEp;
    /**
     * Per-phase frequencies, declared in the order C, B, A, sit alongside the single freq field;
     * none is derived from another.
     */
    private String freqC;
    private String freqB;
    private String freqA;

    // 功率因素
    private String phase3Powerfactor;
    /**
     * Power factors number the phases 1 to 3, while the other fields letter them A to C. The class
     * does not map one naming onto the other.
     */
    private String phase2Powerfactor;
    private String phase1Powerfactor;
    /**
     * The total power factor is stored as given, not derived from the three phase values.
     */
    private String totalPowerfactor;

    /**
     * Accessors capitalise the phase letter, as in getAPhaseCurr for the field aPhaseCurr. Any
     * tool that maps by accessor name rather than field name therefore sees a different property
     * name.
     */
    public String getAPhaseCurr() {
        return aPhaseCurr;
    }

    /**
     * Stores the argument as is, null included, with no trimming or range check. Every setter
     * below behaves the same way.
     */
    public void setAPhaseCurr(String aPhaseCurr) {
        this.aPhaseCurr = aPhaseCurr;
    }

    public String getAPhasePower() {
        return aPhasePower;
    }

    public void setAPhasePower(String aPhasePower) {
        this.aPhasePower = aPhasePower;
    }

    public String getAPhaseVolt() {
        return aPhaseVolt;
    }

    public void setAPhaseVolt(String aPhaseVolt) {
        this.aPhaseVolt = aPhaseVolt;
    }

    public String getBPhaseCurr() {
        return bPhaseCurr;
    }

    public void setBPhaseCurr(String bPhaseCurr) {
        this.bPhaseCurr = bPhaseCurr;
    }

    public String getBPhasePower() {
        return bPhasePower;
    }

    public void setBPhasePower(String bPhasePower) {
        this.bPhasePower = bPhasePower;
    }

    public String getBPhaseVolt() {
        return bPhaseVolt;
    }

    public void setBPhaseVolt(String bPhaseVolt) {
        this.bPhaseVolt = bPhaseVolt;
    }

    public String getCPhaseCurr() {
        return cPhaseCurr;
    }

    public void setCPhaseCurr(String cPhaseCurr) {
        this.cPhaseCurr = cPhaseCurr;
    }

    public String getCPhasePower() {
        return cPhasePower;
    }

    public void setCPhasePower(String cPhasePower) {
        this.cPhasePower = cPhasePower;
    }

    public String getCPhaseVolt() {
        return cPhaseVolt;
    }

    public void setCPhaseVolt(String cPhaseVolt) {
        this.cPhaseVolt = cPhaseVolt;
    }

    /**
     * Returns the stored text unchanged; any formatting is left to the caller.
     */
    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    /**
     * Returns only the combined frequency; per-phase values come from getFreqA, getFreqB and
     * getFreqC.
     */
    public String getFreq() {
        return freq;
    }

    public void setFreq(String freq) {
        this.freq = freq;
    }

    public String getMeterSn() {
        return meterSn;
    }

    public void setMeterSn(String meterSn) {
        this.meterSn = meterSn;
    }

    public String getReverseTotalCharge() {
        return reverseTotalCharge;
    }

    public void setReverseTotalCharge(String reverseTotalCharge) {
        this.reverseTotalCharge = reverseTotalCharge;
    }

    public String getTotalGridPower() {
        return totalGridPower;
    }

    public void setTotalGridPower(String totalGridPower) {
        this.totalGridPower = totalGridPower;
    }

    public String getTotalPositiveCharge() {
        return totalPositiveCharge;
    }

    public void setTotalPositiveCharge(String totalPositiveCharge) {
        this.totalPositiveCharge = totalPositiveCharge;
    }

    public String getTotalQPower() {
        return totalQPower;
    }

    public void setTotalQPower(String totalQPower) {
        this.totalQPower = totalQPower;
    }

    /**
     * Second-group accessors start here and follow the first group's pattern, each reading only
     * its own SecondWay field.
     */
    public String getAPhaseCurrSecondWay() {
        return aPhaseCurrSecondWay;
    }

    public void setAPhaseCurrSecondWay(String aPhaseCurrSecondWay) {
        this.aPhaseCurrSecondWay = aPhaseCurrSecondWay;
    }

    public String getAPhasePowerSecondWay() {
        return aPhasePowerSecondWay;
    }

    public void setAPhasePowerSecondWay(String aPhasePowerSecondWay) {
        this.aPhasePowerSecondWay = aPhasePowerSecondWay;
    }

    public String getAPhaseVoltSecondWay() {
        return aPhaseVoltSecondWay;
    }

    public void setAPhaseVoltSecondWay(String aPhaseVoltSecondWay) {
        this.aPhaseVoltSecondWay = aPhaseVoltSecondWay;
    }

    public String getBPhaseCurrSecondWay() {
        return bPhaseCurrSecondWay;
    }

    public void setBPhaseCurrSecondWay(String bPhaseCurrSecondWay) {
        this.bPhaseCurrSecondWay = bPhaseCurrSecondWay;
    }

    public String getBPhasePowerSecondWay() {
        return bPhasePowerSecondWay;
    }

    public void setBPhasePowerSecondWay(String bPhasePowerSecondWay) {
        this.bPhasePowerSecondWay = bPhasePowerSecondWay;
    }

    public String getBPhaseVoltSecondWay() {
        return bPhaseVoltSecondWay;
    }

    public void setBPhaseVoltSecondWay(String bPhaseVoltSecondWay) {
        this.bPhaseVoltSecondWay = bPhaseVoltSecondWay;
    }

    public String getCPhaseCurrSecondWay() {
        return cPhaseCurrSecondWay;
    }

    public void setCPhaseCurrSecondWay(String cPhaseCurrSecondWay) {
        this.cPhaseCurrSecondWay = cPhaseCurrSecondWay;
    }

    public String getCPhasePowerSecondWay() {
        return cPhasePowerSecondWay;
    }

    public void setCPhasePowerSecondWay(String cPhasePowerSecondWay) {
        this.cPhasePowerSecondWay = cPhasePowerSecondWay;
    }

    public String getCPhaseVoltSecondWay() {
        return cPhaseVoltSecondWay;
    }

    public void setCPhaseVoltSecondWay(String cPhaseVoltSecondWay) {
        this.cPhaseVoltSecondWay = cPhaseVoltSecondWay;
    }

    /**
     * Single second-group frequency; there are no per-phase SecondWay frequency accessors.
     */
    public String getFreqSecondWay() {
        return freqSecondWay;
    }

    public void setFreqSecondWay(String freqSecondWay) {
        this.freqSecondWay = freqSecondWay;
    }

    public String getReverseTotalChargeSecondWay() {
        return reverseTotalChargeSecondWay;
    }

    public void setReverseTotalChargeSecondWay(String reverseTotalChargeSecondWay) {
        this.reverseTotalChargeSecondWay = reverseTotalChargeSecondWay;
    }

    public String getTotalGridPowerSecondWay() {
        return totalGridPowerSecondWay;
    }

    public void setTotalGridPowerSecondWay(String totalGridPowerSecondWay) {
        this.totalGridPowerSecondWay = totalGridPowerSecondWay;
    }

    public String getTotalPositiveChargeSecondWay() {
        return totalPositiveChargeSecondWay;
    }

    public void setTotalPositiveChargeSecondWay(String totalPositiveChargeSecondWay) {
        this.totalPositiveChargeSecondWay = totalPositiveChargeSecondWay;
    }

    public String getTotalQPowerSecondWay() {
        return totalQPowerSecondWay;
    }

    public void setTotalQPowerSecondWay(String totalQPowerSecondWay) {
        this.totalQPowerSecondWay = totalQPowerSecondWay;
    }

    /**
     * Daily export value, shared by both groups rather than split per group.
     */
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

    public String getFreqC() {
        return freqC;
    }

    public void setFreqC(String freqC) {
        this.freqC = freqC;
    }

    public String getFreqB() {
        return freqB;
    }

    public void setFreqB(String freqB) {
        this.freqB = freqB;
    }

    /**
     * Phase A frequency, kept separate from getFreq. The two can differ, since nothing ties them
     * together.
     */
    public String getFreqA() {
        return freqA;
    }

    public void setFreqA(String freqA) {
        this.freqA = freqA;
    }

    /**
     * Power factor accessors are ordered phase 3, 2, 1 and then total, which follows the field
     * order rather than the numbering.
     */
    public String getPhase3Powerfactor() {
        return phase3Powerfactor;
    }

    public void setPhase3Powerfactor(String phase3Powerfactor) {
        this.phase3Powerfactor = phase3Powerfactor;
    }

    public String getPhase2Powerfactor() {
        return phase2Powerfactor;
    }

    public void setPhase2Powerfactor(String phase2Powerfactor) {
        this.phase2Powerfactor = phase2Powerfactor;
    }

    public String getPhase1Powerfactor() {
        return phase1Powerfactor;
    }

    public void setPhase1Powerfactor(String phase1Powerfactor) {
        this.phase1Powerfactor = phase1Powerfactor;
    }

    /**
     * Returns the stored total power factor text; it is not averaged from the three phase factors.
     */
    public String getTotalPowerfactor() {
        return totalPowerfactor;
    }

    public void setTotalPowerfactor(String totalPowerfactor) {
        this.totalPowerfactor = totalPowerfactor;
    }
}
