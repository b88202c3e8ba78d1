/*
 * Holds one charger's status snapshot as plain fields with getters and setters, and implements
 * Serializable so the whole object can be passed between components. Readings such as voltage,
 * current and power are kept as strings exactly as received. Counters, codes and flags are ints
 * that read as 0 when never set. The two boolean helpers derive their answers from the stored
 * phase and type codes, so their result changes as soon as setPhase or setType is called.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

public class ChargerInfo implements Serializable {

    /**
     * Serial number string; it stays null until setSn is called.
     */
    private String sn;
    /**
     * Held as a string, while startTime and endTime below are ints; this class does no conversion
     * between the two forms.
     */
    private String chgTime;

    /**
     * ecToday;
     */
    private int energy;
    /**
     * ecTotal;
     */
    private int totalEnergy;
    /**
     * Plain ints with no range check, so whatever value is set is returned unchanged, and an unset
     * value reads as 0.
     */
    private int startTime;
    private int endTime;
    private int serialNums;

    /**
     * <html> <h1>charger status:</h1><br/>
     * 0 - 未知<br/> 1 - 被充电<br/> 2 - 闲置<br/> 3 - 充电<br/> 4 - 停止<br/> 5-louding <p>
     * 6-unknown <p>7-nousb <p> 8-charging <p> </html>
     */
    private int status;
    /**
     * 1-单相 3-三相
     */
    private int phase;
    /**
     * outFeedPower ;
     */
    private String power;
    /**
     * Voltage and current per phase, labelled R, S and T, are stored as strings, so any arithmetic
     * needs parsing by the caller, who must also handle a null or non-numeric value.
     */
    private String volt_R;
    private String current_R;
    private String volt_S;
    private String current_S;
    private String volt_T;
    private String current_T;
    /**
     * chgError1;
     */
    private int errorCode1;
    /**
     * chgError2 ;
     */
    private int errorCode2;
    /**
     * onOffLine
     */
    private int offLineState;
    /**
     * 1 Wattstation (EAC) <br/>
     * 2 Wattalpha (ACT)
     */
    private int type;
    private String invSN;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getChgTime() {
        return chgTime;
    }

    public void setChgTime(String chgTime) {
        this.chgTime = chgTime;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getTotalEnergy() {
        return totalEnergy;
    }

    public void setTotalEnergy(int totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getSerialNums() {
        return serialNums;
    }

    public void setSerialNums(int serialNums) {
        this.serialNums = serialNums;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getVolt_R() {
        return volt_R;
    }

    public void setVolt_R(String volt_R) {
        this.volt_R = volt_R;
    }

    public String getCurrent_R() {
        return current_R;
    }

    public void setCurrent_R(String current_R) {
        this.current_R = current_R;
    }

    public String getVolt_S() {
        return volt_S;
    }

    public void setVolt_S(String volt_S) {
        this.volt_S = volt_S;
    }

    public String getCurrent_S() {
        return current_S;
    }

    public void setCurrent_S(String current_S) {
        this.current_S = current_S;
    }

    public String getVolt_T() {
        return volt_T;
    }

    public void setVolt_T(String volt_T) {
        this.volt_T = volt_T;
    }

    public String getCurrent_T() {
        return current_T;
    }

    public void setCurrent_T(String current_T) {
        this.current_T = current_T;
    }

    /**
     * True only when phase is exactly 3; the default 0 and the code 1 both give false, so an unset
     * phase never reads as three-phase.
     */
    public boolean isThreePhase(){
        return this.phase == 3;
    }

    public int getErrorCode1() {
        return errorCode1;
    }

    public void setErrorCode1(int errorCode1) {
        this.errorCode1 = errorCode1;
    }

    public int getErrorCode2() {
        return errorCode2;
    }

    public void setErrorCode2(int errorCode2) {
        this.errorCode2 = errorCode2;
    }

    public int getOffLineState() {
        return this.offLineState;
    }

    public void setOffLineState(int offLineState) {
        this.offLineState = offLineState;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInvSN() {
        return invSN;
    }

    public void setInvSN(String invSN) {
        this.invSN = invSN;
    }

    /**
     * True only when type equals 2; the default 0, the code 1 or any other value gives false.
     */
    public boolean isHs3Charger(){
        return 2 == type;
    }
}
