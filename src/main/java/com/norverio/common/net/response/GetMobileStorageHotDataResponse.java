/*
 * Read-only live readings for a mobile storage device: battery and load power, battery voltage,
 * backup and full-charge times, mode status, frequency, and voltage and power for AC input, charge
 * pile, PV1, AC output and DC output. All values are strings except the two time fields, which are
 * ints.
 */
package com.norverio.common.net.response;

public class GetMobileStorageHotDataResponse {
    /**
     * Power and voltage readings are text, so any arithmetic or comparison on them needs parsing,
     * with a null check first.
     */
    private String totalBatteryPower;
    private String sysTotalLoadWatt;
    private String totalPower;
    private String userPower;
    private String batVolt;
    /**
     * Primitive ints, so an unset time reads 0 and cannot be told apart from a real zero, while
     * the String readings read null instead.
     */
    private int batbackupTime;
    private int batcharfullTime;
    private String sysModeStatus;
    private String freq;
    private String acinputVol;
    private String acinputPower;
    private String chargpileVol;
    private String chargpilePower;
    private String pv1Volt;
    private String pv1Power;
    private String acOutVolt;
    private String acOutPowrt;
    private String acOutFreq;
    private String dcoutputPower;

    public String getTotalBatteryPower() {
        return totalBatteryPower;
    }

    public String getSysTotalLoadWatt() {
        return sysTotalLoadWatt;
    }

    public String getTotalPower() {
        return totalPower;
    }

    public String getUserPower() {
        return userPower;
    }

    public String getBatVolt() {
        return batVolt;
    }

    public int getBatbackupTime() {
        return batbackupTime;
    }

    public int getBatcharfullTime() {
        return batcharfullTime;
    }

    public String getSysModeStatus() {
        return sysModeStatus;
    }

    public String getFreq() {
        return freq;
    }

    public String getAcinputVol() {
        return acinputVol;
    }

    public String getAcinputPower() {
        return acinputPower;
    }

    public String getChargpileVol() {
        return chargpileVol;
    }

    public String getChargpilePower() {
        return chargpilePower;
    }

    public String getPv1Volt() {
        return pv1Volt;
    }

    public String getPv1Power() {
        return pv1Power;
    }

    public String getAcOutVolt() {
        return acOutVolt;
    }

    public String getAcOutPowrt() {
        return acOutPowrt;
    }

    public String getAcOutFreq() {
        return acOutFreq;
    }

    public String getDcoutputPower() {
        return dcoutputPower;
    }
}
