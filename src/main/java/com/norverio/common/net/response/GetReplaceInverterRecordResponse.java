/*
 * Mutable record of one inverter replacement: the time, the replaced serial and power, plus
 * deviceSn and power, all strings.
 */
package com.norverio.common.net.response;

public class GetReplaceInverterRecordResponse {
    private String replaceTime;
    /**
     * The replaced pair and the deviceSn and power pair are separate fields with separate setters,
     * so nothing here stops mixing them up or checks that the serials differ.
     */
    private String replacedSn;
    private String replacedPower;
    private String deviceSn;
    private String power;

    public String getReplaceTime() {
        return replaceTime;
    }

    public void setReplaceTime(String replaceTime) {
        this.replaceTime = replaceTime;
    }

    public String getReplacedSn() {
        return replacedSn;
    }

    public void setReplacedSn(String replacedSn) {
        this.replacedSn = replacedSn;
    }

    public String getReplacedPower() {
        return replacedPower;
    }

    public void setReplacedPower(String replacedPower) {
        this.replacedPower = replacedPower;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }
}
